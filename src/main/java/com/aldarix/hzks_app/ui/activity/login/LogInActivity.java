/*
 * Drives the phone-number login screen and the in-app upgrade flow. Login checks the number and
 * password, AES-encrypts both and hands them to the presenter, which answers through showLogin,
 * showUpgradeVersion and showToken. The remember-password state lives in SharedPreferences through
 * SPUtils: the flag "is_password", the last account under "acc_number" and "password", and a
 * per-account entry keyed by the phone number itself, which the text watcher reads back. An
 * upgrade runs in a fixed order: showUpgradeVersion, then showUpDataDialog, then setPermissions,
 * then setShowDialogProgress before initDownloads, then installApk. The install may detour through
 * the unknown-sources settings screen and onActivityResult.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hotapk.fastandrutils.utils.FPermissionUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.LogInActivityPresenter.LogInActivityContract;
import com.aldarix.hzks_app.presenter.LogInActivityPresenter.LogInActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.UpgradeVersionInf;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.AppManager;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * View side of LogInActivityContract. The presenter is created and attached in initVariables, and
 * its replies come back through the show* methods below.
 */
public class LogInActivity extends BaseActivity implements LogInActivityContract.View {


    @BindView(R.id.ll_return)
    LinearLayout mReturn;

    @BindView(R.id.et_number)
    EditText mNumber;

    @BindView(R.id.et_password)
    EditText mPassword;

    @BindView(R.id.iv_show)
    ImageView mShow;

    @BindView(R.id.but_ok)
    Button mOk;

    @BindView(R.id.tv_Forgot_pass)
    TextView mForgotPass;

    @BindView(R.id.tv_register)
    TextView mRegister;

    @BindView(R.id.iv_CheckBox)
    ImageView mCheckBox;

    @BindView(R.id.ll_DeviceHasNavigationBar)
    LinearLayout mDeviceHasNavigationBar;


    @BindView(R.id.iv_logo)
    ImageView mLogo;

    /**
     * APK written by the download's onSuccess. checkIsAndroidO reads it again after the user
     * returns from the install-permission settings screen.
     */
    private  File mFile;

    /**
     * Filled from the login response on success.
     */
    private int userId;

    private static final String TAG = "LogInActivity";

    /**
     * False means the password is masked; each tap on the eye icon flips it in setPasswordVisible.
     */
    private boolean isShow;

    private LogInActivityContract.Presenter mPresenter;

    /**
     * In-memory copy of the "is_password" preference. setPassword re-reads the preference instead
     * of trusting this field.
     */
    private boolean isRemember = false;


    /**
     * Kept in a field so the dialog's own click listeners can dismiss it.
     */
    private AlertDialog mUpDataDialog;
    /**
     * Progress dialog of the APK download. Dismissing it, including from onPause, fires its
     * dismiss listener, which cancels the "Downloads" request.
     */
    private AlertDialog pAlertDialog;
    private TextView mProgress;
    private ProgressBar mProgressBar;



    /**
     * Storage permission asked for before the APK download on API 23 and above.
     */
    private String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Upgrade details copied from the last successful upgrade response; showUpDataDialog later
     * rewrites mDownloadUrl to an absolute URL.
     */
    private String mIsForceUpdate;
    private String mUpdateDescription;
    private String mDownloadUrl;
    private String mNewVersion;

    /**
     * Set once a download has finished. After that, a permanent denial no longer opens the
     * manual-permission dialog.
     */
    private boolean isUpData;

    /**
     * Set when the server reports a version newer than the installed one.
     */
    private boolean isUpVersion = false;


    @Override
    protected Object getContentView() {
        return R.layout.activity_log_in;
    }

