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
import com.aldarix.hzks_app.presenter.ChangePasswordActivityPresenter.ChangePasswordActivityContract;
import com.aldarix.hzks_app.presenter.ChangePasswordActivityPresenter.ChangePasswordActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.PwdCheckUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;

/**
 * 修改密码：原密码和两次新密码，加密后提交；“忘记原密码”进入重置密码。
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordActivityContract.View {
    private static final String TAG = "ChangePasswordActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.et_Old_password)
    EditText mOldPassword;
    @BindView(R.id.et_New_password)
    EditText mNewPassword;
    @BindView(R.id.et_New_password2)
    EditText mNewPassword2;
    @BindView(R.id.but_send)
    Button mButSend;

    private ChangePasswordActivityContract.Presenter mPresenter;

    @OnClick({R.id.but_send, R.id.ll_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.but_send:
                AddPasswordActivity.hideKeyboard(mButSend);
                validationInput();
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入
     */
    private void validationInput() {
        String oldPassword = mOldPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String newPassword2 = mNewPassword2.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort("请输入原密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("请输入新密码");
        } else if (newPassword.length() < 6 || newPassword.length() > 20) {
            ToastUtils.showShort("请输入6~20位新密码!");
        } else if (!PwdCheckUtil.isLetterDigit(newPassword)) {
            ToastUtils.showShort("密码至少包含字母及数字中的两种格式！");
        } else if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.showShort("请再次输入新密码");
        } else if (!newPassword.equals(newPassword2)) {
            ToastUtils.showShort("两次输入的新密码不相同");
        } else {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("oldPassword", AES_CBC.encrypt(oldPassword));
                map.put("newPasswordOne", AES_CBC.encrypt(newPassword));
                map.put("newPasswordTwo", AES_CBC.encrypt(newPassword2));
                String token = (String) SPUtils.get(this, "token", "");
                OkHttpUtils.getInstance().cancelTag("resetPwd");
                mPresenter.doGetResetPwd(map, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ChangePasswordActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("修改密码");
        // 忘记原密码：用短信验证码重置
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigateToAddPasswordActivity(ChangePasswordActivity.this, true);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showResetPwd(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                ToastUtils.showShort("密码修改成功!");
                finish();
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                ToastUtils.showShort(baseInfo.getMsg());
                Router.navigateToLogInActivity(ChangePasswordActivity.this, false);
            } else if (baseInfo != null) {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
