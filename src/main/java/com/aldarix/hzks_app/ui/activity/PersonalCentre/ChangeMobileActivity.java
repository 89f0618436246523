package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ChangeMobileActivityPresenter.ChangeMobileActivityContract;
import com.aldarix.hzks_app.presenter.ChangeMobileActivityPresenter.ChangeMobileActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.VerifyCodeInfo;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 更换手机号：验证码发到新手机号，凭验证码换号；成功后新手机号即为登录名。
 */
public class ChangeMobileActivity extends BaseActivity implements ChangeMobileActivityContract.View {
    private static final String TAG = "ChangeMobileActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_mobile)
    TextView mMobile;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.but_sendCode)
    Button mSendCode;
    @BindView(R.id.but_send)
    Button mButSend;

    private ChangeMobileActivityContract.Presenter mPresenter;
    private BaseActivity.TimeCount mTimeCount;
    private String loginName;
    private String mNewPhone;

    @OnClick({R.id.ll_back, R.id.but_sendCode, R.id.but_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.but_sendCode:
                if (checkPhone()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", mPhone.getText().toString().trim());
                    map.put("smsEffectiveTime", String.valueOf(180));
                    String token = (String) SPUtils.get(this, "token", "");
                    OkHttpUtils.getInstance().cancelTag("sendChangePhoneVerifyCode");
                    mPresenter.doGetVerifyCode(map, token);
                }
                break;
            case R.id.but_send:
                AddPasswordActivity.hideKeyboard(mButSend);
                if (!checkPhone()) {
                    break;
                }
                if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    break;
                }
                try {
                    mNewPhone = mPhone.getText().toString().trim();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("loginName", AES_CBC.encrypt(mNewPhone));
                    map.put("verifyCode", AES_CBC.encrypt(mCode.getText().toString().trim()));
                    String token = (String) SPUtils.get(this, "token", "");
                    OkHttpUtils.getInstance().cancelTag("changePhone");
                    mPresenter.doGetChangePhone(map, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验新手机号：不为空、格式正确、与原手机号不同
     */
    private boolean checkPhone() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入新手机号");
            return false;
        } else if (!Utils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        } else if (phone.equals(loginName)) {
            ToastUtils.showShort("新手机号不能与原手机号相同");
            return false;
        }
        return true;
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ChangeMobileActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("更换手机号");
        loginName = (String) SPUtils.get(this, "loginName", "");
        mMobile.setText("当前手机号：" + Utils.settingphone(loginName));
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
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.addView(mSendCode);
                mTimeCount.start();
            } else if (verifyCodeInfo != null && verifyCodeInfo.getCode() == 401) {
                ToastUtils.showShort(verifyCodeInfo.getMsg());
                Router.navigateToLogInActivity(ChangeMobileActivity.this, false);
            } else if (verifyCodeInfo != null) {
                ToastUtils.showShort(verifyCodeInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChangePhone(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                // 新手机号即登录名
                SPUtils.put(ChangeMobileActivity.this, "loginName", mNewPhone);
                ToastUtils.showShort("手机号更换成功!");
                finish();
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                ToastUtils.showShort(baseInfo.getMsg());
                Router.navigateToLogInActivity(ChangeMobileActivity.this, false);
            } else if (baseInfo != null) {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
