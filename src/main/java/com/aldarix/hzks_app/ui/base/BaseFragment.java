/*
 * Base fragment that builds its root view from getContentView, binds ButterKnife to that root,
 * warns when offline and then runs initVariables, initViews and loadData before returning the
 * root. It tracks visibility through setUserVisibleHint and releases bindings in onDetach. The
 * dialog and Gson helpers match those of the base activity, while showLoading, hideLoading and
 * showError are empty for subclasses to fill.
 */
package com.aldarix.hzks_app.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aldarix.hzks_app.ui.utils.CheckNetwork;
import com.aldarix.hzks_app.ui.utils.lib.ui.fragment.GlobalFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract  class BaseFragment extends GlobalFragment   {

    private Unbinder mButterKnifeUnbinder;
    private View mRootView;
    protected boolean isVisible;
    private static  Button mToBind;
    private static  Button mLaterOn;
    private static  Context mContext;
    private static final String TAG = BaseFragment.class.getSimpleName();
    public  String WalletInID = "";
    public  String WalletInType = "";
    protected int signFragmentDialog = 0;

    /**
     * 声明变量
     */
    protected abstract void initVariables();

    /**
     * 初始化布局
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 获取填充布局ID
     */
    protected abstract Object getContentView();

    /**
     * 加载布局数据
     */
    protected abstract void loadData();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object contentView = getContentView();
        if (contentView instanceof View){
            mRootView = (View) contentView;
        }else {
           // attachToRoot is false because the fragment manager attaches the returned view to the
           // container itself.
           mRootView = inflater.inflate((int) contentView,container,false);
        }
        // Binding targets mRootView, since the fragment's views are not yet in the activity
        // hierarchy.
        mButterKnifeUnbinder = ButterKnife.bind(this,mRootView);
        if(!CheckNetwork.isNetworkAvailable(getActivity())){
            Toast.makeText(getActivity(), "哎呀！断网了！", Toast.LENGTH_SHORT).show();

        }
        // The hooks run inside onCreateView, so getView() still returns null here; subclasses must
        // reach views through bound fields or the root.
        initVariables();
        initViews(savedInstanceState);
        loadData();

        Log.d("storm","onCreateView --->> "+ getClass().getSimpleName());
        return mRootView;
    }

    //修改状态栏颜色
    protected void setStatusColor(@ColorInt int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getActivity() must be non-null, so this only works while the fragment is attached.
            this.getActivity().getWindow().setStatusBarColor(colorId);
        }
    }

    /**
     * 显示加载进度动画
     */
    public void showLoading() {
    }
    public void showError(String content){

    }
    /**
     * 隐藏加载进度动画
    */
    public void hideLoading() {
    }

    @Override
    public void onDetach() {
        if (mButterKnifeUnbinder != null) {
            mButterKnifeUnbinder.unbind();
            // Clearing the reference makes a repeated detach skip the unbind.
            mButterKnifeUnbinder = null;
        }
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible changes only when something calls setUserVisibleHint, so it keeps its default
        // false otherwise.
        isVisible = getUserVisibleHint();
    }

    ///////------显示dialog
    public AlertDialog showDialog(Context context, String title, String text, String leftButtonLabel, String rightButtonLabel) {
        // Unlike the activity version, each handler dismisses the dialog it was given, and the
        // default hooks do nothing. The dialog is returned unshown.
        mDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(leftButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OnClickOK();
            }
        }).setNegativeButton(rightButtonLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OnClickCancel();
            }
        }).create();
        return mDialog;
    }
    private AlertDialog mDialog;

    protected void OnClickCancel() {

    }

    protected void OnClickOK() {


    }
    /**
     * Parse failures are caught and the elements converted so far are returned, possibly an empty
     * list.
     */
    public <T> List<T> getObjectList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }
    public <T> T jsontoBean(String s, Class<T> classOfT) {
        T t;
        Gson gson = new Gson();
        t = gson.fromJson(s,classOfT);
        return t;
    }

    ///// 把字符串按指定类型转换
    public <T>T fromToJson(String json, Type typeToken) {
        Gson gson = new Gson();
        Object  o = gson.fromJson(json,typeToken);
        return (T) o;
    }


}
