/*
 * Runs the post-login hub screen: a five-card cover-flow carousel whose cards open the main screen
 * on a chosen tab, plus a background message fetch and an app-update check. loadData fills the
 * carousel and asks the presenter for messages and version info; the presenter answers through
 * showGetMessage, which posts notifications and writes each message to the local database, and
 * showUpgradeVersion, which may open the update dialog. The update path runs in a fixed order:
 * dialog, storage permission, progress dialog and download, unknown-sources permission on Android
 * 8.0+, then a package-name and signature check before the system installer opens. Card taps save
 * the chosen position to SPUtils, and onResume reads it back to restore the carousel.
 */
package com.aldarix.hzks_app.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.hotapk.fastandrutils.utils.FPermissionUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.BroadcastReceiver.HzksNotificationClickReceiver;
import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.NavigationPageActivityPresenter.NavigationPageActivityContract;
import com.aldarix.hzks_app.presenter.NavigationPageActivityPresenter.NavigationPageActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.GetMaintainProjectAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.bean.MessageInfo;
import com.aldarix.hzks_app.ui.bean.UpgradeVersionInf;
import com.aldarix.hzks_app.ui.utils.AppManager;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow.CoverFlowLayoutManger;
import com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow.RecyclerCoverFlow;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 引导页
 */
public class NavigationPageActivity extends BaseActivity implements NavigationPageActivityContract.View {

    private static final String TAG = "NavigationPageActivity";
    private GetMaintainProjectAdapter mGetMaintainProjectAdapter;
    /**
     * Drawable ids for the carousel cards. The order they are added in loadData fixes which card
     * sits at positions 0 to 4, and the click switch and the indicator mapping both rely on that
     * order.
     */
    private List<Integer> mList = new ArrayList<>();
    /**
     * Runs on the main looper, so handleMessage may touch UI state. A HANDLERONE message clears
     * isClick.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLERONE) {
                isClick = false;
            }
        }
    };
    private boolean isClick = false;
    private AlertDialog mHintDialog;
    @BindView(R.id.recyclerCoverFlow)
    RecyclerCoverFlow mCustomRecyclerView;
    @BindView(R.id.iv_indicator1)
    RadioButton mIndicator1;
    @BindView(R.id.iv_indicator2)
    RadioButton mIndicator2;
    @BindView(R.id.iv_indicator3)
    RadioButton mIndicator3;
    @BindView(R.id.iv_indicator4)
    RadioButton mIndicator4;
    @BindView(R.id.iv_indicator5)
    RadioButton mIndicator5;
    @BindView(R.id.rg_indicator)
    RadioGroup mRgIndicator;
    /**
     * Filled from the "res" intent extra in setHintDialog. When it is non-null, onResume always
     * scrolls to card 1 and ignores the saved position.
     */
    private LoginInfos.ResBean res;
    private NavigationPageActivityContract.Presenter mPresenter;
    private AlertDialog mPermissionDialog;
    private ProgressBar mProgressBar;
    private TextView mProgress;
    private AlertDialog mUpDataDialog;
    /**
     * Only external storage is requested, and only on API 23+, before the update download starts.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Progress dialog for the download. Its dismiss listener cancels the "Downloads" request, so
     * closing this dialog, including from onPause, stops the download.
     */
    private AlertDialog pAlertDialog;
    /**
     * Holds an absolute URL once showUpDataDialog has normalized it. initDownloads reads it when
     * the download starts.
     */
    private String mDownloadUrl;
    /**
     * Set only when a download succeeds. checkIsAndroidO installs from it after the user returns
     * from the unknown-sources settings screen.
     */
    private File mFile;//下载的文件
    /**
     * Only the exact string "1" counts as forced. That value hides the dialog's cancel icon and
     * blocks every card tap.
     */
    private String mIsForceUpdate;//是否强制更新
    private String mUpdateDescription;//更新描述
    private String mNewVersion;//最新版本
    /**
     * True only when the server version compared greater than the installed one in the last
     * showUpgradeVersion call. Together with a forced flag it locks the carousel.
     */
    private boolean isUpVersion;//是否更新
    /**
     * One-based, unlike adapter positions: selecting card index 2 stores 3.
     */
    private int mCustomRecyclerViewPosition;//当前滑动定位
    private static final int HANDLERONE = 1;
    /**
     * INSTALLAPK is the request code for the unknown-sources settings screen. INSTALLAPKTWO is
     * used for the storage permission request.
     */
    private static final int INSTALLAPK = 100;
    private static final int INSTALLAPKTWO = 101;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static boolean isForeground = false;
    private boolean isClick1, isClick2, isClick0, isClick3;//是否点击

