/*
 * Shows the user's current plan in one of two modes, sports or diet, and lets the user mark plan
 * items as done. Switching mode swaps the paired tab views and page sections, cancels OkHttp
 * requests tagged "sccPlanInfo", and asks the presenter for plan type "2" (sports) or "1" (diet).
 * The presenter returns raw JSON to showSccPlanInfo or showSccDietPlanInfo, which parse it with
 * fastjson and fill the labels, progress rings, phase strips, item lists and, for sports, the
 * completion chart. Marking an item done sends a map built from the cached plan; on success the
 * matching callback schedules a reload through the main-thread handler. The isPlan flag, the
 * cached plan objects and the chart lists are shared by all of these steps, and onResume picks the
 * starting mode from the "planType" preference.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.PersonalPlanFragmentPresenter.PersonalPlanFragmentContract;
import com.aldarix.hzks_app.presenter.PersonalPlanFragmentPresenter.PersonalPlanFragmentPresenter;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.adapter.DietPhaseAdapter;
import com.aldarix.hzks_app.ui.adapter.DietaryProgramAdapter;
import com.aldarix.hzks_app.ui.adapter.SportsDetailsAdapter;
import com.aldarix.hzks_app.ui.adapter.SportsDietPhaseAdapter;
import com.aldarix.hzks_app.ui.base.BaseFragment;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;
import com.aldarix.hzks_app.ui.bean.SccDietPlanInfo;
import com.aldarix.hzks_app.ui.bean.SccPlanInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.ChartView.CenterLayoutManager;
import com.aldarix.hzks_app.ui.widget.ChartView.CircleIndicatorView;
import com.aldarix.hzks_app.ui.widget.ChartView.ScrollChartView;
import com.aldarix.hzks_app.ui.widget.RoundProgressBar;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: it starts requests from clicks and lifecycle calls and receives
 * each result as a JSON string in one of the show... callbacks.
 */
public class PersonalPlanFragment extends BaseFragment implements PersonalPlanFragmentContract.View {

    public final static String TAG = "PersonalPlanFragment";

    @BindView(R.id.civ_main)
    CircleIndicatorView mCivMain;
    @BindView(R.id.scroll_chart_main)
    ScrollChartView mScrollChartView;
    @BindView(R.id.tv_diet_hint)
    TextView mDietHint;
    @BindView(R.id.tv_dietary_program)
    TextView mDietaryProgram;
    @BindView(R.id.tv_planning_phase)
    TextView mPlanningPhase;
    @BindView(R.id.tv_Stage_uptake)
    TextView mStageUptake;
    @BindView(R.id.tv_stageDay)
    TextView mStageDay;
    @BindView(R.id.tv_movement_plan)
    TextView mMovementPlan;
    @BindView(R.id.tv_movement_planning_phase)
    TextView mMovementPlanningPhase;
    @BindView(R.id.tv_stage_Completion_time)
    TextView mStageCompletionTime;
    @BindView(R.id.tv_stageDay_movement)
    TextView mStageDayMovement;
    @BindView(R.id.tv_percentage)
    TextView mPercentage;
    @BindView(R.id.tv_bf)
    TextView mBf;
    @BindView(R.id.tv_movement_time)
    TextView mMovementTime;
    @BindView(R.id.tv_intake)
    TextView mIntake;
    @BindView(R.id.tv_qk)
    TextView mQk;
    @BindView(R.id.dietRecyclerView)
    RecyclerView dietRecyclerView;
    @BindView(R.id.sportsRecyclerView)
    RecyclerView mSportsRecyclerView;
    @BindView(R.id.SportsDetailsRecyclerView)
    RecyclerView mSportsDetailsRecyclerView;
    @BindView(R.id.dietaryProgramRecyclerView)
    RecyclerView mDietaryProgramRecyclerView;
    /**
     * The four tab layouts come in pairs: in each mode one plain and one "_d" view are visible.
     * The visible one without a click action stands for the active tab.
     */
    @BindView(R.id.ll_diet_click)
    LinearLayout mDietClick;
    @BindView(R.id.ll_sports_click_d)
    LinearLayout mSportsClick_d;
    @BindView(R.id.ll_diet_click_d)
    LinearLayout mDietClick_d;
    @BindView(R.id.ll_sports_click)
    LinearLayout mSportsClick;
    @BindView(R.id.ll_diet)
    LinearLayout mDiet;
    @BindView(R.id.ll_movement)
    LinearLayout mMovement;
    @BindView(R.id.progress)
    RoundProgressBar mProgress;
    @BindView(R.id.ll_diet_bottom)
    LinearLayout mDietBottom;
    @BindView(R.id.ll_Total_movement)
    LinearLayout mTotalMovement;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoData;
    @BindView(R.id.ll_Total_diet)
    LinearLayout mTotalDiet;
    @BindView(R.id.tv_completion_rate)
    TextView mCompletionRate;
    @BindView(R.id.tv_Total_uptake)
    TextView mTotalUptake;
    @BindView(R.id.progress_Total_uptake)
    RoundProgressBar mProgressTotalUptake;
    @BindView(R.id.tv_Average_intake)
    TextView mAverageIntake;
    @BindView(R.id.tv_Remaining_uptake)
    TextView mRemainingUptake;

