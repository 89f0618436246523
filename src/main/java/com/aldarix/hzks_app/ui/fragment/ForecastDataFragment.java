/*
 * Shows a user's forecast body data as a row of stage tabs, four value cards (age, weight, health,
 * fat) and either a web page or a downloaded picture for the chosen stage. On each resume it reads
 * the stage, user id, token and dept id from SPUtils and asks the presenter for analysis data and
 * for a display check. The presenter answers through the show* callbacks. showAnalysisData fills
 * the cards and rebuilds the tabs, and falls back to doGetForecastData on code 601.
 * showDisplayConfirm sets isSola, which picks image mode (fetch a picture list, then setImgage) or
 * web mode (load getUrl(stage) with a token header).
 */
package com.aldarix.hzks_app.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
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

/**
 * Acts as the View side of ForecastFragmentContract, so the presenter calls back into the public
 * show* methods below with raw JSON strings.
 */
public class ForecastDataFragment extends BaseFragment implements ForecastFragmentContract.View {

    public static final String TAG = "ForecastDataFragment";

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_ageName)
    TextView mAgeName;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_weightName)
    TextView mWeightName;
    @BindView(R.id.tv_kg)
    TextView mKg;
    @BindView(R.id.tv_health)
    TextView mHealth;
    @BindView(R.id.tv_healthName)
    TextView mHealthName;
    @BindView(R.id.tv_fat)
    TextView mFat;
    @BindView(R.id.tv_fatName)
    TextView mFatName;
    @BindView(R.id.tv_year)
    TextView mYear;
    @BindView(R.id.iv_change)
    ImageView mChange;
    @BindView(R.id.iv_photo)
    ImageView mPhoto;
    @BindView(R.id.webview)
    ProgressWebView mWebview;

    /**
     * Tab model shared by showForecastData and showAnalysisData. Both clear it in place and refill
     * it before passing it to the adapter, so the adapter and this field hold the same list.
     */
    private List<DietPhaseInfo> mForecastList;
    private ForecastAdapter mForecastAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from SPUtils in onResume. It is -1 when no "userId" is stored, and that value is still
     * sent to the presenter as "-1".
     */
    private int userId;
    /**
     * Index of the selected stage tab, starting at 0. It is also stored under "stage" in SPUtils,
     * so a tab click survives the next onResume.
     */
    private int stage = 0;
    private String token;
    private ForecastFragmentContract.Presenter mPresenter;
    private String deptId;
    /**
     * Flip-flop flag used by MyWebChromeClient, so the change image is loaded only on every other
     * time a page reaches 100%.
     */
    private boolean isProgressChanged;
    /**
     * Mode flag set by showDisplayConfirm. True means stage pictures show in mPhoto; false means
     * the web page shows in mWebview. Tab clicks and the web client both branch on it.
     */
    private boolean isSola;
    /**
     * Picture addresses from showPositiveForecastImg. They are indexed by stage through setImgage
     * and stay null until a successful non-empty response arrives.
     */
    private List<String> mForecastImgList;

    public ForecastDataFragment() {
        mForecastList = new ArrayList<>();
    }

    @Override
    protected Object getContentView() {
        return R.layout.fragment_forecast_data;
    }

    @Override
    protected void initVariables() {
        // The presenter must exist before onResume, which calls it straight away; attachView lets
        // the presenter deliver results back to this fragment.
        mPresenter = new ForecastFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Installs the client that watches page progress to trigger the change image in web mode.
        mWebview.setWebChromeClient(new MyWebChromeClient());
        setTitle();
        setRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is recoloured here only when the "fragment" preference names this
        // fragment; onHiddenChanged covers the case where the fragment is shown again.
        String fragment = (String) SPUtils.get(getActivity(), "fragment", "");
        if ("ForecastDataFragment".equals(fragment)) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_FF130F41));
        }
        setTabHint();
        // Restores the last clicked tab. This relies on setRecyclerView in initViews having
        // already created mForecastAdapter.
        stage = (int) SPUtils.get(getActivity(), "stage", 0);
        mForecastAdapter.setBackground(stage);
        userId = (int) SPUtils.get(getActivity(), "userId", -1);
        token = (String) SPUtils.get(getActivity(), "token", "");
        deptId = (String) SPUtils.get(getActivity(), "deptId", "");
        // Both requests start together. The analysis reply fills the cards and tabs, and the
        // display reply decides between web and image mode.
        mPresenter.doGetAnalysisData(String.valueOf(this.stage), String.valueOf(userId), deptId, token);
        mPresenter.doGetDisplayConfirm(String.valueOf(userId), deptId, token);
    }


    private void setTitle() {
        mTitle.setText("预测数据");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mLayout_bar.setBackgroundResource(R.color.color_FF130F41);
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.me_retron_icon);
        mBack.setImageDrawable(leftDrawable);
    }

    private void setTabHint() {
        // Reads the "isTab" preference, default false, and passes it to the host, which must be a
        // MainActivity for this cast to work.
        boolean isHit = (boolean) SPUtils.get(getActivity(), "isTab", false);
        ((MainActivity) getActivity()).hintRadioGroup(isHit);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "hidden=" + hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.color_FF130F41));
        }
    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Starts with 7 columns; showForecastData and showAnalysisData later reset the column
        // count to the real number of stages.
        setLayoutManager(7);

        mForecastAdapter = new ForecastAdapter(R.layout.forecast_fragment_item);
        recyclerView.setAdapter(mForecastAdapter);
        // A tab click makes the clicked position the new stage, persists it, reloads the card
        // values for that stage and refreshes the picture or page.
        mForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mForecastAdapter.setBackground(position);
                stage = position;
                SPUtils.put(getActivity(), "stage", stage);
                // Token and deptId are read fresh from SPUtils here into locals, so this request
                // uses the stored values even if the fields are older.
                String token = (String) SPUtils.get(getActivity(), "token", "");
                String deptId = (String) SPUtils.get(getActivity(), "deptId", "");
                mPresenter.doGetAnalysisData(String.valueOf(stage), String.valueOf(userId), deptId, token);

                String mUrl = getUrl(stage);
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("token", token);
                // In image mode no page is loaded; setImgage picks the picture for the new stage
                // from the list already fetched.
                if (isSola) {
                    setImgage();
                } else {
                    mWebview.loadUrl(mUrl, extraHeaders);
                }
            }
        });
    }

    private void setLayoutManager(int spanCount) {
        // A vertical grid with spanCount columns; with one column per stage, all tabs fit on a
        // single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private String getUrl(int stage) {
        // Appends the stage number to a fixed base address, so stage 2 ends in ".../2".
        return "https://api.forecast.example/api/prediction/animationRotationImg/" + stage;
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Acts only on a finished load while in web mode and while mChange is bound. Each
            // finish toggles isProgressChanged, so the first, third, fifth and later finishes load
            // the image and the finishes in between only reset the flag.
            if (newProgress == 100) {
                if (mChange != null && !isSola) {
                    if (!isProgressChanged) {
                        isProgressChanged = true;
                        ImageLoadUtil.loadGitImage(getActivity(), R.mipmap.change, mChange, 1);
                    } else {
                        isProgressChanged = false;
                    }
                }
            }
        }
    }

    private void setImgage() {
        // In image mode the change image is shown every time a stage picture is set, not on every
        // other call as in web mode.
        if (isSola && mChange != null) {
            ImageLoadUtil.loadGitImage(getActivity(), R.mipmap.change, mChange, 1);
        }
        // Maps stage to list index: stages 0 to 3 use indexes 0 to 3, stage 4 reuses index 3, and
        // stages 5 and 6 both use index 4. Each branch checks the list length and a non-null
        // entry, so a short list or a stage above 6 leaves mPhoto unchanged.
        if (stage == 0 && mForecastImgList != null && mForecastImgList.size() > 0 && mForecastImgList.get(0) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(0), mPhoto);
            return;
        }
        if (stage == 1 && mForecastImgList != null && mForecastImgList.size() > 1 && mForecastImgList.get(1) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(1), mPhoto);
            return;
        }
        if (stage == 2 && mForecastImgList != null && mForecastImgList.size() > 2 && mForecastImgList.get(2) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(2), mPhoto);
            return;
        }
        if (stage == 3 && mForecastImgList != null && mForecastImgList.size() > 3 && mForecastImgList.get(3) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(3), mPhoto);
            return;
        }
        if (stage == 4 && mForecastImgList != null && mForecastImgList.size() > 3 && mForecastImgList.get(3) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(3), mPhoto);
            return;
        }
        if (stage == 5 && mForecastImgList != null && mForecastImgList.size() > 4 && mForecastImgList.get(4) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(4), mPhoto);
            return;
        }
        if (stage == 6 && mForecastImgList != null && mForecastImgList.size() > 4 && mForecastImgList.get(4) != null) {
            ImageLoadUtil.loadImageNoCache(getActivity(), mForecastImgList.get(4), mPhoto);
        }
    }

    @OnClick({R.id.ll_data_view, R.id.ll_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_data_view: // 进入预测数据看板
                // Passes the current stage, so the data board opens on the tab selected here.
                Router.navigateToDataViewActivity(getActivity(), stage);
                break;
            case R.id.ll_back:
                // Opens the navigation page and then finishes the host activity, so back does not
                // return to this screen.
                Router.navigateToNavigationPageActivity(getActivity(), null, "");
                getActivity().finish();
                break;
        }
    }


    @Override
    public void showForecastData(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // Reached only through the 601 fallback in showAnalysisData. A parse failure or any
            // exception from missing nested fields goes to the catch below and leaves the screen
            // as it was.
            ForecastDataInfo forecastDataInfo = JSON.parseObject(res, ForecastDataInfo.class);
            if (forecastDataInfo != null && forecastDataInfo.isSuccess()) {
                // A missing composition or empty BMI still switches to the data view rather than
                // the empty view.
                if (forecastDataInfo.getRes().getComposition() == null || TextUtils.isEmpty(forecastDataInfo.getRes().getComposition().getBmi())) {
                    if (nestedScrollView != null && mNoData != null) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                    }
                }
                mForecastList.clear();
                // Builds one tab per stage. Index 0 gets the label "初" and later ones their index,
                // so a stageCount of 3 gives "初", "1" and "2", each with "阶段".
                for (int i = 0; i < forecastDataInfo.getRes().getStageCount(); i++) {
                    if (i == 0) {
                        mForecastList.add(new DietPhaseInfo("初", "阶段"));
                    } else
                        mForecastList.add(new DietPhaseInfo(String.valueOf(i), "阶段"));
                }

                // Math.max keeps the span count at least 1; GridLayoutManager rejects a count
                // below 1, which a stageCount of 0 would give.
                setLayoutManager(Math.max(1, mForecastList.size()));
                mForecastAdapter.setNewData(mForecastList);

                if (mAge != null)
                    mAge.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getBodyAge()));

                if (mWeight != null) {
                    // The weight is drawn with the fraction smaller. "72.5" becomes "72." followed
                    // by a small "5". A value with no dot is shown as it is.
                    String[] weight = forecastDataInfo.getRes().getComposition().getWeight().split("\\.");
                    String htmlString = weight[0];
                    if(weight != null && weight.length > 1){
                         htmlString = weight[0] + "." + "<font " + "><small>" + weight[1] + "</small></font>";
                    }
                    mWeight.setText(Html.fromHtml(htmlString));
                }

                if (mHealth != null)
                    mHealth.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getHealthAssessment()));
                if (mFat != null)
                    mFat.setText(forecastDataInfo.getRes().getComposition().getObesityDiagnosis());
            }else{
                if (nestedScrollView != null && mNoData != null) {
                    nestedScrollView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
                // Shows the server message as a toast after swapping in the empty view.
                ToastUtils.showShort(forecastDataInfo.getMsg());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分析数据
     */
    @Override
    public void showAnalysisData(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // Any failure while parsing or filling the cards is caught below, so a failed update
            // leaves whatever was shown before.
            AnalysisDataInfo analysisDataInfo = JSON.parseObject(res, AnalysisDataInfo.class);
            if (analysisDataInfo != null && analysisDataInfo.isSuccess()) {
                if (nestedScrollView != null && mNoData != null) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                }
                // Stage 0 shows each metric's current "value". Every other stage shows its "next"
                // field, so one response serves all tabs.
                if (stage == 0) {
                    // The caption under each card changes only when the response gives a non-empty
                    // name; otherwise the layout's text stays.
                    if (mAge != null && mAgeName != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getValue() != null) {
                        mAge.setText(analysisDataInfo.getRes().getBodyAge().getValue());
                        if (!TextUtils.isEmpty(analysisDataInfo.getRes().getBodyAge().getName())) {
                            mAgeName.setText(analysisDataInfo.getRes().getBodyAge().getName());
                        }
                    }
                    if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getValue() != null) {
                        String[] weight = analysisDataInfo.getRes().getWeight().getValue().split("\\.");
                        String htmlString = weight[0];
                        // Same rule as in showForecastData: "65.3" gives "65." with a small "3",
                        // and a value with no dot is shown as it is.
                        if(weight != null && weight.length > 1){
                            htmlString = weight[0] + "." + "<font " + "><small>" + weight[1] + "</small></font>";
                        }
                        mWeight.setText(Html.fromHtml(htmlString));
                        if (mWeightName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getWeight().getName()))
                            mWeightName.setText(analysisDataInfo.getRes().getWeight().getName());
                    }
                    if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getValue() != null) {
                        mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getValue());
                        if (mHealthName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getHealthAssessment().getName())) {
                            mHealthName.setText(analysisDataInfo.getRes().getHealthAssessment().getName());
                        }
                    }
                    if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getValue() != null) {
                        mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getValue());
                        if (mFatName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getObesityDiagnosis().getName())) {
                            mFatName.setText(analysisDataInfo.getRes().getObesityDiagnosis().getName());
                        }
                    }
                } else {
                    if (mAge != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getNext() != null) {
                        mAge.setText(analysisDataInfo.getRes().getBodyAge().getNext());
                        if (!TextUtils.isEmpty(analysisDataInfo.getRes().getBodyAge().getName())) {
                            mAgeName.setText(analysisDataInfo.getRes().getBodyAge().getName());
                        }
                    }
                    if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getNext() != null) {
                        String[] weight = analysisDataInfo.getRes().getWeight().getNext().split("\\.");
                        String htmlString = weight[0];
                        if(weight != null && weight.length > 1){
                            htmlString = weight[0] + "." + "<font " + "><small>" + weight[1] + "</small></font>";
                        }
                        mWeight.setText(Html.fromHtml(htmlString));
                        if (mWeightName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getWeight().getName()))
                            mWeightName.setText(analysisDataInfo.getRes().getWeight().getName());
                    }
                    if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getNext() != null) {
                        mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getNext());
                        if (mHealthName != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getHealthAssessment().getName())) {
                            mHealthName.setText(analysisDataInfo.getRes().getHealthAssessment().getName());
                        }
                    }
                    if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getNext() != null) {
                        mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getNext());
                    }
                    // Unlike the other cards, the fat caption is updated even when no "next" value
                    // is present, as long as a name exists.
                    if (mFatName != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && !TextUtils.isEmpty(analysisDataInfo.getRes().getObesityDiagnosis().getName())) {
                        mFatName.setText(analysisDataInfo.getRes().getObesityDiagnosis().getName());
                    }

                }
                // Same tab rebuild as in showForecastData, so either response leaves the tab row
                // in the same shape.
                mForecastList.clear();
                for (int i = 0; i < analysisDataInfo.getRes().getStageCount(); i++) {
                    if (i == 0) {
                        mForecastList.add(new DietPhaseInfo("初", "阶段"));
                    } else
                        mForecastList.add(new DietPhaseInfo(String.valueOf(i), "阶段"));
                }

                setLayoutManager(Math.max(1, mForecastList.size()));
                mForecastAdapter.setNewData(mForecastList);
            } else if (analysisDataInfo.getCode() == 401) {
                ToastUtils.showShort(analysisDataInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);
            } else if (analysisDataInfo.getCode() == 601) {
                mPresenter.doGetForecastData(String.valueOf(stage), String.valueOf(userId), deptId, token);
            } else {
                // Any other failure code hides the scroll content and shows the empty view.
                if (nestedScrollView != null && mNoData != null) {
                    nestedScrollView.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDisplayConfirm(String res) {
        Log.d(TAG, "res=" + res);
        try {
            DisplayConfirmInfo displayConfirmInfo = JSON.parseObject(res, DisplayConfirmInfo.class);
            // Code 12004 selects image mode. The picture list is requested next, and mPhoto shows
            // nothing new until showPositiveForecastImg runs.
            if (displayConfirmInfo != null && displayConfirmInfo.getCode() == 12004) {
                isSola = true;
                if (mPhoto != null) {
                    mPhoto.setVisibility(View.VISIBLE);
                    mWebview.setVisibility(View.GONE);
                }
                mPresenter.doGetPositiveForecastImg(String.valueOf(userId), deptId, token);
            } else {
                // Any other reply, including a null parse, selects web mode and loads the page for
                // the current stage with the token sent as a "token" request header.
                isSola = false;
                if (mWebview != null) {
                    String mUrl = getUrl(stage);
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("token", token);
                    mWebview.loadUrl(mUrl, extraHeaders);
                    mPhoto.setVisibility(View.GONE);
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
            PositiveForecastImgInfo positiveForecastImgInfo = JSON.parseObject(res, PositiveForecastImgInfo.class);
            if (positiveForecastImgInfo != null && positiveForecastImgInfo.isSuccess()) {
                // The stored list is replaced only by a non-empty result, so an empty reply keeps
                // the earlier pictures.
                if (positiveForecastImgInfo.getRes() != null && positiveForecastImgInfo.getRes().size() > 0) {
                    mForecastImgList = positiveForecastImgInfo.getRes();
                    if (mWebview != null) {
                        mWebview.setVisibility(View.GONE);
                        mPhoto.setVisibility(View.VISIBLE);
                    }
                    // setImgage reads the current stage, so the picture matches the tab selected
                    // when the reply arrives.
                    setImgage();
                }
            } else if (positiveForecastImgInfo.getCode() == 401) {
                ToastUtils.showShort(positiveForecastImgInfo.getMsg());
                Router.navigateToLogInActivity(getActivity(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
