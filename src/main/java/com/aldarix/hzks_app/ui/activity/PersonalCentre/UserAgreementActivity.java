/*
 * Shows a bundled HTML terms page in a WebView under a fixed title, with a back row that closes
 * the screen. initViews configures the WebView first and only then loads the asset, so JavaScript,
 * the settings and both clients are in place before the first page request. Caching is off
 * throughout, and links are reopened inside the same WebView. Any SSL certificate error stops the
 * load.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private static final int ERROR_CODE404 = 404;
    private static final int ERROR_CODE500 = 500;

    /**
     * Bound to the back row; finishing the activity is its only action.
     */
    @OnClick({R.id.ll_back})
    void back() {
        finish();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // This order matters: loading the page before initWebview would run the first request
        // without these settings and clients.
        initWebview();
        initView();
    }

    @Override
    protected void loadData() {

    }

    private void initView() {
        mTitle.setText("服务条款");
        mWeb.loadUrl("file:///android_asset/servicePolicy.html");
    }

    private void initWebview() {
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);//是否支持js，默认不支持
        settings.setAppCacheEnabled(false);//设置是否启用缓存机制，默认不启用。
        settings.setDatabaseEnabled(false);//设置是否启用数据库缓存，默认不启用。
        settings.setDomStorageEnabled(true); //设置是否启用DOM(文档对象模型)存储机制，默认不启用。
        // Together with the SINGLE_COLUMN layout, this zooms the page out to fit the view's width
        // instead of laying it out wider than the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setTextSize(WebSettings.TextSize.SMALLER);//设置文本大小。
        settings.setTextZoom(80); //设置页面的文本缩放为80%，影响页面字体大小改变
        settings.setSupportZoom(true);//设置是否支持缩放
        mWeb.setWebChromeClient(new MyWebChromeClient());
        mWeb.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        mWeb.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Navigation inside the page is handled here rather than being handed to an outside
        // browser.
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Returning true tells the WebView that the app has taken over the navigation,
                // which it did by loading the URL into this same view.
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
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the page on any certificate problem; the user gets no prompt
                // and the load does not go on.
                handler.cancel();
            }
        });
    }

    /**
     * Progress updates arrive here but are ignored, so no loading indicator is shown.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

    }
}
