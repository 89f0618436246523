/*
 * Runs the launch screen. On first start it shows a consent dialog. Once consent is stored, it
 * checks the saved token through the presenter and then moves on to the main navigation page or
 * the login page. The presenter's answer arrives in showMyGroupInviteUser, which records the
 * outcome in isToken. On Android M and above, Request first asks for coarse location, and the
 * destination is acted on only after that permission step. All navigation goes through handler
 * messages delayed by 2000 ms, and onDestroy cancels any that are still pending.
 */
package com.aldarix.hzks_app.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.SplashActivityPresenter.SplashActivityContract;
import com.aldarix.hzks_app.presenter.SplashActivityPresenter.SplashActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.MyGroupInviteUserInfo;
import com.aldarix.hzks_app.ui.utils.AppManager;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.KindlyReminderDialog;

/**
 * 类说明：引导页
 */
public class SplashActivity extends BaseActivity implements SplashActivityContract.View {

    private static final String TAG = "SplashActivity";

    /**
     * The consent dialog is rebuilt when the user backs out of the decline alert, and it is
     * dismissed in onDestroy so its window does not outlive the activity.
     */
    private KindlyReminderDialog mMyDialog;

    private SplashActivityContract.Presenter mPresenter;

    /**
     * Holds the token check result in a field because the permission callback picks the
     * destination later.
     */
    private boolean isToken;

    /**
     * Message code that leads to the navigation page; code 0 leads to login.
     */
    private static final int INTERNET = 1;

    private AlertDialog alertDialog;

    @Override
    protected Object getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        mPresenter = new SplashActivityPresenter();
        // initViews calls the presenter, so it relies on this having run first.
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);
        // The isOK flag records consent and defaults to false, so a fresh install always sees the
        // dialog.
        boolean aBoolean = (boolean) SPUtils.get(this, "isOK", false);
        if (!aBoolean) {
            showDialog();
        } else {
            // A missing token is sent as an empty string, and the server response decides which
            // path follows.
            String token = (String) SPUtils.get(this, "token", "");
            mPresenter.doGetMyGroupInviteUser(token);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending navigation messages so no screen opens after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
        }
    }

    private void showDialog() {
        View mView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView mContent, mNoOk, mOk;
        mMyDialog = new KindlyReminderDialog(this, 0, 0, mView, R.style.DialogTheme);
        // Neither the back key nor an outside tap closes the dialog, so the user must press one of
        // its buttons.
        mMyDialog.setCancelable(false);
        mMyDialog.setCanceledOnTouchOutside(false);
        if (mMyDialog != null && !mMyDialog.isShowing()) {
            mMyDialog.show();
        }
        mContent = mView.findViewById(R.id.tv_content);
        mNoOk = mView.findViewById(R.id.tv_no_ok);
        mOk = mView.findViewById(R.id.tv_ok);

        setContent(mContent);

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                // Consent is stored before the check, so the next launch skips the dialog.
                SPUtils.put(SplashActivity.this, "isOK", true);
                String token = (String) SPUtils.get(SplashActivity.this, "token", "");
                mPresenter.doGetMyGroupInviteUser(token);
            }
        });
        mNoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                // This showDialog call with a context and four strings is the inherited overload,
                // not the no-argument method in this class.
                alertDialog = showDialog(SplashActivity.this, "温馨提示", "我们非常重视对您个人信息的保护，值得您的信赖。如不同意该政策，很遗憾我们将无法为您提供服务。", "退出应用", "我再看看");
                alertDialog.show();
            }
        });
    }

    @Override
    public void OnClickOK() {
        super.OnClickOK();
        // Expects alertDialog to have been set by the decline button.
        alertDialog.dismiss();
        // Closes the whole app through AppManager once the user confirms leaving.
        AppManager.getAppManager().AppExit(SplashActivity.this);
    }

    @Override
    public void OnClickCancel() {
        super.OnClickCancel();
        alertDialog.dismiss();
        // Sends the user back to the consent dialog, inflating it again from the layout.
        showDialog();
    }

    private void setContent(TextView content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = getResources().getString(R.string.kindly_reminder);
        builder.append(text);
        // The spans index into the kindly_reminder text with exclusive ends: [58, 64) opens the
        // user agreement and [65, 71) opens the kindly reminder page. These offsets must move if
        // the string changes, and a string shorter than 71 characters makes setSpan throw.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.navigateToUserAgreementActivity(SplashActivity.this);
            }
        }, 58, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 58, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.navigateToKindlyReminderActivity(SplashActivity.this);
            }
        }, 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，否则无效
        // Set again last so the TextView shows the builder with all four spans.
        content.setText(builder);
    }

    /**
     * 远程验证
     */
    @Override
    public void showMyGroupInviteUser(String response) {
        Log.d(TAG, "res=" + response);
        try {
            MyGroupInviteUserInfo info = JSON.parseObject(response, MyGroupInviteUserInfo.class);
            // A null result and a false isSuccess are both treated as an invalid token.
            if (info != null && info.isSuccess()) {
                isToken = true;
                // On M and above, Request runs first and posts the delayed message after the
                // permission step; below M there is no runtime permission, so the message is
                // posted directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Request();
                } else {
                    handler.sendEmptyMessageDelayed(INTERNET, 2000);
                }
            } else {
                isToken = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Request();
                } else {
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isToken = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Request();
            } else {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    void Request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        1
                );
            } else {
                if (isToken) {
                    handler.sendEmptyMessageDelayed(INTERNET, 2000);
                } else {
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so navigation goes ahead whether or not location was
        // granted.
        if (requestCode == 1) {
            if (isToken) {
                handler.sendEmptyMessageDelayed(INTERNET, 2000);
            } else {
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INTERNET:
                    // A fresh empty ResBean and an empty string are passed, so the navigation page
                    // gets no login data from here.
                    LoginInfos.ResBean response = new LoginInfos.ResBean();
                    Router.navigateToNavigationPageActivity(SplashActivity.this, response, "");
                    // finish removes the splash screen from the back stack, so pressing back does
                    // not return to it.
                    finish();
                    break;
                case 0:
                    Router.navigateToLogInActivity(SplashActivity.this, false);
                    finish();
                    break;
            }
        }
    };

}
