/*
 * Shows a QR code for a download page address and lets the user share that address as plain text.
 * loadData asks the presenter for the page using the stored token. showGetUploadPage prefixes the
 * returned path with a fixed host, keeps the result in url and renders it as a QR code into
 * mErweima. The share button uses url only once it is non-empty, so until a successful answer
 * arrives it just shows a toast.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ShareDownloadActivityPresenter.ShareDownloadActivityContract;
import com.aldarix.hzks_app.presenter.ShareDownloadActivityPresenter.ShareDownloadActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.UploadPageInfo;
import com.aldarix.hzks_app.ui.utils.QRCodeUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.lzy.okhttputils.OkHttpUtils;

public class ShareDownloadActivity extends BaseActivity implements ShareDownloadActivityContract.View {

  private static final String TAG = "ShareDownloadActivity";
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.iv_title_share)
  ImageView mTitleShare;
  @BindView(R.id.iv_back)
  ImageView mBack;
  @BindView(R.id.Layout_title_bar)
  RelativeLayout mLayoutTitleBar;

  private ShareDownloadActivityContract.Presenter mPresenter;
  private Bitmap qrCodeBitmap;
  /**
   * Stays null until a successful answer; setShare sends exactly this string.
   */
  private String url;
  @BindView(R.id.iv_erweima)
  ImageView mErweima;

  @Override
  protected Object getContentView() {
    return R.layout.activity_share_download;
  }

  @Override
  protected void initVariables() {
    mPresenter = new ShareDownloadActivityPresenter();
    mPresenter.attachView(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTitle.setText("分享下载");
    mTitleShare.setVisibility(View.VISIBLE);
    mTitleShare.setImageResource(R.mipmap.me_ewm_fenx_icon);
    mLayoutTitleBar.setBackgroundResource(R.color.color_413C6B);
    mTitle.setTextColor(getResources().getColor(R.color.white));
    mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
    // The title bar, title text, back icon and status bar are all recoloured to match
    // color_413C6B.
    StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_413C6B));
  }

  @Override
  protected void loadData() {
    // Any OkHttp request tagged getDownloadPage that is still in flight is cancelled before the
    // new request is made.
    String token = (String) SPUtils.get(this, "token", "");
    //取消请求
    OkHttpUtils.getInstance().cancelTag("getDownloadPage");
    //请求网络-获取下载页面
    mPresenter.doGetGetUploadPage(token);
  }

  @Override
  public void showGetUploadPage(String res) {
    Log.d(TAG, "res=" + res);
    try {
      UploadPageInfo info = JSON.parseObject(res, UploadPageInfo.class);
      if (info != null && info.isSuccess()) {
        // A null res is ignored without a message: url stays unset and no QR code is drawn.
        if (info.getRes() != null) {
          // The same concatenation is built twice, so url and the QR content are always the same
          // string: the host followed by the returned path.
          url ="http://api.app.example" +info.getRes();
          generateQrcodeAndDisplay("http://api.app.example" + info.getRes());
        }
      } else if (info != null && info.getCode() == 401) {
        // An expired login shows the server's message and opens the login screen. Other
        // non-success codes are silent.
        ToastUtils.showShort(info.getMsg());
        Router.navigateToLogInActivity(this, false);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Only parse failures reach this toast.
      ToastUtils.showShort("获取下载地址失败！");
    }
  }
  @OnClick({R.id.ll_back, R.id.iv_title_share})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.iv_title_share:
        //分享
        if (isClick()) {
          if(TextUtils.isEmpty(url)){
            ToastUtils.showShort("暂无可分享的地址！");
          }else{
            setShare();
          }
        }
        break;
    }
  }

  private void setShare() {
    // ACTION_SEND with text/plain, sent through a chooser, lets the user pick any app that accepts
    // text to receive url.
    Intent share_intent = new Intent();
    share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
    share_intent.setType("text/plain");//设置分享内容的类型
    share_intent.putExtra(Intent.EXTRA_TEXT, url);//添加分享内容
    startActivity(Intent.createChooser(share_intent, "分享下载"));
  }

  /**
   * 生成二维码并显示到对应的控件
   */
  private void generateQrcodeAndDisplay(String number) {
    // 二维码中间的logo图片
    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.me_scclogo, null);
    String content = number;
    if (content.length() <= 0) {
      Toast.makeText(ShareDownloadActivity.this, "你没有输入二维码内容哟！", Toast.LENGTH_SHORT).show();
      return;
    }
    //二维码宽高处理
    qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(content, 496, 496,
        "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logoBitmap, 0.2F, null
    );
    // The code is drawn at 496 by 496 pixels, black on white, from UTF-8 content with the
    // me_scclogo bitmap passed to QRCodeUtil. The bitmap is also kept in qrCodeBitmap, and a later
    // successful answer replaces both.
    mErweima.setImageBitmap(qrCodeBitmap);

  }
}
