/*
 * Runs a member check-in for one store and shows the result. initVariables creates the presenter
 * and attaches this view to it. initViews reads the store id from the intent. loadData then asks
 * the presenter to clock in, but only when that id equals the deptId saved in SPUtils; otherwise
 * it shows the not-registered panel directly. The presenter returns a JSON string to
 * showSetSccClock, which fills the success panel or one of two error panels. loadData depends on
 * mPresenter and mDeptId, so it must run after both setup hooks.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.MembershipCheckActivityPresenter.MembershipCheckActivityContract;
import com.aldarix.hzks_app.presenter.MembershipCheckActivityPresenter.MembershipCheckActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SetSccClockInfo;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;

/**
 * 会员签到
 */
public class MembershipCheckActivity extends BaseActivity implements MembershipCheckActivityContract.View {
    private static final String TAG = "MembershipCheckActivity";
    /**
     * Read from SPUtils in loadData and passed to the presenter together with the store id and
     * token.
     */
    private int userId;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_week)
    TextView mWeek;
    @BindView(R.id.tv_series)
    TextView mSeries;
    @BindView(R.id.iv_head)
    ImageView mHead;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_autograph)
    TextView mAutograph;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_Card_number)
    TextView mCardNumber;
    @BindView(R.id.iv_herder)
    ImageView mHerder;
    @BindView(R.id.ll_Error)
    LinearLayout mLlError;
    @BindView(R.id.tv_Error)
    TextView mError;
    @BindView(R.id.tv_Error_content)
    TextView mErrorContent;

    private MembershipCheckActivityContract.Presenter mPresenter;
    /**
     * Store id from the launching intent, compared with the saved deptId in loadData.
     */
    private String mDeptId;

    @Override
    protected Object getContentView() {
        return R.layout.activity_membership_check;
    }

    @Override
    protected void initVariables() {
        mPresenter = new MembershipCheckActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("会员签到");
        // The intent must carry extras. If the deptId string is absent, mDeptId stays null and
        // loadData treats that as a mismatch.
        mDeptId = getIntent().getExtras().getString("deptId");

    }

    @Override
    protected void loadData() {
        String consume_deptId = (String) SPUtils.get(this, "deptId", "");
        userId = (int) SPUtils.get(this, "userId", 0);
        String token = (String) SPUtils.get(this, "token", "");
        // Check-in is requested only on an exact match. For example, an intent value "12" with a
        // saved "12" calls the presenter, while a saved "" or "7" shows the not-registered panel
        // without calling it.
        if (mDeptId != null && null != consume_deptId && mDeptId.equals(consume_deptId)) {
            mPresenter.doSetSccClock(consume_deptId, userId, token);
        } else {
            // Each bound view is null-checked because unbind sets these fields to null.
            if (null != mLlError) {
                mLlError.setVisibility(View.VISIBLE);
            }
            if (null != mError) {
                mError.setText("会员信息未录入");
            }
            if (null != mErrorContent) {
                mErrorContent.setText("对不起，您的会员信息未录入，为不影响您的正常使用，请联系店家进行会员信息维护。");
            }
            if (null != mHerder) {
                ImageLoadUtil.loadImage(this, R.mipmap.huizhang, mHerder);
            }
        }
    }


    @OnClick(R.id.ll_back)
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * Called by the presenter with the raw response text, which fastjson parses into
     * SetSccClockInfo. A success flag fills the success panel. Code 402 shows the not-registered
     * panel and code 403 the expired panel. Any other code, or a null parse result, leaves the
     * screen unchanged. An exception anywhere in this method is only printed, and the remaining
     * updates are skipped.
     */
    @Override
    public void showSetSccClock(String s) {
        Log.d(TAG, "res=" + s);
        try {
            SetSccClockInfo setSccClockInfo = JSON.parseObject(s, SetSccClockInfo.class);
            if (setSccClockInfo != null && setSccClockInfo.isSuccess()) {
                mLlSuccess.setVisibility(View.VISIBLE);
                if (mHead != null && setSccClockInfo.getRes().getHeadimg() != null) {
                    // Head image paths that already start with "http" are used as they are; any
                    // other path is appended to the fixed API host.
                    if (setSccClockInfo.getRes().getHeadimg().startsWith("http")) {
                        ImageLoadUtil.loadRoundImageCrop(this, setSccClockInfo.getRes().getHeadimg(), mHead, R.mipmap.touxiang2);
                    } else {
                        ImageLoadUtil.loadRoundImageCrop(this, "http://api.app.example" + setSccClockInfo.getRes().getHeadimg(), mHead, R.mipmap.touxiang2);
                    }
                }
                if (mHerder != null) {
                    ImageLoadUtil.loadImage(this, R.mipmap.huinzhang_s, mHerder);
                }
                if (mWeek != null && mDate != null) {
                    // The date text is split on "/": part 0 goes to mDate and part 1 to mWeek. For
                    // example, "x/y" shows "y" as the weekday and "x" as the date.
                    String StringData = BasisTimesUtils.StringData();
                    String[] split = StringData.split("/");
                    if (split != null && null != split[1]) {
                        mWeek.setText(split[1]);
                    }
                    if (split != null && null != split[0]) {
                        mDate.setText(split[0]);
                    }
                }

                if (mSeries != null) {
                    // The consecutive-day count is shown as a plain number.
                    mSeries.setText(String.valueOf(setSccClockInfo.getRes().getSeriesDays()));
                }
                if (mName != null && setSccClockInfo.getRes().getName() != null) {
                    mName.setText(setSccClockInfo.getRes().getName());
                }
                if (mAutograph != null) {
                    // The signature text comes from the locally saved remark, not from the
                    // response.
                    String remark = (String) SPUtils.get(this, "remark", "");
                    mAutograph.setText(remark);
                }
                if (mPhone != null && setSccClockInfo.getRes().getPhone() != null) {
                    mPhone.setText("手机号码：" + setSccClockInfo.getRes().getPhone());
                }
                if (mCardNumber != null && setSccClockInfo.getRes().getVipId() != null) {
                    mCardNumber.setText("会员卡号：" + setSccClockInfo.getRes().getVipId());
                }
            } else if (setSccClockInfo != null && setSccClockInfo.getCode() == 402) {
                if (null != mLlError) {
                    mLlError.setVisibility(View.VISIBLE);
                }
                if (null != mError) {
                    mError.setText("会员信息未录入");
                }
                if (null != mErrorContent) {
                    mErrorContent.setText("对不起，您的会员信息未录入，为不影响您的正常使用，请联系店家进行会员信息维护。");
                }
                if (null != mHerder) {
                    ImageLoadUtil.loadImage(this, R.mipmap.huizhang, mHerder);
                }
            } else if (setSccClockInfo != null && setSccClockInfo.getCode() == 403) {
                if (null != mLlError) {
                    mLlError.setVisibility(View.VISIBLE);
                }
                if (null != mError) {
                    mError.setText("会员信息过期");
                }
                if (null != mErrorContent) {
                    mErrorContent.setText("对不起，您的会员信息已经过期，为不影响您的正常使用，请联系店家进行会员续费。");
                }
                if (null != mHerder) {
                    ImageLoadUtil.loadImage(this, R.mipmap.huizhang, mHerder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
