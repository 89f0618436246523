package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;

/**
 * 账号管理：显示打码的手机号和是否已设密码；已设密码时进修改密码，否则进添加密码；更换手机号。
 */
public class AccountManagementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_change_password)
    TextView mChangePassword;
    @BindView(R.id.tv_password)
    TextView mPassword;
    @BindView(R.id.tv_mobile)
    TextView mMobile;

    private boolean mPasswordFlag;

    @OnClick({R.id.ll_back, R.id.tv_change_password, R.id.tv_change})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_change_password:
                if (mPasswordFlag) {
                    Router.navigateToChangePasswordActivity(this);
                } else {
                    Router.navigateToAddPasswordActivity(this, false);
                }
                break;
            case R.id.tv_change:
                Router.navigateToChangeMobileActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("账号管理");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 添加密码、更换手机号回来后重新读取
        String loginName = (String) SPUtils.get(this, "loginName", "");
        mMobile.setText(Utils.settingphone(loginName));
        mPasswordFlag = (boolean) SPUtils.get(this, "passwordFlag", false);
        if (mPasswordFlag) {
            mPassword.setText("已设置");
            mChangePassword.setText("修改密码");
        } else {
            mPassword.setText("未设置");
            mChangePassword.setText("设置密码");
        }
    }
}
