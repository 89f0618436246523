/*
 * Shows one message taken from the intent extras. It is shown either as a web page loaded from its
 * url, or as HTML built from its content with the title, time and source above it. Opening the
 * screen marks the stored message with the given id as read in the local database, and stores a
 * non-empty pushType in preferences. initViews configures the WebView before setData loads
 * anything, so the settings and clients apply to the first load. Both the back area and the system
 * back key open the news list and then close this screen.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.GreenDao.MessagesDao;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.Utils;

import java.util.List;

/**
 * 消息详情
 */
public class DetailsActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.tv_deptName)
    TextView mDeptName;

    private String mJumpPath;

    private static final int ERROR_CODE404 = 404;
    /*** HTTP STATUS CODE 500 Internal Server Error */
    private static final int ERROR_CODE500 = 500;
    /**
     * Refetched from the DAO session on every setReadMess call.
     */
    private MessagesDao messagesDao;
    private DaoSession daoSession;

    @OnClick(R.id.ll_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:// 返回按钮
                // Opens the news list explicitly before finishing, the same as onBackPressed.
                Router.navigateToNewsActivity(this);
                finish();
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("消息详情");
        // initWebview must run before setData, because setData starts loading into the WebView.
        initWebview();
        setData();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 设置数据
     */
    private void setData() {
        // getExtras() must be non-null here; any string extra that is missing comes back as null.
        mJumpPath = getIntent().getExtras().getString("jumpPath");
        String title = getIntent().getExtras().getString("title");// 标题
        String content = getIntent().getExtras().getString("content");// 内容
        String type = getIntent().getExtras().getString("type");// 类型
        String url = getIntent().getExtras().getString("url");// url
        String pushTime = getIntent().getExtras().getString("pushTime");// 推送时间
        String deptName = getIntent().getExtras().getString("deptName");// 来源
        String deptId = getIntent().getExtras().getString("deptId");
        String pushType = getIntent().getExtras().getString("pushType");
        // Only a non-empty pushType overwrites the stored value, so an absent extra keeps the
        // previous one.
        if(!TextUtils.isEmpty(pushType)){
            SPUtils.put(this,"pushType",pushType);
        }
        // A missing id extra reads as 0, which matches no row unless a message has id 0.
        setReadMess(getIntent().getExtras().getInt("id"));

        // Type "html" means the message is a page: the title and time views are hidden and the url
        // is loaded as it is. Any other type is rendered locally from its content.
        if ("html".equals(type)) {
            mTitleName.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            mWebview.loadUrl(url);
        } else {
            if(mTitleName != null && title != null){
                mTitleName.setText(title);
            }
            if(mTime != null && pushTime != null){
                mTime.setText("发布时间：" + pushTime);
            }
            // The source line is hidden when no department name is given.
            if(mDeptName != null && !TextUtils.isEmpty(deptName)){
                mDeptName.setText("来源：" + deptName);
            }else{
                mDeptName.setVisibility(View.GONE);
            }
            if (content != null) {
                // Wraps the content in a page that declares UTF-8 and stretches every image to
                // full width; processImgSrc gets the fixed host as its second argument.
                String data2 = "<html><header>" + "<meta charset=UTF-8>" +
                        "<style type=\"text/css\"> " +
                        "img {width:100%;height:auto;}" +
                        "</style></header>" +
                        "<body>" + Utils.processImgSrc(content, "http://api.shop.example") + "</body>" +
                        "</html>";
                // The markup is loaded with a null base URL and no history URL.
                mWebview.loadDataWithBaseURL(null, data2, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * 初始化webview
     */
    private void initWebview() {
        WebSettings webSettings = mWebview.getSettings();
        // JavaScript and DOM storage are on while the app cache and databases are off, and
        // LOAD_NO_CACHE fetches every resource anew.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Single-column layout with overview mode fits the content to the screen width, in line
        // with the disabled zoom below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        mWebview.setWebChromeClient(new MyWebChromeClient());
        // 去掉水平滚动条
        mWebview.setHorizontalScrollBarEnabled(false);
        // 去掉垂直滚动条
        mWebview.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, this lets an https page also load http resources such as images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebview.setWebViewClient(new WebViewClient() {//如果不设置WebViewClient, 请求会跳转系统浏览器
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Every link opens in this same WebView, and returning true tells the WebView
                    // that the navigation has been handled.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }

                return true;
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //页面完成加载
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                errorResponse.getStatusCode();

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }
        });
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
        }

    }

    /**
     * 监听返回键，返回消息列表
     */
    @Override
    public void onBackPressed() {
        // Same as the back area: opens the news list, then finishes.
        Router.navigateToNewsActivity(this);
        finish();

    }
    private void setReadMess(int id) {
        // The DAO session is fetched lazily from the application object and kept for later calls.
        if (daoSession == null) {
            daoSession = ((app)getApplication()).getDaoSession();
        }

        messagesDao = daoSession.getMessagesDao();
        //条件查询
        List<Messages> list = messagesDao.queryBuilder().where(MessagesDao.Properties.Id.eq(id)).list();
        if (list != null && list.size() > 0) {
            //修改数据
            list.get(0).setStatus("1");
            messagesDao.update(list.get(0));
        }
    }

}
