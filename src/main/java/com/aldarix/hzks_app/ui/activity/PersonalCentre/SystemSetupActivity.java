/*
 * Runs the personal-centre system settings screen: two switches whose states are stored through
 * SPUtils, a cache size label with a clear action, logout, and an app update flow. A presenter
 * created in initVariables does the network calls and reports back through showUpgradeVersion and
 * showLogout. When a newer version is found, the update row opens a dialog; confirming it requests
 * storage permission, shows a progress dialog, downloads the package, checks
 * install-from-unknown-sources permission, and hands the file to installApk. installApk refuses
 * any package whose name and signatures differ from the running app. Fields such as mDownloadUrl,
 * mFile, isUpData and the progress views are shared between these steps, so setShowDialogProgress
 * must run before initDownloads reports progress.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hotapk.fastandrutils.utils.FPermissionUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.SystemSetupActivityPresenter.SystemSetupActivityContract;
import com.aldarix.hzks_app.presenter.SystemSetupActivityPresenter.SystemSetupActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.UpgradeVersionInf;
import com.aldarix.hzks_app.ui.utils.DataCleanManager;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.SwitchButton;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.GetRequest;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 系统设置
 */

public class SystemSetupActivity extends BaseActivity implements SystemSetupActivityContract.View {
    /**
     * Log tag used by every debug line in this activity.
     */
    private static final String TAG = "SystemSetupActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_Cache)
    TextView mCache;
    @BindView(R.id.switchButton_menu)
    SwitchButton switchButton_menu;
    @BindView(R.id.switchButton_mess)
    SwitchButton switchButton_mess;
    @BindView(R.id.iv_red)
    ImageView mRed;
    private BottomSheetDialog mLogOffDialog;
    private AlertDialog mPermissionDialog;

