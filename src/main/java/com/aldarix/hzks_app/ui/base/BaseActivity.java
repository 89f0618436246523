/*
 * Base activity that fixes portrait orientation, installs the content from getContentView, binds
 * ButterKnife, paints the status bar white, warns when offline, registers with AppManager and then
 * runs initVariables, initViews and loadData in that order. It also offers helpers that subclasses
 * share: a tagged progress dialog fragment, a two-button AlertDialog with overridable callbacks,
 * Gson parsing into lists or beans, a two-second click throttle and a button countdown timer.
 */
package com.aldarix.hzks_app.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.fragment.ProgressFragment;
import com.aldarix.hzks_app.ui.utils.AppManager;
import com.aldarix.hzks_app.ui.utils.CheckNetwork;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.utils.lib.ui.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends GlobalActivity {

    private static final String TAG = "BaseActivity";
    private Unbinder mButterKnifeUnBinder;
    protected AppManager appManager;
    protected int signDialog = 0;
    protected boolean isUpData = false;
    private static AlertDialog dialog;
    private static Button mToBind;
    private static Button mLaterOn;
    private static Context mContext;

    /**
     * 声明变量
     */
    protected abstract void initVariables();

    /**
     * 初始化视图
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 获取布局ID或View
     */
    protected abstract Object getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Orientation is requested before super.onCreate, so the activity starts in portrait.
        initWindows();
        super.onCreate(savedInstanceState);
        // getContentView must return either a View or a boxed layout id; any other type fails the
        // int cast with ClassCastException, and null fails when unboxed.
        Object contentView = getContentView();
        if (contentView instanceof View){
            setContentView((View) contentView);
        }else {
            setContentView((int) contentView);
        }
        // Binding must follow setContentView, otherwise the annotated views are not yet in the
        // hierarchy.
        mButterKnifeUnBinder = ButterKnife.bind(this);
        setStatusColor(getResources().getColor(R.color.white));
        // This field is static, so it holds whichever activity was created last.
        mContext = this;
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.white));
        if (!CheckNetwork.isNetworkAvailable(this)){
            Toast.makeText(this,"哎呀！断网了！请检查网络",Toast.LENGTH_SHORT).show();

        }
        appManager = AppManager.getAppManager();
        appManager.addActivity((BaseActivity) this);
        // The subclass hooks run only after views are bound, so initViews can use injected fields
        // and loadData can rely on both.
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initWindows() {
        //设置横竖屏 landscape   ----竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
        @Override
    protected void onDestroy() {
        // The unbind runs before super.onDestroy.
        unBindButterKnife();
        super.onDestroy();
    }

    private void unBindButterKnife() {
            if (mButterKnifeUnBinder != null){
                mButterKnifeUnBinder.unbind();
            }
    }

    protected void setStatusColor(@ColorInt int colorId) {
        // Below API 21 the call is skipped and the status bar keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(colorId);
        }
    }

    /**
     * 显示加载进度动画
     */
    public void showLoading() {
        // Each call adds a new ProgressFragment; hideLoading finds it again through the same
        // class-name tag.
        ProgressFragment.newInstance().show(getSupportFragmentManager(),
                ProgressFragment.class.getSimpleName());
    }

    /**
     * 隐藏加载进度动画
     */
    public void hideLoading() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                ProgressFragment.class.getSimpleName());
        // The null test is redundant because instanceof is already false for null.
        if (fragment != null && fragment instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) fragment;
            dialog.dismiss();
        }
    }

    /**
     * 点击返回按钮直接销毁
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The left label becomes the positive button and the right label the negative one. The dialog
     * is returned without being shown, so the caller must call show(). mDialog is replaced on each
     * call, so the button handlers and the default hooks act on the newest dialog.
     */
    public AlertDialog showDialog(Context context, String title, String text, String leftButtonLabel, String rightButtonLabel) {
        mDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(leftButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                OnClickOK();
            }
        }).setNegativeButton(rightButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                OnClickCancel();
            }
        }).create();
        return mDialog;
    }


    /**
     * Default hooks only dismiss; subclasses override them to react to the buttons.
     */
    public void OnClickCancel() {
        mDialog.dismiss();
    }

    public void OnClickOK() {
        mDialog.dismiss();
    }
    private AlertDialog mDialog;

    /**
     * 根据json返回对象集合
     */
    public <T> List<T> getObjectList(String json, Class<T> cls) {
        // Any parse failure is caught and the elements converted so far are returned; for example
        // "{}" is not an array, getAsJsonArray throws, and the result is an empty list.
        List<T> mList = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Log.d("she", "arry=" + array.toString());
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    /**
     * Same conversion as getObjectList, but here parse or conversion exceptions reach the caller.
     */
    public <T> List<T> getJsonList(String json, Class<T> classOfT) {
        List<T> list = new ArrayList<T>();

        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        List<T> data = new ArrayList<T>();
        for (JsonElement jsonElement : jsonArray) {
            list.add(gson.fromJson(jsonElement, classOfT));
        }
        return list;
    }
    public <T> T jsontoBean(String s, Class<T> classOfT) {
        T t;
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so callers may receive null.
        t = gson.fromJson(s,classOfT);
        return t;
    }
    /**
     * 防止快速点击
     */
    private static long lastclickTime=0;
    private static  final  int  MIN_DELAY_TIME=2000;  // 2  seconds

    public  boolean isClick(){
        long  currentTime=System.currentTimeMillis();
        boolean  clickValid;
        // Only accepted clicks move the timestamp: clicks at 0 ms, 1500 ms and 2100 ms give true,
        // false, true, because 2100 is measured from 0.
        if(currentTime- lastclickTime>=MIN_DELAY_TIME){
            clickValid=true;
            lastclickTime=System.currentTimeMillis();
        }else{
            clickValid=false;
        }
        Log.d(TAG,"lastclickTime="+lastclickTime);
        return  clickValid;
    }
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 倒计时
     */
    public class TimeCount extends CountDownTimer {   //此处是系统定义好的类，直接构造即可
        /**
         * The button to update must be set through addView before the timer starts; until then,
         * ticks and finish do nothing.
         */
        private Button mView;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(mView == null){
                return ;
            }
            mView.setBackgroundResource(R.drawable.login_bg2_shape);
            mView.setClickable(false);
            mView.setFocusable(false);
            // Integer division truncates, so 59,500 ms remaining shows as 59 followed by a small
            // white s.
            String temp = (millisUntilFinished / 1000) +" <font color= \"#ffffff\"><small>s</small></font>";
            mView.setText(Html.fromHtml(temp));
        }

        @Override
        public void onFinish() {
            if(mView == null){
                return ;
            }
            mView.setBackgroundResource(R.drawable.login_bg3_shape);
            mView.setClickable(true);
            mView.setFocusable(true);
            mView.setText("重新获取");
        }

        public void addView(View view) {
            // The cast means a view that is not a Button throws ClassCastException here.
            mView = (Button)view;
        }
    }



}
