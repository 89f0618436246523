/*
 * Opens the site address in an embedded WebView and keeps link navigation inside it. The title-bar
 * back row and the system back key share one path, onBackPressed. That path steps back through the
 * page history before it closes the screen.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.base.BaseActivity;

/**
 * 官方网站：在页内打开官网，站内链接也留在这个 WebView 里。
 */
public class OfficialWebsiteActivity extends BaseActivity {

    /**
     * 官网地址
     */
    public static final String OFFICIAL_WEBSITE = "http://www.app.example/";

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @OnClick({R.id.ll_back})
    void back() {
        onBackPressed();
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_official_website;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("官方网站");
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // With a wide viewport and overview mode, a page that declares a viewport width renders at
        // that width and starts zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request is loaded into this same view whatever its host. Returning true
                // stops the system from handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWeb.loadUrl(OFFICIAL_WEBSITE);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes while the WebView field is unset.
        // Otherwise history is walked one page per press until none is left.
        if (mWeb != null && mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            finish();
        }
    }
}
