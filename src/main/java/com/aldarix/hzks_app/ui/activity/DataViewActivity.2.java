package com.aldarix.hzks_app.ui.activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentPresenter;
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;

/**
 * Screen showing forecast data with a body tab and a disease tab, plus a seven-column row of
 * stages that picks which stage the presenter loads.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View{

    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_body_data)
    TextView mBodyData;
    @BindView(R.id.iv_disease_data)
    TextView mDiseaseData;
    @BindView(R.id.tv_data_scope)
    TextView mDataScope;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.nestedScrollView_disease)
    NestedScrollView nestedScrollView_disease;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ForecastAdapter mForecastAdapter;
    private ForecastFragmentContract.Presenter mPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Either "body_data" or "disease_data"; the body tab is the default, and the item click
     * handler compares against these exact strings.
     */
    private String dataType = "body_data";
    private int userId;
    private String token;
    private String deptId;

    /**
     * Selected stage, which is also the adapter position. The disease tab label differs between 0
     * and any other value.
     */
    private int stage = 0;

    @Override
    protected Object getContentView() {
        return R.layout.activity_data_view;
    }

    @Override
    protected void initVariables() {
        // The presenter must exist and have this view attached before onResume sends its first
        // request.
        mPresenter = new ForecastFragmentPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        // setTitle reads the "stage" extra, so it must run before setRecyclerView hands stage to
        // the adapter.
        setTitle();
        setTypeface();
        setRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_FF130F41));
        // The stored values must be an Integer and Strings or these casts throw. A missing userId
        // is sent as "-1" and a missing token or deptId as an empty string.
        userId = (int) SPUtils.get(this, "userId", -1);
        token = (String) SPUtils.get(this, "token", "");
        deptId = (String) SPUtils.get(this, "deptId", "");
        // Runs on every resume, so data reloads whenever the screen returns to the foreground.
        mPresenter.doGetAnalysisData(String.valueOf(stage),String.valueOf(userId),deptId,token);
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        mTitle.setText("预测数据");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mLayout_bar.setBackgroundResource(R.color.color_FF130F41);
        mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
        // Throws if the activity is started without extras. A missing "stage" key yields 0.
        stage = getIntent().getExtras().getInt("stage");
    }

    @OnClick({R.id.ll_back, R.id.iv_body_data, R.id.iv_disease_data, R.id.ll_layout, R.id.ll_layout2,
            R.id.ll_layout3, R.id.ll_layout4, R.id.ll_layout5, R.id.ll_layout6, R.id.ll_layout7, R.id.ll_layout8,
            R.id.ll_layout9, R.id.ll_layout10, R.id.ll_layout11, R.id.ll_layout12, R.id.ll_layout13,
            R.id.ll_layout14, R.id.ll_layout15, R.id.ll_layout16, R.id.ll_layout17, R.id.ll_layout18,
            R.id.ll_layout_disease2, R.id.ll_layout_disease3, R.id.ll_layout_disease4, R.id.ll_layout_disease5,
            R.id.ll_layout_disease6, R.id.ll_layout_disease7, R.id.ll_layout_disease8, R.id.ll_layout_disease9,
            R.id.ll_layout_disease, R.id.ll_layout_disease10})
    public void onViewClick(View view) {
        // Body rows map to 1..18 and disease rows to 1..10. The first row of each has no numeric
        // suffix in its id and maps to 1.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_layout:
                setLayoutBg(1);
                break;
            case R.id.ll_layout2:
                setLayoutBg(2);
                break;
            case R.id.ll_layout3:
                setLayoutBg(3);
                break;
            case R.id.ll_layout4:
                setLayoutBg(4);
                break;
            case R.id.ll_layout5:
                setLayoutBg(5);
                break;
            case R.id.ll_layout6:
                setLayoutBg(6);
                break;
            case R.id.ll_layout7:
                setLayoutBg(7);
                break;
            case R.id.ll_layout8:
                setLayoutBg(8);
                break;
            case R.id.ll_layout9:
                setLayoutBg(9);
                break;
            case R.id.ll_layout10:
                setLayoutBg(10);
                break;
            case R.id.ll_layout11:
                setLayoutBg(11);
                break;
            case R.id.ll_layout12:
                setLayoutBg(12);
                break;
            case R.id.ll_layout13:
                setLayoutBg(13);
                break;
            case R.id.ll_layout14:
                setLayoutBg(14);
                break;
            case R.id.ll_layout15:
                setLayoutBg(15);
                break;
            case R.id.ll_layout16:
                setLayoutBg(16);
                break;
            case R.id.ll_layout17:
                setLayoutBg(17);
                break;
            case R.id.ll_layout18:
                setLayoutBg(18);
                break;
            case R.id.ll_layout_disease:
                setLayoutDiseaseBg(1);
                break;
            case R.id.ll_layout_disease10:
                setLayoutDiseaseBg(10);
                break;
            case R.id.ll_layout_disease2:
                setLayoutDiseaseBg(2);
                break;
            case R.id.ll_layout_disease3:
                setLayoutDiseaseBg(3);
                break;
            case R.id.ll_layout_disease4:
                setLayoutDiseaseBg(4);
                break;
            case R.id.ll_layout_disease5:
                setLayoutDiseaseBg(5);
                break;
            case R.id.ll_layout_disease6:
                setLayoutDiseaseBg(6);
                break;
            case R.id.ll_layout_disease7:
                setLayoutDiseaseBg(7);
                break;
            case R.id.ll_layout_disease8:
                setLayoutDiseaseBg(8);
                break;
            case R.id.ll_layout_disease9:
                setLayoutDiseaseBg(9);
                break;
            // Only one of the two scroll views is visible at a time. The selected tab gets the
            // larger text size.
            case R.id.iv_body_data:
                dataType = "body_data";
                mBodyData.setTextSize(12);
                mDiseaseData.setTextSize(10);
                mLlData.setBackgroundResource(R.mipmap.sccdatekuai_bg);
                nestedScrollView.setVisibility(View.VISIBLE);
                nestedScrollView_disease.setVisibility(View.GONE);
                mDataScope.setText("标准范围");
                break;
            case R.id.iv_disease_data:
                dataType = "disease_data";
                mBodyData.setTextSize(10);
                mDiseaseData.setTextSize(12);
                mLlData.setBackgroundResource(R.mipmap.sccdatekuai_d_bg);
                nestedScrollView.setVisibility(View.GONE);
                nestedScrollView_disease.setVisibility(View.VISIBLE);
                if(stage != 0){
                    mDataScope.setText("阶段减少值");
                }else{
                    mDataScope.setText("预计减少值");
                }
                break;
            default:
                break;
        }
    }

    private void setTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ysbt.TTF");
        mBodyData.setTypeface(typeface);
        mDiseaseData.setTypeface(typeface);
    }

    /**
     * 设置RecyclerView
     */
    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        // Replaces the linear manager set just above with a vertical grid of seven columns.
        setLayoutManager(7);
        mForecastAdapter = new ForecastAdapter(R.layout.forecast_fragment_item);
        recyclerView.setAdapter(mForecastAdapter);
        // Highlights the stage taken from the intent before any click.
        mForecastAdapter.setBackground(stage);
        mForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mForecastAdapter.setBackground(position);
                // Runs before stage is overwritten below, so this test sees the previously
                // selected stage, not the clicked one.
                if(stage != 0){
                    if(dataType.equals("body_data")){
                        mDataScope.setText("标准范围");
                    }else{
                        mDataScope.setText("预计减少值");
                    }
                }else{
                    if(dataType.equals("body_data")){
                        mDataScope.setText("标准范围");
                    }else{
                        mDataScope.setText("阶段减少值");
                    }
                }
                // The clicked position becomes the stage and is persisted under "stage".
                stage = position;
                SPUtils.put(DataViewActivity.this, "stage",stage);
                // Token and deptId are re-read from preferences, but userId is the value cached at
                // the last onResume.
                String token = (String) SPUtils.get(DataViewActivity.this, "token", "");
                String deptId = (String) SPUtils.get(DataViewActivity.this, "deptId", "");
                mPresenter.doGetAnalysisData(String.valueOf(stage),String.valueOf(userId),deptId,token);
            }
        });
    }

    /**
     * 设置LayoutManager
     */
    private void setLayoutManager(int spanCount) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }

}
