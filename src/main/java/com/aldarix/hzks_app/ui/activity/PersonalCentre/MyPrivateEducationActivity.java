/*
 * Shows a coach's profile passed in by the launching screen: initViews colours the status bar and
 * reads a serialized coach bean from the intent extras, and setData copies its avatar, name,
 * title, phone and introduction into the bound views. The professional-title and phone rows are
 * shown only when their text is non-empty and are hidden otherwise. Leaving the screen, by the
 * back view or the system back button, finishes it, calls Router.navigateToMainActivity with 4 and
 * stores preference values naming PersonalCentreFragment and click position 4.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyCoachCourseInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

public class MyPrivateEducationActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView mHead;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_coachProfessional)
    TextView mCoachProfessional;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_coachIntro)
    TextView mCoachIntro;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_coachProfessional)
    LinearLayout mLlCoachProfessional;
    @BindView(R.id.ll_my_private_education)
    LinearLayout mLlMyPrivateEducation;
    /**
     * Coach data received through the intent; when the extra is absent it is null, and setData
     * then leaves every view untouched.
     */
    private MyCoachCourseInfo.ResBean.SccCoachUserListBean sccCoachUserListBean;
    private String type;

    @Override
    protected Object getContentView() {
        return R.layout.activity_my_private_education;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Goes through onBackPressed so the back view and the system back button share one
                // exit path.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_312C4B));
        initView();
    }

    private void initView() {
        // The extra must be a SccCoachUserListBean stored under "sccCoachUserListBean"; any other
        // Serializable type makes this cast throw ClassCastException.
        sccCoachUserListBean = (MyCoachCourseInfo.ResBean.SccCoachUserListBean) getIntent().getExtras().getSerializable("sccCoachUserListBean");
        setData();
    }

    private void setData() {
        if (sccCoachUserListBean != null) {
            if (mHead != null && sccCoachUserListBean.getCoachAvatar() != null) {
                // Avatar values starting with "http" are used as they are; any other value is
                // treated as a relative path and prefixed with a fixed host base before the round,
                // cropped load, so "/img/a.jpg" becomes that base followed by "/img/a.jpg". The
                // touxiang mipmap is passed along with it.
                ImageLoadUtil.loadRoundImageCrop(this, sccCoachUserListBean.getCoachAvatar() != null && sccCoachUserListBean.getCoachAvatar().startsWith("http") ? sccCoachUserListBean.getCoachAvatar() : "http://api.sportsapp.example" + sccCoachUserListBean.getCoachAvatar(), mHead, R.mipmap.touxiang);
            }
            if (mName != null && sccCoachUserListBean.getCoachName() != null) {
                mName.setText(sccCoachUserListBean.getCoachName());
            }

            // The whole row is toggled, not just the text view, so an empty or null title hides
            // the row; the old text is not cleared when it is hidden.
            if (mCoachProfessional != null && !TextUtils.isEmpty(sccCoachUserListBean.getCoachProfessional())) {
                if (mLlCoachProfessional != null) {
                    mLlCoachProfessional.setVisibility(View.VISIBLE);
                }
                mCoachProfessional.setText(sccCoachUserListBean.getCoachProfessional());
            } else {
                if (mLlCoachProfessional != null) {
                    mLlCoachProfessional.setVisibility(View.GONE);
                }
            }
            if (mPhone != null && !TextUtils.isEmpty(sccCoachUserListBean.getCoachPhone())) {
                if (mLlPhone != null) {
                    mLlPhone.setVisibility(View.VISIBLE);
                }
                mPhone.setText(sccCoachUserListBean.getCoachPhone());
            } else {
                if (mLlPhone != null) {
                    mLlPhone.setVisibility(View.GONE);
                }
            }
            // Unlike the title and phone, the intro has no row to hide, so an empty intro leaves
            // whatever text the layout already holds.
            if (mCoachIntro != null && !TextUtils.isEmpty(sccCoachUserListBean.getCoachIntro())) {
                mCoachIntro.setText(sccCoachUserListBean.getCoachIntro());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then starts the main activity with 4; the two preference writes after it
        // record "PersonalCentreFragment" and 4 under the keys "fragment" and "cilckPosition" for
        // code that reads those keys.
        finish();
        Router.navigateToMainActivity(MyPrivateEducationActivity.this, 4);
        SPUtils.put(this, "fragment", "PersonalCentreFragment");
        SPUtils.put(this, "cilckPosition", 4);
    }
}
