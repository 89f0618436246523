/*
 * Lets a user start a password reset by phone number. sendCode checks the number and asks the
 * presenter for an SMS verification code. The presenter's answer comes back through
 * showVerifyCode, which starts a countdown on the send button when the reply reports success.
 * setNext checks the number and the entered code and hands both to the next-step screen tagged
 * "ForgotPassword"; no code check happens here. initVariables creates and attaches the presenter,
 * so it must run before any click reaches sendCode.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ForgotPasswordActivityPresenter.ForgotPasswordActivityContract;
import com.aldarix.hzks_app.presenter.ForgotPasswordActivityPresenter.ForgotPasswordActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.VerifyCodeInfo;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;

import java.util.HashMap;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordActivityContract.View {
    private static final String TAG = "ForgotPasswordActivity";
    @BindView(R.id.et_number)
    EditText mNumber;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.but_sendCode)
    Button mSendCode;
    @BindView(R.id.tv_login)
    TextView mLogin;
    @BindView(R.id.tv_register)
    TextView mRegister;
    /**
     * Null until the first successful code request; onDestroy checks for null before cancelling.
     */
    private TimeCount mTimeCount;

    private ForgotPasswordActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ForgotPasswordActivityPresenter();
        // Attaching gives the presenter this activity as its Contract.View, so results can be
        // delivered to showVerifyCode.
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Both return controls close the screen. Send, next, login, register and quick login pass the
     * isClick check first, while the agreement and reminder links navigate without it.
     */
    @OnClick({R.id.but_sendCode, R.id.but_next, R.id.ll_login, R.id.ll_register, R.id.tv_Quick_login, R.id.tv_Privacy_Provisions, R.id.tv_term_service,R.id.iv_return,R.id.ll_return})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.but_sendCode:
                if (isClick()) {
                    sendCode();
                }
                break;
            case R.id.but_next:
                if (isClick()) {
                    setNext();
                }
                break;
            case R.id.ll_login:
                if (isClick())
                    Router.navigateToLogInActivity(ForgotPasswordActivity.this, true);
                break;
            case R.id.iv_return:
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_register:
                if (isClick())
                    Router.navigateToRegisterActivity(ForgotPasswordActivity.this);
                break;
            case R.id.tv_term_service:
                Router.navigateToUserAgreementActivity(ForgotPasswordActivity.this);
                break;
            case R.id.tv_Privacy_Provisions:
                Router.navigateToKindlyReminderActivity(ForgotPasswordActivity.this);
                break;
            case R.id.tv_Quick_login:
                if (isClick())
                    Router.navigateToQuickLoginActivity(this);
                break;
        }
    }

    private void setNext() {
        // Checks run in order: empty number, number format, empty code. The first failing check
        // shows its toast and stops; for example "123" passes the empty check, fails isMobileExact
        // and never reaches the code check.
        if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
            ToastUtils.showLong("请输入手机号!");
            return;
        }
        if (!Utils.isMobileExact(mNumber.getText().toString().trim())) {
            ToastUtils.showLong("请输入正确手机号!");
            return;
        }
        if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
            ToastUtils.showLong("请输入验证码!");
            return;
        }
        Router.navigateToNextRegisterActivity(this, "ForgotPassword", mNumber.getText().toString().trim(), mCode.getText().toString().trim(), "");
    }

    private void sendCode() {
        if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!Utils.isMobileExact(mNumber.getText().toString().trim())) {
            ToastUtils.showShort("输入手机号格式有误");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mNumber.getText().toString().trim());
        // The validity period is sent as a string of seconds: 3 * 60 gives "180".
        map.put("smsEffectiveTime", String.valueOf(3 * 60));
        map.put("smsType", "03");
        // The reply arrives later in showVerifyCode; nothing here starts the countdown.
        mPresenter.doGetVerifyCode(map);
    }

    @Override
    public void showVerifyCode(String response) {
        Log.d(TAG, "response=" + response);
        try {
            // If the reply is null or reports no success, the button is left as it is. A parse
            // exception is caught and only printed.
            VerifyCodeInfo verifyCodeInfo = jsontoBean(response, VerifyCodeInfo.class);
            if (verifyCodeInfo != null && verifyCodeInfo.isSuccess()) {
                //开启验证码倒计时
                mTimeCount = new TimeCount(60 * 1000, 1000);
                mTimeCount.addView(mSendCode);
                mTimeCount.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            // Cancels any countdown created by a successful request before the activity is torn
            // down.
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
