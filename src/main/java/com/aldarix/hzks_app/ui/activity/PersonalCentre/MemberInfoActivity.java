/*
 * Shows the member's card and advisor details. getContentView names the layout. initVariables
 * attaches the presenter, which loadData needs, so it must run first. initViews styles the title
 * and fonts. loadData sends the saved token to the presenter, which calls showMyMemberInfo back
 * with raw JSON. That callback parses the JSON and takes one of three paths: it fills the views
 * under the dark theme from setData, sends the user to login on code 401, or shows the white empty
 * state from setNoData. Clicks on the back and phone rows arrive at onClickView.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.MemberInfoActivityPresenter.MemberInfoActivityContract;
import com.aldarix.hzks_app.presenter.MemberInfoActivityPresenter.MemberInfoActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyMemberInfo;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.utils.CallPhoneUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

import java.util.Date;

/**
 * @description 会员信息
 */
public class MemberInfoActivity extends BaseActivity implements MemberInfoActivityContract.View {
    private static final String TAG = "MemberInfoActivity";

    @BindView(R.id.tv_telNumber)
    TextView mTelNumber;
    @BindView(R.id.iv_head)
    ImageView mHead;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.ll_tel)
    LinearLayout mLlTel;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_memberVipTitle)
    TextView mMemberVipTitle;
    @BindView(R.id.tv_memberVipId)
    TextView mMemberVipId;
    @BindView(R.id.tv_memberJoinTime)
    TextView mMemberJoinTime;
    @BindView(R.id.iv_overdue)
    ImageView mOverdue;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.Layout_title_bar)
    RelativeLayout mRlLayout;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Set in initVariables; loadData dereferences it, so requesting data before that step would
     * throw.
     */
    private MemberInfoActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initVariables() {
        mPresenter = new MemberInfoActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("会籍信息");
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_312C4B));

        // The font is read from assets on each call, and only the phone number and card number use
        // it.
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/DIN-BOLD.OTF");
        mTelNumber.setTypeface(mTypeFace);
        mMemberVipId.setTypeface(mTypeFace);
    }

    @Override
    protected void loadData() {
        // If no token is stored, the default passes to the presenter unchanged; nothing here
        // checks for a missing login.
        String token = (String) SPUtils.get(this, "token", "");
        mPresenter.doGetMyMemberInfo(token);
    }

    @Override
    public void showMyMemberInfo(String res) {
        // Logs the whole response body, member details included, at debug level.
        Log.d(TAG, "res=" + res);

        // Parse or view errors are caught and only printed, so a bad response leaves the page as
        // it was, showing neither data nor the empty view.
        try {
            MyMemberInfo bean = JSON.parseObject(res, MyMemberInfo.class);
            // Content is shown only when the bean parsed, its success flag is set and res is
            // non-null. setData runs first so the dark theme and content area are visible before
            // the fields are filled.
            if (null != bean && bean.isSuccess() && null != bean.getRes()) {
                setData();
                if (null != mOverdue) {
                    if (bean.getRes().isMemberIsExpire()) {
                        //会员已过期示图显示
                        mOverdue.setVisibility(View.VISIBLE);
                    } else {
                        mOverdue.setVisibility(View.GONE);
                    }
                }
                // A relative avatar path gets the API host prefixed. Any value starting with
                // "http", including "https", is used unchanged. R.mipmap.touxiang is passed as the
                // fallback image.
                if (null != mHead && !TextUtils.isEmpty(bean.getRes().getAdvisorAvatar())) {
                    ImageLoadUtil.loadRoundImageCrop(this, bean.getRes().getAdvisorAvatar().startsWith("http") ?
                            bean.getRes().getAdvisorAvatar() : "http://api.memberapp.example" + bean.getRes().getAdvisorAvatar(), mHead, R.mipmap.touxiang);

                }
                if (null != mName && null != bean.getRes().getAdvisorName()) {
                    mName.setText(bean.getRes().getAdvisorName());
                }
                // An empty phone hides the whole row, so onClickView cannot be reached from it. A
                // non-empty phone is shown in the DIN font.
                if (!TextUtils.isEmpty(bean.getRes().getAdvisorPhone())) {
                    mLlTel.setVisibility(View.VISIBLE);
                    mTelNumber.setText(bean.getRes().getAdvisorPhone());
                } else {
                    mLlTel.setVisibility(View.GONE);
                }
                if (null != mContent && null != bean.getRes().getAdvisorIntro()) {
                    mContent.setText(bean.getRes().getAdvisorIntro());
                }
                // An empty title keeps the layout's own text. A title T is shown as "会员卡(T)".
                if (null != mMemberVipTitle && !TextUtils.isEmpty(bean.getRes().getMemberVipTitle())) {
                    mMemberVipTitle.setText("会员卡(" + bean.getRes().getMemberVipTitle() + ")");
                }
                if (null != mMemberVipId && null != bean.getRes().getMemberVipId()) {
                    mMemberVipId.setText(bean.getRes().getMemberVipId());
                }
                // The line is written only if both times exist. Each time goes through getLongTime
                // to epoch milliseconds, then getValidDateStr, giving "有效期：<join> 至 <expire>".
                if (null != mMemberJoinTime && null != bean.getRes().getMemberJoinTime() && null != bean.getRes().getMemberExpireTime()) {
                    mMemberJoinTime.setText("有效期："
                            + BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(bean.getRes().getMemberJoinTime())))
                            + " 至 "
                            + BasisTimesUtils.getValidDateStr(new Date(BasisTimesUtils.getLongTime(bean.getRes().getMemberExpireTime())))
                    );
                }
            } else if (null != bean && bean.getCode() == 401) {
                // Code 401 is checked only after the success test fails. The server's message is
                // shown before the user is sent to the login screen.
                ToastUtils.showShort(bean.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else {
                // Every other outcome, a null bean included, switches to the empty state.
                setNoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * setData and setNoData come as a pair: each sets the status bar, title bar background, back
     * icon and title colour together with which of content or empty view is visible. A change to
     * one theme needs the same change in the other. The visibility swap happens only when both
     * views are bound.
     */
    private void setData() {
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_312C4B));
        if (null != mLlNoData && null != nestedScrollView) {
            mLlNoData.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        if (null != mRlLayout) {
            mRlLayout.setBackgroundResource(R.color.color_312C4B);
        }
        if (null != mBack) {
            mBack.setImageDrawable(getResources().getDrawable(R.mipmap.retron_icon_b));
        }
        if (null != mTitle) {
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }

    }


    /**
     * The white theme uses the top-style back icon and a dark title colour, so both stay readable
     * on the white bar.
     */
    private void setNoData() {
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.white));
        if (null != mLlNoData && null != nestedScrollView) {
            mLlNoData.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }
        if (null != mRlLayout) {
            mRlLayout.setBackgroundResource(R.color.white);
        }
        if (null != mBack) {
            mBack.setImageDrawable(getResources().getDrawable(R.mipmap.retron_icon_top));
        }
        if (null != mTitle) {
            mTitle.setTextColor(getResources().getColor(R.color.color_1B1C27));
        }
    }

    /**
     * ll_back closes the screen. ll_tel dials the number currently shown.
     */
    @OnClick({R.id.ll_back, R.id.ll_tel})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_tel:
                // Reads the displayed text rather than the bean, so it dials whatever
                // showMyMemberInfo last set. It does nothing when the text is empty.
                if (!TextUtils.isEmpty(mTelNumber.getText().toString())) {
                    CallPhoneUtils.callPhone(this, mTelNumber.getText().toString());
                }
                break;
        }
    }
}
