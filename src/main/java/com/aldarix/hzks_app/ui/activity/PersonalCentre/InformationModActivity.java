/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birth date, height, weight
 * and signature. Stored values are read from SPUtils preferences into the views at start. Each
 * edit updates the view and the preferences first, then sends only the changed field to the
 * presenter, whose reply comes back in showSccUserUpdate. Sex, birthday, height and weight are
 * picked in bottom-sheet dialogs that keep the pending choice in fields until the confirm text is
 * tapped; sex and birthday are locked once set. A new avatar goes through permissions, the photo
 * album, Luban compression into the hzks folder, the system crop activity and then
 * onActivityResult, which uploads the cropped file.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hotapk.fastandrutils.utils.FPermissionUtils;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.InformationModActivityPresenter.InformationModActivityContract;
import com.aldarix.hzks_app.presenter.InformationModActivityPresenter.InformationModActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SccUserUpdateInfo;
import com.aldarix.hzks_app.ui.utils.BasisTimesUtils;
import com.aldarix.hzks_app.ui.utils.GlideEngine;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;
import com.aldarix.hzks_app.ui.widget.PickerView;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Description:个人信息
 */
public class InformationModActivity extends BaseActivity implements View.OnClickListener, InformationModActivityContract.View {
    private static final String TAG = "InformationModActivity";
    @BindView(R.id.iv_head)
    ImageView mHead;
    @BindView(R.id.tv_nickname)
    TextView mNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_autograph)
    TextView mAutograph;
    @BindView(R.id.tv_autograph_hint)
    TextView mAutographHint;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_title)
    TextView mTitle;


    /**
     * Created and attached in initVariables; every edit handler calls doGetSccUserUpdate on it, so
     * that step must come before any click can reach a dialog.
     */
    private InformationModActivityContract.Presenter mPresenter;
    private static final int NOT_NOTICE = 3;
    @BindView(R.id.iv_sex_jt)
    ImageView mSexJt;
    @BindView(R.id.iv_birthday_jt)
    ImageView mBirthdayJt;
    /**
     * Filled in loadData with "50" through "249", 200 entries, so index i shows the weight i + 50.
     */
    private List<String> mWeightView = new ArrayList<>();
    /**
     * Filled in loadData with "100" through "249", 150 entries, so index i shows the height i +
     * 100; showHeightDialog depends on this offset.
     */
    private List<String> mHeightView = new ArrayList<>();
    private BottomSheetDialog mBirthdayDialog;
    private BottomSheetDialog mBottomDialog;
    private TextView mBirthday;
    private DatePicker mDpDate;
    /**
     * Date sent when the birthday is confirmed. It holds this default until the DatePicker
     * listener set in DatePickerInit rewrites it in the same "year/month/day" form.
     */
    private String mBirthdayOK = "2020/01/01";
    private BottomSheetDialog mWeightDialog;
    private BottomSheetDialog mHeightDialog;
    /**
     * Pending height, set when the height dialog opens and changed by the picker's onSelect; it is
     * sent and stored only when the confirm text is tapped.
     */
    private String mHeightOk = "175";
    private String mWeightOk = "65";
    /**
     * Pending sex: "0" is shown as 男 and any other value as 女. It is a field, so it keeps the last
     * tapped choice across openings of the dialog.
     */
    private String mSexOk = "0";
    /**
     * Read again from preferences just before each update request, so a token stored after this
     * screen opened is still used.
     */
    private String token;
    /**
     * Height and weight strings cached from preferences in setData and updated on confirm; the
     * pickers open on these values.
     */
    private String stature;
    private String weight;
    /**
     * Set once a sex is shown or confirmed. While it is true, taps on the sex row return early and
     * its arrow is hidden, so the sex can't be changed again from this screen.
     */
    private boolean isSex;
    /**
     * Held in a field so that both buttons' listeners can dismiss the dialog created after them.
     */
    private AlertDialog mPermissionDialog;
    /**
     * Request code for the crop activity; onActivityResult uses it to pick up the cropped avatar.
     */
    private final static int CROP_PHOTO = 201;
    /**
     * Name of the crop output file, set in startPhotoCrop and read in onActivityResult, so it must
     * not change while a crop is running.
     */
    private String mFileName;
    /**
     * Requested together in setPermissions before the album opens, because the album can also take
     * photos with the camera.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Locks the birthday row the same way isSex locks the sex row.
     */
    private boolean isBirthday = false;

    /**
     * One handler for all the profile rows. The head image and the head row both start the avatar
     * flow, and nickname and signature open other screens only when isClick() allows it.
     */
    @OnClick({R.id.iv_head, R.id.ll_head, R.id.ll_autograph, R.id.ll_back, R.id.ll_birthday, R.id.ll_height, R.id.ll_nickname, R.id.ll_sex, R.id.ll_weight})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_sex:
                // A sex already loaded from preferences or already confirmed blocks the dialog.
                if (isSex) {
                    return;
                }

                showSexDialog();
                break;
            case R.id.ll_birthday:
                // A birth date already loaded or already confirmed blocks the dialog.
                if (isBirthday) {
                    return;
                }

                showBirthdayDialog();
                break;
            case R.id.ll_weight:
                showWeightDialog();
                break;
            case R.id.ll_height:
                showHeightDialog();
                break;
            case R.id.ll_nickname:
                if (isClick()) {
                    Router.navigateToNicknameActivity(this);
                }
                break;
            case R.id.ll_autograph:
                if (isClick()) {
                    Router.navigateToAutographActivity(this);
                }
                break;
            case R.id.iv_head:
            case R.id.ll_head:
                setPermissions();
                break;
        }
    }

    /**
     * Below Android M permissions are granted at install time, so the album opens at once. From M
     * on, FPermissionUtils asks for storage and camera and opens the album only in its granted
     * callback.
     */
    private void setPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            OpenPhotoAlbum();
        } else {
            FPermissionUtils.requestPermissions(this, 100, permissions, new FPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Log.d(TAG, "允许权限");
                    OpenPhotoAlbum();
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {
                    Log.d(TAG, deniedPermissions.toString());
                    Log.d(TAG, "拒绝权限");
                    // Only when a permission was denied with "don't ask again" is the settings
                    // prompt shown; a plain denial just logs and does nothing.
                    boolean b = FPermissionUtils.hasAlwaysDeniedPermission(InformationModActivity.this, deniedPermissions);
                    Log.d(TAG, "b=" + b);
                    if (b) {
                        showPermissionDialog("您已设置拍照所需权限，禁止不再询问，是否手动开启拍照所需的本地存储和相机权限？");
                    }
                }

                @Override
                public void manifestUnPermission(String[] deniedPermissions) {
                    Log.d(TAG, "manifestUnPermission");
                }
            });
        }
    }

    /**
     * Opens the photo album with the camera allowed and a limit of one photo. The chosen photo's
     * path is handed to CompressedPicture under a new file name from BasisTimesUtils.
     */
    private void OpenPhotoAlbum() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片(对Gif、Video无效)，加载引擎
                .setFileProviderAuthority("com.aldarix.hzks_app.FileProvider")
                .setCount(1)//参数说明：最大可选图片数
                .start(new SelectCallback() {//参数说明：包含一些回调数据的ArrayList<Photo>，如是否原图、图片的列表等
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        //这是选择图片的回调方法，photos是选择的图片的信息集合，isOriginal是一个标志位，是否选择原图功能的标志位
                        if (photos.get(0) != null) {
                            // Only the first photo is used, which matches the limit of one set
                            // above.
                            if(photos.get(0)!=null){
                                String fileName = BasisTimesUtils.getFileName();
                                CompressedPicture(photos.get(0).path,fileName);
                            }
                        }
                    }
                });
    }

    /**
     * 权限申请结果回调，判断是否有权限
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 申请结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the result on to FPermissionUtils, which calls the granted or denied listener set
        // up in setPermissions.
        FPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Builds the prompt from a custom layout. Confirming sends the user to a system permission
     * screen through SystemPermissions, and cancelling only closes it.
     */
    public void showPermissionDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.cance_permission_dialog, null);
        builder.setView(view);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cance = view.findViewById(R.id.tv_cance);
        tv_hint.setText(str);
        //确定按钮的点击事件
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
        // The dialog's size is set only after show().
        Utils.setDialogWidthAndHeight(this, mPermissionDialog, 280, 0);

    }

    /**
     * 获取手机型号等信息
     */
    private void SystemPermissions() {
        // Picks the permission screen by device brand. Build.BRAND is lowercased and compared with
        // a few vendor names, each of which has its own Utils helper; any other brand gets the
        // standard app-details settings screen.
        String version = Build.VERSION.SDK;      //版本号
        String model = Build.MODEL;             //机型
        String ver = Build.VERSION.RELEASE;      //系统版本
        String brand = Build.BRAND;               //品牌商
        if (TextUtils.equals(brand.toLowerCase(), "redmi")
                || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            Utils.gotoMiuiPermission(this);
        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            Utils.gotoMeizuPermission(this);
        } else if (TextUtils.equals(brand.toLowerCase(), "huawei")
                || TextUtils.equals(brand.toLowerCase(), "honor")) {
            Utils.gotoHuaweiPermission(this);
        } else {
            startActivity(Utils.getAppDetailSettingIntent(this));
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_information_mod;
    }

    @Override
    protected void initVariables() {
        // Presenter created and attached here; showSccUserUpdate is this view's side of that
        // contract.
        mPresenter = new InformationModActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("个人信息");
        Log.d(TAG, "getExternalFilesDir=" + getExternalFilesDir(null));
        Log.d(TAG, "getExternalFilesDir DIRECTORY_PICTURES =" + getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        setData();
    }

    /**
     * 数据回显
     */
    private void setData() {
        String avatar = (String) SPUtils.get(this, "avatar", "");
        String birthDate = (String) SPUtils.get(this, "birthDate", "");
        String remark = (String) SPUtils.get(this, "remark", "");
        String sex = (String) SPUtils.get(this, "sex", "");
        // Kept in fields rather than locals because the height and weight dialogs read them later
        // to choose the first picker position.
        stature = (String) SPUtils.get(this, "stature", "");
        weight = (String) SPUtils.get(this, "weight", "");
        String userName = (String) SPUtils.get(this, "userName", "");
        if (avatar != null) {
            // Avatars starting with "http" or a local crop path are used as they are. Any other
            // value is treated as a path on the API host and prefixed.
            if (avatar.startsWith("http")) {
                ImageLoadUtil.loadRoundImageCrop(this, avatar, mHead, R.mipmap.me_morenhead);
            } else if (avatar.startsWith(getExternalFilesDir(null) + "/hzks/")) {
                ImageLoadUtil.loadRoundImageCrop(this, avatar, mHead, R.mipmap.me_morenhead);
            } else {
                ImageLoadUtil.loadRoundImageCrop(this, "http://api.app.example" + avatar, mHead, R.mipmap.me_morenhead);
            }
        }
        if (mNickname != null && !TextUtils.isEmpty(userName)) {
            mNickname.setText(userName);
        }
        if (mTvSex != null && !TextUtils.isEmpty(sex)) {
            // Example: a stored "0" shows 男, while "1" or any other non-empty value shows 女.
            if ("0".equals(sex)) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }
            isSex = true;
            if (mSexJt != null) {
                mSexJt.setVisibility(View.GONE);
            }
        }
        if (mTvHeight != null && !TextUtils.isEmpty(stature)) {
            mTvHeight.setText(stature + "cm");
        }
        if (mTvWeight != null && !TextUtils.isEmpty(weight)) {
            mTvWeight.setText(weight + "kg");
        }

        if (mAutograph != null && !TextUtils.isEmpty(remark)) {
            // The hint is cleared and the signature text shown in its place, as onActivityResult
            // also does for a newly edited signature.
            mAutographHint.setText("");
            mAutograph.setVisibility(View.VISIBLE);
            mAutograph.setText(remark);
        }

        if (mTvBirthday != null && !TextUtils.isEmpty(birthDate)) {
            isBirthday = true;
            mTvBirthday.setText(birthDate);
            if(mBirthdayJt!=null){
                mBirthdayJt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {

        // Upper bounds are exclusive: weights run 50 to 249 and heights 100 to 249.
        for (int i = 50; i < 250; i++) {
            mWeightView.add(String.valueOf(i));
        }
        for (int i = 100; i < 250; i++) {
            mHeightView.add(String.valueOf(i));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    /**
     * 更换性别弹窗
     */
    private void showSexDialog() {
        mBottomDialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View inflate1 = LayoutInflater.from(this).inflate(R.layout.information_mod_sex, null);
        // This local shadows the activity's mTvSex field, so the confirm handler reaches the field
        // through InformationModActivity.this.
        TextView mTvSex = inflate1.findViewById(R.id.tv_sex);
        RelativeLayout mRlGirl = inflate1.findViewById(R.id.rl_girl);
        RelativeLayout mRlBoy = inflate1.findViewById(R.id.rl_boy);
        ImageView boy = inflate1.findViewById(R.id.iv_boy_ok);
        ImageView girl = inflate1.findViewById(R.id.iv_girl_ok);
        mRlGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                girl.setVisibility(View.VISIBLE);
                boy.setVisibility(View.GONE);
                mSexOk = "1";
            }
        });
        mRlBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boy.setVisibility(View.VISIBLE);
                girl.setVisibility(View.GONE);
                mSexOk = "0";
            }
        });
        mTvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InformationModActivity.this.mTvSex != null) {
                    if ("0".equals(mSexOk)) {
                        InformationModActivity.this.mTvSex.setText("男");
                    } else {
                        InformationModActivity.this.mTvSex.setText("女");
                    }
                    // Locks the row at once, before the server replies, so a second tap can't open
                    // the dialog while the update is running.
                    isSex = true;
                    SPUtils.put(InformationModActivity.this, "sex", mSexOk);
                }

                // The request is sent even if the profile view is null; only the local display and
                // preference update are skipped.
                mBottomDialog.dismiss();
                HashMap<String,Object>params = new HashMap<>();
                params.put("sex",mSexOk);
                token = (String) SPUtils.get(InformationModActivity.this, "token", "");
                // Cancels any request still tagged sccUserUpdate before a new update is sent; each
                // of the other edit handlers does the same.
                OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                mPresenter.doGetSccUserUpdate(params, token);
            }
        });
        mBottomDialog.setContentView(inflate1);
        // Peek height is set to the content's measured height so the whole sheet shows when it
        // opens, and the sheet's container is made transparent. Any failure is only logged, and
        // the dialog is shown anyway.
        try {
            View parent = (View) inflate1.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // measure(0, 0) passes UNSPECIFIED for both sides, so the measured height is the
            // layout's natural height.
            inflate1.measure(0, 0);
            behavior.setPeekHeight(inflate1.getMeasuredHeight());
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomDialog.show();
    }

    /**
     * 生日
     */
    private void showBirthdayDialog() {
        // Builds the birthday sheet. The date confirmed is whatever mBirthdayOK holds, which the
        // picker listener keeps up to date.
        mBirthdayDialog = new BottomSheetDialog(this);
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.information_mod_birthday, null);
        mDpDate = inflate1.findViewById(R.id.dp_date);
        mBirthday = inflate1.findViewById(R.id.tv_birthday);
        mBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InformationModActivity.this.mTvBirthday != null) {
                    InformationModActivity.this.mTvBirthday.setText(mBirthdayOK);
                    isBirthday = true;
                    SPUtils.put(InformationModActivity.this, "birthDate", mBirthdayOK);
                }
                HashMap<String,Object>params = new HashMap<>();
                params.put("birthDate",mBirthdayOK);
                token = (String) SPUtils.get(InformationModActivity.this, "token", "");
                OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                mPresenter.doGetSccUserUpdate(params, token);
                mBirthdayDialog.dismiss();
            }
        });
        mBirthdayDialog.setContentView(inflate1);
        // DatePicker months are zero-based, so 01 here is February. DatePickerInit runs later in
        // this method and sets the picker again to year 2020, month 0, day 1 with the listener
        // that writes mBirthdayOK, replacing this date and listener.
        mDpDate.init(2020, 01, 01, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.d(TAG, year + "/" + monthOfYear + "/" + dayOfMonth);
            }
        });
        try {
            View parent = (View) inflate1.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            inflate1.measure(0, 0);
            behavior.setPeekHeight(inflate1.getMeasuredHeight());
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBirthdayDialog.show();
        // Runs after show(), once the picker is laid out, and then sets the spinner sizes.
        DatePickerInit();
        resizePicker(mDpDate);
    }

    /**
     * 体重
     */
    private void showWeightDialog() {
        mWeightDialog = new BottomSheetDialog(this);
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.information_mod_weight, null);
        PickerView pv = inflate1.findViewById(R.id.pv_weight);
        TextView tv_weight = inflate1.findViewById(R.id.tv_weight);
        tv_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InformationModActivity.this.mTvWeight != null) {
                    // mWeightOk is the value the picker shows: set when the dialog opens, then by
                    // onSelect. It is kept in weight so the next dialog opens on it.
                    InformationModActivity.this.mTvWeight.setText(mWeightOk + "kg");
                    SPUtils.put(InformationModActivity.this, "weight", mWeightOk);
                    weight = mWeightOk;
                }
                HashMap<String,Object>params = new HashMap<>();
                params.put("weight",mWeightOk);
                token = (String) SPUtils.get(InformationModActivity.this, "token", "");
                OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                mPresenter.doGetSccUserUpdate(params, token);
                mWeightDialog.dismiss();
            }
        });
        mWeightDialog.setContentView(inflate1);
        pv.setDataList(mWeightView);
        // The stored weight is matched as text. If it is not among "50".."249", the picker opens
        // on index 15, "65".
        pv.setSelected(15);
        // Reset on each opening, so a choice made in a dialog closed without confirming is not
        // carried over.
        mWeightOk = "65";
        for (int i = 0; i < mWeightView.size(); i++) {
            // Example: a stored weight of "72" matches index 22, so the picker opens on 72 and
            // mWeightOk becomes "72"; a stored weight of "300" matches nothing and leaves index
            // 15.
            if (weight.equals(mWeightView.get(i))) {
                pv.setSelected(i);
                mWeightOk = weight;
            }
        }
        pv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                Log.d(TAG, "体重=" + text);
                mWeightOk = text;
            }
        });
        try {
            View parent = (View) inflate1.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            inflate1.measure(0, 0);
            behavior.setPeekHeight(inflate1.getMeasuredHeight());
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWeightDialog.show();
    }

    /**
     * 身高
     */
    private void showHeightDialog() {
        mHeightDialog = new BottomSheetDialog(this);
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.information_mod_height, null);
        PickerView pv = inflate1.findViewById(R.id.pv_height);
        TextView tv_height = inflate1.findViewById(R.id.tv_height);
        tv_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InformationModActivity.this.mTvHeight != null) {
                    InformationModActivity.this.mTvHeight.setText(mHeightOk + "cm");
                    SPUtils.put(InformationModActivity.this, "stature", mHeightOk);
                    stature = mHeightOk;
                }
                HashMap<String,Object>params = new HashMap<>();
                params.put("stature",mHeightOk);
                token = (String) SPUtils.get(InformationModActivity.this, "token", "");
                OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                mPresenter.doGetSccUserUpdate(params, token);
                mHeightDialog.dismiss();
            }
        });
        mHeightDialog.setContentView(inflate1);
        pv.setDataList(mHeightView);
        if (!TextUtils.isEmpty(stature)) {
            // Uses the offset of mHeightView. Example: a stored "180" gives index 80, which shows
            // "180".
            pv.setSelected(Integer.parseInt(stature) - 100);
            mHeightOk = stature;
        } else {
            // With no stored height, index 75 shows "175".
            pv.setSelected(75);
            mHeightOk = "175";
        }

        pv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                Log.d(TAG, "身高=" + text);
                mHeightOk = text;
            }
        });
        try {
            View parent = (View) inflate1.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            inflate1.measure(0, 0);
            behavior.setPeekHeight(inflate1.getMeasuredHeight());
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHeightDialog.show();
    }

    /**
     * Sets the divider color, blocks focus on the spinners' text fields, and sets the listener
     * that turns each date change into mBirthdayOK.
     */
    private void DatePickerInit() {
        setDatePickerDividerColor(mDpDate);
        // With descendant focus blocked, the spinners' text fields can't take focus for typing, so
        // the date can only be changed by scrolling.
        mDpDate.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);   //不可点击
        // Opens on 2020/01/01, the value mBirthdayOK sends until the date is moved.
        mDpDate.init(2020, 0, 1,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                        /*
                         * 每当DatePicker的日期发生变化时，就会触发此回调函数，
                         * 在这里获取dp控件的日期，并记录选中的生日
                         */
                        int imonthOfYear = 1;
                        // Both branches add one to the zero-based month; month 11 becomes 12
                        // either way.
                        if (monthOfYear == 11) {
                            imonthOfYear = 12;
                        } else {
                            imonthOfYear = monthOfYear + 1;
                        }

                        String temp = String.valueOf(imonthOfYear);

                        // Only the month gets a leading zero. Example: 1990, month index 2, day 5
                        // gives "1990/03/5".
                        if (imonthOfYear < 10) {
                            temp = "0" + temp;
                        }

                        mBirthdayOK = year + "/" + temp + "/" + dayOfMonth;
                    }
                });
    }

    /**
     * Changes the private mSelectionDivider field of each NumberPicker by reflection and puts a
     * ColorDrawable of a fixed color there. It expects the DatePicker's first child to be a
     * LinearLayout whose first child is the LinearLayout that holds only the spinners, since those
     * casts run without checks.
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Get the layout holding the year, month and day pickers
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) datePicker.getChildAt(0))
                .getChildAt(0);

        // set the divider color of each picker
        int childCount = mSpinners.getChildCount();
        for (int i = 0; i < childCount; i++) {
            NumberPicker numberPicker = (NumberPicker) mSpinners.getChildAt(i);
            // get reflect Fields
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // Stops at the first field with this name. If no field matches, that picker keeps
                // its default divider.
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0B85FF"));
                        pf.set(numberPicker, colorDrawable);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets the same layout size and margins on each NumberPicker that findNumberPicker returns.
     */
    private void resizePicker(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /*
     * 调整numberpicker大小
     */
    private void resizeNumberPicker(NumberPicker np) {
        // These numbers go to LayoutParams as they are, so they are pixels: width 120, side
        // margins 45, top and bottom margins 5.
        int dp_25 = 45;
        int dp_20 = 120;
        int dp_5 = 5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp_20, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp_25, dp_5, dp_25, dp_5);
        np.setLayoutParams(params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String name = data.getStringExtra("nickname");
                    if (mNickname != null && !TextUtils.isEmpty(name)) {
                        mNickname.setText(name);
                        SPUtils.put(InformationModActivity.this, "userName", name);
                    }

                }
                break;
            case 2:
                if (data != null) {
                    String autograph = data.getStringExtra("Autograph");
                    if (mAutographHint != null && mAutograph != null && !TextUtils.isEmpty(autograph)) {
                        mAutographHint.setText("");
                        mAutograph.setVisibility(View.VISIBLE);
                        mAutograph.setText(autograph);
                        SPUtils.put(InformationModActivity.this, "remark", autograph);
                    }

                }
                break;
            case CROP_PHOTO:
                // Needs RESULT_OK and the file named by mFileName in the hzks folder. The full
                // local path is saved as the avatar preference, which setData knows by its hzks
                // prefix.
                if (resultCode == RESULT_OK && new File(getExternalFilesDir(null) + "/hzks/" + mFileName).exists()) {
                    ImageLoadUtil.loadRoundImageCrop(InformationModActivity.this, getExternalFilesDir(null) + "/hzks/" + mFileName, mHead, R.mipmap.me_morenhead);
                    SPUtils.put(InformationModActivity.this,"avatar",getExternalFilesDir(null) + "/hzks/" + mFileName);
                    HashMap<String,Object>params = new HashMap<>();
                    // Only the file name goes in the field map; the file itself is passed
                    // separately to the presenter's upload overload.
                    params.put("avatar",mFileName);
                    File file = new File(getExternalFilesDir(null) + "/hzks/" + mFileName);
                    String userToken = (String) SPUtils.get(this, "token", "");
                    OkHttpUtils.getInstance().cancelTag("sccUserUpdate");
                    mPresenter.doGetSccUserUpdate(params, file,userToken);
                }
                break;
            case 101:
                if(data!=null){
                    // Album result: the first path is compressed and cropped, the same way as in
                    // OpenPhotoAlbum's callback.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    Log.d(TAG,"resultPhotos="+resultPhotos.size());
                    Log.d(TAG,"resultPhotos="+resultPhotos.toString());
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResult");
                    Log.d(TAG,"resultPaths="+resultPaths.size());
                    Log.d(TAG,"resultPaths="+resultPaths.toString());
                    if(resultPaths.get(0)!=null){
                        if(resultPaths.get(0)!=null) {
                            String fileName = BasisTimesUtils.getFileName();
                            CompressedPicture(resultPaths.get(0),fileName);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Makes sure the hzks folder exists and removes any old file with the target name. It then
     * asks Luban to compress the image into that folder under fileName. On success the output is
     * wrapped in a FileProvider content URI and handed to startPhotoCrop. On error it only logs,
     * so the avatar flow ends there.
     */
    private void CompressedPicture(String path,String fileName) {
        String dirPath = getExternalFilesDir(null)+"/hzks/";
        File dir = new File(dirPath);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file1 = new File(getExternalFilesDir(null) + "/hzks/" +fileName);
        if(file1.exists()){
            file1.delete();
        }
        Log.d(TAG, "path=" + dir.getAbsolutePath());
        // Images under 100 KB are left uncompressed. The filter returns false for empty paths and
        // for .gif files, so those are never compressed.
        Luban.with(this)
                .load(path)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(dirPath)                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onSuccess(File file) {
                Log.d(TAG, "onSuccess=" + file.getPath());
                Uri mCameraImageUri = FileProvider.getUriForFile(InformationModActivity.this,
                        "com.aldarix.hzks_app.FileProvider", file);
                startPhotoCrop(mCameraImageUri);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError");
            }
        }) .setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                Log.d(TAG, "filePath=" + filePath);
                // Ignores the name Luban proposes, so the output lands at dirPath plus fileName,
                // the path cleared above.
                return fileName;
            }
        }).launch();
    }

    @Override
    public void showSccUserUpdate(String res) {
        Log.d(TAG,"res="+res);
        try {
            SccUserUpdateInfo infos = JSON.parseObject(res, SccUserUpdateInfo.class);
            if (infos != null && infos.isSuccess()){
                if(!TextUtils.isEmpty(infos.getRes().getAvatar())){
                    SPUtils.put(this,"avatar",infos.getRes().getAvatar());
                }
            } else if(infos != null && infos.getCode() == 401) {
                Router.navigateToLogInActivity(this,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the system crop activity for the compressed image. The output gets a fresh name in
     * mFileName and an empty file is created for it, then the crop writes a 1:1, 200 by 200 JPEG
     * there. The result comes back under CROP_PHOTO.
     */
    public void startPhotoCrop(Uri uri) {
        mFileName = BasisTimesUtils.getFileName();
        File file = new File(getExternalFilesDir(null) + "/hzks/" + mFileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri mCropImageUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 设置裁剪
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪图片的宽高
        intent.putExtra("crop", "true");

        //输出图片大小
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With aspect 1:1 and a 200 by 200 output, the avatar is always square at this size,
        // whatever the source.
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        //缩放
        intent.putExtra("scale", true);

        //输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);

        //输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false the image is not put in the result Intent; it is read back from
        // the EXTRA_OUTPUT file instead.
        intent.putExtra("return-data", false);
        //取消人脸识别
        intent.putExtra("noFaceDetection", true);
        // onActivityResult reads the output through mFileName, so nothing must reset that field
        // before the result arrives.
        startActivityForResult(intent, CROP_PHOTO);
    }
}
