/*
 * Signs a user in with a phone number and an SMS code. The send button validates the number and
 * asks the presenter for a code; on success, showVerifyCode starts a countdown tied to that
 * button. The login button validates both inputs, encrypts them and asks the presenter to log in.
 * showLogin saves the returned profile to shared preferences and opens the main page, while
 * showToken separately stores the session token. The other buttons only navigate or close the
 * screen.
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.QuickLoginActivityPresenter.QuickLoginActivityContract;
import com.aldarix.hzks_app.presenter.QuickLoginActivityPresenter.QuickLoginActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.VerifyCodeInfo;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 快速登录：手机号 + 短信验证码
 */
public class QuickLoginActivity extends BaseActivity implements QuickLoginActivityContract.View {

    private static final String TAG = "QuickLoginActivity";

    @BindView(R.id.et_number)
    EditText mNumber;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.but_sendCode)
    Button mSendCode;
    @BindView(R.id.but_ok)
    Button mOk;

    /**
     * Replaced on each successful code request. It is cancelled in onDestroy so it stops touching
     * mSendCode after the screen is gone.
     */
    private TimeCount mTimeCount;

    private QuickLoginActivityContract.Presenter mPresenter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initVariables() {
        mPresenter = new QuickLoginActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.but_sendCode, R.id.but_ok, R.id.tv_password_login, R.id.ll_register, R.id.ll_Forgot_pass,
            R.id.tv_Privacy_Provisions, R.id.tv_term_service, R.id.iv_return, R.id.ll_return})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // isClick() gates the send button and the three navigation buttons. Login, the two
            // agreement links and the return controls skip it.
            case R.id.but_sendCode:
                // 发送验证码
                if (isClick()) {
                    sendCode();
                }
                break;
            case R.id.but_ok:
                // 登录
                setOk();
                break;
            case R.id.tv_password_login:
                // 密码登录
                if (isClick())
                    Router.navigateToLogInActivity(this, true);
                break;
            case R.id.ll_register:
                // 注册
                if (isClick())
                    Router.navigateToRegisterActivity(this);
                break;
            case R.id.ll_Forgot_pass:
                // 忘记密码
                if (isClick())
                    Router.navigateToForgotPasswordActivity(this);
                break;
            case R.id.tv_Privacy_Provisions:
                // 隐私条款
                Router.navigateToKindlyReminderActivity(this);
                break;
            case R.id.tv_term_service:
                // 注册协议
                Router.navigateToUserAgreementActivity(this);
                break;
            // Both the icon and the layout around it close the screen.
            case R.id.iv_return:
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * 发送登录验证码，有效期 3 分钟
     */
    private void sendCode() {
        String number = mNumber.getText().toString().trim();
        // An empty number and a malformed number get different messages. Only a number that passes
        // Utils.isMobileExact reaches the request.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入手机号");
            return;
        } else if (!Utils.isMobileExact(number)) {
            ToastUtils.showShort("输入手机号格式有误");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", number);
        // The validity is sent in seconds: 3 * 60 = 180.
        map.put("smsEffectiveTime", String.valueOf(3 * 60));
        map.put("smsType", "02");
        // Any request still pending under this tag is cancelled before the new one is made.
        OkHttpUtils.getInstance().cancelTag("sendSmsVerifyCode");
        mPresenter.doGetVerifyCode(map);
    }

    /**
     * 登录
     */
    private void setOk() {
        // The checks run in order and stop at the first failure, so with an empty number the code
        // field is never checked.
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
        // Encryption happens inside the try block. If either encrypt call throws, the exception is
        // only printed and no login request is made.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("loginName", AES_CBC.encrypt(mNumber.getText().toString().trim()));
            map.put("verifyCode", AES_CBC.encrypt(mCode.getText().toString().trim()));
            OkHttpUtils.getInstance().cancelTag("login");
            mPresenter.doGetLogin(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVerifyCode(String response) {
        Log.d(TAG, "response=" + response);
        try {
            // This response is parsed through the base class's jsontoBean, while the login
            // response uses fastjson directly.
            VerifyCodeInfo verifyCodeInfo = jsontoBean(response, VerifyCodeInfo.class);
            if (verifyCodeInfo != null && verifyCodeInfo.isSuccess()) {
                //开启验证码倒计时
                mTimeCount = new TimeCount(60 * 1000, 1000);
                // The timer is given mSendCode before it starts. A failed request leaves the
                // button without a countdown and only shows the server message.
                mTimeCount.addView(mSendCode);
                mTimeCount.start();
            } else if (verifyCodeInfo != null) {
                ToastUtils.showShort(verifyCodeInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录接口回调，保存的会话信息与密码登录相同
     */
    @Override
    public void showLogin(String response) {
        Log.d(TAG, "response=" + response);
        try {
            LoginInfos loginInfos = JSON.parseObject(response, LoginInfos.class);
            // All profile fields are written before navigation, and the same getRes() object is
            // also passed to the next screen.
            if (loginInfos != null && loginInfos.isSuccess()) {
                SPUtils.put(this, "login", true);
                SPUtils.put(this, "deptId", loginInfos.getRes().getDeptId());
                SPUtils.put(this, "loginName", loginInfos.getRes().getLoginName());
                SPUtils.put(this, "passwordFlag", loginInfos.getRes().isPasswordFlag());
                SPUtils.put(this, "userId", loginInfos.getRes().getUserId());
                SPUtils.put(this, "avatar", loginInfos.getRes().getAvatar());
                SPUtils.put(this, "birthDate", loginInfos.getRes().getBirthDate());
                SPUtils.put(this, "remark", loginInfos.getRes().getRemark());
                SPUtils.put(this, "sex", loginInfos.getRes().getSex());
                SPUtils.put(this, "stature", loginInfos.getRes().getStature());
                SPUtils.put(this, "weight", loginInfos.getRes().getWeight());
                SPUtils.put(this, "userName", loginInfos.getRes().getUserName());
                Router.navigateToNavigationPageActivity(this, loginInfos.getRes(), "");
            } else if (loginInfos != null) {
                ToastUtils.showShort(loginInfos.getMsg());
            }
        } catch (Exception e) {
            // A parse failure is only printed, which leaves the user on this screen with no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // mTimeCount is null if no code was ever sent successfully.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showToken(String token) {
        // A null or empty token leaves any previously stored token in place.
        if (!TextUtils.isEmpty(token)) {
            // token 保存
            SPUtils.put(this, "token", token);
        }
    }
}
