/*
 * Second step of registration and of password reset: it takes the mobile number, verification
 * code, invite code and flow type from the intent, then collects a new password twice. After local
 * checks, setOk encrypts every field with AES_CBC and hands a map to the presenter, which answers
 * through the show* callbacks. A successful registration triggers a login with the same
 * credentials, and showLogin stores the returned profile in SPUtils and leaves for the main page.
 * A successful reset goes back to the login screen instead. initVariables must attach the
 * presenter and initViews must read mType before any click reaches setOk.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.NextRegisterActivityPresenter.NextRegisterActivityContract;
import com.aldarix.hzks_app.presenter.NextRegisterActivityPresenter.NextRegisterActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.SccUserRegisterInfo;
import com.aldarix.hzks_app.ui.bean.UserForgetPwdInfo;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.PwdCheckUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

public class NextRegisterActivity extends BaseActivity implements NextRegisterActivityContract.View  {

    /**
     * Filled in by NextRegisterActivity_ViewBinding: mPasswordOne is the first entry, and
     * mPassword is the confirmation entry used for every request and stored value.
     */
    @BindView(R.id.et_password_one)
    EditText mPasswordOne;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.iv_CheckBox)
    ImageView mCheckBox;
    @BindView(R.id.iv_show_pass)
    ImageView mShowPass;
    @BindView(R.id.iv_show)
    ImageView mShow;
    @BindView(R.id.but_ok)
    Button mButOk;

    private String TAG = NextRegisterActivity.class.getSimpleName();
    private NextRegisterActivityContract.Presenter mPresenter;
    /**
     * Expected to be "Register" or "ForgotPassword"; it picks the setOk branch and the button
     * label.
     */
    private String mType;
    private String mMobile;
    /**
     * Starts false each time the screen opens and is flipped only by setPassword; the success
     * callbacks read it to decide whether to rewrite the stored password.
     */
    private boolean isRemember;
    private String mVerifyCode;
    /**
     * Invite code from the previous screen; an empty one is sent as-is rather than encrypted.
     */
    private String mCode;
    /**
     * Visibility state for the first field (isShowOne) and the confirmation field (isShow); each
     * toggles independently.
     */
    private boolean isShowOne;
    private boolean isShow;

    @OnClick({R.id.iv_return, R.id.ll_CheckBox, R.id.but_ok, R.id.iv_show_pass, R.id.iv_show, R.id.tv_CheckBox, R.id.ll_return,
            R.id.tv_Privacy_Provisions, R.id.tv_term_service})
    public void onViewClick(View view) {
        // Both return views close the screen, and both remember-password views flip the same
        // toggle.
        switch (view.getId()) {
            case R.id.iv_return: //上一页
            case R.id.ll_return: //上一页
                finish();
                break;
            case R.id.iv_show_pass: //密码可见
                setPasswordVisible(1);
                break;
            case R.id.iv_show: //密码可见
                setPasswordVisible(2);
                break;
            case R.id.but_ok: //确定
                if(isClick()){
                    setOk();
                }
                break;
            case R.id.tv_Privacy_Provisions: //隐私条款
                Router.navigateToKindlyReminderActivity(this);
                break;
            case R.id.tv_term_service: //服务条款
                Router.navigateToUserAgreementActivity(this);
                break;
            case R.id.ll_CheckBox://记住密码
            case R.id.tv_CheckBox://记住密码
                setPassword();
                break;
        }
    }

    // 确定
    private void setOk() {
        // String switch: a value matching neither case sends nothing, and a null mType throws
        // NullPointerException.
        switch (mType) {
            case "Register": //注册
                // Checks run in order (empty, length, letters and digits, confirmation empty,
                // match), and the first failure shows a toast and returns without a request.
                if(TextUtils.isEmpty(mPasswordOne.getText().toString().trim())){
                    ToastUtils.showShort("请输入密码！");
                    return;
                }
                // Length is taken after trim, so "  abc123  " counts as 6 and passes, while
                // "12345" (5) fails.
                if(mPasswordOne.getText().toString().trim().length() < 6 || mPasswordOne.getText().toString().trim().length() > 20){ // 密码长度为6~20
                    ToastUtils.showLong("请输入6~20位密码!");
                    return;
                }
                if (!PwdCheckUtil.isLetterDigit(mPasswordOne.getText().toString().trim())) { // 是否包含字母和数字
                    ToastUtils.showLong("设置密码至少包含字母及数字中的两种格式！");
                    return;
                }
                if(TextUtils.isEmpty(mPassword.getText().toString().trim())){
                    ToastUtils.showShort("请再次输入密码！");
                    return;
                }
                // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if(!mPasswordOne.getText().toString().trim().equals(mPassword.getText().toString().trim())){ //两次密码是否相同
                    ToastUtils.showShort("两次密码不相同！");
                    return;
                }

                // An encryption failure is caught and only printed, so no request is made and the
                // user sees no message.
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("loginName", AES_CBC.encrypt(mMobile));
                    map.put("password", AES_CBC.encrypt(mPasswordOne.getText().toString().trim()));
                    map.put("validatePassword", AES_CBC.encrypt(mPassword.getText().toString().trim()));
                    map.put("verifyCode", AES_CBC.encrypt(mVerifyCode));
                    if("".equals(mCode)){
                        map.put("inviteCode",mCode);
                    }else{
                        map.put("inviteCode", AES_CBC.encrypt(mCode));
                    }
                    // Cancels any pending OkHttpUtils request with this tag before the presenter
                    // issues a new one.
                    OkHttpUtils.getInstance().cancelTag("sccUserRegister");
                    mPresenter.doGetSccUserRegister(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same checks as registration; the request differs only in leaving out inviteCode and
            // using the forget-password call.
            case "ForgotPassword":  //忘记密码
                if(TextUtils.isEmpty(mPasswordOne.getText().toString().trim())){
                    ToastUtils.showShort("请输入密码！");
                    return;
                }
                if(mPasswordOne.getText().toString().trim().length()<6 || mPasswordOne.getText().toString().trim().length()>20){ // 密码长度为6~20
                    ToastUtils.showLong("请输入6~20位密码!");
                    return;
                }
                if (!PwdCheckUtil.isLetterDigit(mPasswordOne.getText().toString().trim())) { // 是否包含字母和数字
                    ToastUtils.showLong("设置密码至少包含字母及数字中的两种格式！");
                    return;
                }
                if(TextUtils.isEmpty(mPassword.getText().toString().trim())){
                    ToastUtils.showShort("请再次输入密码！");
                    return;
                }
                if(!mPasswordOne.getText().toString().trim().equals(mPassword.getText().toString().trim())){ //两次密码是否相同
                    ToastUtils.showShort("两次密码不相同！");
                    return;
                }

                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("loginName", AES_CBC.encrypt(mMobile));
                    map.put("password", AES_CBC.encrypt(mPasswordOne.getText().toString().trim()));
                    map.put("validatePassword", AES_CBC.encrypt(mPassword.getText().toString().trim()));
                    map.put("verifyCode", AES_CBC.encrypt(mVerifyCode));
                    OkHttpUtils.getInstance().cancelTag("sccUserForgetPwd");
                    mPresenter.doGetSccUserForgetPwd(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    // 密码可见
    private void setPasswordVisible(int i) {
        // 1 toggles the first field and its eye icon; any other value toggles the confirmation
        // field.
        if(i == 1){
            if(!isShowOne){
                isShowOne = true;
                mShowPass.setSelected(true);
                // HideReturnsTransformationMethod shows the characters in plain text, and
                // PasswordTransformationMethod masks them again.
                mPasswordOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                isShowOne = false;
                mShowPass.setSelected(false);
                mPasswordOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            String pwd = mPasswordOne.getText().toString();
            // Puts the caret after the last character so typing resumes at the end; skipped for
            // empty text, where there is nothing to move past.
            if (!TextUtils.isEmpty(pwd)) {
                mPasswordOne.setSelection(pwd.length());
            }
        }else{
            if(!isShow){
                isShow = true;
                mShow.setSelected(true);
                mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                isShow = false;
                mShow.setSelected(false);
                mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            String pwd = mPassword.getText().toString();
            if (!TextUtils.isEmpty(pwd)) {
                mPassword.setSelection(pwd.length());
            }
        }
    }

    // 记住密码
    private void setPassword() {
        // Turning the option off blanks the saved account, the password, the entry keyed by the
        // mobile number itself, and the flag. Turning it on saves the confirmation field as it is
        // at that moment.
        if (isRemember) {
            SPUtils.put(this, "acc_number", "");
            SPUtils.put(this, "password", "");
            SPUtils.put(this, mMobile, "");
            SPUtils.put(this, "is_password", false);
            isRemember = false;
            mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click_d));
        } else {
            SPUtils.put(this, "acc_number", mMobile);
            SPUtils.put(this, "password", mPassword.getText().toString().trim());
            SPUtils.put(this, mMobile, mPassword.getText().toString().trim());
            SPUtils.put(this, "is_password", true);
            isRemember = true;
            mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click));
        }
    }

    @Override
    protected Object getContentView() {
        // The layout resource id returned here supplies the views that the binding looks up.
        return R.layout.activity_next_register;
    }

    @Override
    protected void initVariables() {
        // The presenter is created and attached before any click can reach setOk, which calls it
        // directly.
        mPresenter = new NextRegisterActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);
        // getExtras() and the "type" extra must both be present, since mType.equals below is
        // called without a null check.
        mType = getIntent().getExtras().getString("type");
        mMobile = getIntent().getExtras().getString("mobile");
        mVerifyCode = getIntent().getExtras().getString("verifyCode");
        mCode = getIntent().getExtras().getString("code");
        // Only "ForgotPassword" gets the confirm label; every other type reads as login, because a
        // successful registration logs straight in.
        if(mType.equals("ForgotPassword")){
            mButOk.setText("确认");
        }else{
            mButOk.setText("登录");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showSccUserRegister(String response) {
        Log.d(TAG,"response");
        try{
            // On success it logs in straight away with the mobile number and the confirmation
            // password, both encrypted; otherwise it shows the server's msg, or a fallback if
            // parsing gave null.
            SccUserRegisterInfo userRegisterInfo = jsontoBean(response,SccUserRegisterInfo.class);
            if(userRegisterInfo != null && userRegisterInfo.isSuccess()){
                // Rewrites the remembered password with the final confirmation text, in case the
                // field changed after the box was ticked.
                if (isRemember) {
                    SPUtils.put(this, "password", mPassword.getText().toString().trim());
                    SPUtils.put(this, mMobile, mPassword.getText().toString().trim());
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("loginName", AES_CBC.encrypt(mMobile));
                map.put("password", AES_CBC.encrypt(mPassword.getText().toString().trim()));
                OkHttpUtils.getInstance().cancelTag("login");
                mPresenter.doGetLogin(map);
            }else{
                ToastUtils.showShort(userRegisterInfo != null ? userRegisterInfo.getMsg() : "注册失败！");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLogin(String response) {
        Log.d(TAG,"response=" + response);
        try{
            // Parsed directly with fastjson; an exception from parsing or from the calls below is
            // caught and only printed, with no toast.
            LoginInfos loginInfo = JSON.parseObject(response,LoginInfos.class);
            if(loginInfo != null && loginInfo.isSuccess()){
                // Marks the user as logged in and copies the profile fields from getRes() into
                // SPUtils before opening the navigation page with the "register" marker.
                SPUtils.put(this, "login", true);
                SPUtils.put(this,"deptId",loginInfo.getRes().getDeptId());
                SPUtils.put(this,"loginName",loginInfo.getRes().getLoginName());
                SPUtils.put(this,"passwordFlag",loginInfo.getRes().isPasswordFlag());
                SPUtils.put(this,"userId",loginInfo.getRes().getUserId());
                SPUtils.put(this,"avatar",loginInfo.getRes().getAvatar());
                SPUtils.put(this,"birthDate",loginInfo.getRes().getBirthDate());
                SPUtils.put(this,"remark",loginInfo.getRes().getRemark());
                SPUtils.put(this,"sex",loginInfo.getRes().getSex());
                SPUtils.put(this,"stature",loginInfo.getRes().getStature());
                SPUtils.put(this,"weight",loginInfo.getRes().getWeight());
                SPUtils.put(this,"userName",loginInfo.getRes().getUserName());
                Router.navigateToNavigationPageActivity(this,loginInfo.getRes(),"register");
            }else{
                ToastUtils.showShort(loginInfo != null ? loginInfo.getMsg() : "登录失败！");
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Override
    public void showSccUserForgetPwd(String response) {
        Log.d(TAG,"response=" + response);
        try{
            UserForgetPwdInfo forgetPwdInfo = jsontoBean(response,UserForgetPwdInfo.class);
            // On success it rewrites the remembered password like registration does, then closes
            // this screen and opens LogInActivity with false.
            if(forgetPwdInfo != null && forgetPwdInfo.isSuccess()){
                if (isRemember) {
                    SPUtils.put(this, "password", mPassword.getText().toString().trim());
                    SPUtils.put(this, mMobile, mPassword.getText().toString().trim());
                }
                finish();
                Router.navigateToLogInActivity(this,false);
            }else{
                ToastUtils.showShort(forgetPwdInfo != null ? forgetPwdInfo.getMsg() : "请求失败，请稍后重试");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showToken(String token) {
        // A null or empty token is ignored, so a token stored earlier is kept.
        if(!TextUtils.isEmpty(token)){
            SPUtils.put(this,"token",token);
        }
    }
}
