package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带加载进度条的 WebView：顶部一条细进度条，加载完成后隐藏。
 * 页面自己设置的 WebChromeClient 仍会收到全部进度回调。
 */
public class ProgressWebView extends WebView {

    /**
     * 进度条高度（dp）
     */
    private static final int PROGRESS_HEIGHT = 2;
    private static final int PROGRESS_COLOR = 0xFF0B85FF;

    private ProgressBar mProgressBar;
    private WebChromeClient mWebChromeClient;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(PROGRESS_COLOR), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                new ColorDrawable(Color.TRANSPARENT), progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        mProgressBar.setProgressDrawable(layers);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, PROGRESS_HEIGHT), 0, 0));
        super.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * 记下页面的 WebChromeClient，进度由内部的 client 先处理再转交
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(view, title);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域顶部
        LayoutParams params = (LayoutParams) mProgressBar.getLayoutParams();
        params.x = l;
        params.y = t;
        mProgressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
