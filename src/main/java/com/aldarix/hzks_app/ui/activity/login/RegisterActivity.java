/*
 * Runs the first registration screen: it reads a phone number, an SMS code and an optional invite
 * code, asks a presenter to send the code, and passes the three values on to the next registration
 * page. BaseActivity's hooks create the presenter and attach this activity as its view, so the
 * presenter's answer comes back through showVerifyCode. That answer either starts a countdown
 * bound to the send button or shows a toast. Clicks arrive through onViewClick from the binding
 * class, and onDestroy cancels any countdown that is still running.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.RegisterActivityPresenter.RegisterActivityContract;
import com.aldarix.hzks_app.presenter.RegisterActivityPresenter.RegisterActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.VerifyCodeInfo;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * 注册：手机号 + 短信验证码（+ 邀请码），下一步设置密码
 */
public class RegisterActivity extends BaseActivity implements RegisterActivityContract.View {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.et_number)
    EditText mNumber;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.et_invite_code)
    EditText mInviteCode;
    @BindView(R.id.but_sendCode)
    Button mSendCode;

    /**
     * Set only after a successful send; it stays null if no code was ever sent, which is why
     * onDestroy checks it.
     */
    private TimeCount mTimeCount;

    /**
     * Held through the contract interface and created in initVariables, so the clicks that use it
     * depend on that hook having run first.
     */
    private RegisterActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initVariables() {
        mPresenter = new RegisterActivityPresenter();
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
     * Every id in this list must exist in the layout or binding fails. Send, next, login and
     * quick-login are gated by isClick(), while the two agreement links and the two return
     * controls act at once.
     */
    @OnClick({R.id.but_sendCode, R.id.but_next, R.id.ll_login, R.id.tv_Quick_login, R.id.tv_Privacy_Provisions,
            R.id.tv_term_service, R.id.iv_return, R.id.ll_return})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.but_sendCode:
                // 发送验证码
                if (isClick()) {
                    sendCode();
                }
                break;
            case R.id.but_next:
                // 下一步
                if (isClick()) {
                    setNext();
                }
                break;
            case R.id.ll_login:
                // 已有账号，去登录
                if (isClick())
                    Router.navigateToLogInActivity(this, true);
                break;
            case R.id.tv_Quick_login:
                // 快速登录
                if (isClick())
                    Router.navigateToQuickLoginActivity(this);
                break;
            case R.id.tv_Privacy_Provisions:
                // 隐私条款
                Router.navigateToKindlyReminderActivity(this);
                break;
            case R.id.tv_term_service:
                // 注册协议
                Router.navigateToUserAgreementActivity(this);
                break;
            // Both return controls fall through to the same finish().
            case R.id.iv_return:
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * 发送注册验证码，有效期 3 分钟
     */
    private void sendCode() {
        // The number is trimmed, so surrounding spaces neither pass the empty check nor reach the
        // server.
        String number = mNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!Utils.isMobileExact(number)) {
            ToastUtils.showShort("输入手机号格式有误");
            return;
        }
        // Any request still pending under the tag sendSmsVerifyCode is cancelled before a new send
        // is requested.
        OkHttpUtils.getInstance().cancelTag("sendSmsVerifyCode");
        // The validity goes out as text seconds: 3 * 60 gives "180". The value "01" is passed as
        // given.
        mPresenter.doGetVerifyCode(number, String.valueOf(3 * 60), "01");
    }

    /**
     * 校验后进入设置密码页，邀请码可不填
     */
    private void setNext() {
        // The checks run in order (number present, number format, code present), and each failure
        // stops with its own toast. The invite code is never checked and may be passed on as an
        // empty string.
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
        // Each field is read and trimmed again here rather than cached, so the values passed on
        // are the ones on screen at the moment of the tap.
        Router.navigateToNextRegisterActivity(this, "Register", mNumber.getText().toString().trim(),
                mCode.getText().toString().trim(), mInviteCode.getText().toString().trim());
    }

    @Override
    public void showVerifyCode(String response) {
        // The raw response is logged at debug level before it is parsed.
        Log.d(TAG, "response=" + response);
        try {
            // There are three outcomes. A parsed, successful answer starts the countdown; a parsed
            // but unsuccessful one shows the server's message; a null result or any exception
            // thrown while parsing shows the generic failure toast.
            VerifyCodeInfo verifyCodeInfo = jsontoBean(response, VerifyCodeInfo.class);
            if (verifyCodeInfo != null && verifyCodeInfo.isSuccess()) {
                //开启验证码倒计时
                mTimeCount = new TimeCount(60 * 1000, 1000);
                // The countdown is built with 60 * 1000 = 60000 and a step of 1000, and mSendCode
                // is attached to it before start() is called.
                mTimeCount.addView(mSendCode);
                mTimeCount.start();
            } else if (verifyCodeInfo != null) {
                ToastUtils.showShort(verifyCodeInfo.getMsg());
            } else {
                ToastUtils.showShort("验证码发送失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("验证码发送失败，请重试");
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, so it does not keep running
        // past it.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
