/*
 * Shows a user's body-composition forecast by diet stage: a row of stage tabs, headline figures
 * (body age, weight, health, obesity), a data-review list, a sickness list, and either a stage web
 * page or a forecast photo. onResume reads userId, token and deptId from SPUtils and asks the
 * presenter for analysis data for the current stage and for the display-confirm flag. The
 * presenter answers through showAnalysisData, showDisplayConfirm, showForecastData and
 * showPositiveForecastImg. The shared field stage picks the figures, the web URL and the photo. An
 * analysis code of 601 falls back to the forecast request, and a display-confirm code of 12004
 * switches from web page to photo (isSola).
 */
package com.aldarix.hzks_app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentPresenter;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.adapter.DataReportAdapter;
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
import com.aldarix.hzks_app.ui.adapter.ObesityDataAdapter;
import com.aldarix.hzks_app.ui.base.BaseFragment;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;
import com.aldarix.hzks_app.ui.bean.DisplayConfirmInfo;
import com.aldarix.hzks_app.ui.bean.ForecastDataInfo;
import com.aldarix.hzks_app.ui.bean.PositiveForecastImgInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.ProgressWebView;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ForecastFragment extends BaseFragment implements ForecastFragmentContract.View {
    public static final String TAG = "ForecastFragment";

    /**
     * Message code matched by the main-thread handler below.
     */
    private static final int HANDLER_HTTP = 0X01;
    /**
     * 404错误提醒resource not found
     */
    private static final int ERROR_CODE404 = 404;
    /**
     * 500错误提醒server internal error
     */
    private static final int ERROR_CODE500 = 500;
    /**
     * ButterKnife fills these views after the layout inflates; the result callbacks null-check
     * most of them before writing.
     */
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_ageName)
    TextView mAgeName;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_weightName)
    TextView mWeightName;
    @BindView(R.id.tv_health)
    TextView mHealth;
    @BindView(R.id.tv_healthName)
    TextView mHealthName;
    @BindView(R.id.tv_fat)
    TextView mFat;
    @BindView(R.id.tv_fatName)
    TextView mFatName;
    @BindView(R.id.tv_kg)
    TextView mKg;
    @BindView(R.id.tv_year)
    TextView mYear;
    @BindView(R.id.webview)
    ProgressWebView mWebview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_stage)
    TextView mStage;
    @BindView(R.id.tv_stage2)
    TextView mStage2;
    @BindView(R.id.ll_data_report)
    LinearLayout mDataReport;
    @BindView(R.id.ll_Obesity_data)
    LinearLayout mObesityData;
    @BindView(R.id.ll_data_report_details)
    LinearLayout mDataReportDetails;
    @BindView(R.id.ll_Obesity_data_details)
    LinearLayout mObesityDataDetails;
    @BindView(R.id.data_reportrecyclerView)
    RecyclerView mDataReportRecyclerView;
    @BindView(R.id.Obesity_data_recyclerView)
    RecyclerView mObesityDataRecyclerView;
    @BindView(R.id.iv_photo)
    ImageView mPhoto;
    @BindView(R.id.iv_change)
    ImageView mChange;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private LinearLayoutManager layoutManager;
    /**
     * Stage tab models, cleared and rebuilt from stageCount by both showForecastData and
     * showAnalysisData, then handed to mForecastAdapter.
     */
    private List<DietPhaseInfo> mForecastList = new ArrayList<>();
    private ForecastAdapter mForecastAdapter;
    private DataReportAdapter mDataReportAdapter;
    private ObesityDataAdapter mObesityDataAdapter;
    /**
     * Open state of the data-review panel; onViewClick keeps it and isObesityData from both being
     * true, because opening one panel clears the other's flag.
     */
    private boolean isDataReport;
    private boolean isObesityData;
    /**
     * Index of the selected stage tab, where 0 is the initial stage. It starts at 0, so the first
     * requests in onResume ask for stage 0. A tab click sets it to the clicked position, and it
     * picks the figures, the label, the URL and the photo.
     */
    private int stage = 0;
    /**
     * userId, token and deptId are refreshed from SPUtils on every onResume; userId falls back to
     * -1 when nothing is stored.
     */
    private int userId;
    private String token;
    private String deptId;
    /**
     * Holds the eight data-review rows that showForecastData builds from the current and next
     * composition.
     */
    private List<AnalysisDataInfo.ResBean.CompositionBean> mList = new ArrayList<>();
    private ForecastFragmentContract.Presenter mPresenter;
    /**
     * Stays null until showPositiveForecastImg gets a non-empty list; setImgage reads it by an
     * index derived from stage.
     */
    private List<String>mForecastImgList;
    /**
     * Set to true only by a display-confirm code of 12004. While true, tab clicks show a photo
     * instead of loading the web page, and the chrome client does not load the change animation.
     */
    private boolean isSola;

    /**
     * Bound to the main looper so its messages run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_HTTP:
                    break;
            }
        }
    };
    /**
     * Replaces WebView resource loading with an OkHttp fetch so that each intercepted request
     * carries the token header.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request overload passes both the URL and the headers the page sent, so these are
            // forwarded with the token.
            return getNewResponse(request.getUrl().toString(), request.getRequestHeaders());
        }

        // Runs the request synchronously on the thread that calls shouldInterceptRequest and
        // builds a WebResourceResponse from the reply. It adds the token header first, then copies
        // every original header. Any exception is caught and returns null, and a null return lets
        // WebView load the resource itself.
        private WebResourceResponse getNewResponse(String url, Map<String, String> header) {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder()
                        .url(url.trim())
                        .addHeader("token", token);
                for (String key : header.keySet()) {
                    requestBuilder.addHeader(key, header.get(key));
                }
                Request request = requestBuilder.build();
                Response response = httpClient.newCall(request).execute();
                // Uses the Content-Type header when present, otherwise the body's top-level media
                // type such as "text". The fallback argument is evaluated before the call, so a
                // body without a content type throws into the catch even when the header exists.
                String mime = response.header("Content-Type", response.body().contentType().type());
                //Content-Type 可能带有 charset，需要单独取出 type，否则 WebView 无法识别 MIME 类型
                if (mime.toLowerCase().contains("charset=utf-8")) {
                    mime = mime.replaceAll("(?i)charset=utf-8", "");//(?i)不区分大小写，然后所有子串utf-8替换成""
                }
                // Worked example: "text/html; charset=UTF-8" loses its charset part and becomes
                // "text/html; ", then this step drops the ';' and trims it to "text/html".
                if (mime.contains(";")) { // ; type,
                    mime = mime.replaceAll(";", "").trim();//用 ；替换成"" ，但是需要trim
                }
                // The encoding argument is the Content-Encoding header, or "utf-8" when the reply
                // has none. The body stream is passed to WebView to read.
                WebResourceResponse resourceResponse = new WebResourceResponse(mime, response.header("Content-Encoding", "utf-8"), response.body().byteStream());
                return resourceResponse;
            } catch (Exception e) {
                return null;
            }
        }
    };

    /**
     * Handles the back row and the two collapsible panels. Each panel row toggles its own details
     * view.
     */
    @OnClick({R.id.ll_back,R.id.ll_data_report, R.id.ll_Obesity_data})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Starts the navigation page first, while the activity is still running, and then
                // finishes the host activity so back does not return to it.
                Router.navigateToNavigationPageActivity(getActivity(),null,"");
                getActivity().finish();
                break;
            case R.id.ll_data_report:
                // Opening one panel hides the other panel's details and clears its flag.
                if (!isDataReport) {
                    isDataReport = true;
                    isObesityData = false;
                    mDataReportDetails.setVisibility(View.VISIBLE);
                    mObesityDataDetails.setVisibility(View.GONE);
                } else {
                    isDataReport = false;
                    mDataReportDetails.setVisibility(View.GONE);
                }
                break;
            // Mirrors the data-review case: opening the obesity panel closes the data-review
            // details and clears isDataReport.
            case R.id.ll_Obesity_data:
                if (!isObesityData) {
                    isObesityData = true;
                    isDataReport = false;
                    mObesityDataDetails.setVisibility(View.VISIBLE);
                    mDataReportDetails.setVisibility(View.GONE);
                } else {
                    isObesityData = false;
                    mObesityDataDetails.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.forecast_fragment;
    }

    @Override
    protected void initVariables() {
        // Created and attached before onResume uses it. Results return through the
        // ForecastFragmentContract.View methods of this class.
        mPresenter = new ForecastFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sets up the title bar, the progress client and a transparent web view, then creates the
        // three lists.
        setTitle();
        mWebview.setWebChromeClient(new MyWebChromeClient());
        // Color 0 is fully transparent, so the layout behind the web view shows through. The next
        // line also clears the background drawable's alpha.
        mWebview.setBackgroundColor(0);//设置背景色
        mWebview.getBackground().setAlpha(0);//设置填充透明度 范围：0-255

        // The adapters are created here. The show* callbacks call setNewData on them, so this must
        // run before any result arrives.
        setRecyclerView();
        setDataReportRecyclerView();
        setObesityDataRecyclerView();
    }

    /**
     * 设置title
     */
    private void setTitle() {
        mTitle.setText("预测数据");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mLayout_bar.setBackgroundResource(R.color.color_2D2B4A);
        mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
    }

    /**
     * 设置减重数据列表
     */
    private void setObesityDataRecyclerView() {
        // Vertical list of sickness rows, filled by showForecastData or showAnalysisData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mObesityDataRecyclerView.setLayoutManager(linearLayoutManager);
        mObesityDataAdapter = new ObesityDataAdapter(R.layout.obesity_data_item);
        mObesityDataRecyclerView.setAdapter(mObesityDataAdapter);
    }

    /**
     * 设置数据复盘列表
     */
    private void setDataReportRecyclerView() {
        // Vertical list of data-review rows, filled by showForecastData with eight built rows or
        // by showAnalysisData with the server's rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mDataReportRecyclerView.setLayoutManager(linearLayoutManager);
        mDataReportAdapter = new DataReportAdapter(R.layout.data_report_item);
        mDataReportRecyclerView.setAdapter(mDataReportAdapter);
    }

    /**
     * 设置方案切换列表
     */
    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Starts with seven columns; the result callbacks replace the grid with one column per
        // stage once stageCount is known.
        setLayoutManager(7);
        mForecastAdapter = new ForecastAdapter(R.layout.forecast_fragment_item);
        recyclerView.setAdapter(mForecastAdapter);
        // A tab click highlights the tab, stores its index as stage, requests analysis data for
        // that stage, and then shows either the stage photo or the stage web page.
        mForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //方案切换改为高亮
                mForecastAdapter.setBackground(position);
                stage = position;
                // These locals shadow the token and deptId fields and are re-read from SPUtils;
                // the fields keep the values from the last onResume.
                String token = (String) SPUtils.get(getActivity(), "token", "");
                String deptId = (String) SPUtils.get(getActivity(), "deptId", "");
                // The userId field comes from the last onResume.
                mPresenter.doGetAnalysisData(String.valueOf(stage), String.valueOf(userId), deptId, token);
                //加载h5地址
                String url = getUrl(stage);
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("token", token);
                // In photo mode setImgage picks the image for the new stage from mForecastImgList;
                // in web mode the stage URL is loaded with the token as an extra header.
                if (isSola){
                    setImgage();
                }else {
                    mWebview.loadUrl(url, extraHeaders);
                }

            }
        });
    }

    /**
     * The parameter is a span count, not a stage: the vertical grid gets one column per tab, so
     * four stages lay out as four tabs in one row. Callers pass Math.max(1, size) because
     * GridLayoutManager rejects a span below 1.
     */
    private void setLayoutManager(int stage) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), stage);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 获取目标h5的地址
     *
     * @param type 阶段
     * @return h5地址
     */
    private String getUrl(int type) {
        // Appends the stage number to a fixed base path, so stage 2 gives a URL ending in "/2".
        return "https://api.forecast-app.example/api/prediction/animationRotationImg/" + type;
    }

    /**
     * The status bar is recolored only when the saved "fragment" key equals TAG. Credentials are
     * then reloaded, and analysis and display-confirm are requested for the current stage. A stage
     * picked before leaving is kept on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        String fragment = (String) SPUtils.get(getActivity(), "fragment", "");
        if (TAG.equals(fragment)) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_312D4B));
        }
        setTabHint();
        // userId is stored as an int, so the Object from SPUtils is unboxed through an int cast.
        userId = (int) SPUtils.get(getActivity(), "userId", -1);
        token = (String) SPUtils.get(getActivity(), "token", "");
        deptId = (String) SPUtils.get(getActivity(), "deptId", "");
        mPresenter.doGetAnalysisData(String.valueOf(stage), String.valueOf(userId), deptId, token);
        mPresenter.doGetDisplayConfirm(String.valueOf(userId), deptId, token);
    }

    /**
     * 控制tab显示隐藏
     */
    private void setTabHint() {
        // Reads the saved "isTab" flag, false when missing, and passes it to MainActivity. The
        // cast requires the host activity to be MainActivity, otherwise it throws
        // ClassCastException.
        boolean isTab = (boolean) SPUtils.get(getActivity(), "isTab", false);
        ((MainActivity) getActivity()).hintRadioGroup(isTab);
    }

    /**
     * Fragment显示隐藏时回调
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show do not trigger onResume, so the status bar color is restored here each
        // time the fragment becomes visible. Unlike onResume, this does not check the "fragment"
        // key.
        super.onHiddenChanged(hidden);
        Log.d(TAG, "hidden=" + hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_312D4B));
        }

    }

    /**
     * 控件渐变色
     *
     * @param mRainbowTextView
     * @param start
     * @param end
     */
    public void setTextColorGradient(TextView mRainbowTextView, String start, String end) {
        // Paints the text with a vertical gradient from y = 0 down to y = text size. CLAMP repeats
        // the end color below that height. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, such as "red1".
        TextPaint paint = mRainbowTextView.getPaint();
        float width = paint.getTextSize();//取得字体大小
        Shader shader = new LinearGradient(0, 0, 0, width, Color.parseColor(start), Color.parseColor(end), Shader.TileMode.CLAMP);
        paint.setShader(shader);
        mRainbowTextView.invalidate();
    }


    /**
     * Turns on JavaScript and DOM storage, turns off the app cache and database, and installs a
     * client that keeps link clicks inside this web view and cancels loads with certificate
     * errors.
     */
    private void initWebview() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存，只从网络获取数据.
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads the link in this same web view; returning true stops the system from
                // handing the URL to another app.
                if (Build.VERSION.SDK_INT >= 21) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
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
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                errorResponse.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                //证书有误时取消加载
                handler.cancel();
            }

        });
    }

    @Override
    public void showForecastData(String res) {
        Log.d(TAG, "res=" + res);
        try {
            ForecastDataInfo info = JSON.parseObject(res, ForecastDataInfo.class);
            if (info != null && info.isSuccess()) {
                // A missing composition or an empty bmi counts as no data: the empty view replaces
                // the scroll content, and nothing else is updated.
                if ((info.getRes().getComposition() == null || TextUtils.isEmpty(info.getRes().getComposition().getBmi())) && mNoData != null) {
                    mNoData.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                } else {
                    //方案切换
                    mForecastList.clear();
                    // One tab per stage: a stageCount of 3 gives ("初","阶段"), ("1","阶段"),
                    // ("2","阶段"). A count of 0 leaves the list empty, and the grid then gets one
                    // column.
                    for (int i = 0; i < info.getRes().getStageCount(); i++) {
                        if (i == 0) {
                            DietPhaseInfo dietPhaseInfo = new DietPhaseInfo("初", "阶段");
                            mForecastList.add(dietPhaseInfo);
                        } else {
                            DietPhaseInfo dietPhaseInfo = new DietPhaseInfo(String.valueOf(i), "阶段");
                            mForecastList.add(dietPhaseInfo);
                        }
                    }
                    setLayoutManager(Math.max(1, mForecastList.size()));
                    mForecastAdapter.setNewData(mForecastList);
                    //减重数据
                    if (info.getRes().getSicknesses() != null && info.getRes().getSicknesses().size() > 0) {
                        List<ForecastDataInfo.ResBean.SicknessesBean> mSicknessList = info.getRes().getSicknesses();
                        List<AnalysisDataInfo.ResBean.SicknessesBean> mSicknessesList = new ArrayList<>();
                        for (int i = 0; i < mSicknessList.size(); i++) {
                            AnalysisDataInfo.ResBean.SicknessesBean bean = new AnalysisDataInfo.ResBean.SicknessesBean();
                            bean.setHighestMorbidity(mSicknessList.get(i).getHighestMorbidity());
                            bean.setSicknessCode(mSicknessList.get(i).getSicknessCode());
                            bean.setSicknessName(mSicknessList.get(i).getSicknessName());
                            bean.setUserSicknessRate(mSicknessList.get(i).getUserSicknessRate());
                            mSicknessesList.add(bean);
                        }
                        mObesityDataAdapter.setNewData(mSicknessesList);
                    }

                    //数据复盘
                    if (info.getRes().getComposition() != null && info.getRes().getNextComposition() != null) {
                        if (info.getRes().getNextComposition() != null) {
                            AnalysisDataInfo.ResBean.CompositionBean bean1 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean1.setNext(info.getRes().getNextComposition().getThw());
                            bean1.setScope(info.getRes().getComposition().getThwScope());
                            bean1.setName("身体水分含量(kg)");
                            bean1.setValue(info.getRes().getComposition().getThw());
                            AnalysisDataInfo.ResBean.CompositionBean bean2 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean2.setNext(info.getRes().getNextComposition().getProtein());
                            bean2.setScope(info.getRes().getComposition().getProteinScope());
                            bean2.setName("蛋白质(kg)");
                            bean2.setValue(info.getRes().getComposition().getProtein());
                            AnalysisDataInfo.ResBean.CompositionBean bean3 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean3.setNext(info.getRes().getNextComposition().getAbioSalt());
                            bean3.setScope(info.getRes().getComposition().getAbioSaltScope());
                            bean3.setName("无机盐(kg)");
                            bean3.setValue(info.getRes().getComposition().getAbioSalt());
                            AnalysisDataInfo.ResBean.CompositionBean bean4 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean4.setNext(info.getRes().getNextComposition().getFat());
                            bean4.setScope(info.getRes().getComposition().getFatScope());
                            bean4.setName("体脂肪(kg)");
                            bean4.setValue(info.getRes().getComposition().getFat());
                            AnalysisDataInfo.ResBean.CompositionBean bean5 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean5.setNext(info.getRes().getNextComposition().getMuscle());
                            bean5.setScope(info.getRes().getComposition().getMuscleScope());
                            bean5.setName("骨骼肌率(%)");
                            bean5.setValue(info.getRes().getComposition().getMuscle());
                            AnalysisDataInfo.ResBean.CompositionBean bean6 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean6.setNext(info.getRes().getNextComposition().getBmi());
                            bean6.setScope(info.getRes().getComposition().getBmiScope());
                            bean6.setName("身体质量参数");
                            bean6.setValue(info.getRes().getComposition().getBmi());
                            AnalysisDataInfo.ResBean.CompositionBean bean7 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean7.setNext(info.getRes().getNextComposition().getPbf());
                            bean7.setScope(info.getRes().getComposition().getPbfScope());
                            bean7.setName("体脂百分数(%)");
                            bean7.setValue(info.getRes().getComposition().getPbf());
                            AnalysisDataInfo.ResBean.CompositionBean bean8 = new AnalysisDataInfo.ResBean.CompositionBean();
                            bean8.setNext(info.getRes().getNextComposition().getMoistureRatio());
                            bean8.setScope(info.getRes().getComposition().getMoistureRatioScope());
                            bean8.setName("水分比(%)");
                            bean8.setValue(info.getRes().getComposition().getMoistureRatio());

                            // Cleared before adding, so repeated replies replace the eight rows
                            // instead of appending to them. The order is water, protein, salt,
                            // fat, muscle, BMI, body-fat percent, moisture ratio.
                            mList.clear();
                            mList.add(bean1);
                            mList.add(bean2);
                            mList.add(bean3);
                            mList.add(bean4);
                            mList.add(bean5);
                            mList.add(bean6);
                            mList.add(bean7);
                            mList.add(bean8);

                        }
                        mDataReportAdapter.setNewData(mList);
                    }

                    //身体年龄
                    if (mAge != null) {
                        mAge.setText(String.valueOf(info.getRes().getComposition().getBodyAge()));
                    }

                    //体重
                    if (mWeight != null) {
                        // Splits the weight at the decimal point and shows the fraction in small
                        // type: "72.5" renders as "72." followed by a smaller "5". A value without
                        // a '.' is shown as it is. A null weight throws into the catch.
                        String weight = info.getRes().getComposition().getWeight();
                        String[] arr = weight.split("\\.");
                        String compositionStr = weight;
                        if (arr != null && arr.length > 1) {
                            compositionStr = arr[0] + ".<font ><small>" + arr[1] + "</small></font>";
                        }
                        mWeight.setText(Html.fromHtml(compositionStr));
                    }

                    // The label follows stage rather than the reply: 0 gives "初始阶段数据" and 3 gives
                    // "第三个阶段数据". A stage above 6 leaves the numeral empty and gives "第个阶段数据".
                    if (mStage != null && mStage2 != null) {
                        if (stage == 0) {
                            mStage.setText("初始阶段数据");
                            mStage2.setText("初始阶段数据");
                        } else {
                            String str = "";
                            if (stage == 1) {
                                str = "一";
                            } else if (stage == 2) {
                                str = "二";
                            } else if (stage == 3) {
                                str = "三";
                            } else if (stage == 4) {
                                str = "四";
                            } else if (stage == 5) {
                                str = "五";
                            } else if (stage == 6) {
                                str = "六";
                            }
                            mStage.setText("第" + str + "个阶段数据");
                            mStage2.setText("第" + str + "个阶段数据");
                        }

                    }

                    //健康评估
                    if (mHealth != null) {
                        mHealth.setText(String.valueOf(info.getRes().getComposition().getHealthAssessment()));
                    }

                    //肥胖诊断
                    if (mFat != null) {
                        mFat.setText(info.getRes().getComposition().getObesityDiagnosis());
                    }
                }
            } else {
                if (mNoData != null) {
                    mNoData.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                }
                ToastUtils.showShort(info.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAnalysisData(String res) {
        Log.d(TAG, "res=" + res);
        try {
            AnalysisDataInfo analysisDataInfo = JSON.parseObject(res, AnalysisDataInfo.class);
            if (analysisDataInfo != null && analysisDataInfo.isSuccess()) {

                //减重数据
                if (analysisDataInfo.getRes().getSicknesses() != null && analysisDataInfo.getRes().getSicknesses().size() > 0) {
                    // The sickness and review lists are replaced only when the reply has rows, so
                    // an empty reply keeps what is on screen.
                    mObesityDataAdapter.setNewData(analysisDataInfo.getRes().getSicknesses());
                }

                //数据复盘
                if (analysisDataInfo.getRes().getComposition() != null && analysisDataInfo.getRes().getComposition().size() > 0) {
                    mDataReportAdapter.setNewData(analysisDataInfo.getRes().getComposition());
                }

                // Stage 0 shows the measured value of each figure, and later stages show its
                // predicted next value. A name from the reply replaces a label only when it is not
                // empty.
                if (stage == 0) {
                    //身体年龄

                    if (mAge != null && mAgeName != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getValue() != null) {
                        mAge.setText(analysisDataInfo.getRes().getBodyAge().getValue());
                        if (!TextUtils.isEmpty(analysisDataInfo.getRes().getBodyAge().getName())) {
                            mAgeName.setText(analysisDataInfo.getRes().getBodyAge().getName());
                        }
                    }


                    //体重
                    if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getValue() != null) {
                        // Same formatting as in showForecastData: "72.5" shows "72." with a small
                        // "5", and a value without a '.' is shown as it is.
                        String weight = analysisDataInfo.getRes().getWeight().getValue();
                        String[] arr = weight.split("\\.");
                        String compositionStr = weight;
                        if (arr != null && arr.length > 1) {
                            compositionStr = arr[0] + ".<font ><small>" + arr[1] + "</small></font>";
                        }
                        mWeight.setText(Html.fromHtml(compositionStr));
                        if (mWeightName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getWeight().getName())) {
                            mWeightName.setText(analysisDataInfo.getRes().getWeight().getName());
                        }
                    }


                    //健康评估
                    if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getValue() != null) {
                        mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getValue());
                        if (mHealthName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getHealthAssessment().getName())) {
                            mHealthName.setText(analysisDataInfo.getRes().getHealthAssessment().getName());
                        }
                    }


                    //肥胖诊断
                    if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getValue() != null) {
                        mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getValue());
                        if (mFatName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getObesityDiagnosis().getName())) {
                            mFatName.setText(analysisDataInfo.getRes().getObesityDiagnosis().getName());
                        }
                    }
                } else {
                    //身体年龄

                    if (mAge != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getNext() != null) {
                        // Unlike the stage-0 branch, this one does not check mAgeName for null
                        // before writing.
                        mAge.setText(analysisDataInfo.getRes().getBodyAge().getNext());
                        if (!TextUtils.isEmpty(analysisDataInfo.getRes().getBodyAge().getName())) {
                            mAgeName.setText(analysisDataInfo.getRes().getBodyAge().getName());
                        }
                    }


                    //体重
                    if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getNext() != null) {
                        String weight = analysisDataInfo.getRes().getWeight().getNext();
                        String[] arr = weight.split("\\.");
                        String compositionStr = weight;
                        if (arr != null && arr.length > 1) {
                            compositionStr = arr[0] + ".<font ><small>" + arr[1] + "</small></font>";
                        }
                        mWeight.setText(Html.fromHtml(compositionStr));
                        if (mWeightName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getWeight().getName())) {
                            mWeightName.setText(analysisDataInfo.getRes().getWeight().getName());
                        }
                    }

                    //健康评估
                    if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getNext() != null) {
                        mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getNext());
                        if (mHealthName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getHealthAssessment().getName())) {
                            mHealthName.setText(analysisDataInfo.getRes().getHealthAssessment().getName());
                        }
                    }

                    //肥胖诊断
                    if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getNext() != null) {
                        mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getNext());
                    }
                    // The obesity label is set even when there is no next value, unlike the other
                    // three figures, which set their label only with a value.
                    if (mFatName != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getObesityDiagnosis().getName())) {
                        mFatName.setText(analysisDataInfo.getRes().getObesityDiagnosis().getName());
                    }
                }

                if (mStage != null && mStage2 != null) {
                    if (stage == 0) {
                        mStage.setText("初始阶段数据");
                        mStage2.setText("初始阶段数据");
                    } else {
                        String str = "";
                        if (stage == 1) {
                            str = "一";
                        } else if (stage == 2) {
                            str = "二";
                        } else if (stage == 3) {
                            str = "三";
                        } else if (stage == 4) {
                            str = "四";
                        } else if (stage == 5) {
                            str = "五";
                        } else if (stage == 6) {
                            str = "六";
                        }
                        mStage.setText("第" + str + "个阶段数据");
                        mStage2.setText("第" + str + "个阶段数据");
                    }

                }


                // Rebuilt on every reply in the same way as in showForecastData, so the tab count
                // follows the latest stageCount.
                mForecastList.clear();
                for (int i = 0; i < analysisDataInfo.getRes().getStageCount(); i++) {
                    if (i == 0) {
                        DietPhaseInfo dietPhaseInfo = new DietPhaseInfo("初", "阶段");
                        mForecastList.add(dietPhaseInfo);
                    } else {
                        DietPhaseInfo dietPhaseInfo = new DietPhaseInfo(String.valueOf(i), "阶段");
                        mForecastList.add(dietPhaseInfo);
                    }
                }
                setLayoutManager(Math.max(1, mForecastList.size()));
                mForecastAdapter.setNewData(mForecastList);
            } else if (analysisDataInfo.getCode() == 401) {
                ToastUtils.showShort(analysisDataInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);

            }else if (analysisDataInfo.getCode() == 601) {
                // 601 switches to the forecast request with the fields from the last onResume. The
                // forecast reply then fills the screen.
                mPresenter.doGetForecastData(String.valueOf(stage), String.valueOf(userId), deptId, token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDisplayConfirm(String res) {
        Log.d(TAG, "res=" + res);
        try {
            DisplayConfirmInfo info = JSON.parseObject(res, DisplayConfirmInfo.class);
            if (info != null && info.getCode() == 12004) {
                isSola = true;
                if (mPhoto != null) {
                    mPhoto.setVisibility(View.VISIBLE);
                }
                // The photo view becomes visible before any image is known; setImgage runs once
                // showPositiveForecastImg receives the list.
                mPresenter.doGetPositiveForecastImg(String.valueOf(userId), deptId, token);
            } else {
                isSola = false;
                if (mWebview != null) {
                    //加载h5地址
                    String url = getUrl(stage);
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("token", token);
                    mWebview.loadUrl(url, extraHeaders);
                    mWebview.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPositiveForecastImg(String res) {
        Log.d(TAG, "res=" + res);
        try {
            PositiveForecastImgInfo info = JSON.parseObject(res, PositiveForecastImgInfo.class);
            if (info != null && info.isSuccess()) {
                if (info.getRes() != null && info.getRes().size() > 0 ){
                    mForecastImgList =info.getRes();
                    if (mWebview != null) {
                        mWebview.setVisibility(View.GONE);
                        mPhoto.setVisibility(View.VISIBLE);
                    }
                    setImgage();
                }

            } else if (info.getCode() == 401) {
                ToastUtils.showShort(info.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stage to an image index: 0→0, 1→1, 2→2, 3→3, 4→3, 5→4, 6→4, so stages 4 and 6 reuse
     * the image of the stage before them. Any other stage loads nothing. A list too short for the
     * index loads no photo either. This method has no
     * catch of its own. A null list, before the images arrive, loads no photo. In image mode the
     * change animation is loaded first.
     */
    private void setImgage() {
        if (isSola){
            if (mChange != null) {
                // Web mode loads the same animation in MyWebChromeClient when the page reaches 100
                // percent.
                ImageLoadUtil.loadGitImage(getActivity(), R.mipmap.change,mChange,1);
            }
        }
        // Each branch checks that the list is longer than the index it reads. For example, stage 5
        // with four images reads index 4, which fails the size check, so the previous photo stays
        // on screen.
        if (stage == 0 && mForecastImgList!= null && mForecastImgList.size() > 0 && mForecastImgList.get(0)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(0),mPhoto);
        }else if (stage == 1 && mForecastImgList!= null && mForecastImgList.size() > 1 && mForecastImgList.get(1)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(1),mPhoto);
        }else if (stage == 2 && mForecastImgList!= null && mForecastImgList.size() > 2 && mForecastImgList.get(2)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(2),mPhoto);
        }else if (stage == 3 && mForecastImgList!= null && mForecastImgList.size() > 3 && mForecastImgList.get(3)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(3),mPhoto);
        }
        else if (stage == 4 && mForecastImgList!= null && mForecastImgList.size() > 3 && mForecastImgList.get(3)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(3),mPhoto);
        }
        else if (stage == 5 && mForecastImgList!= null && mForecastImgList.size() > 4 && mForecastImgList.get(4)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(4),mPhoto);
        }
        else if (stage == 6 && mForecastImgList!= null && mForecastImgList.size() > 4 && mForecastImgList.get(4)!= null) {
            ImageLoadUtil.loadImageNoCache(getActivity(),mForecastImgList.get(4),mPhoto);
        }
    }

    /**
     * Spaces grid items: every item gets mColumnSpacing on its left, and items from the second row
     * on also get mRowSpacing above. With three columns, positions 0 to 2 get no top space and
     * position 3 does.
     */
    public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanCount;
        private int mRowSpacing;//行间距
        private int mColumnSpacing;//列间距

        public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
            this.mSpanCount = spanCount;
            this.mRowSpacing = rowSpacing;
            this.mColumnSpacing = columnSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);//获取View 在adapter中的位置。
            int column = position % mSpanCount;//获取view 所在的列
            outRect.left = mColumnSpacing;//设置列间距
            if (position >= mSpanCount) {//判断是否第一行，是则不需要指定行间距
                outRect.top = mRowSpacing;
            }
        }
    }

    /**
     * Watches page progress. When the page reaches 100 and photo mode is off, it loads the change
     * animation into mChange.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Tell the client to update the progress of the current page.
         *
         * @param view        The WebView that initiated the callback.
         * @param newProgress Current page load progress, represented by
         *                    an integer between 0 and 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (mChange != null && isSola == false) {
                    ImageLoadUtil.loadGitImage(getActivity(), R.mipmap.change,mChange,1);
                }
            }
        }
    }

}