    @Override
    protected void initVariables() {
        // Attaching before any request lets the presenter's callbacks reach this view.
        mPresenter = new LogInActivityPresenter();
        mPresenter.attachView(this);//必须调用

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);
        // Switches remember-password on at every creation, whatever the user chose last time. The
        // checkbox icon and isRemember are set to match.
        SPUtils.put(LogInActivity.this, "is_password", true);
        isRemember = true;
        mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click));

        // 通过添加 TextChangedListener 动态监听 EditText 里的内容
        addTextChanged();


    }

    @Override
    protected void loadData() {

    }


    /**
     * The `what` code of the delayed retry message posted by mAliasCallback.
     */
    private static final int MSG_SET_ALIAS = 1;


    /**
     * Bound to the main looper, so messages posted from the push callback are handled on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    break;
            }
        }
    };


    /**
     * 极光推送，设置别名
     * @param sequence
     */
    private void setAliasAndTags(int sequence) {
        // The integer becomes the push alias as a decimal string. Tags are passed as null, and the
        // outcome goes to mAliasCallback.
        JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(sequence), null, mAliasCallback);
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
            ToastUtils.showShort(logs);
        }
    };

    /**
     * 添加 TextChangedListener 动态监听 EditText 里的内容
     */
    private void addTextChanged() {
        // 通过添加 TextChangedListener 动态监听 EditText 里的内容
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "s=" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "s=" + s.toString());
                //根据你输入的内容去做相应的操作
                if (s.toString().length() == 11) {
                    String password = (String) SPUtils.get(LogInActivity.this, s.toString(), "");
                    // Even with a stored entry, the field is filled only while the "is_password"
                    // flag is true.
                    Boolean isPassword = (Boolean) SPUtils.get(LogInActivity.this, "is_password", false);
                    if (isPassword) {
                        mPassword.setText(password);
                    } else {
                        mPassword.setText("");
                    }
                } else {
                    mPassword.setText("");
                }
            }
        });
    }


    /**
     * 获取登录账号
     */
    private void isLogin() {
        // Reads the "login" flag that showLogin sets after a successful login. When it is true,
        // the method skips straight to the navigation page with no user data and an empty string.
        Boolean login = (Boolean) SPUtils.get(this, "login", false);
        if (login) {
            Router.navigateToNavigationPageActivity(this, null, "");
        }
    }

    /**
     * 设置回显
     */
    private void setEcho() {
        // A "skip" extra set to true shows the return bar; without extras, the bar keeps its
        // layout visibility.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean skip = bundle.getBoolean("skip", false);
            if (skip) {
                if (mReturn != null) {
                    mReturn.setVisibility(View.VISIBLE);
                }
            }
        }
        // Defaults to false here, while setOk and setPassword default to true. initViews writes
        // the key before any of these run, so the defaults apply only when the key is missing.
        Boolean isPassword = (Boolean) SPUtils.get(this, "is_password", false);
        String number = (String) SPUtils.get(this, "acc_number", "");
        String password = (String) SPUtils.get(this, "password", "");
        if (isPassword) {
            if (mNumber != null) {
                if (number != null) {
                    mNumber.setText(number);
                }
            }
            if (mPassword != null) {
                if (password != null) {
                    mPassword.setText(password);
                }
            }
            if (mCheckBox != null) {
                mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click));
            }
        }
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, so saved credentials are refilled each time.
        super.onResume();
        // 设置回显
        setEcho();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here also cancels an in-flight APK download through the dialog's dismiss
        // listener.
        if (pAlertDialog != null) {
            pAlertDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_return, R.id.ll_Forgot_pass, R.id.ll_register, R.id.tv_term_service,
            R.id.tv_Quick_login, R.id.ll_return, R.id.tv_Privacy_Provisions, R.id.iv_show, R.id.tv_CheckBox,
            R.id.ll_CheckBox, R.id.but_ok})
    public void onViewClick(View view) {
        // Forgot-password and register open only when isClick() returns true. The other targets
        // navigate or act directly.
        switch (view.getId()) {
            case R.id.ll_return:
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_CheckBox:
            case R.id.tv_CheckBox:
                setPassword();
                break;
            case R.id.ll_Forgot_pass:
                // 忘记密码
                if (isClick())
                    Router.navigateToForgotPasswordActivity(this);
                break;
            case R.id.ll_register:
                // 注册
                if (isClick())
                    Router.navigateToRegisterActivity(this);
                break;
            case R.id.tv_Privacy_Provisions:
                // 隐私条款
                Router.navigateToKindlyReminderActivity(this);
                break;
            case R.id.tv_Quick_login: // 快速登录
                Router.navigateToQuickLoginActivity(this);
                break;
            case R.id.tv_term_service:
                // 注册协议
                Router.navigateToUserAgreementActivity(this);
                break;
            case R.id.iv_show:
                //设置密码可见
                setPasswordVisible();
                break;
            case R.id.but_ok:
                // 登录
                setOk();
                break;
        }
    }

    /**
     * 设置登录
     */
    private void setOk() {
        // Checks run in order and stop at the first failure with a toast: empty account, bad
        // mobile format, empty password, then length.
        if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
            ToastUtils.showLong("请输入账号!");
            return;
        }
        if (!Utils.isMobileExact(mNumber.getText().toString().trim())) {
            ToastUtils.showLong("请输入账号格式有误!");
            return;
        }
        if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtils.showLong("请输入密码!");
            return;
        }
        // The length is counted after trimming and must lie in 6..20 inclusive. For example,
        // "12345" (5) is rejected and "123456" (6) passes.
        if (mPassword.getText().toString().trim().length() < 6
                || mPassword.getText().toString().trim().length() > 20) {
            ToastUtils.showLong("请输入6~20位密码!");
            return;
        }
        try {
            // 登陆请求
            HashMap<String, String> map = new HashMap<>();
            // Both values are encrypted with AES_CBC before being put in the request map. An
            // exception from encryption lands in the catch below, and no request is sent.
            map.put("loginName", AES_CBC.encrypt(mNumber.getText().toString().trim()));
            map.put("password", AES_CBC.encrypt(mPassword.getText().toString().trim()));
            // Cancels any OkHttpUtils request tagged "login" before the new request starts.
            OkHttpUtils.getInstance().cancelTag("login");
            mPresenter.doGetLogin(map);
            // Credentials are saved as soon as the request is sent, before the result is known.
            // They go under "acc_number", "password" and the phone-number key used by the text
            // watcher.
            Boolean password = (Boolean) SPUtils.get(this, "is_password", true);
            if (password) {
                SPUtils.put(this, "acc_number", mNumber.getText().toString().trim());
                SPUtils.put(this, "password", mPassword.getText().toString().trim());
                SPUtils.put(this, mNumber.getText().toString().trim(), mPassword.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置记住密码
     */
    private void setPassword() {
        // The stored flag decides the direction of the toggle, defaulting to true when it is
        // absent.
        isRemember = (Boolean) SPUtils.get(this, "is_password", true);
        if (isRemember) {
            // 点亮前
            SPUtils.put(this, "acc_number", "");
            SPUtils.put(this, "password", "");
            SPUtils.put(this, "is_password", false);
            SPUtils.put(this, mNumber.getText().toString().trim(), "");
            isRemember = false;
            mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click_d));
        } else {
            // 点亮
            SPUtils.put(this, "acc_number", mNumber.getText().toString().trim());
            SPUtils.put(this, "password", mPassword.getText().toString().trim());
            SPUtils.put(this, mNumber.getText().toString().trim(), mPassword.getText().toString().trim());
            SPUtils.put(this, "is_password", true);
            isRemember = true;
            mCheckBox.setImageDrawable(getResources().getDrawable(R.mipmap.reme_password_icon_click));
        }
    }

    /**
     * 设置密码可见
     */
    private void setPasswordVisible() {
        // The "show" state uses HideReturnsTransformationMethod to display plain text; the "hide"
        // state masks it again.
        if (isShow == false) {
            isShow = true;
            mShow.setSelected(true);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isShow = false;
            mShow.setSelected(false);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        String pwd = mPassword.getText().toString();
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // a non-empty password.
        if (!TextUtils.isEmpty(pwd)) {
            mPassword.setSelection(pwd.length());
        }
    }

    /**
     * 登录接口回调
     *
     * @param login
     */
    @Override
    public void showLogin(String login) {
        // Parses the response with fastjson. A null parse result does nothing, and any parse or
        // field error is caught and printed.
        Log.d(TAG, "response=" + login);
        try {
            LoginInfos loginInfos = JSON.parseObject(login, LoginInfos.class);
            if (loginInfos != null) {
                if (loginInfos.isSuccess()) {
                    // The "login" flag and each profile field are stored under their own key
                    // before navigating. isLogin and other screens can then read them without the
                    // response.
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
                    userId = loginInfos.getRes().getUserId();
                    Router.navigateToNavigationPageActivity(this, loginInfos.getRes(), "");
                } else {
                    // A failed login shows the server's message and stays on this screen.
                    ToastUtils.showShort(loginInfos.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查升级接口回调
     *
     * @param upgradeVersion
     */
    @Override
    public void showUpgradeVersion(String upgradeVersion) {
        // Parses the upgrade response. It acts only when the response succeeds and the server
        // version is newer, and silently ignores everything else.
        Log.d(TAG, "response=" + upgradeVersion);
        try {
            UpgradeVersionInf upgradeVersionInf = JSON.parseObject(upgradeVersion, UpgradeVersionInf.class);
            if (upgradeVersionInf != null) {
                if (upgradeVersionInf.isSuccess()) {
                    mIsForceUpdate = upgradeVersionInf.getRes().getIsForceUpdate();
                    mUpdateDescription = upgradeVersionInf.getRes().getUpdateDescription();
                    mDownloadUrl = upgradeVersionInf.getRes().getDownloadUrl();
                    mNewVersion = upgradeVersionInf.getRes().getNewVersion();
                    // 获取当前的版本号
                    String versionName = Utils.getVersionName(this);
                    // 新的版本号
                    String newVersionName = upgradeVersionInf.getRes().getNewVersion();
                    // A positive Utils.compareVersion result is taken as "server version is
                    // newer". Zero or negative shows no dialog.
                    if (Utils.compareVersion(newVersionName, versionName) > 0) {
                        isUpVersion = true;
                        // 有新版本
                        showUpDataDialog(upgradeVersionInf.getRes().getUpdateDescription(), upgradeVersionInf.getRes().getDownloadUrl(), mNewVersion);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册获取token接口回调
     *
     * @param token
     */
    @Override
    public void showToken(String token) {
        // An empty or null token leaves any previously stored token untouched.
        if (!TextUtils.isEmpty(token)) {
            // token 保存
            SPUtils.put(this, "token", token);
        }
    }


    /**
     * Uptime of the last back press that showed the hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Two presses within 2000 ms exit the app. For example, a press at 10,000 shows the hint
        // and stores 10,000. A second press at 11,500 (gap 1,500) exits, but at 12,500 (gap 2,500)
        // it shows the hint again and restarts the window.
        if ((uptimeMillis - exitTime) > 2000) {
            Toast.makeText(LogInActivity.this, "再次点击确认退出", Toast.LENGTH_LONG).show();
            exitTime = SystemClock.uptimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this);
        }
    }


    /**
     * 版本升级
     */
    public void showUpDataDialog(String updateDescription, String downloadUrl, String newVersion) {

        // The prefix check also matches "https" URLs, which are used unchanged. Any other value is
        // treated as a path and prefixed with the fixed server base.
        if (downloadUrl.startsWith("http")) {
            mDownloadUrl = downloadUrl;
        } else {
            mDownloadUrl = "http://api.app-server.example" + downloadUrl;
        }

        // Builds the upgrade dialog from its layout. The close icon only dismisses it, and the OK
        // button dismisses it and moves on to the permission step.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogNoBg);
        View loadInfoDialog = LayoutInflater.from(this).inflate(R.layout.up_data_dialog, null);
        builder.setView(loadInfoDialog);
        ImageView iv_Cancel = loadInfoDialog.findViewById(R.id.iv_cancel);
        TextView tv_VersionName = loadInfoDialog.findViewById(R.id.tv_versionName);
        TextView tv_Version = loadInfoDialog.findViewById(R.id.tv_version);
        tv_Version.setText("版本更新V" + newVersion);
        Button button_ok = loadInfoDialog.findViewById(R.id.but_ok);
        tv_VersionName.setText(updateDescription);
        iv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpDataDialog.dismiss();
            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpDataDialog.dismiss();
                // 判断是否给应用授权
                setPermissions();

            }
        });
        // Assigned before show(), so the click listeners above always see the dialog they belong
        // to.
        mUpDataDialog = builder.create();
        mUpDataDialog.show();
        // Sizing is applied after show().
        Utils.setDialogWidthAndHeight(
                this,
                mUpDataDialog,
                290, 0);
    }

    /**
     * 给权限
     */
    private void setPermissions() {
        // On API 23 and above, the storage permission is requested at runtime with INSTALLAPKTWO.
        // Results reach the listener only because onRequestPermissionsResult forwards them to
        // FPermissionUtils. Older versions grant it at install, so the download starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            FPermissionUtils.requestPermissions(this, INSTALLAPKTWO, permissions, new FPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d(TAG, "允许权限");
                    // 进行更新
                    setShowDialogProgress();
                    initDownloads();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Log.d(TAG, "拒绝权限");
                    // A manual-settings prompt appears only for a permanent denial, and only while
                    // no download has finished. A plain denial just logs.
                    boolean b = FPermissionUtils.hasAlwaysDeniedPermission(LogInActivity.this, deniedPermissions);
                    Log.d(TAG, "b=" + b);
                    if (b) {
                        if (isUpData == false) {
                            // 第二次请申请
                            showPermissionDialog("您已设置版本更新所需权限，禁止不再询问，是否手动开启版本更新所需的本地存储权限？");
                        }
                    }
                }

                @Override
                public void manifestUnPermission(String[] permissions) {
                    Log.d(TAG, "manifestUnPermission");
                }
            });
        } else {
            // 进行更新
            setShowDialogProgress();
            initDownloads();
        }
    }

    /**
     * 下载最新版本
     */
    private void initDownloads() {
        try {
            ToastUtils.showShort("正在下载最新版本！");
            // Saves to the app-specific external files directory as hzks/hzks_app.apk. The
            // "Downloads" tag lets the progress dialog's dismiss listener cancel the request.
            OkHttpUtils.get(mDownloadUrl).tag("Downloads").execute(new FileCallback(getExternalFilesDir(null) + "/hzks/", "hzks_app.apk") {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    // file 即为文件数据，文件保存在指定目录
                    if (file != null) {
                        // A finished file is recorded in mFile so that onActivityResult can
                        // install it later.
                        isUpData = true;
                        mFile = file;
                        // On API 26 and above, an app not yet allowed to install packages is first
                        // sent to its unknown-sources settings page with INSTALLAPK.
                        // onActivityResult then resumes the install through checkIsAndroidO.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            if (!getPackageManager().canRequestPackageInstalls()) {
                                //注意这个是8.0新API
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, INSTALLAPK);
                                // 用户在设置页授权返回后，在 onActivityResult 中继续安装
                                ActivityCompat.requestPermissions(LogInActivity.this, new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
                            } else {
                                installApk(file);

                            }
                        } else {
                            installApk(file);
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Errors are only printed. The progress dialog stays open until the user or
                    // onPause dismisses it.
                    super.onError(call, response, e);
                    e.printStackTrace();
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    Log.d(TAG, "currentSize=" + currentSize);
                    Log.d(TAG, "totalSize=" + totalSize);
                    Log.d(TAG, "progress=" + progress);
                    Log.d(TAG, "networkSpeed=" + networkSpeed);
                    // progress is a fraction. For example, 0.4567 sets the bar to 45, because the
                    // cast truncates 45.67, and the text to "45.67%".
                    mProgressBar.setProgress((int) (progress * 100));
                    mProgress.setText(String.format("%.2f", progress * 100) + "%");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载APK的进度
     */
    private void setShowDialogProgress() {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        mDialog.setView(view);
        // Touches outside the dialog don't close it, so only an explicit dismiss or onPause
        // cancels the download.
        pAlertDialog = mDialog.create();
        pAlertDialog.setCanceledOnTouchOutside(false);
        mProgress = view.findViewById(R.id.tv_progress);
        mProgressBar = view.findViewById(R.id.progressBar);
        pAlertDialog.show();
        pAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OkHttpUtils.getInstance().cancelTag("Downloads");
            }
        });

    }

    /**
     * Request code of the unknown-sources settings screen; onActivityResult matches on it.
     */
    private static final int INSTALLAPK = 100;
    /**
     * Request code passed to FPermissionUtils for the storage permission.
     */
    private static final int INSTALLAPKTWO = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the unknown-sources screen continues the install. The installer
        // itself is started with code 0 and ignored here.
        if (requestCode == INSTALLAPK) {
            checkIsAndroidO();
        }
    }

    /**
     * 加载安装apk
     */
    private void checkIsAndroidO() {
        // Checks the install permission again after the settings screen: install if it is now
        // allowed, otherwise request it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(mFile);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
            }
        } else {
            installApk(mFile);
        }
    }

    /**
     * Starts the system installer for the given APK in a new task.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, the APK must be shared as a content URI through the FileProvider authority
        // declared for this app. The read-grant flag lets the installer open it. Older versions
        // use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配android 7.0安装
            Uri apkUri = FileProvider.getUriForFile(this, "com.aldarix.hzks_app.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed for the FPermissionUtils listener in setPermissions to receive grant or denial.
        FPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Kept in a field so the dialog's buttons can dismiss it.
     */
    private AlertDialog mPermissionDialog;

    /**
     * 权限被拒绝后提示手动开启
     */
    public void showPermissionDialog(String title) {
        // Shows the given message. OK dismisses the dialog and opens a permission settings screen,
        // and cancel only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View loadInfoDialog = LayoutInflater.from(this).inflate(R.layout.cance_permission_dialog, null);
        builder.setView(loadInfoDialog);
        TextView tv_hint = loadInfoDialog.findViewById(R.id.tv_hint);
        TextView tv_ok = loadInfoDialog.findViewById(R.id.tv_ok);
        TextView tv_cance = loadInfoDialog.findViewById(R.id.tv_cance);
        tv_hint.setText(title);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
                // 跳转到系统权限设置
                SystemPermissions();

            }
        });
        tv_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();

            }
        });

        mPermissionDialog = builder.create();
        mPermissionDialog.show();
        Utils.setDialogWidthAndHeight(
                this,
                mPermissionDialog,
                280, 0);

    }

    /**
     * 跳转开启权限
     */
    private void SystemPermissions() {
        // 获取当前手机系统版本号
        String release = Build.VERSION.SDK;
        // 获取手机型号
        String model = Build.MODEL;
        // 获取手机版本
        String systemVersion = Build.VERSION.RELEASE;
        // Picks the permission screen by device brand. Two-name groups and one single brand go to
        // brand-specific Utils helpers. Every other brand gets the standard app-details settings
        // intent.
        String brand = Build.BRAND;
        // Brands are compared in lower case, so a brand reported in capitals still matches its
        // entry.
        if (TextUtils.equals(brand.toLowerCase(), "redmi") ||
                TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            Utils.gotoMiuiPermission(this);
        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            Utils.gotoMeizuPermission(this);
        } else if (TextUtils.equals(brand.toLowerCase(), "huawei") ||
                TextUtils.equals(brand.toLowerCase(), "honor")) {
            Utils.gotoHuaweiPermission(this);
        } else {
            startActivity(Utils.getAppDetailSettingIntent(this));
        }
    }
}
