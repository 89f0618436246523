/*
 * Shows a QR code and a text link for the app download page, and lets the user share that link.
 * loadData reads the stored token and asks the presenter for the page path. The presenter answers
 * through showGetUploadPage, which builds the full address, stores it in url and renders both the
 * text and the QR bitmap. The share button reads url, so it sends text only after a successful
 * response has arrived.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.SharingInvitationsActivityPresenter.SharingInvitationsActivityContract;
import com.aldarix.hzks_app.presenter.SharingInvitationsActivityPresenter.SharingInvitationsActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.UploadPageInfo;
import com.aldarix.hzks_app.ui.utils.QRCodeUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;

/**
 * @Description 好友邀请：显示 App 下载页的二维码，可把下载地址分享给好友。
 */
public class SharingInvitationsActivity extends BaseActivity implements SharingInvitationsActivityContract.View {

    private static final String TAG = "SharingInvitations";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_erweima)
    ImageView mErweima;
    @BindView(R.id.tv_url)
    TextView mUrl;

    private SharingInvitationsActivityContract.Presenter mPresenter;
    /**
     * 下载页地址；请求成功前为空，分享按钮据此提示
     */
    private String url;

    @Override
    protected Object getContentView() {
        return R.layout.activity_sharing_invitations;
    }

    @Override
    protected void initVariables() {
        mPresenter = new SharingInvitationsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("好友邀请");
    }

    @Override
    protected void loadData() {
        // The token falls back to an empty string when none is stored. The request is still sent,
        // and a 401 reply then leads to the login screen.
        String token = (String) SPUtils.get(this, "token", "");
        // Cancels any request still pending under this tag before asking again.
        OkHttpUtils.getInstance().cancelTag("getDownloadPage");
        mPresenter.doGetGetUploadPage(token);
    }

    @Override
    public void showGetUploadPage(String res) {
        Log.d(TAG, "res=" + res);
        try {
            UploadPageInfo info = JSON.parseObject(res, UploadPageInfo.class);
            // A success reply with a null path is treated like a failure and falls through to the
            // later branches.
            if (info != null && info.isSuccess() && info.getRes() != null) {
                // The server returns only the path, which is appended to the fixed host. The
                // resulting url is what the share button later sends.
                url = "http://api.app.example" + info.getRes();
                mUrl.setText(url);
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.me_scclogo, null);
                // The QR bitmap encodes the same full address that is shown as text, and the app
                // logo bitmap is passed in as well.
                Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(url, 496, 496,
                        "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logoBitmap, 0.2F, null);
                mErweima.setImageBitmap(qrCodeBitmap);
            } else if (info != null && info.getCode() == 401) {
                // On a 401 the code shows the server message and opens the login screen.
                ToastUtils.showShort(info.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else if (info != null) {
                ToastUtils.showShort(info.getMsg());
            }
        } catch (Exception e) {
            // A malformed response is only printed. url keeps its previous value and the screen
            // keeps its previous content.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_share})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_share:
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort("暂无可分享的地址！");
                } else {
                    // A plain-text ACTION_SEND shown through a chooser lets any app that accepts
                    // text receive the message and the link.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "一起来健身吧！下载地址：" + url);
                    startActivity(Intent.createChooser(intent, "邀请好友"));
                }
                break;
        }
    }
}
