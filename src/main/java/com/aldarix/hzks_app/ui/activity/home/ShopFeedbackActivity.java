/*
 * Collects written feedback and up to three photos for one shop and submits them through the
 * presenter. initViews reads the shop id from the intent, wires a live character counter and sets
 * up the photo grid. The grid and the album callback both edit the shared mFiles list and push it
 * back into the adapter. Submitting sends deptId and the trimmed content as text parameters
 * together with mFiles, and showSccDeptFeedbackAdd closes the screen on success.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ShopFeedbackActivityPresenter.ShopFeedbackActivityContract;
import com.aldarix.hzks_app.presenter.ShopFeedbackActivityPresenter.ShopFeedbackActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.GridPhotoAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.utils.GlideEngine;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 到店反馈：文字加最多三张照片，照片以 files 上传。
 */
public class ShopFeedbackActivity extends BaseActivity implements ShopFeedbackActivityContract.View {

    private static final String TAG = "ShopFeedbackActivity";
    /**
     * 最多上传的照片数，与 GridPhotoAdapter 的格数一致
     */
    private static final int MAX_PHOTOS = 3;
    /**
     * Used only as the denominator of the counter label: 45 typed characters show as "45/200".
     */
    private static final int MAX_LENGTH = 200;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_content)
    EditText mContent;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.gv_photo)
    GridView mGridView;

    private ShopFeedbackActivityContract.Presenter mPresenter;
    private GridPhotoAdapter mGridPhotoAdapter;
    /**
     * Shared by the grid, the album callback and submit. The adapter is handed this same list
     * after every change.
     */
    private List<File> mFiles = new ArrayList<>();
    /**
     * Read once in initViews. getInt returns 0 when the extra is absent, and 0 would then be sent
     * as deptId.
     */
    private int mDeptId;

    @Override
    protected Object getContentView() {
        return R.layout.activity_shop_feedback;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ShopFeedbackActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("到店反馈");
        // The routes put deptId as an int.
        mDeptId = getIntent().getExtras().getInt("deptId");
        mNumber.setText("0/" + MAX_LENGTH);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so spaces count here even though submit trims them.
                mNumber.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setGridView();
    }

    private void setGridView() {
        mGridPhotoAdapter = new GridPhotoAdapter(this);
        mGridView.setAdapter(mGridPhotoAdapter);
        mGridPhotoAdapter.setListData(mFiles);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell opens the album.
                if (position == mFiles.size() && mFiles.size() < MAX_PHOTOS) {
                    // With two photos held, position 2 opens the album. Once three photos are
                    // held, no position qualifies.
                    openPhotoAlbum();
                }
            }
        });
        mGridPhotoAdapter.setOnClickClickListener(new GridPhotoAdapter.OnClickClickListener() {
            @Override
            public void onClickClickListener(View v, int position) {
                // The delete callback's position indexes mFiles directly, so adapter positions and
                // list order must match.
                mFiles.remove(position);
                mGridPhotoAdapter.setListData(mFiles);
            }
        });
    }

    /**
     * 从相册选择照片，可选张数为剩余的格数
     */
    private void openPhotoAlbum() {
        // The album is limited to the free slots: with one photo held, setCount gets 3 - 1 = 2.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.aldarix.hzks_app.FileProvider")
                .setCount(MAX_PHOTOS - mFiles.size())
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        for (Photo photo : photos) {
                            // The size check applies the limit again in case the album returns
                            // more photos than requested. Null entries are skipped.
                            if (photo != null && mFiles.size() < MAX_PHOTOS) {
                                mFiles.add(new File(photo.path));
                            }
                        }
                        mGridPhotoAdapter.setListData(mFiles);
                    }
                });
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // The text is trimmed so that whitespace-only input counts as empty. Photos alone
                // cannot be submitted.
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写反馈内容");
                    return;
                }
                String token = (String) SPUtils.get(this, "token", "");
                HashMap<String, String> params = new HashMap<>();
                params.put("deptId", String.valueOf(mDeptId));
                params.put("content", content);
                // deptId is sent as its decimal string. The file list is passed as it is and may
                // be empty.
                mPresenter.doGetSccDeptFeedbackAdd(params, mFiles, token);
                break;
        }
    }

    @Override
    public void showSccDeptFeedbackAdd(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            // On success the screen finishes, and the text and photos are discarded with it. On
            // failure both stay for another try.
            if (baseInfo != null && baseInfo.isSuccess()) {
                ToastUtils.showShort("反馈成功，感谢您的宝贵意见！");
                finish();
            } else if (baseInfo != null && baseInfo.getCode() == 401) {
                // A 401 shows the server message and opens the login screen without finishing this
                // one.
                ToastUtils.showShort(baseInfo.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else if (baseInfo != null) {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        } catch (Exception e) {
            // A response that cannot be parsed gets a generic retry toast. A null parse result
            // shows nothing.
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后重试");
        }
    }
}
