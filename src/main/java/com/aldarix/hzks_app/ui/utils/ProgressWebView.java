/*
 * Adds a thin horizontal progress bar as a child view at the top of a WebView and drives it from
 * page load progress. Every constructor calls init. init builds the bar from a transparent
 * background and a clipped solid-colour layer, sets its height from dp, and installs an internal
 * WebChromeClient through the super method. The overridden setWebChromeClient only stores the
 * page's client in a field, and the internal client forwards the callbacks it overrides to it.
 * onScrollChanged moves the bar with the scroll offset.
 */
package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带加载进度条的 WebView：顶部一条细进度条，加载完成后隐藏。
 * 页面自己设置的 WebChromeClient 仍会收到全部回调（进度先更新进度条再转交）。
 */
public class ProgressWebView extends WebView {

    /**
     * 进度条高度（dp）
     */
    private static final int PROGRESS_HEIGHT = 2;
    private static final int PROGRESS_COLOR = 0xFF0B85FF;

    private ProgressBar mProgressBar;
    /**
     * Null until setWebChromeClient is called, so each forwarding method checks it first.
     */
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
        // ClipDrawable shows a share of the colour layer set by its level, which ProgressBar
        // updates from the progress value, so the bar grows from the start edge.
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(PROGRESS_COLOR), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{
                new ColorDrawable(Color.TRANSPARENT), progress});
        // ProgressBar finds its background and progress layers by these ids.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        mProgressBar.setProgressDrawable(layers);
        // A max of 100 matches WebView progress, which runs from 0 to 100, so values pass through
        // unscaled.
        mProgressBar.setMax(100);
        // WebView's absolute layout params: full width, PROGRESS_HEIGHT converted to px, placed at
        // x 0 and y 0.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, PROGRESS_HEIGHT), 0, 0));
        // super is called directly because this class's own setWebChromeClient only stores the
        // client; going through it would never install the progress client.
        super.setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * 记下页面的 WebChromeClient：内部的 client 先处理进度，每个回调都转交给它
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Passing null stops the forwarding, but the progress bar keeps working.
        mWebChromeClient = client;
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A finished load hides the bar. The next progress below 100 shows it again, so each
            // new page load brings it back.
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

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedIcon(view, icon);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (mWebChromeClient != null) {
                mWebChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Without a page client, false tells WebView that no new window was created.
            return mWebChromeClient != null && mWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onRequestFocus(WebView view) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onRequestFocus(view);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onCloseWindow(window);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // This and the next three JS dialog callbacks return false when there is no page
            // client, which falls back to WebView's own dialog.
            return mWebChromeClient != null && mWebChromeClient.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return mWebChromeClient != null && mWebChromeClient.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return mWebChromeClient != null && mWebChromeClient.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return mWebChromeClient != null && mWebChromeClient.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            if (mWebChromeClient != null) {
                mWebChromeClient.onGeolocationPermissionsHidePrompt();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onPermissionRequest(request);
            } else {
                // Without a page client, the base class handles the request, which denies it.
                super.onPermissionRequest(request);
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onPermissionRequestCanceled(request);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The base class handles the message when there is no page client, keeping WebView's
            // default console handling.
            return mWebChromeClient != null ? mWebChromeClient.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return mWebChromeClient != null ? mWebChromeClient.getDefaultVideoPoster() : null;
        }

        @Override
        public View getVideoLoadingProgressView() {
            return mWebChromeClient != null ? mWebChromeClient.getVideoLoadingProgressView() : null;
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            if (mWebChromeClient != null) {
                mWebChromeClient.getVisitedHistory(callback);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning false when there is no page client signals that filePathCallback will not
            // be invoked.
            return mWebChromeClient != null && mWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域顶部
        LayoutParams params = (LayoutParams) mProgressBar.getLayoutParams();
        // The scroll offset is in content pixels, so placing the bar there keeps it at the visible
        // top-left; scrolling down 300 px puts it at y 300.
        params.x = l;
        params.y = t;
        mProgressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
