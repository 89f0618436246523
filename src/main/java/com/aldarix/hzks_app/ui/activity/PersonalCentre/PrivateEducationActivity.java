/*
 * Shows the signed-in user's private-coach screen in one of three states: a list of coach courses,
 * a single coach card, or an empty placeholder. initVariables creates the presenter and attaches
 * this view to it, initViews sets up the list, and loadData requests course info with the stored
 * token. showMyCoachCourseInfo parses the JSON reply and picks the state. Tapping a row's confirm
 * button opens a dialog, and its OK button submits that row's relation id and class.
 * showMyAddStudyCourseTime then reloads the course info on success, and both reply handlers send
 * the user to login on code 401.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.PrivateEducationActivityPresenter.PrivateEducationActivityContract;
import com.aldarix.hzks_app.presenter.PrivateEducationActivityPresenter.PrivateEducationActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.PrivateEducationAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyAddStudyCourseTimeInfo;
import com.aldarix.hzks_app.ui.bean.MyCoachCourseInfo;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的私教
 */
public class PrivateEducationActivity extends BaseActivity implements PrivateEducationActivityContract.View , PrivateEducationAdapter.onOkItemClickListener {


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayoutTitleBar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_my_private_education)
    LinearLayout mLlMyPrivateEducation;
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

    private static final String TAG = "PrivateEducation";
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private PrivateEducationAdapter mPrivateEducationAdapter;
    private int mPosition;
    private PrivateEducationActivityContract.Presenter mPresenter;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Holds the most recently shown confirm dialog; its OK and Cancel listeners dismiss it through
     * this field.
     */
    private AlertDialog mOkDialog;
    /**
     * Read from SPUtils under the key "token", with "" as the default; showMyAddStudyCourseTime
     * reuses it for the refresh request.
     */
    private String token;
    private int number = 1;
    /**
     * The same list object handed to the adapter, so adapter positions index straight into it;
     * null until the first reply that has a non-empty course list.
     */
    private List<MyCoachCourseInfo.ResBean.SccUserCoachCourseListBean> sccUserCoachCourseList;

    @Override
    protected void initVariables() {
        // mPresenter is used by loadData and by the dialog's OK button, so it is created and
        // attached here.
        mPresenter = new PrivateEducationActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("我的私教");

        setRecyclerView();
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_private_education;
    }


    /**
     * 设置RecyclerView
     */
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts empty; rows appear only when showMyCoachCourseInfo calls setNewData.
        mPrivateEducationAdapter = new PrivateEducationAdapter(R.layout.private_education_item);
        recyclerView.setAdapter(mPrivateEducationAdapter);

        // Routes each row's confirm button to onOkItemClick on this activity.
        mPrivateEducationAdapter.setOnOkItemClickListener(this);

        mPrivateEducationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mPrivateEducationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the row container opens the coach profile. The four coach fields
                // are copied from the list entry into a CoachListBean, the type the profile route
                // takes.
                if (view.getId() == R.id.rl_my_Private_education) {
                    SelectDetailsInfo.ResBean.CoachListBean bean = new SelectDetailsInfo.ResBean.CoachListBean();
                    bean.setPhoto(sccUserCoachCourseList.get(position).getCoachPhoto());
                    bean.setUserName(sccUserCoachCourseList.get(position).getCoachName());
                    bean.setProfessional(sccUserCoachCourseList.get(position).getCoachProfessional());
                    bean.setIntro(sccUserCoachCourseList.get(position).getCoachIntro());
                    Router.navigateToCoachProfileActivity(PrivateEducationActivity.this, bean);
                }
                // Recorded for any child view click, not just the row container.
                mPosition = position;
            }
        });
    }

    @Override
    protected void loadData() {
        // Gives an empty string when no token has been saved.
        token = (String) SPUtils.get(PrivateEducationActivity.this, "token","");
        mPresenter.doGetMyCoachCourseInfo(token);
    }


    /**
     * 确定按钮点击事件
     *
     * @param view
     * @param position
     * @param userClass
     */
    @Override
    public void onOkItemClick(View view, int position, String userClass) {
        // Passes the position and userClass through, so the dialog's OK button submits the values
        // of the tapped row.
        showOkDialog(position, userClass);
    }

    /**
     * 显示Dialog
     *
     * @param position
     */
    private void showOkDialog(int position, String userClass) {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this);
        // The view is inflated with no parent because the dialog supplies its own container.
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.private_education_dialog, null);
        mDialogBuilder.setView(mDialogView);
        TextView mOkConfirM = mDialogView.findViewById(R.id.tv_content);
        TextView mOk = mDialogView.findViewById(R.id.tv_ok);
        TextView mCancel = mDialogView.findViewById(R.id.tv_cancel);
        // Html.fromHtml renders the second sentence in grey, smaller text after the plain first
        // sentence.
        mOkConfirM.setText(Html.fromHtml("确认上课后，教练会在后台进行严格审核。"+"<font color= \"#666666\" size = 4><small>（上完课请及时确认上课，保证自己的课时与实际同步）</small></font>"));

        // The dialog is stored in the field before the listeners are set, because both listeners
        // dismiss it through mOkDialog.
        mOkDialog = mDialogBuilder.create();
        mOkDialog.show();

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOkDialog.dismiss();
                // Re-read at click time, so the value in storage at that moment is what is sent.
                token = (String) SPUtils.get(PrivateEducationActivity.this, "token","");
                // position and userClass are captured from showOkDialog; the relation id comes
                // from the list entry at that position.
                mPresenter.doGetMyAddStudyCourseTime(token,String.valueOf(sccUserCoachCourseList.get(position).getRelationId()),String.valueOf(userClass));
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOkDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
               finish();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the screen state from the reply. For example, a reply with 2 courses shows the list;
     * no courses but a coach named "A" shows the coach card; no courses and no coach name shows
     * the placeholder. A parse exception is only printed, so the screen keeps its previous state.
     */
    public void showMyCoachCourseInfo(String res) {
        Log.d(TAG, "res=" + res);
        try {
            MyCoachCourseInfo myCoachCourseInfo = JSON.parseObject(res, MyCoachCourseInfo.class);
            if (null != myCoachCourseInfo) {
                if (myCoachCourseInfo.isSuccess()) {
                    if (null != myCoachCourseInfo.getRes() && null != myCoachCourseInfo.getRes().getSccUserCoachCourseList() && myCoachCourseInfo.getRes().getSccUserCoachCourseList().size() > 0) {
                        // The status bar and title bar are styled first, and the list is then
                        // stored and given to the adapter.
                        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.white));
                        setSccUserCoachCourseData();

                        sccUserCoachCourseList = myCoachCourseInfo.getRes().getSccUserCoachCourseList();
                        mPrivateEducationAdapter.setNewData(sccUserCoachCourseList);
                    } else if (null != myCoachCourseInfo.getRes() && null != myCoachCourseInfo.getRes().getSccCoachUserList() && !TextUtils.isEmpty(myCoachCourseInfo.getRes().getSccCoachUserList().getCoachName())) {
                        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_312C4B));
                        setData(myCoachCourseInfo.getRes().getSccCoachUserList());
                    } else {
                        // Each view is null-checked because unbind sets the bound fields to null.
                        if (mLlMyPrivateEducation != null) {
                            mLlMyPrivateEducation.setVisibility(View.GONE);
                        }
                        if (nestedScrollView!=null) {
                            nestedScrollView.setVisibility(View.GONE);
                        }
                        if (mLlNoData!=null) {
                            mLlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Failures other than 401 change nothing on screen in this handler; unlike
                    // showMyAddStudyCourseTime, no message is shown.
                    if (myCoachCourseInfo.getCode() == 401) {
                        ToastUtils.showShort(myCoachCourseInfo.getMsg());
                        Router.navigateToLogInActivity(this, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMyAddStudyCourseTime(String res) {
        Log.d(TAG, "res=" + res);
        try {
            MyAddStudyCourseTimeInfo myAddStudyCourseTimeInfo = JSON.parseObject(res, MyAddStudyCourseTimeInfo.class);
            if (null != myAddStudyCourseTimeInfo) {
                if (myAddStudyCourseTimeInfo.isSuccess()) {
                   ToastUtils.showShort("提交成功，请等待审核！");
                   // Reloads with the stored token, which can switch the screen to another state
                   // if the reply changes.
                   mPresenter.doGetMyCoachCourseInfo(token);
                } else {
                    if (myAddStudyCourseTimeInfo.getCode() == 401) {
                        ToastUtils.showShort(myAddStudyCourseTimeInfo.getMsg());
                        Router.navigateToLogInActivity(this, false);
                    } else {
                        ToastUtils.showShort(myAddStudyCourseTimeInfo.getMsg());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coach-card state: it hides the placeholder and the scroll view, shows the card and gives the
     * title bar the dark header colours. Professional and phone rows are hidden when their value
     * is empty. The name and intro are only written when present, so an empty value leaves the old
     * text in place.
     */
    private void setData(MyCoachCourseInfo.ResBean.SccCoachUserListBean mPrivateEducation) {

        if (mLlNoData != null) {
            mLlNoData.setVisibility(View.GONE);
        }
        if (mLlMyPrivateEducation != null) {
            mLlMyPrivateEducation.setVisibility(View.VISIBLE);
        }
        if (mLayoutTitleBar != null) {
            mLayoutTitleBar.setBackgroundResource(R.color.color_312C4B);
        }
        if (mBack != null) {
            mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
        }
        if (mTitle != null) {
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }
        if (nestedScrollView != null) {
            nestedScrollView.setVisibility(View.GONE);
        }

        if (null != mPrivateEducation) {
            if (mHead != null && mPrivateEducation.getCoachAvatar() != null) {
                // An avatar that starts with "http" is used as it is; any other value is treated
                // as a path and appended to a fixed host prefix, with R.mipmap.touxiang as the
                // placeholder image.
                ImageLoadUtil.loadRoundImageCrop(PrivateEducationActivity.this, mPrivateEducation.getCoachAvatar() != null && mPrivateEducation.getCoachAvatar().startsWith("http") ? mPrivateEducation.getCoachAvatar() : "http://api.example" + mPrivateEducation.getCoachAvatar(), mHead, R.mipmap.touxiang);
            }

            if (mName != null && mPrivateEducation.getCoachName() != null) {
                mName.setText(mPrivateEducation.getCoachName());
            }

            if (mCoachProfessional != null && !TextUtils.isEmpty(mPrivateEducation.getCoachProfessional())) {
                if (mLlCoachProfessional != null) {
                    mLlCoachProfessional.setVisibility(View.VISIBLE);
                }
                mCoachProfessional.setText(mPrivateEducation.getCoachProfessional());
            } else {
                if (mLlCoachProfessional != null) {
                    mLlCoachProfessional.setVisibility(View.GONE);
                }
            }

            if (mPhone != null && !TextUtils.isEmpty(mPrivateEducation.getCoachPhone())) {
                if (mLlPhone != null) {
                    mLlPhone.setVisibility(View.VISIBLE);
                }
                mPhone.setText(mPrivateEducation.getCoachPhone());
            } else {
                if (mLlPhone != null) {
                    mLlPhone.setVisibility(View.GONE);
                }
            }

            if (mCoachIntro != null && !TextUtils.isEmpty(mPrivateEducation.getCoachIntro())) {
                mCoachIntro.setText(mPrivateEducation.getCoachIntro());
            }
        }
    }

    /**
     * List state: it hides the placeholder and the coach card, shows the scroll view and uses the
     * light title-bar colours; the caller fills the list itself.
     */
    private void setSccUserCoachCourseData() {
        if (mLlNoData != null) {
            mLlNoData.setVisibility(View.GONE);
        }
        if (mLlMyPrivateEducation != null) {
            mLlMyPrivateEducation.setVisibility(View.GONE);
        }
        if (mLayoutTitleBar != null) {
            mLayoutTitleBar.setBackgroundResource(R.color.white);
        }
        if (mBack != null) {
            mBack.setImageDrawable(getResources().getDrawable(R.mipmap.retron_icon_top));
        }
        if (mTitle != null) {
            mTitle.setTextColor(getResources().getColor(R.color.color_1B1C27));
        }

        if (nestedScrollView != null) {
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }


}
