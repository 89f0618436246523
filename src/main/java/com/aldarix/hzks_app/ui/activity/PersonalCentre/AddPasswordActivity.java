/*
 * Lets a signed-in user either add a password or reset one, chosen by the boolean "reset" extra of
 * the launching intent. init reads the stored loginName, formats it into the phone field and, in
 * reset mode, requests an SMS code at once with type "03". A submit click checks the code and the
 * two password entries, passes each field through AES_CBC.encrypt and hands them to the presenter.
 * Responses come back through the show* callbacks, which start the resend countdown, store the
 * password flag or open login on code 401. onDestroy cancels the countdown.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.AddPasswordActivityPresenter.AddPasswordActivityContract;
import com.aldarix.hzks_app.presenter.AddPasswordActivityPresenter.AddPasswordActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.UserForgetPwdInfo;
import com.aldarix.hzks_app.ui.bean.VerifyCodeInfo;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.PwdCheckUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

public class AddPasswordActivity extends BaseActivity implements AddPasswordActivityContract.View {
  private static final String TAG = "AddPasswordActivity";
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.but_sendCode)
  Button mSendCode;
  @BindView(R.id.et_phone)
  EditText mPhone;
  @BindView(R.id.et_code)
  EditText mCode;
  @BindView(R.id.et_New_password)
  EditText mNewPassword;
  @BindView(R.id.et_New_password2)
  EditText mNewPassword2;
  @BindView(R.id.but_send)
  Button mButSend;

  /**
   * Created and attached in initVariables, which must run before any click or callback uses it.
   */
  private AddPasswordActivityContract.Presenter mPresenter;
  /**
   * Null until a code request succeeds. Each success replaces it with a new countdown, and
   * onDestroy cancels only the latest one.
   */
  private BaseActivity.TimeCount mTimeCount;
  /**
   * Read from SPUtils under "loginName", or the empty string if nothing is stored. It is the phone
   * that codes go to and the account whose password is set.
   */
  private String loginName;
  /**
   * Set once in init: true selects the forget-password (reset) path, false the add-password path.
   */
  private boolean reset;

  @OnClick({R.id.but_send, R.id.ll_back, R.id.but_sendCode})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.but_send:
        try {
          // The keyboard is hidden before any check runs, so it closes even when validation fails.
          hideKeyboard(mButSend);
          // In reset mode the checks run inline. ValidationInput repeats the same chain for add
          // mode, with different request keys and a token.
          if (reset){
            if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
              ToastUtils.showShort("请输入验证码");
            } else if (TextUtils.isEmpty(mNewPassword.getText().toString().trim())) {
              ToastUtils.showShort("请输入新密码");
            } else if (mNewPassword.getText().toString().trim().length() < 6 || mNewPassword.getText().toString().trim().length() > 20) {
              ToastUtils.showShort("请输入6~20位新密码!");
            } else if (!PwdCheckUtil.isLetterDigit(mNewPassword.getText().toString().trim())) {
              ToastUtils.showShort("密码至少包含字母及数字中的两种格式！");
            } else if (TextUtils.isEmpty(mNewPassword2.getText().toString().trim())) {
              ToastUtils.showShort("请再次输入新密码");
            } else if (!mNewPassword.getText().toString().trim().equals(mNewPassword2.getText().toString().trim())) {
              ToastUtils.showShort("两次输入的新密码不相同");
            } else {
              HashMap<String, String> map = new HashMap<>();
              // Every value is AES_CBC-encrypted before sending. Here verifyCode is trimmed, as in
              // ValidationInput.
              map.put("loginName", AES_CBC.encrypt(loginName));
              map.put("password", AES_CBC.encrypt(mNewPassword.getText().toString().trim()));
              map.put("validatePassword", AES_CBC.encrypt(mNewPassword2.getText().toString().trim()));
              map.put("verifyCode", AES_CBC.encrypt(mCode.getText().toString().trim()));
              // Cancels any OkHttp request tagged "sccUserForgetPwd" before the presenter sends
              // the new one.
              OkHttpUtils.getInstance().cancelTag("sccUserForgetPwd");
              mPresenter.doGetSccUserForgetPwd(map);
            }
          }else {
            ValidationInput();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.ll_back:
        finish();
        break;
      case R.id.but_sendCode:
        // In reset mode a resend goes through setSendeCode with SMS type "03" and no token. Add
        // mode instead sends a content text and the stored token to a separate presenter call.
        if (reset){
          setSendeCode("03");
        }else {
          HashMap<String, String> map = new HashMap<>();
          map.put("phone", loginName);
          map.put("content", "添加密码操作");
          // Both code paths ask for a code lifetime of 180, sent as the string "180".
          map.put("smsEffectiveTime", String.valueOf(180));
          String token = (String) SPUtils.get(this, "token", "");
          // This cancels requests tagged with the presenter object itself, unlike the string tags
          // used before the other requests.
          OkHttpUtils.getInstance().cancelTag(mPresenter);
          mPresenter.doGetAddVerifyCode(map, token);
        }
        break;
    }
  }

  /**
   * 发送短信验证码
   */
  private void setSendeCode(String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("phone", loginName);
    map.put("smsEffectiveTime", String.valueOf(180));
    map.put("smsType", type);
    OkHttpUtils.getInstance().cancelTag("sendSmsVerifyCode");
    mPresenter.doGetVerifyCode(map);
  }

  /**
   * 校验输入
   */
  private void ValidationInput() {
    if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
      ToastUtils.showShort("请输入验证码");
    } else if (TextUtils.isEmpty(mNewPassword.getText().toString().trim())) {
      ToastUtils.showShort("请输入新密码");
    } else if (mNewPassword.getText().toString().trim().length() < 6 || mNewPassword.getText().toString().trim().length() > 20) {
      ToastUtils.showLong("请输入6~20位新密码!");
    } else if (!PwdCheckUtil.isLetterDigit(mNewPassword.getText().toString().trim())) {
      ToastUtils.showLong("密码至少包含字母及数字中的两种格式！");
    } else if (TextUtils.isEmpty(mNewPassword2.getText().toString().trim())) {
      ToastUtils.showShort("请再次输入新密码");
    } else if (!mNewPassword.getText().toString().trim().equals(mNewPassword2.getText().toString().trim())) {
      ToastUtils.showShort("两次输入的新密码不相同");
    } else {
      try {
        HashMap<String, String> map = new HashMap<>();
        map.put("loginName", AES_CBC.encrypt(loginName));
        map.put("newPasswordTwo", AES_CBC.encrypt(mNewPassword.getText().toString().trim()));
        map.put("verifyCode", AES_CBC.encrypt(mCode.getText().toString().trim()));
        map.put("newPasswordOne", AES_CBC.encrypt(mNewPassword.getText().toString().trim()));
        // This put replaces the newPasswordTwo value set above, so that key carries the confirm
        // entry.
        map.put("newPasswordTwo", AES_CBC.encrypt(mNewPassword2.getText().toString().trim()));
        String token = (String) SPUtils.get(this, "token", "");
        OkHttpUtils.getInstance().cancelTag("sendCommonSmsVerifyCode");
        mPresenter.doGetSccUserAddPwd(map, token);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected Object getContentView() {
    return R.layout.activity_add_password;
  }

  @Override
  protected void initVariables() {
    mPresenter = new AddPasswordActivityPresenter();
    mPresenter.attachView(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {

    init();
  }

  /**
   * Must run after the views are bound, since it writes mPhone and mTitle. getIntent().getExtras()
   * is dereferenced directly, so the activity has to be started with extras.
   */
  private void init() {
    loginName = (String) SPUtils.get(AddPasswordActivity.this, "loginName", "");
    mPhone.setText(Utils.settingphone(loginName));
    reset = getIntent().getExtras().getBoolean("reset", false);
    if (reset){
      mTitle.setText("重置密码");
      // In reset mode the first code is requested as soon as the screen opens, without waiting for
      // a tap.
      setSendeCode("03");
    }else {
      mTitle.setText("添加密码");
    }

  }

  @Override
  protected void loadData() {

  }

  @Override
  public void showVerifyCode(String res) {
    Log.d(TAG, "response=" + res);
    try {
      VerifyCodeInfo verifyCodeInfo = JSON.parseObject(res, VerifyCodeInfo.class);
      if (verifyCodeInfo != null && verifyCodeInfo.isSuccess()) {
        // The countdown is built with 60000 and 1000 and is tied to mSendCode through addView
        // before it starts.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.addView(mSendCode);
        mTimeCount.start();
      } else {
        ToastUtils.showShort(verifyCodeInfo != null ? verifyCodeInfo.getMsg() : "请求失败，请稍后重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showAddVerifyCode(String res) {
    Log.d(TAG, "response=" + res);
    try {
      VerifyCodeInfo verifyCodeInfo = JSON.parseObject(res, VerifyCodeInfo.class);
      if (verifyCodeInfo != null && verifyCodeInfo.isSuccess()) {
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.addView(mSendCode);
        mTimeCount.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showSccUserForgetPwd(String res) {
    Log.d(TAG, "response=" + res);
    try {
      // Parsed with jsontoBean rather than JSON.parseObject, which the other callbacks use.
      UserForgetPwdInfo userForgetPwdInfo = jsontoBean(res, UserForgetPwdInfo.class);
      if (userForgetPwdInfo != null && userForgetPwdInfo.isSuccess()) {
        // A successful reset closes this screen and opens the login activity.
        finish();
        Router.navigateToLogInActivity(AddPasswordActivity.this, false);
      } else if (userForgetPwdInfo != null && userForgetPwdInfo.getCode() == 401) {
        ToastUtils.showShort(userForgetPwdInfo.getMsg());
        Router.navigateToLogInActivity(AddPasswordActivity.this, false);

      } else {
        ToastUtils.showShort(userForgetPwdInfo != null ? userForgetPwdInfo.getMsg() : "请求失败，请稍后重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void showSccUserAddPwd(String res) {
    Log.d(TAG, "res=" + res);
    try {
      BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
      if (baseInfo != null && baseInfo.isSuccess()) {
        ToastUtils.showShort("密码添加成功!");
        // Stores passwordFlag as true in SPUtils before closing the screen.
        SPUtils.put(AddPasswordActivity.this,"passwordFlag",true);
        finish();
      } else if (baseInfo != null && baseInfo.getCode() == 401) {
        ToastUtils.showShort(baseInfo.getMsg());
        Router.navigateToLogInActivity(AddPasswordActivity.this, false);

      } else {
        ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "请求失败，请稍后重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static, so it needs no activity instance. It hides the soft keyboard for the window holding v,
   * and only when the input method manager reports that it is active.
   */
  public static void hideKeyboard(View v) {
    InputMethodManager imm = (InputMethodManager) v.getContext().
        getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops the countdown from ticking against mSendCode after the activity is gone. It
    // is null if no code request ever succeeded.
    if (mTimeCount != null) {
      mTimeCount.cancel();
    }
    super.onDestroy();
  }
}
