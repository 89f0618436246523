/*
 * Shows a page bundled in the app's assets in a WebView under a fixed title. initViews sets up the
 * WebView and starts the load. initVariables and loadData do nothing here. The back row closes the
 * screen directly and does not step back through the page's history.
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
 * 隐私政策：显示应用 assets 里的隐私政策页面，同服务条款页。
 */
public class KindlyReminderActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @OnClick({R.id.ll_back})
    void back() {
        finish();
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_kindly_reminder;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("隐私政策");
        // Text is drawn at 80 percent of its default size. The single-column layout reflows wide
        // content to the screen width. Caching is off, so the page is read fresh each time the
        // screen opens.
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(80);
        mWeb.setHorizontalScrollBarEnabled(false);
        mWeb.setVerticalScrollBarEnabled(false);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error the load is cancelled rather than continued, so that page
                // does not appear.
                handler.cancel();
            }
        });
        mWeb.loadUrl("file:///android_asset/privacyPolicy.html");
    }

    @Override
    protected void loadData() {

    }
}
