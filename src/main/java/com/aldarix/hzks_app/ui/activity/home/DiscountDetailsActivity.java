/*
 * Shows one promotion's details, passed as a serialized bean under "advertisingInfoBean": its
 * title, its creation time and its HTML content in a WebView. The WebView is configured first. The
 * content is then wrapped in a minimal HTML page whose style makes images full width. Its image
 * sources go through Utils.processImgSrc with the server base, and the page is loaded from a
 * string. Links open inside the same WebView, and loading stops on certificate errors.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.Utils;

/**
 * @Description 活动详情
 */
public class DiscountDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_details_title)
    TextView mDetailsTitle;
    @BindView(R.id.tv_time)
    TextView mTime;
    /**
     * Status codes matched in onReceivedHttpError; neither case takes any action.
     */
    private static final int ERROR_CODE404 = 404;
    private static final int ERROR_CODE500 = 500;
    private SelectDetailsInfo.ResBean.AdvertisingInfoBean advertisingInfoBean;

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_discount_details;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("活动详情");
        // The settings and clients have to be in place before initView loads the content, or the
        // first load would run without them.
        initWebview();
        Bundle bundle = getIntent().getExtras();
        advertisingInfoBean = (SelectDetailsInfo.ResBean.AdvertisingInfoBean) bundle.getSerializable("advertisingInfoBean");
        initView();
    }

    @Override
    protected void loadData() {

    }

    private void initView() {
        if (advertisingInfoBean != null) {
            mDetailsTitle.setText(advertisingInfoBean.getTitle());
            // The label is joined with createTime exactly as the bean returns it.
            mTime.setText("发布时间：" + advertisingInfoBean.getCreateTime());
            // The img rule scales every image to the page width with proportional height, e.g. a
            // 1200-pixel-wide image shrinks to fit a narrower screen.
            String data = "<html><header><meta charset=UTF-8><style type=\"text/css\"> img {width:100%;height:auto;}</style></header><body>"
                    + Utils.processImgSrc(advertisingInfoBean.getContent(), "http://api.server.example")
                    + "</body></html>";
            // With a null base URL the page has no origin of its own; the image paths are passed
            // through processImgSrc with the server base before loading.
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

    }

    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on, while app cache, database and HTTP caching are off,
        // so each load fetches content again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);     //不支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebView.setWebChromeClient(new MyWebChromeClient());
        //其他细节操作
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, resources of any scheme are allowed to load into the page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //新网页中打开,防止点击url link跳转到外部浏览器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Loads the link in this same WebView; returning true below stops the system
                    // from handing it to another app.
                    view.loadUrl(request.getUrl().toString());// 新版本
                } else {
                    view.loadUrl(request.toString()); // 旧版本
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // The status code is read, but every branch of the switch is empty, so HTTP errors
                // do not change the page.
                int statusCode = errorResponse.getStatusCode();

                switch (statusCode) {
                    case ERROR_CODE404:
                        break;
                    case ERROR_CODE500:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

        });
    }


    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Progress updates are received and ignored.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

}