    /**
     * Filled from the server reply in showUpgradeVersion; showUpDataDialog later replaces
     * mDownloadUrl with an absolute URL before downloading.
     */
    private String mIsForceUpdate;
    private String mUpdateDescription;
    private String mDownloadUrl;
    private String mNewVersion;
    private BottomSheetDialog mClearCacheDialog;
    private AlertDialog mCancelOkDialog;
    /**
     * Message code posted by showCancelOKDialog and handled by handler to close the success
     * dialog.
     */
    private static final int CANCELOK = 1;
    private SystemSetupActivityContract.Presenter mPresenter;
    private UpgradeVersionInf upgradeVersionInf;
    private AlertDialog mUpDataDialog;
    /**
     * True only after a successful version reply reports a newer version; it gates the update
     * dialog in onViewClick.
     */
    private boolean isUpVersion;
    /**
     * Set once a download succeeds; after that, a permanent storage-permission denial no longer
     * opens the explanation dialog.
     */
    private boolean isUpData;
    private boolean mIsOn;
    //权限处理
    private static final int INSTALLAPK = 100;
    /**
     * INSTALLAPK is the request code for the unknown-sources settings page, read back in
     * onActivityResult; INSTALLAPKTWO is the storage permission request code passed to
     * FPermissionUtils.
     */
    private static final int INSTALLAPKTWO = 101;
    /**
     * The downloaded package, kept so checkIsAndroidO can install it after the user comes back
     * from the settings page.
     */
    private File mFile;
    /**
     * Download progress dialog; dismissing it, including from onPause, cancels the download
     * through its dismiss listener.
     */
    private AlertDialog pAlertDialog;
    private String[] permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW};
    /**
     * Storage permission requested in setPermissions before the download starts.
     */
    private String[] permissions2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Both are null until setShowDialogProgress inflates the progress layout, and downloadProgress
     * writes to them.
     */
    private TextView mProgress;
    private ProgressBar mProgressBar;

    /**
     * Routes the click handlers bound through ButterKnife; the two navigation rows go through
     * isClick before routing.
     */
    @OnClick({R.id.ll_back, R.id.ll_log_off, R.id.ll_Account_management, R.id.ll_about, R.id.ll_clear_cache, R.id.ll_upData})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_log_off:
                showLogOffDialog();
                break;
            case R.id.ll_Account_management:
                if (isClick()) {
                    Router.navigateToAccountManagementActivity(this);
                }
                break;
            case R.id.ll_about:
                if (isClick()) {
                    Router.navigateToAboutUsActivity(this);
                }
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_upData:
                // isUpVersion is set to true only after upgradeVersionInf was parsed with a
                // success flag, so getRes() is reached only on a filled reply.
                if (isUpVersion) {
                    showUpDataDialog(upgradeVersionInf.getRes().getUpdateDescription(), upgradeVersionInf.getRes().getDownloadUrl(), mNewVersion);
                } else {
                    ToastUtils.showShort("已是最新版本！");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected Object getContentView() {
        return R.layout.activity_system_setup;
    }

    @Override
    protected void initVariables() {
        // The presenter must exist and have this view attached before loadData or the logout
        // action call it.
        mPresenter = new SystemSetupActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("系统设置");
        initViewData();
        // Fills the cache label once when the screen opens; it is refreshed again after clearing.
        getCacheSize();


    }

    /**
     * Channels exist only on API 26 and above. Re-creating the existing "SCC" channel keeps an
     * importance the user has changed, so callers can read the user's choice right after this
     * call.
     */
    private void setNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createNotificationChannel("SCC", "系统消息", importance);
        }
    }

    @Override
    protected void loadData() {
        // Drops any pending request tagged "upgradeVersion" before asking again, so only one
        // version reply reaches showUpgradeVersion.
        OkHttpUtils.getInstance().cancelTag("upgradeVersion");
        mPresenter.doGetUpgradeVersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing the progress dialog fires its listener, which cancels the "Downloads"
        // request, so leaving the screen stops a running download.
        if (pAlertDialog != null) {
            pAlertDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored flag defaults to true. On API 26 and above the switch follows the real
        // channel state, for example flag true but channel blocked in system settings shows the
        // switch off.
        boolean isMess = (boolean) SPUtils.get(this, "isMess", true);
        if (isMess) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                setNotification();
                NotificationChannel mChannel = notificationManager.getNotificationChannel("SCC");
                if (mChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    //关闭了渠道的提示
                    switchButton_mess.setToggleOff();
                } else {
                    //打开了渠道的提示
                    switchButton_mess.setToggleOn();
                }
            } else {
                switchButton_mess.setToggleOn();
            }
        } else {
            switchButton_mess.setToggleOff();
        }

    }

    /**
     * 初始化开关停靠菜单
     */
    private void initViewData() {
        // Docking-menu flag, default false when never stored.
        boolean isTab = (boolean) SPUtils.get(this, "isTab", false);
        if (isTab) {
            switchButton_menu.setToggleOn();
        } else {
            switchButton_menu.setToggleOff();
        }
        switchButton_menu.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Only persists the choice; other screens read "isTab".
                SPUtils.put(SystemSetupActivity.this, "isTab", on);
            }
        });


        // Turning the switch on, on API 26 and above, makes sure the channel exists and, if the
        // user blocked it, opens that channel's system settings page with a hint. The flag is
        // written as the new value in every case, so it can be true while the channel is still
        // blocked; onResume then shows the switch off. Turning it off only stores false and leaves
        // the channel unchanged.
        switchButton_mess.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    NotificationManager notificationManager = (NotificationManager) SystemSetupActivity.this.getSystemService(NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        createNotificationChannel("SCC", "系统消息", NotificationManager.IMPORTANCE_HIGH);
                        String id = "SCC";
                        NotificationChannel mChannel = notificationManager.getNotificationChannel(id);
                        if (mChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            //关闭了渠道的提示
                            Intent intent = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, mChannel.getId());
                            startActivity(intent);
                            Toast.makeText(SystemSetupActivity.this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
                SPUtils.put(SystemSetupActivity.this, "isMess", on);

            }
        });

    }

    /**
     * TargetApi only silences lint; each caller checks the SDK level itself before calling.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * 退出登录对话框
     */
    private void showLogOffDialog() {
        // A new sheet is built on every click; the field holds the latest one so the click
        // listeners can dismiss it.
        mLogOffDialog = new BottomSheetDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.information_mod_log_off, null);
        TextView mLogoff = view.findViewById(R.id.tv_log_off);
        TextView mCancel = view.findViewById(R.id.tv_cancel);
        mLogOffDialog.setContentView(view);
        mLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and opens login first, then sends the logout request with the
                // stored token, which defaults to "" when none is stored. Earlier "logout"
                // requests are cancelled first so only this reply reaches showLogout.
                finish();
                Router.navigateToLogInActivity(SystemSetupActivity.this, false);
                String token = (String) SPUtils.get(SystemSetupActivity.this, "token", "");
                OkHttpUtils.getInstance().cancelTag("logout");
                mPresenter.doGetLogout(token);
                mLogOffDialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogOffDialog.dismiss();
            }
        });
        // After setContentView the inflated view's parent is the bottom sheet container.
        // measure(0, 0) uses an unspecified spec to get the content's natural height, and setting
        // that as peek height makes the sheet open fully. BottomSheetBehavior.from throws if the
        // parent has no sheet behavior; the catch then lets the sheet show with default height.
        try {
            View parentView = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
            view.measure(0, 0);
            behavior.setPeekHeight(view.getMeasuredHeight());
            parentView.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLogOffDialog.show();
    }

    /**
     * 清除缓存对话框
     */
    private void showClearCacheDialog() {
        mClearCacheDialog = new BottomSheetDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.information_mod_clear_cache, null);
        TextView mClearCache = view.findViewById(R.id.tv_clear_cache);
        TextView mCancel = view.findViewById(R.id.tv_cancel);
        mClearCacheDialog.setContentView(view);
        mClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: clear first, then re-read the size so the label shows the new
                // value, then show the success notice.
                cleanCache();
                getCacheSize();
                showCancelOKDialog();
                mClearCacheDialog.dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();
            }
        });
        // Same full-height, transparent-background setup as the logout sheet.
        try {
            View parentView = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
            view.measure(0, 0);
            behavior.setPeekHeight(view.getMeasuredHeight());
            parentView.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mClearCacheDialog.show();


    }

    /**
     * 取消OK提示对话框
     */
    public void showCancelOKDialog() {

        // Builds a small success notice that closes by itself; handler dismisses it 2000 ms after
        // it is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.cance_ok_dialog, null);
        builder.setView(view);
        mCancelOkDialog = builder.create();

        ImageView mIvCansuc = view.findViewById(R.id.iv_ok);
        TextView mHint = view.findViewById(R.id.tv_hint);

        /*加载图片*/
        ImageLoadUtil.loadImage(this, R.mipmap.shop_cansuc_succe, mIvCansuc);
        mHint.setTextColor(getResources().getColor(R.color.color_0B85FF));
        mHint.setText("清除成功");
        mCancelOkDialog.show();
        Utils.setDialogWidthAndHeight(this, mCancelOkDialog, 120, 120);
        handler.sendEmptyMessageDelayed(CANCELOK, 2000);

    }

    /**
     * Bound to the main looper so the delayed dismissal runs on the UI thread; a null check guards
     * against a dialog never having been built.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CANCELOK:
                    if (mCancelOkDialog != null) {
                        mCancelOkDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取缓存大小
     */
    private String getCacheSize() {
        // Returns "" and leaves the label unchanged if DataCleanManager throws.
        String size = "";
        try {
            size = DataCleanManager.getTotalCacheSize(this);
            mCache.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清理缓存
     */
    private void cleanCache() {
        // The size label is not updated here; the clear-cache click calls getCacheSize afterwards.
        DataCleanManager.clearAllCache(this);
    }

    /**
     * 退出登录结果
     */
    @Override
    public void showLogout(String res) {
        // Parses the logout reply; parse errors are caught and only logged.
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null) {
                baseInfo.isSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查更新
     */
    @Override
    public void showUpgradeVersion(String response) {
        // A failed parse, a null reply or a reply without the success flag leaves isUpVersion and
        // the red dot as they were. Any exception, including a missing getRes(), is caught.
        Log.d(TAG, "response=" + response);
        try {
            upgradeVersionInf = JSON.parseObject(response, UpgradeVersionInf.class);
            if (upgradeVersionInf != null) {
                if (upgradeVersionInf.isSuccess()) {
                    mIsForceUpdate = upgradeVersionInf.getRes().getIsForceUpdate();
                    mUpdateDescription = upgradeVersionInf.getRes().getUpdateDescription();
                    mDownloadUrl = upgradeVersionInf.getRes().getDownloadUrl();
                    mNewVersion = upgradeVersionInf.getRes().getNewVersion();
                    // Versions are compared part by part as numbers. For example, installed
                    // "1.0.9" and server "1.1" flag an update. Any non-numeric part throws and
                    // leaves isUpVersion unchanged.
                    if (Utils.compareVersion(upgradeVersionInf.getRes().getNewVersion(), Utils.getVersionName(this)) > 0) {
                        isUpVersion = true;
                        if (mRed != null) {
                            mRed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isUpVersion = false;
                        if (mRed != null) {
                            mRed.setVisibility(View.GONE);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Download paths that do not start with "http" are taken as relative and get a fixed host
     * prefix; "https" URLs also match "http" and are kept as given. The dialog title reads "版本更新V"
     * plus the version, for example "版本更新V1.2.0".
     */
    public void showUpDataDialog(String updateDescription, String downloadUrl, String version) {
        if (downloadUrl.startsWith("http")) {
            mDownloadUrl = downloadUrl;
        } else {
            mDownloadUrl = "http://api.app.example" + downloadUrl;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogNoBg);
        final View view = LayoutInflater.from(this).inflate(R.layout.up_data_dialog, null);
        builder.setView(view);
        ImageView mCansel = view.findViewById(R.id.iv_cancel);
        TextView mTvVersionName = view.findViewById(R.id.tv_versionName);
        TextView mTvVersion = view.findViewById(R.id.tv_version);
        Button mOk = view.findViewById(R.id.but_ok);
        mTvVersionName.setText(updateDescription);
        mTvVersion.setText("版本更新V" + version);
        mCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpDataDialog.dismiss();
            }
        });
        // Closes the dialog, then starts the permission check that leads to the download.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpDataDialog.dismiss();
                setPermissions();
            }
        });
        // mUpDataDialog is assigned before show(), so it is set by the time either button can be
        // tapped.
        mUpDataDialog = builder.create();
        mUpDataDialog.show();
        Utils.setDialogWidthAndHeight(this, mUpDataDialog, 290, 0);
    }


    /**
     * 申请存储权限后下载更新
     */
    private void setPermissions() {
        // From API 23 storage permission is a runtime grant, so FPermissionUtils requests it and
        // calls back through the listener below; earlier versions grant it at install time and go
        // straight to the download.
        if (Build.VERSION.SDK_INT >= 23) {
            FPermissionUtils.requestPermissions(this, INSTALLAPKTWO, permissions2, new FPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d(TAG, "允许权限");

                    // The progress dialog is created before the request so the progress views are
                    // not null when downloadProgress runs.
                    setShowDialogProgress();
                    initDownloads();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Log.d(TAG, "拒绝权限");
                    // Only a permanent denial with no finished download opens the dialog that
                    // leads to the system permission page; an ordinary denial just logs.
                    boolean alwaysDenied = FPermissionUtils.hasAlwaysDeniedPermission(SystemSetupActivity.this, deniedPermissions);
                    Log.d(TAG, "b=" + alwaysDenied);
                    if (alwaysDenied && !isUpData) {
                        showPermissionDialog("您已设置版本更新所需权限，禁止不再询问，是否手动开启版本更新所需的本地存储权限？");
                    }

                }

                @Override
                public void manifestUnPermission(String[] permission) {
                    Log.d(TAG, "manifestUnPermission");
                }
            });
        } else {
            setShowDialogProgress();
            initDownloads();
        }
    }


    /**
     * 后台下载更新
     */
    private void initDownloads() {
        try {
            ToastUtils.showShort("正在下载最新版本！");
            GetRequest request = OkHttpUtils.get(mDownloadUrl);
            // Saves the package as hzks_app.apk under an "hzks" folder in the app's external files
            // directory. The "Downloads" tag lets the progress dialog's dismissal cancel this
            // request.
            request.tag("Downloads").execute(new FileCallback(getExternalFilesDir(null) + "/hzks/", "hzks_app.apk") {


                @Override
                public void onSuccess(File file, Call call, Response response) {

                    // mFile and isUpData are set before the install-permission branch, so
                    // checkIsAndroidO can still install mFile when the user returns from settings.
                    if (file != null) {
                        isUpData = true;
                        mFile = file;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 installing needs the unknown-sources grant for this app.
                            // Without it, the settings page for this package opens with request
                            // code INSTALLAPK, and a runtime request for REQUEST_INSTALL_PACKAGES
                            // is also sent with code 111.
                            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls(); // 获取是否有安装未知来源应用的权限
                            if (!hasInstallPermission) {
                                // 跳转至允许安装未知来源设置页面
                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                        packageUri);
                                startActivityForResult(intent, INSTALLAPK);
                                ActivityCompat.requestPermissions(SystemSetupActivity.this, new String[]{
                                        Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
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
                    // Only logs; the progress dialog stays open until the user dismisses it.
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
                    // progress is a fraction; for example 0.4567 sets the bar to 45 and the text
                    // to "45.67%".
                    mProgressBar.setProgress((int) (progress * 100));
                    mProgress.setText(String.format("%.2f", progress * 100) + "%");

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示下载进度
     */

    private void setShowDialogProgress() {
        // Touching outside does not close the dialog, but a back press still cancels it, and that
        // fires the dismiss listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View layout = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        // 给对话框设置一些内容。
        builder.setView(layout);
        pAlertDialog = builder.create();
        pAlertDialog.setCanceledOnTouchOutside(false);
        mProgress = layout.findViewById(R.id.tv_progress);
        mProgressBar = layout.findViewById(R.id.progressBar);
        pAlertDialog.show();
        pAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whatever the cause, and stops the tagged download.
                OkHttpUtils.getInstance().cancelTag("Downloads");
            }
        });
    }

    /**
     * 判断是否有安装未知来源应用的权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the unknown-sources page is handled; the result of the install
        // intent, which uses code 0, is ignored. The grant is read again directly instead of from
        // resultCode.
        switch (requestCode) {
            case INSTALLAPK:
                checkIsAndroidO();
        }
    }

    /**
     * 判断是否有安装未知来源应用的权限，跳至权限设置页面
     */
    private void checkIsAndroidO() {
        // If the grant is still missing, asks again with code 111; otherwise installs the file
        // kept from the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls(); // 获取是否有安装未知来源应用的权限
            if (!hasInstallPermission) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
            } else {
                installApk(mFile);
            }

        } else {
            installApk(mFile);
        }
    }

    /**
     * 安装APK
     */
    private void installApk(File file) {
        // The package must pass the name and signature check first; on failure a toast is shown
        // and no install screen opens.
        if (!isSignedLikeThisApp(file)) {
            ToastUtils.showShort("安装包校验失败！");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the install screen may start outside this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.aldarix.hzks_app.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, 0);

    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        // Reads the package name and signatures from the downloaded archive and from the installed
        // app. It returns false if the archive cannot be parsed, has no signatures, or names
        // another package. Otherwise Arrays.equals compares both signature arrays element by
        // element in order, so a same-named package signed with another key gives false. Any
        // exception also gives false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 这里重写方法是为了调用统一调用FPermissionUtils工具类来实现权限申请的框架
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to FPermissionUtils so the listener passed in setPermissions receives
        // granted or denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Explains why storage is needed; OK leads to a system settings page where the user can grant
     * it by hand.
     */
    public void showPermissionDialog(String cause) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.cance_permission_dialog, null);
        builder.setView(view);
        TextView mHint = view.findViewById(R.id.tv_hint);
        TextView mOk = view.findViewById(R.id.tv_ok);
        TextView mCance = view.findViewById(R.id.tv_cance);
        mHint.setText(cause);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
                SystemPermissions();
            }
        });
        mCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
            }
        });
        mPermissionDialog = builder.create();
        mPermissionDialog.show();
        Utils.setDialogWidthAndHeight(this, mPermissionDialog, 280, 0);

    }

    private void SystemPermissions() {
        String version = android.os.Build.VERSION.SDK;
        String model = android.os.Build.MODEL;
        String release = android.os.Build.VERSION.RELEASE;
        String brand = android.os.Build.BRAND;

        // Brand is lowercased so the match ignores case. Three brand groups go to their own
        // permission pages through Utils helpers, and every other device opens the app's detail
        // settings page.
        if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            Utils.gotoMiuiPermission(this);//小米
        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            Utils.gotoMeizuPermission(this);
        } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {//华为
            Utils.gotoHuaweiPermission(this);
        } else {
            startActivity(Utils.getAppDetailSettingIntent(this));
        }
    }
}