    /**
     * Horizontal phase strip for the diet plan; it is filled in showSccDietPlanInfo and its
     * selected cell is the current stage.
     */
    private DietPhaseAdapter mDietPhaseAdapter;
    private SportsDietPhaseAdapter mSportsDietPhaseAdapter;
    /**
     * Phase labels rebuilt by both plan callbacks: cleared, then refilled with one entry per stage
     * before being passed to an adapter.
     */
    private List<DietPhaseInfo> mDietPhaseList = new ArrayList<>();
    private SportsDetailsAdapter mSportsDetailsAdapter;

    /**
     * Percent popup; showPop creates it on first use and reuses it after that.
     */
    private PopupWindow canclePop;
    /**
     * mScrollPosition, mY and mX record the chart point most recently selected in the chart's
     * scale listener.
     */
    private int mScrollPosition;
    private DietaryProgramAdapter mDietaryProgramAdapter;
    /**
     * Index into dataList that showPop reads for the popup text.
     */
    private int mSportsDietPosition;
    private float mY;
    private float mX;
    /**
     * True while the diet plan is on screen and false while the sports plan is. dietClick and
     * sportsClick each act only when the flag holds the opposite value, so a repeated tap sends no
     * new request.
     */
    private boolean isPlan = false;
    private CenterLayoutManager manager;