    @Override
    protected Object getContentView() {
        return R.layout.activity_navigation_page;
    }

    @Override
    protected void initVariables() {
        // The presenter needs this activity attached as its View before loadData calls it, because
        // results come back through showGetMessage and showUpgradeVersion.
        mPresenter = new NavigationPageActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setNavigationBarStatusBarTranslucent(this);

        // Creates mGetMaintainProjectAdapter, which loadData later fills with the card images.
        setNavigation();

        setHintDialog();

    }

    /**
     * NotificationChannel exists only on API 26+, so the caller checks the SDK level first.
     * Creating a channel with an existing id does not add a second channel.
     */
    private void createNotificationChannel(String id, String name, int importance) {  //API 26新增方法
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * Posts one system notification per message on channel "SCC", which must already exist on API
     * 26+. Tapping the notification broadcasts to HzksNotificationClickReceiver instead of opening
     * an activity directly.
     */
    public void sendChatMsg(MessageInfo.ResBean Res) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "SCC");
        builder.setContentTitle(Res.getTitle())//设置通知栏标题
                .setContentText(Res.getIntro()) //设置通知栏显示内容
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.hzks_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_round))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();


        // Every field of the message goes into the broadcast extras, so the receiver can show it
        // without loading it again.
        Intent in = new Intent(this, HzksNotificationClickReceiver.class);
        in.putExtra("id", Res.getId());
        in.putExtra("title", Res.getTitle());
        in.putExtra("content", Res.getContent());
        in.putExtra("type", Res.getType());
        in.putExtra("pushTime", Res.getPushTime());
        in.putExtra("intro", Res.getIntro());
        in.putExtra("url", Res.getUrl());
        in.putExtra("deptName", Res.getDeptName());
        in.putExtra("deptId", Res.getDeptId());
        in.putExtra("pushType", Res.getPushType());

        // The message id is the request code, which gives each message its own PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the new extras when the same id is posted again.
        PendingIntent pi = PendingIntent.getBroadcast(this, Res.getId(), in,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        Notification notification = builder.build();
        // Also keyed by message id, so a message fetched again replaces its earlier notification
        // instead of stacking a duplicate.
        manager.notify(Res.getId(), notification);

    }

    /**
     * Shows the welcome dialog only after a registration with an inviter. res must be present, its
     * dept id non-empty, the "register" extra non-empty and the invite name non-empty. Any earlier
     * return leaves mHintDialog null.
     */
    private void setHintDialog() {
        res = (LoginInfos.ResBean) getIntent().getExtras().getSerializable("res");
        String register = getIntent().getExtras().getString("register");
        if (res == null) return;
        if (TextUtils.isEmpty(res.getDeptId())) return;
        if (TextUtils.isEmpty(register)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.navigation_page_dialoog, null);
        builder.setView(inflate);
        mHintDialog = builder.create();

        TextView inviteName = inflate.findViewById(R.id.tv_name);
        TextView tvWelcome = inflate.findViewById(R.id.tv_welcome);
        if (res != null) {
            inviteName.setText(res.getDeptName());
            if (!TextUtils.isEmpty(res.getInviteName())) {
                tvWelcome.setText("您和您的好友 " + res.getInviteName() + " 一起加入" + res.getDeptName() + ",在这里将开启您的健身之旅！");
                mHintDialog.show();
            }
        }
        Utils.setDialogWidthAndHeight(this, mHintDialog, 300, 0);

    }

    /**
     * Connects the carousel to the adapter, keeps the radio indicators matched to the selected
     * card, and routes card taps to the main screen.
     */
    private void setNavigation() {
        mGetMaintainProjectAdapter = new GetMaintainProjectAdapter(R.layout.navigation_page_item);
        mCustomRecyclerView.setAdapter(mGetMaintainProjectAdapter);
        //当前进行的第一个
        mCustomRecyclerViewPosition = mCustomRecyclerView.getSelectedPos() + 1;
        mCustomRecyclerView.setGreyItem(false);
        mCustomRecyclerView.setIntervalRatio(0.45f);
        mCustomRecyclerView.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {

                // Each of positions 0 to 4 checks the radio child with the same index. Any other
                // position leaves the indicator as it was.
                mCustomRecyclerViewPosition = position + 1;
                if (position == 0) {
                    mRgIndicator.check(mRgIndicator.getChildAt(0).getId());
                } else if (position == 1) {
                    mRgIndicator.check(mRgIndicator.getChildAt(1).getId());

                } else if (position == 2) {
                    mRgIndicator.check(mRgIndicator.getChildAt(2).getId());
                } else if (position == 3) {
                    mRgIndicator.check(mRgIndicator.getChildAt(3).getId());
                } else if (position == 4) {
                    mRgIndicator.check(mRgIndicator.getChildAt(4).getId());
                }
            }
        });

        mGetMaintainProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "click=" + position);
                // While a forced update is pending, every card tap reopens the update dialog and
                // navigation never happens.
                if (isUpVersion && mIsForceUpdate != null && "1".equals(mIsForceUpdate)) {
                    showUpDataDialog(mUpdateDescription, mDownloadUrl, mNewVersion);
                    return;
                }

                // The card position and the MainActivity tab index are not the same: card 0 opens
                // tab 1 and card 1 opens tab 0, while cards 2 to 4 keep their index.
                // "cilckPosition" saves the card, not the tab, for onResume.
                switch (position) {
                    case 0:
                        Router.navigateToMainActivity(NavigationPageActivity.this, 1);
                        // Only the first card also resets "stage" to 0 before the main screen
                        // reads the preferences.
                        SPUtils.put(NavigationPageActivity.this, "stage", 0);
                        SPUtils.put(NavigationPageActivity.this, "fragment", "ForecastDataFragment");
                        SPUtils.put(NavigationPageActivity.this, "cilckPosition", 0);

                        break;
                    case 1:
                        Router.navigateToMainActivity(NavigationPageActivity.this, 0);
                        SPUtils.put(NavigationPageActivity.this, "fragment", "HomeFragment");
                        isClick1 = true;
                        SPUtils.put(NavigationPageActivity.this, "cilckPosition", 1);
                        break;
                    case 2:
                        Router.navigateToMainActivity(NavigationPageActivity.this, 2);
                        SPUtils.put(NavigationPageActivity.this, "fragment", "PersonalPlanFragment");
                        isClick2 = true;
                        SPUtils.put(NavigationPageActivity.this, "cilckPosition", 2);
                        break;
                    case 3:
                        Router.navigateToMainActivity(NavigationPageActivity.this, 3);
                        SPUtils.put(NavigationPageActivity.this, "fragment", "FitnessVideoFragment");
                        SPUtils.put(NavigationPageActivity.this, "cilckPosition", 3);
                        break;
                    case 4:
                        Router.navigateToMainActivity(NavigationPageActivity.this, 4);
                        SPUtils.put(NavigationPageActivity.this, "fragment", "PersonalCentreFragment");
                        SPUtils.put(NavigationPageActivity.this, "cilckPosition", 4);

                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (res != null) {
            mCustomRecyclerView.getLayoutManager().smoothScrollToPosition(mCustomRecyclerView, null, 1);
        } else {
            // Falls back to 1, the second card, when no tap has been saved yet.
            int cilckPosition = (int) SPUtils.get(this, "cilckPosition", 1);
            mCustomRecyclerView.getLayoutManager().smoothScrollToPosition(mCustomRecyclerView, null, cilckPosition);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing pAlertDialog here also cancels an in-progress download through its dismiss
        // listener.
        if (mUpDataDialog != null) {
            mUpDataDialog.dismiss();
        }
        if (pAlertDialog != null) {
            pAlertDialog.dismiss();
        }
    }

    @Override
    protected void loadData() {
        // Fills the card list first, because loadData is the only place the adapter gets data.
        mList.add(R.mipmap.fore_data);
        mList.add(R.mipmap.home);
        mList.add(R.mipmap.per_plan);
        mList.add(R.mipmap.paly);
        mList.add(R.mipmap.perl_center);
        mGetMaintainProjectAdapter.setNewData(mList);

        String token = (String) SPUtils.get(this, "token", "");
        // Cancelling by tag first drops a still-pending request under that tag, so repeated loads
        // do not stack calls.
        OkHttpUtils.getInstance().cancelTag("getMessage");
        mPresenter.doGetGetMessage(token);

        OkHttpUtils.getInstance().cancelTag("upgradeVersion");
        mPresenter.doGetUpgradeVersion();

    }

    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a first press at uptime 10000 with
        // exitTime 0 gives a gap of 10000, so it shows the toast and sets exitTime to 10000; a
        // press at 11500 gives a gap of 1500 and calls AppExit.
        if ((SystemClock.uptimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再次点击确认退出", Toast.LENGTH_LONG).show();
            exitTime = SystemClock.uptimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this);
        }
    }

    @Override
    public void showGetMessage(String res) {
        Log.d(TAG, "res=" + res);
        try {
            MessageInfo messageInfo = JSON.parseObject(res, MessageInfo.class);
            if (messageInfo != null) {
                if (messageInfo.isSuccess()) {

                    // Messages are on by default. When "isMess" is false, nothing is notified or
                    // stored, although the fetch still happened.
                    boolean mess = (boolean) SPUtils.get(this, "isMess", true);
                    if (mess) {
                        // The channel must exist before sendChatMsg posts to "SCC" on API 26+.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createNotificationChannel("SCC", "系统消息", NotificationManager.IMPORTANCE_HIGH);
                        }
                        List<MessageInfo.ResBean> res1 = messageInfo.getRes();
                        DaoSession daoSession = ((app) this.getApplication()).getDaoSession();
                        for (int i = 0; i < messageInfo.getRes().size(); i++) {
                            //通知
                            sendChatMsg(messageInfo.getRes().get(i));
                            // A raw query by id decides between update and insert, which keeps one
                            // row per server id. Both branches reset status to "0", so a message
                            // fetched again shows as unread.
                            List<Messages> messages1 = daoSession.queryRaw(Messages.class, "where id = ?", "" + messageInfo.getRes().get(i).getId());
                            if (messages1.size() > 0) {
                                Messages sendMessage = messages1.get(0);
                                sendMessage.setId(messageInfo.getRes().get(i).getId());
                                sendMessage.setTitle(messageInfo.getRes().get(i).getTitle());
                                sendMessage.setContent(messageInfo.getRes().get(i).getContent());
                                sendMessage.setPushTime(messageInfo.getRes().get(i).getPushTime());
                                sendMessage.setType(messageInfo.getRes().get(i).getType());
                                sendMessage.setIntro(messageInfo.getRes().get(i).getIntro());
                                sendMessage.setPushType(messageInfo.getRes().get(i).getPushType());
                                sendMessage.setUrl(messageInfo.getRes().get(i).getUrl());
                                sendMessage.setDeptName(messageInfo.getRes().get(i).getDeptName());
                                sendMessage.setDeptId(messageInfo.getRes().get(i).getDeptId());
                                sendMessage.setStatus("0");
                                daoSession.update(sendMessage);
                            } else {
                                Messages messages = new Messages();
                                messages.setId(messageInfo.getRes().get(i).getId());
                                messages.setTitle(messageInfo.getRes().get(i).getTitle());
                                messages.setContent(messageInfo.getRes().get(i).getContent());
                                messages.setPushTime(messageInfo.getRes().get(i).getPushTime());
                                messages.setType(messageInfo.getRes().get(i).getType());
                                messages.setIntro(messageInfo.getRes().get(i).getIntro());
                                messages.setPushType(messageInfo.getRes().get(i).getPushType());
                                messages.setUrl(messageInfo.getRes().get(i).getUrl());
                                messages.setDeptName(messageInfo.getRes().get(i).getDeptName());
                                messages.setDeptId(messageInfo.getRes().get(i).getDeptId());
                                messages.setStatus("0");
                                daoSession.insert(messages);
                            }
                        }
                    }

                } else {
                    try {
                        // Code 401 sends the user back to the login screen after showing the
                        // server message. Other failures show the message only.
                        if (messageInfo.getCode() == 401) {
                            ToastUtils.showShort(messageInfo.getMsg());

                            Router.navigateToLogInActivity(this, false);
                        } else {
                            ToastUtils.showShort(messageInfo.getMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSaveContact(String res) {
        Log.d(TAG, "response=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            if (baseInfo != null) {
                baseInfo.isSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpgradeVersion(String res) {
        Log.d(TAG, "response=" + res);
        try {
            UpgradeVersionInf upgradeVersionInf = JSON.parseObject(res, UpgradeVersionInf.class);
            if (upgradeVersionInf != null) {
                if (upgradeVersionInf.isSuccess()) {
                    //保存 是否强制更新
                    mIsForceUpdate = upgradeVersionInf.getRes().getIsForceUpdate();
                    mUpdateDescription = upgradeVersionInf.getRes().getUpdateDescription();
                    mDownloadUrl = upgradeVersionInf.getRes().getDownloadUrl();
                    //保存 最新版本更新
                    mNewVersion = upgradeVersionInf.getRes().getNewVersion();

                    //当前版本
                    String versionInt = Utils.getVersionName(NavigationPageActivity.this);

                    String newVersion = upgradeVersionInf.getRes().getNewVersion();

                    // Only a positive result from Utils.compareVersion(server, installed) marks an
                    // update and opens the dialog. Zero or negative clears isUpVersion.
                    if (Utils.compareVersion(newVersion, versionInt) > 0) {

                        isUpVersion = true;
                        showUpDataDialog(upgradeVersionInf.getRes().getUpdateDescription(), upgradeVersionInf.getRes().getDownloadUrl(), mNewVersion);
                    } else {
                        isUpVersion = false;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and shows the update dialog and sets mDownloadUrl. The OK button starts the
     * permission and download flow.
     */
    public void showUpDataDialog(String updateDescription, String downloadUrl, String newVersion) {
        // Any URL that does not start with "http" is taken as a path and prefixed with the fixed
        // API host.
        if (downloadUrl.startsWith("http")) {
            mDownloadUrl = downloadUrl;
        } else {
            mDownloadUrl = "http://api.fitness-app.example" + downloadUrl;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationPageActivity.this, R.style.dialogNoBg);
        View inflate = LayoutInflater.from(NavigationPageActivity.this).inflate(R.layout.up_data_dialog, null);
        builder.setView(inflate);
        ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);
        TextView tv_versionName = inflate.findViewById(R.id.tv_versionName);
        TextView tv_version = inflate.findViewById(R.id.tv_version);
        tv_version.setText("版本更新V" + newVersion);
        Button but_ok = inflate.findViewById(R.id.but_ok);
        tv_versionName.setText(updateDescription);

        // A forced update hides the cancel icon, so OK is the only button left in the dialog.
        if (mIsForceUpdate != null && "1".equals(mIsForceUpdate)) {
            if (iv_cancel != null) {
                iv_cancel.setVisibility(View.GONE);
            }
        } else {
            if (iv_cancel != null) {
                iv_cancel.setVisibility(View.VISIBLE);
            }
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpDataDialog.dismiss();
            }
        });

        but_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the permission request, so the system prompt or the
                // progress dialog is not stacked on top of it.
                mUpDataDialog.dismiss();
                setPermissions();
            }
        });
        mUpDataDialog = builder.create();
        mUpDataDialog.show();

        Utils.setDialogWidthAndHeight(NavigationPageActivity.this, mUpDataDialog, 290, 0);
    }

    //检查权限
    private void setPermissions() {
        // Below API 23 there are no runtime permissions, so the download starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            FPermissionUtils.requestPermissions(NavigationPageActivity.this, INSTALLAPKTWO, permissions, new FPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d(TAG, "允许权限");
                    setShowDialogProgress();
                    initDownloads();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Log.d(TAG, "拒绝权限");
                    // The settings prompt appears only when the denial is permanent and no
                    // download has finished. A plain denial just ends the flow.
                    boolean b = FPermissionUtils.hasAlwaysDeniedPermission(NavigationPageActivity.this, deniedPermissions);
                    Log.d(TAG, "b=" + b);
                    if (b) {
                        if (!isUpData) {
                            showPermissionDialog("您已设置版本更新所需权限，禁止不再询问，是否手动开启版本更新所需的本地存储权限？");
                        }
                    }

                }

                @Override
                public void manifestUnPermission(String[] unPermissions) {
                    Log.d(TAG, "manifestUnPermission");
                }
            });
        } else {
            setShowDialogProgress();
            initDownloads();
        }
    }

    private void initDownloads() {
        try {
            ToastUtils.showShort("正在下载最新版本！");
            // Tagged "Downloads" so the progress dialog's dismiss listener can cancel it by tag.
            OkHttpUtils.get(mDownloadUrl)
                    .tag("Downloads")
                    .execute(new FileCallback(getExternalFilesDir(null) + "/hzks/", "hzks_app.apk") {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            // A null file ends the flow with no message. A real file sets isUpData
                            // and mFile before any install step.
                            if (file != null) {
                                isUpData = true;
                                mFile = file;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // 先判断是否有安装未知来源应用的权限
                                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                                    if (!hasInstallPermission) {
                                        // 弹框提示用户手动打开
                                        Uri packageUri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                        startActivityForResult(intent, INSTALLAPK);
                                        // Its own code, so that its result does not reach the
                                        // storage request's listener in FPermissionUtils.
                                        ActivityCompat.requestPermissions(NavigationPageActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
                                    } else {
                                        //有权限 开始安装 兼容8.0
                                        installApk(file);
                                    }
                                } else {
                                    //直接安装
                                    installApk(file);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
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
                            // Progress is a fraction from 0 to 1. For example, 0.4567 sets the bar
                            // to 45 and the label to "45.67%".
                            mProgressBar.setProgress((int) (progress * 100));
                            mProgress.setText(String.format("%.2f", (progress * 100)) + "%");

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the progress dialog before initDownloads runs, because the download callback writes
     * to mProgressBar and mProgress. Touching outside the dialog does not close it.
     */
    private void setShowDialogProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        builder.setView(inflate);
        pAlertDialog = builder.create();
        pAlertDialog.setCanceledOnTouchOutside(false);
        mProgress = inflate.findViewById(R.id.tv_progress);
        mProgressBar = inflate.findViewById(R.id.progressBar);
        pAlertDialog.show();
        pAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                OkHttpUtils.getInstance().cancelTag("Downloads");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INSTALLAPK:
                // 此为系统设置页面的requestCode
                // 判断用户是否点了允许按钮，由于使用的是canRequestPackageInstalls()方法，因此需要>=26才能使用,回调的resultCode固定为-1，因此这里不能对resultCode判断
                checkIsAndroidO();
                break;
        }
    }

    /**
     * 检查是否是Android O（Android 8.0）
     */
    private void checkIsAndroidO() {
        // Installs when the grant is present. Otherwise it asks again for REQUEST_INSTALL_PACKAGES
        // and does not install. Below 8.0 no grant is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                // 获取到权限，做兼容处理
                installApk(mFile);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 111);
            }
        } else {
            installApk(mFile);
        }
    }

    /**
     * 安装应用
     *
     * @param file
     */
    private void installApk(File file) {
        // The APK goes to the installer only after the package-name and signature check. A failing
        // file is deleted so the next download starts clean.
        if (!matchesInstalledPackage(file)) {
            Log.d(TAG, "apk package or signature mismatch");
            if (file != null) {
                file.delete();
            }
            ToastUtils.showShort("安装包签名不一致，无法安装");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(NavigationPageActivity.this, "com.aldarix.hzks_app.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, 0);
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean matchesInstalledPackage(File file) {
        // Returns false for a missing file, an archive that cannot be parsed, a different package
        // name, absent or empty signatures, or a NameNotFoundException. Only a full match allows
        // the install.
        if (file == null || !file.exists()) return false;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) return false;
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature[] archived = archiveInfo.signatures;
            // Arrays.equals compares element by element in order, so the archive needs the same
            // signatures in the same order as the installed app.
            return installed != null && archived != null && archived.length > 0 && Arrays.equals(installed, archived);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //开始权限处理

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed to FPermissionUtils, which matches it to the INSTALLAPKTWO
        // request from setPermissions and calls that listener.
        FPermissionUtils.onRequestPermissionsResult(NavigationPageActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * 是否打开系统权限Dialog
     */
    public void showPermissionDialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.cance_permission_dialog, null);
        builder.setView(inflate);

        TextView tv_hint = inflate.findViewById(R.id.tv_hint);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView tv_cance = inflate.findViewById(R.id.tv_cance);

        tv_hint.setText(string);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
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

        Utils.setDialogWidthAndHeight(this, mPermissionDialog, 280, 0);

    }

    /**
     * Opens a permission screen chosen by device brand. Only the brand is used in the checks.
     */
    private void SystemPermissions() {
        String SDK = Build.VERSION.SDK;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String brand = Build.BRAND;

        //小米
        if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            Utils.gotoMiuiPermission(this);
        }
        //魅族
        else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            Utils.gotoMeizuPermission(this);
        }
        //华为
        else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
            Utils.gotoHuaweiPermission(this);
        }
        //其他机型跳转应用详情
        else {
            startActivity(Utils.getAppDetailSettingIntent(this));
        }
    }
}