    private PersonalPlanFragmentContract.Presenter mPresenter;
    /**
     * Rows tapped last in the sports and diet item lists. The done callbacks use them to reset the
     * row state once the server answers, so only the most recent tap is tracked.
     */
    private int mSportsDetailPosition;
    private int mDietaryProgramPosition;
    // 0: chart data, 1: percent popup, 2: reload sports plan, 3: reload diet plan
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    initData();
                    break;
                case 1:
                    showPop();
                    break;
                case 2:
                    // The token is read fresh from preferences on every reload, with "" when none
                    // is stored.
                    String token = (String) SPUtils.get(getActivity(), "token", "");
                    OkHttpUtils.getInstance().cancelTag("sccPlanInfo");
                    mPresenter.doGetSccPlanInfo("2",token);
                    break;
                case 3:
                    String token1 = (String) SPUtils.get(getActivity(), "token", "");
                    OkHttpUtils.getInstance().cancelTag("sccPlanInfo");
                    mPresenter.doGetSccDietPlanInfo("1",token1);
                    break;
            }
        }
    };
    /**
     * Last parsed plans. The done-click handlers read items and stage fields from them, so a done
     * request always uses the most recently loaded plan.
     */
    private SccPlanInfo sccPlanInfo;
    /**
     * Parallel chart series: timeList holds one empty label for each value in dataList, and index
     * 0 is a synthetic 0.0 point added before the server values.
     */
    private List<String> timeList;
    private List<Double> dataList;
    private SccDietPlanInfo sccDietPlanInfo;

    @Override
    protected Object getContentView() {
        return R.layout.personal_plan_fragment;
    }

    @Override
    protected void initVariables() {
        // The presenter is attached to this fragment before any view is bound or any request is
        // made.
        mPresenter = new PersonalPlanFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Paints the four figure labels with the same vertical blue gradient.
        setTextColorGradient(mPercentage, "#0C84FF", "#3F1AFE");
        setTextColorGradient(mBf, "#0C84FF", "#3F1AFE");
        setTextColorGradient(mTotalUptake, "#0C84FF", "#3F1AFE");
        setTextColorGradient(mQk, "#0C84FF", "#3F1AFE");
        setRecyclerView();
        setScrollChartView();
        setSportsDetailsRecyclerView();
        setDietaryProgramRecyclerView();
    }

    /**
     * ll_back returns to the navigation page and closes the host activity. ll_diet_click_d and
     * ll_sports_click are the visible tabs of the current mode, so tapping them does nothing.
     */
    @OnClick({R.id.ll_back,R.id.ll_sports_click_d,R.id.ll_diet_click_d,R.id.ll_sports_click,R.id.ll_diet_click})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                Router.navigateToNavigationPageActivity(getActivity(),null,"");
                getActivity().finish();
                break;
            case R.id.ll_sports_click_d:
                sportsClick();
                break;
            case R.id.ll_diet_click:
                dietClick();
                break;
            case R.id.ll_diet_click_d:
                break;
            case R.id.ll_sports_click:
                break;
        }
    }

    /**
     * Switches to diet mode: it shows the diet sections and hides the sports ones. It then cancels
     * tagged requests and asks for plan type "1", whose result arrives in showSccDietPlanInfo.
     */
    private void dietClick() {
        if (!isPlan) {
            isPlan = true;
            mSportsClick.setVisibility(View.GONE);
            mSportsClick_d.setVisibility(View.VISIBLE);
            mDietClick.setVisibility(View.GONE);
            mDietClick_d.setVisibility(View.VISIBLE);
            mDietBottom.setVisibility(View.VISIBLE);
            mMovement.setVisibility(View.GONE);
            mTotalMovement.setVisibility(View.GONE);
            mTotalDiet.setVisibility(View.VISIBLE);
            String token = (String) SPUtils.get(getActivity(), "token", "");
            OkHttpUtils.getInstance().cancelTag("sccPlanInfo");
            mPresenter.doGetSccDietPlanInfo("1",token);
        }
    }

    /**
     * The mirror of dietClick: it restores the sports sections and tab views, then requests plan
     * type "2", whose result arrives in showSccPlanInfo.
     */
    private void sportsClick() {
        if (isPlan) {
            isPlan = false;
            mSportsClick_d.setVisibility(View.GONE);
            mSportsClick.setVisibility(View.VISIBLE);
            mDietClick_d.setVisibility(View.GONE);
            mDietClick.setVisibility(View.VISIBLE);
            mDietBottom.setVisibility(View.GONE);
            mMovement.setVisibility(View.VISIBLE);
            mTotalMovement.setVisibility(View.VISIBLE);
            mTotalDiet.setVisibility(View.GONE);
            String token = (String) SPUtils.get(getActivity(), "token", "");
            OkHttpUtils.getInstance().cancelTag("sccPlanInfo");
            mPresenter.doGetSccPlanInfo("2",token);
        }
    }

    /**
     * Vertical list of diet items. Its finish button reports the tapped item as done through the
     * presenter.
     */
    private void setDietaryProgramRecyclerView() {
        LinearLayoutManager dietaryProgramManager = new LinearLayoutManager(getActivity());
        mDietaryProgramRecyclerView.setLayoutManager(dietaryProgramManager);
        mDietaryProgramAdapter = new DietaryProgramAdapter(R.layout.dietary_program_item);
        //RecyclerView加载适配器
        mDietaryProgramRecyclerView.setAdapter(mDietaryProgramAdapter);
        // 添加点击事件
        mDietaryProgramAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the request so that showDietSccPlanDone can reset
                // the same row when the answer arrives.
                mDietaryProgramPosition = position;
                switch (view.getId()) {
                    case R.id.but_finish:
                        if(sccDietPlanInfo!=null){
                            // Items the cached plan already marks as done are ignored, so a second
                            // tap sends nothing.
                            if(!sccDietPlanInfo.getRes().getInfo().get(position).isDoneFlag()){
                                // The adapter gets state 2 for the row while the request runs;
                                // each non-401 answer path sets it back to 0.
                                mDietaryProgramAdapter.setClickok(mDietaryProgramPosition,2);
                                HashMap<String, String> map = new HashMap<>();
                                // The map merges item fields (calorie, modelId, planId) with stage
                                // fields (days, stageId, stageOrder). typeId "1" matches the diet
                                // plan type used in dietClick.
                                map.put("calorie", sccDietPlanInfo.getRes().getInfo().get(position).getCalorie());
                                map.put("days",  String.valueOf(sccDietPlanInfo.getRes().getStageDay()));
                                map.put("modelId",  String.valueOf(sccDietPlanInfo.getRes().getInfo().get(position).getModelId()));
                                map.put("planId", String.valueOf(sccDietPlanInfo.getRes().getInfo().get(position).getPlanId()));
                                map.put("stageId",  String.valueOf(sccDietPlanInfo.getRes().getStageId()));
                                map.put("stageOrder",  String.valueOf(sccDietPlanInfo.getRes().getStageOrder()));
                                map.put("typeId", "1");
                                String token = (String) SPUtils.get(getActivity(), "token", "");
                                mPresenter.doGetDietSccPlanDone(map,token);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Vertical list of sports items. Its clock icon reports the tapped item as done, in the same
     * way as the diet list.
     */
    private void setSportsDetailsRecyclerView() {
        LinearLayoutManager sportsDetailsManager = new LinearLayoutManager(getActivity());
        mSportsDetailsRecyclerView.setLayoutManager(sportsDetailsManager);
        mSportsDetailsAdapter = new SportsDetailsAdapter(R.layout.sports_details_item);
        //RecyclerView加载适配器
        mSportsDetailsRecyclerView.setAdapter(mSportsDetailsAdapter);
        // 添加点击事件
        mSportsDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSportsDetailPosition = position;
                switch (view.getId()) {
                    case R.id.iv_clock:
                        if(sccPlanInfo!=null){
                            if(!sccPlanInfo.getRes().getInfo().get(position).isDoneFlag()){
                                mSportsDetailsAdapter.setClickok(mSportsDetailPosition,2);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("calorie", sccPlanInfo.getRes().getInfo().get(position).getCalorie());
                                map.put("days",  String.valueOf(sccPlanInfo.getRes().getStageDay()));
                                // Sports items also send their duration. typeId "2" matches the
                                // sports plan type.
                                map.put("duration", sccPlanInfo.getRes().getInfo().get(position).getDuration());
                                map.put("modelId",  String.valueOf(sccPlanInfo.getRes().getInfo().get(position).getModelId()));
                                map.put("planId", String.valueOf(sccPlanInfo.getRes().getInfo().get(position).getPlanId()));
                                map.put("stageId",  String.valueOf(sccPlanInfo.getRes().getStageId()));
                                map.put("stageOrder",  String.valueOf(sccPlanInfo.getRes().getStageOrder()));
                                map.put("typeId", "2");
                                String token = (String) SPUtils.get(getActivity(), "token", "");
                                mPresenter.doGetSccPlanDone(map,token);
                            }
                        }
                        break;
                }
            }
        });
    }

    private void setScrollChartView() {
        // The chart draws arcs between points. The values arrive later, through initData.
        mScrollChartView.setLineType(ScrollChartView.LineType.ARC);
        mScrollChartView.invalidateView();
        // The snap helper makes the diet phase strip settle on one cell after each fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(dietRecyclerView);
        SetSportsRecyclerView();
    }

    private void SetSportsRecyclerView() {
        // The sports phase strip uses the chart package's CenterLayoutManager laid out
        // horizontally. This instance is kept in the manager field.
        manager = new CenterLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSportsRecyclerView.setLayoutManager(manager);
        mSportsDietPhaseAdapter = new SportsDietPhaseAdapter(R.layout.diet_phase_item);
        //RecyclerView加载适配器
        mSportsRecyclerView.setAdapter(mSportsDietPhaseAdapter);
        // 添加点击事件
        mSportsDietPhaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dietRecyclerView.setLayoutManager(linearLayoutManager);
        mDietPhaseAdapter = new DietPhaseAdapter(R.layout.diet_phase_item);
        //RecyclerView加载适配器
        dietRecyclerView.setAdapter(mDietPhaseAdapter);
        // 添加点击事件
        mDietPhaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    @Override
    protected void loadData() {
        setAdapterData();
    }

    /**
     * Removing every callback and message on destroy stops the delayed initData, dietClick and
     * reload work from touching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Pushes the prepared series into the chart and scrolls to the newest value. Every path in
     * showSccPlanInfo that schedules this call builds dataList with at least two entries, so
     * reading its last element here has a value to read.
     */
    private void initData(){
        if(mCompletionRate!=null){
            // Example: dataList [0.0, 20.0, 35.0] shows "完成率35.0%", since Double.toString keeps
            // the ".0".
            mCompletionRate.setText("完成率" + dataList.get(dataList.size()-1) + "%");
        }
        if(mScrollChartView!=null&&timeList!=null&&dataList!=null){
            mScrollChartView.setData(timeList, dataList);
            mScrollChartView.setOnScaleListener(new ScrollChartView.OnScaleListener() {
                @Override
                public void onScaleChanged(int position) {
                    mScrollPosition = position;
                    if(position>=dataList.size()){
                        return;
                    }
                    ScrollChartView.Point point = mScrollChartView.getList().get(position);
                    mY = point.y;
                    mX = point.x;
                    mCivMain.setCircleY(point.y);
                    // Position 0 is the synthetic 0.0 starting point, so the label is blanked for
                    // it instead of showing a rate.
                    if(position!=0){
                        if(mCompletionRate!=null){
                            mCompletionRate.setText("完成率" + dataList.get(position) + "%");
                        }
                    }else{
                        if(mCompletionRate!=null){
                            mCompletionRate.setText("");
                        }
                    }
                }
            });
            if(dataList!=null&&dataList.size()>0){
                // Scrolls to the newest value, which fires the scale listener and leaves the label
                // on that point.
                mScrollChartView.smoothScrollTo(dataList.size() - 1);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 状态栏颜色修改
         */
        if (PersonalPlanFragment.TAG.equals((String) SPUtils.get(getActivity(), "fragment", ""))) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.white));
        }

        setTabHint();

        // Defaults to "movement" when no value is stored. Any other value opens the diet plan
        // once, then the stored value is reset, so later resumes open the sports plan.
        String planType =  (String) SPUtils.get(getActivity(), "planType", "movement");

        if(planType.equals("movement")){
            // isPlan is forced to the opposite value first, so that sportsClick always runs its
            // switch and request on resume.
            isPlan = true;
            sportsClick();
        }else{
            isPlan = false;
            // Diet mode is entered after 100 ms on the handler, and isPlan is cleared first so
            // dietClick does not return early.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dietClick();
                }
            },100);
            SPUtils.put(getActivity(), "planType","movement");
        }
    }

    /**
     * 是否显示菜单栏
     */
    private void setTabHint() {
        // The host activity must be MainActivity; the stored "isTab" flag, false by default, is
        // passed to it to show or hide its tab group.
        boolean show = (boolean) SPUtils.get(getActivity(), "isTab", false);
        ((MainActivity) getActivity()).hintRadioGroup(show);
    }

    /**
     * Animates the ring from 0 to the target over 2 s at a constant rate, truncating each frame to
     * an int; a target of 66 steps through 0 to 66. The null check covers frames that run after
     * the view has been unbound.
     */
    private void initAnimation(RoundProgressBar progress,int appointTenthsVal){
        ValueAnimator va = ValueAnimator.ofFloat(0.0f,appointTenthsVal);
        //动画时间
        va.setDuration(2000);
        //动画延迟开始时间
        va.setStartDelay(0);
        //设置动画的插值器为线性
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前帧播放的临时值，不断改变临时值，控件就有帧动画播放的效果
                float f = (float) animation.getAnimatedValue();
                //会根据这里不断更新控件上的属性值。
                if(progress!=null){
                    progress.setCurrentProgress((int)f);
                }
            }
        });
        //动画开始
        va.start();
    }

    /**
     * Fills the popup from dataList at mSportsDietPosition. The popup is displayed only in sports
     * mode, offset from the centre by the indicator's width horizontally and 150 px vertically.
     */
    public void showPop() {
        View view;
        if (canclePop == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_percent, null);
            // Passing true makes the popup focusable, and outside touches do not dismiss it. With
            // clipping off, it may extend past the screen edges.
            canclePop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canclePop.setFocusable(true);
            canclePop.setOutsideTouchable(false);
            canclePop.setClippingEnabled(false);
        } else {
            view = canclePop.getContentView();
        }
        TextView tv_percent = view.findViewById(R.id.tv_percent);
        String a = ""+dataList.get(mSportsDietPosition);
        tv_percent.setText("完成率" + String.valueOf(dataList.get(mSportsDietPosition)) + "%");
        int width = canclePop.getContentView().getMeasuredWidth();
        if (!isPlan) {
            canclePop.showAtLocation(mCivMain, Gravity.CENTER, mCivMain.getWidth(), 150);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        /**
         * 状态栏颜色修改
         */
        if (!hidden) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.white));
        }
    }

    private void setAdapterData() {

    }

    /**
     * Shades the text from colorStart at the top to colorEnd at one text size down; CLAMP keeps
     * colorEnd for anything lower. Color.parseColor throws IllegalArgumentException for a
     * malformed color string.
     */
    public void setTextColorGradient(TextView textview, String colorStart, String colorEnd) {
        LinearGradient mLinearGradient = new LinearGradient(
                0, 0,
                0, textview.getPaint().getTextSize(),
                Color.parseColor(colorStart),
                Color.parseColor(colorEnd),
                Shader.TileMode.CLAMP
        );
        textview.getPaint().setShader(mLinearGradient);
        textview.invalidate();
    }

    @Override
    public void showSccPlanInfo(String res) {
        Log.d(TAG, "res=" + res);
        try {
            sccPlanInfo = JSON.parseObject(res, SccPlanInfo.class);
            if(sccPlanInfo!=null&&sccPlanInfo.isSuccess()&&sccPlanInfo.getRes()!=null){
                if(mNoData!=null&&nestedScrollView!=null){
                    mNoData.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
                //并赋值给ArrayList
                if(sccPlanInfo.getRes().getStageDurationDoneRate()!=null){
                    // Turns a rate list such as "20%,35%,50%" into the chart series [0.0, 20.0,
                    // 35.0, 50.0], with four empty labels. The chart is drawn 2 s later through
                    // initData.
                    String s = sccPlanInfo.getRes().getStageDurationDoneRate();
                    String s1 = s.replaceAll("%", "");
                    String[] split = s1.split(",");
                    // split never returns null. An input such as "" gives one empty token, and
                    // parseDouble then throws into the catch. Only an input made of commas alone,
                    // such as ",,", gives zero tokens and reaches the two-zero fallback.
                    if(split!=null&&split.length>0){
                        dataList = new ArrayList<>();
                        timeList = new ArrayList<>();
                        timeList.add("");
                        dataList.add(0.0);
                        for (int i = 0; i < split.length; i++) {
                            timeList.add("");
                            dataList.add(Double.parseDouble(split[i]));
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        },2000);
                    }else{
                        dataList = new ArrayList<>();
                        timeList = new ArrayList<>();
                        timeList.add("");
                        dataList.add(0.0);
                        timeList.add("");
                        dataList.add(0.0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        },2000);
                    }
                }
                // On the first day of the first stage the ring is animated to 0 rather than to the
                // stage share.
                if(sccPlanInfo.getRes().getStageOrder()==1&&sccPlanInfo.getRes().getStageDay()==1){
                    initAnimation(mProgress, 0);
                }else{
                    int stageOrder = sccPlanInfo.getRes().getStageOrder();
                    int stageCount = sccPlanInfo.getRes().getStageCount();
                    // The division is done on ints, so the share is truncated:
                    // stage 2 of 3 gives 200/3 = 66. A stageCount of 0 throws ArithmeticException,
                    // which the catch below turns into the no-data view.
                    initAnimation(mProgress, stageOrder*100/stageCount);
                }
                if(mMovementTime!=null){
                    mMovementTime.setText(String.valueOf(sccPlanInfo.getRes().getDurationDoneSum()));  //本阶段-运动时间
                }
                if(mPercentage!=null){
                    mPercentage.setText(sccPlanInfo.getRes().getStageDoneRate());   //本阶段-完成率
                }
                if(mIntake!=null){
                    mIntake.setText(String.valueOf(sccPlanInfo.getRes().getCalorieDoneSum())); //本阶段-摄入
                }
                if(mMovementPlan!=null){
                    mMovementPlan.setText(sccPlanInfo.getRes().getModelName());   //运动计划
                }
                if(mMovementPlanningPhase!=null){
                    mMovementPlanningPhase.setText(String.valueOf(sccPlanInfo.getRes().getStageCount()));                    //规划阶段数量
                }
                if(mStageCompletionTime!=null){
                    mStageCompletionTime.setText(String.valueOf(sccPlanInfo.getRes().getStageDurationSum()));                    //stage每阶段持续时间
                }
                // One label per stage: a stageCount of 4 gives "1" to "4". A count of 0 or less
                // leaves the strip empty.
                mDietPhaseList.clear();
                for (int i = 0; i <= sccPlanInfo.getRes().getStageCount()-1; i++) {
                    mDietPhaseList.add(new DietPhaseInfo(String.valueOf(i + 1), "周"));
                }
                mSportsDietPhaseAdapter.setNewData(mDietPhaseList);
                // The stage order is 1-based, so subtracting 1 gives the index of the current
                // stage's cell.
                mSportsDietPhaseAdapter.setBackground(sccPlanInfo.getRes().getStageOrder()-1);
                if(mStageDayMovement!=null){
                    // Days are padded to two digits, so 5 shows as "05" and 12 as "12". Zero and
                    // negative values are padded as well.
                    if(sccPlanInfo.getRes().getStageDay()<=9){
                        mStageDayMovement.setText("0"+sccPlanInfo.getRes().getStageDay());                  //St_day
                    }else{
                        mStageDayMovement.setText(String.valueOf(sccPlanInfo.getRes().getStageDay()));
                    }
                }
                if(sccPlanInfo.getRes().getInfo()!=null){
                    List<SccPlanInfo.ResBean.InfoBean> info = sccPlanInfo.getRes().getInfo();
                    mSportsDetailsAdapter.setNewData(info);            //list  运动详情
                }
            }else{
                if(sccPlanInfo!=null&&sccPlanInfo.getCode()==401){
                    ToastUtils.showShort(sccPlanInfo.getMsg());
                    Router.navigateToLogInActivity(getActivity(), false);
                }else{
                    // For a non-success result without 401, the chart gets a single 0.0 point and
                    // the no-data view replaces the scroll content.
                    dataList = new ArrayList<>();
                    timeList = new ArrayList<>();
                    timeList.add("");
                    dataList.add(0.0);
                    mScrollChartView.setData(timeList, dataList);
                    if(mNoData!=null&&nestedScrollView!=null){
                        mNoData.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(mNoData!=null&&nestedScrollView!=null){
                mNoData.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSccDietPlanInfo(String res) {
        Log.d(TAG, "res=" + res);
        try {
            sccDietPlanInfo = JSON.parseObject(res, SccDietPlanInfo.class);
            if(sccDietPlanInfo!=null&&sccDietPlanInfo.isSuccess()){
                    if(mNoData!=null&&nestedScrollView!=null){
                        mNoData.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.VISIBLE);
                    }
                    if(sccDietPlanInfo.getRes().getStageOrder()==1&&sccDietPlanInfo.getRes().getStageDay()==1){
                        initAnimation(mProgressTotalUptake, 0);
                    }else{
                        int stageOrder = sccDietPlanInfo.getRes().getStageOrder();
                        int stageCount = sccDietPlanInfo.getRes().getStageCount();
                        // The same truncating share as the sports ring: stage 1 of 4 gives 25, and
                        // a stageCount of 0 throws into the catch.
                        int a = (stageOrder*100/stageCount);
                        initAnimation(mProgressTotalUptake, a);
                    }
                    if(mAverageIntake!=null){
                        mAverageIntake.setText(String.valueOf(sccDietPlanInfo.getRes().getStageCalorieDoneAvg()));  //本阶段-平均摄入
                    }
                    if(mTotalUptake!=null){
                        mTotalUptake.setText(String.valueOf(sccDietPlanInfo.getRes().getCalorieDoneSum()));   //本阶段-总摄入
                    }
                    if(mRemainingUptake!=null){
                        // TextUtils.isEmpty treats both null and "" as empty, so either case shows
                        // "0".
                        if(TextUtils.isEmpty(sccDietPlanInfo.getRes().getRemainCalorieSum())){
                            mRemainingUptake.setText("0"); //剩余摄入
                        }else{
                            mRemainingUptake.setText(sccDietPlanInfo.getRes().getRemainCalorieSum()); //剩余摄入
                        }
                    }
                    if(mDietaryProgram!=null&&mDietHint!=null) {
                        if(sccDietPlanInfo.getRes().getModelName()!=null){
                            mDietaryProgram.setText(sccDietPlanInfo.getRes().getModelName());                    //diet_plan
                            // The hint is built from two string resources with the model name
                            // between them. It is set only when a model name is present.
                            mDietHint.setText(getResources().getString(R.string.cp_diet_hint) + sccDietPlanInfo.getRes().getModelName() + getResources().getString(R.string.cp_diet_hint2));             //hint
                        }
                    }
                    if(mPlanningPhase!=null){
                        mPlanningPhase.setText(String.valueOf(sccDietPlanInfo.getRes().getStageCount()));                    //规划阶段数量
                    }
                    if(mStageUptake!=null){
                        mStageUptake.setText(String.valueOf(sccDietPlanInfo.getRes().getStageCalorieSum()));                    //阶段摄入
                    }
                    mDietPhaseList.clear();
                    for (int i = 0; i <= sccDietPlanInfo.getRes().getStageCount()-1; i++) {
                        mDietPhaseList.add(new DietPhaseInfo(String.valueOf(i + 1), "周"));
                    }
                    mDietPhaseAdapter.setNewData(mDietPhaseList);
                    mDietPhaseAdapter.setBackground(sccDietPlanInfo.getRes().getStageOrder()-1);
                    if(mStageDay!=null){
                        if(sccDietPlanInfo.getRes().getStageDay()<=9){
                            mStageDay.setText("0"+sccDietPlanInfo.getRes().getStageDay());                  //St_day
                        }else{
                            mStageDay.setText(String.valueOf(sccDietPlanInfo.getRes().getStageDay()));
                        }
                    }
                    if(sccDietPlanInfo.getRes().getInfo()!=null){
                        mDietaryProgramAdapter.setNewData(sccDietPlanInfo.getRes().getInfo());            //list
                        // The adapter also gets the current stage day along with the item list.
                        mDietaryProgramAdapter.setWeekDiet(sccDietPlanInfo.getRes().getStageDay());
                    }
            }else{
                if(sccDietPlanInfo!=null&&sccDietPlanInfo.getCode()==401){
                    ToastUtils.showShort(sccDietPlanInfo.getMsg());
                    Router.navigateToLogInActivity(getActivity(), false);
                }else{
                    if(mNoData!=null&&nestedScrollView!=null){
                        mNoData.setVisibility(View.VISIBLE);
                        nestedScrollView.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(mNoData!=null&&nestedScrollView!=null){
                mNoData.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSccPlanDone(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo courseList = JSON.parseObject(res, BaseInfo.class);
            if(courseList!=null&&courseList.isSuccess()){
                if(mSportsDetailsAdapter!=null){
                    mSportsDetailsAdapter.setClickok(mSportsDetailPosition,0);
                }
                handler.sendEmptyMessageDelayed(2,500);
            }else{
                if(courseList!=null&&courseList.getCode()==401){
                    ToastUtils.showShort(courseList.getMsg());
                    Router.navigateToLogInActivity(getActivity(), false);
                }else{
                    if(courseList!=null&&!TextUtils.isEmpty(courseList.getMsg())){
                        ToastUtils.showShort(courseList.getMsg());
                    }
                    if(mSportsDetailsAdapter!=null){
                        mSportsDetailsAdapter.setClickok(mSportsDetailPosition,0);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(mSportsDetailsAdapter!=null){
                mSportsDetailsAdapter.setClickok(mSportsDetailPosition,0);
            }
        }
    }

    @Override
    public void showDietSccPlanDone(String res) {
        Log.d(TAG, "res=" + res);
        try {
            BaseInfo courseList = JSON.parseObject(res, BaseInfo.class);
            if(courseList!=null&&courseList.isSuccess()){
                if(mDietaryProgramAdapter!=null){
                    mDietaryProgramAdapter.setClickok(mDietaryProgramPosition,0);
                }
                handler.sendEmptyMessageDelayed(3,1000);
            }else{
                if(courseList!=null&&courseList.getCode()==401){
                    ToastUtils.showShort(courseList.getMsg());
                    Router.navigateToLogInActivity(getActivity(), false);
                }else{
                    if(courseList!=null&&!TextUtils.isEmpty(courseList.getMsg())){
                        ToastUtils.showShort(courseList.getMsg());
                    }
                    if(mDietaryProgramAdapter!=null){
                        mDietaryProgramAdapter.setClickok(mDietaryProgramPosition,0);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(mDietaryProgramAdapter!=null){
                mDietaryProgramAdapter.setClickok(mDietaryProgramPosition,0);
            }
        }
    }
}
