/*
 * Screen that shows a user's body-composition readings and disease risks for one treatment stage,
 * each as a horizontal bar that grows by animation and is coloured by where its value falls in a
 * "low~high" range. onResume and every stage-chip tap ask the presenter for analysis data.
 * showAnalysisData handles that reply and, on code 601, sends a forecast request whose
 * ForecastDataInfo reply showForecastData renders. Both fill the header, the stage chips, the body
 * rows and ten disease rows. Bars start through a main-thread Handler, and the stage field decides
 * the colouring, the header text and whether each bar's second animation phase runs.
 */
package com.aldarix.hzks_app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.adapter.DataViewAdapter;
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentPresenter;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import android.text.Html;
import android.util.Log;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.ui.bean.ForecastDataInfo;
import java.math.BigDecimal;
import android.text.TextUtils;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import java.util.Locale;

public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {
    private static final String TAG = "DataViewActivity";
    /**
     * Title bar views, styled once in setTitle. The bar's background uses the same dark colour
     * resource that onResume passes to StatusBarUtil, so the status bar and the title bar match.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    /**
     * Tab labels for the body list and the disease list. onViewClick marks the active tab by
     * setting its text size to 12 and the other's to 10, and setTypeface gives both the font
     * loaded from assets.
     */
    @BindView(R.id.iv_body_data)
    TextView mBodyData;
    @BindView(R.id.iv_disease_data)
    TextView mDiseaseData;
    /**
     * Container behind the two tabs. onViewClick swaps its background image between two mipmaps to
     * show which tab is active.
     */
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_year)
    TextView mYear;
    @BindView(R.id.tv_kg)
    TextView mKg;
    /**
     * Header values. showForecastData always fills them from the current composition.
     * showAnalysisData fills them from each field's current value at stage 0 and from its next
     * value at later stages.
     */
    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_ageName)
    TextView mAgeName;
    /**
     * Weight header. Both reply handlers build its text as HTML so the digits after the decimal
     * point render in a smaller font through Html.fromHtml.
     */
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
    //数据展示
    @BindView(R.id.tv_data_p)
    TextView mData_p;
    /**
     * The p labels, mData_p to mData_p18, one per body row. Only the second animation phase writes
     * them, with the bar width converted back to units, and that phase runs only when stage is not
     * 0. setPDisplay hides all eighteen at stage 0 so they never show stale text.
     */
    @BindView(R.id.tv_data_p2)
    TextView mData_p2;
    @BindView(R.id.tv_data_p3)
    TextView mData_p3;
    @BindView(R.id.tv_data_p4)
    TextView mData_p4;
    @BindView(R.id.tv_data_p5)
    TextView mData_p5;
    @BindView(R.id.tv_data_p6)
    TextView mData_p6;
    @BindView(R.id.tv_data_p7)
    TextView mData_p7;
    @BindView(R.id.tv_data_p8)
    TextView mData_p8;
    @BindView(R.id.tv_data_p9)
    TextView mData_p9;
    @BindView(R.id.tv_data_p10)
    TextView mData_p10;
    @BindView(R.id.tv_data_p11)
    TextView mData_p11;
    @BindView(R.id.tv_data_p12)
    TextView mData_p12;
    @BindView(R.id.tv_data_p13)
    TextView mData_p13;
    @BindView(R.id.tv_data_p14)
    TextView mData_p14;
    @BindView(R.id.tv_data_p15)
    TextView mData_p15;
    @BindView(R.id.tv_data_p16)
    TextView mData_p16;
    @BindView(R.id.tv_data_p17)
    TextView mData_p17;
    @BindView(R.id.tv_data_p18)
    TextView mData_p18;
    /**
     * The r labels, one per body row. The first animation phase rewrites them on every frame with
     * the growing width times 0.2, so they count up from 0 to the current value while the bar
     * grows.
     */
    @BindView(R.id.tv_data_r)
    TextView mData_r;
    @BindView(R.id.tv_data_r2)
    TextView mData_r2;
    @BindView(R.id.tv_data_r4)
    TextView mData_r4;
    @BindView(R.id.tv_data_r3)
    TextView mData_r3;
    @BindView(R.id.tv_data_r5)
    TextView mData_r5;
    @BindView(R.id.tv_data_r6)
    TextView mData_r6;
    @BindView(R.id.tv_data_r7)
    TextView mData_r7;
    @BindView(R.id.tv_data_r8)
    TextView mData_r8;
    @BindView(R.id.tv_data_r9)
    TextView mData_r9;
    @BindView(R.id.tv_data_r10)
    TextView mData_r10;
    @BindView(R.id.tv_data_r11)
    TextView mData_r11;
    @BindView(R.id.tv_data_r12)
    TextView mData_r12;
    @BindView(R.id.tv_data_r13)
    TextView mData_r13;
    @BindView(R.id.tv_data_r14)
    TextView mData_r14;
    @BindView(R.id.tv_data_r15)
    TextView mData_r15;
    @BindView(R.id.tv_data_r16)
    TextView mData_r16;
    @BindView(R.id.tv_data_r17)
    TextView mData_r17;
    @BindView(R.id.tv_data_r18)
    TextView mData_r18;
    /**
     * Coloured bars, one per body row. Each reply sets their background drawable to mean below,
     * above or within range, and the animations change their width. Their layout params are cast
     * to RelativeLayout.LayoutParams, so every bar must sit directly inside a RelativeLayout.
     */
    @BindView(R.id.ll_progress)
    LinearLayout mProgress;
    @BindView(R.id.ll_progress2)
    LinearLayout mProgress2;
    @BindView(R.id.ll_progress3)
    LinearLayout mProgress3;
    @BindView(R.id.ll_progress4)
    LinearLayout mProgress4;
    @BindView(R.id.ll_progress5)
    LinearLayout mProgress5;
    @BindView(R.id.ll_progress6)
    LinearLayout mProgress6;
    @BindView(R.id.ll_progress7)
    LinearLayout mProgress7;
    @BindView(R.id.ll_progress8)
    LinearLayout mProgress8;
    @BindView(R.id.ll_progress9)
    LinearLayout mProgress9;
    @BindView(R.id.ll_progress10)
    LinearLayout mProgress10;
    @BindView(R.id.ll_progress11)
    LinearLayout mProgress11;
    @BindView(R.id.ll_progress12)
    LinearLayout mProgress12;
    @BindView(R.id.ll_progress13)
    LinearLayout mProgress13;
    @BindView(R.id.ll_progress14)
    LinearLayout mProgress14;
    @BindView(R.id.ll_progress15)
    LinearLayout mProgress15;
    @BindView(R.id.ll_progress16)
    LinearLayout mProgress16;
    @BindView(R.id.ll_progress17)
    LinearLayout mProgress17;
    @BindView(R.id.ll_progress18)
    LinearLayout mProgress18;

    /**
     * Row containers for the eighteen body measures, bound to onViewClick for highlighting through
     * setLayoutBg. The reply handlers make each row visible once it is filled, and setDataDiffer
     * shows or hides rows 7, 11, 14 and 15 depending on the equipment size.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;
    @BindView(R.id.ll_layout5)
    LinearLayout ll_layout5;
    @BindView(R.id.ll_layout6)
    LinearLayout ll_layout6;
    @BindView(R.id.ll_layout7)
    LinearLayout ll_layout7;
    @BindView(R.id.ll_layout8)
    LinearLayout ll_layout8;
    @BindView(R.id.ll_layout9)
    LinearLayout ll_layout9;
    @BindView(R.id.ll_layout10)
    LinearLayout ll_layout10;
    @BindView(R.id.ll_layout11)
    LinearLayout ll_layout11;
    @BindView(R.id.ll_layout12)
    LinearLayout ll_layout12;
    @BindView(R.id.ll_layout13)
    LinearLayout ll_layout13;
    @BindView(R.id.ll_layout14)
    LinearLayout ll_layout14;
    @BindView(R.id.ll_layout15)
    LinearLayout ll_layout15;
    @BindView(R.id.ll_layout16)
    LinearLayout ll_layout16;
    @BindView(R.id.ll_layout17)
    LinearLayout ll_layout17;
    @BindView(R.id.ll_layout18)
    LinearLayout ll_layout18;

    /**
     * Row titles. showAnalysisData takes each title from the part of the item name before the
     * opening bracket. showForecastData writes fixed Chinese titles for the eight rows it fills.
     */
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.tv_project_name2)
    TextView mProjectName2;
    @BindView(R.id.tv_project_name3)
    TextView mProjectName3;
    @BindView(R.id.tv_project_name4)
    TextView mProjectName4;
    @BindView(R.id.tv_project_name5)
    TextView mProjectName5;
    @BindView(R.id.tv_project_name6)
    TextView mProjectName6;
    @BindView(R.id.tv_project_name7)
    TextView mProjectName7;
    @BindView(R.id.tv_project_name8)
    TextView mProjectName8;
    @BindView(R.id.tv_project_name9)
    TextView mProjectName9;
    @BindView(R.id.tv_project_name10)
    TextView mProjectName10;
    @BindView(R.id.tv_project_name11)
    TextView mProjectName11;
    @BindView(R.id.tv_project_name12)
    TextView mProjectName12;
    @BindView(R.id.tv_project_name13)
    TextView mProjectName13;
    @BindView(R.id.tv_project_name14)
    TextView mProjectName14;
    @BindView(R.id.tv_project_name15)
    TextView mProjectName15;
    @BindView(R.id.tv_project_name16)
    TextView mProjectName16;
    @BindView(R.id.tv_project_name17)
    TextView mProjectName17;
    @BindView(R.id.tv_project_name18)
    TextView mProjectName18;
    /**
     * Range text per row in the form low~high, exactly as the server sends it. The same string is
     * split on the tilde to pick the bar colour, so its format drives both the text and the
     * colour.
     */
    @BindView(R.id.tv_scope)
    TextView mScope;
    @BindView(R.id.tv_scope2)
    TextView mScope2;
    @BindView(R.id.tv_scope3)
    TextView mScope3;
    @BindView(R.id.tv_scope4)
    TextView mScope4;
    @BindView(R.id.tv_scope5)
    TextView mScope5;
    @BindView(R.id.tv_scope6)
    TextView mScope6;
    @BindView(R.id.tv_scope7)
    TextView mScope7;
    @BindView(R.id.tv_scope8)
    TextView mScope8;
    @BindView(R.id.tv_scope9)
    TextView mScope9;
    @BindView(R.id.tv_scope10)
    TextView mScope10;
    @BindView(R.id.tv_scope11)
    TextView mScope11;
    @BindView(R.id.tv_scope12)
    TextView mScope12;
    @BindView(R.id.tv_scope13)
    TextView mScope13;
    @BindView(R.id.tv_scope14)
    TextView mScope14;
    @BindView(R.id.tv_scope15)
    TextView mScope15;
    @BindView(R.id.tv_scope16)
    TextView mScope16;
    @BindView(R.id.tv_scope17)
    TextView mScope17;
    @BindView(R.id.tv_scope18)
    TextView mScope18;
    /**
     * Unit text per row, shown with its brackets, for example (kg), (%) or (L). showAnalysisData
     * rebuilds the bracket that its split on "(" removes.
     */
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.tv_unit2)
    TextView mUnit2;
    @BindView(R.id.tv_unit3)
    TextView mUnit3;
    @BindView(R.id.tv_unit4)
    TextView mUnit4;
    @BindView(R.id.tv_unit5)
    TextView mUnit5;
    @BindView(R.id.tv_unit6)
    TextView mUnit6;
    @BindView(R.id.tv_unit7)
    TextView mUnit7;
    @BindView(R.id.tv_unit8)
    TextView mUnit8;
    @BindView(R.id.tv_unit9)
    TextView mUnit9;
    @BindView(R.id.tv_unit10)
    TextView mUnit10;
    @BindView(R.id.tv_unit11)
    TextView mUnit11;
    @BindView(R.id.tv_unit12)
    TextView mUnit12;
    @BindView(R.id.tv_unit13)
    TextView mUnit13;
    @BindView(R.id.tv_unit14)
    TextView mUnit14;
    @BindView(R.id.tv_unit15)
    TextView mUnit15;
    @BindView(R.id.tv_unit16)
    TextView mUnit16;
    @BindView(R.id.tv_unit17)
    TextView mUnit17;
    @BindView(R.id.tv_unit18)
    TextView mUnit18;
    /**
     * Small marks, 2 by 24 pixels, made visible when a bar's first phase ends. Their left margin
     * is set to that bar's width, so they keep pointing at the current value while the second
     * phase moves the bar on to the next value.
     */
    @BindView(R.id.tv_mark)
    TextView mMark;
    @BindView(R.id.tv_mark2)
    TextView mMark2;
    @BindView(R.id.tv_mark3)
    TextView mMark3;
    @BindView(R.id.tv_mark4)
    TextView mMark4;
    @BindView(R.id.tv_mark5)
    TextView mMark5;
    @BindView(R.id.tv_mark6)
    TextView mMark6;
    @BindView(R.id.tv_mark7)
    TextView mMark7;
    @BindView(R.id.tv_mark8)
    TextView mMark8;
    @BindView(R.id.tv_mark9)
    TextView mMark9;
    @BindView(R.id.tv_mark10)
    TextView mMark10;
    @BindView(R.id.tv_mark11)
    TextView mMark11;
    @BindView(R.id.tv_mark12)
    TextView mMark12;
    @BindView(R.id.tv_mark13)
    TextView mMark13;
    @BindView(R.id.tv_mark14)
    TextView mMark14;
    @BindView(R.id.tv_mark15)
    TextView mMark15;
    @BindView(R.id.tv_mark16)
    TextView mMark16;
    @BindView(R.id.tv_mark17)
    TextView mMark17;
    @BindView(R.id.tv_mark18)
    TextView mMark18;
    /**
     * Column header above the values. Its text follows the active tab and the stage: standard
     * range for body data, expected reduction at stage 0 and stage reduction at later stages for
     * disease data.
     */
    @BindView(R.id.tv_data_scope)
    TextView mDataScope;

    /**
     * Disease row names, filled by setSicknesses or setSicknessesAgo from the first ten sickness
     * entries in list order.
     */
    @BindView(R.id.tv_disease_name)
    TextView mDiseaseName;
    @BindView(R.id.tv_disease_name2)
    TextView mDiseaseName2;
    @BindView(R.id.tv_disease_name3)
    TextView mDiseaseName3;
    @BindView(R.id.tv_disease_name4)
    TextView mDiseaseName4;
    @BindView(R.id.tv_disease_name5)
    TextView mDiseaseName5;
    @BindView(R.id.tv_disease_name6)
    TextView mDiseaseName6;
    @BindView(R.id.tv_disease_name7)
    TextView mDiseaseName7;
    @BindView(R.id.tv_disease_name8)
    TextView mDiseaseName8;
    @BindView(R.id.tv_disease_name9)
    TextView mDiseaseName9;
    @BindView(R.id.tv_disease_name10)
    TextView mDiseaseName10;

    /**
     * Per-disease text. It shows the user's sickness rate string as received, not the sum of rates
     * that the bar's second phase reaches.
     */
    @BindView(R.id.tv_disease_scope)
    TextView mDiseaseScope;
    @BindView(R.id.tv_disease_scope2)
    TextView mDiseaseScope2;
    @BindView(R.id.tv_disease_scope3)
    TextView mDiseaseScope3;
    @BindView(R.id.tv_disease_scope4)
    TextView mDiseaseScope4;
    @BindView(R.id.tv_disease_scope5)
    TextView mDiseaseScope5;
    @BindView(R.id.tv_disease_scope6)
    TextView mDiseaseScope6;
    @BindView(R.id.tv_disease_scope7)
    TextView mDiseaseScope7;
    @BindView(R.id.tv_disease_scope8)
    TextView mDiseaseScope8;
    @BindView(R.id.tv_disease_scope9)
    TextView mDiseaseScope9;
    @BindView(R.id.tv_disease_scope10)
    TextView mDiseaseScope10;

    /**
     * Marks for the ten disease bars, placed at the end of each bar's first phase in the same way
     * as the body marks.
     */
    @BindView(R.id.tv_disease_mark)
    TextView mDiseaseMark;
    @BindView(R.id.tv_disease_mark2)
    TextView mDiseaseMark2;
    @BindView(R.id.tv_disease_mark3)
    TextView mDiseaseMark3;
    @BindView(R.id.tv_disease_mark4)
    TextView mDiseaseMark4;
    @BindView(R.id.tv_disease_mark5)
    TextView mDiseaseMark5;
    @BindView(R.id.tv_disease_mark6)
    TextView mDiseaseMark6;
    @BindView(R.id.tv_disease_mark7)
    TextView mDiseaseMark7;
    @BindView(R.id.tv_disease_mark8)
    TextView mDiseaseMark8;
    @BindView(R.id.tv_disease_mark9)
    TextView mDiseaseMark9;
    @BindView(R.id.tv_disease_mark10)
    TextView mDiseaseMark10;

    /**
     * Disease p labels. The second phase writes them with highest morbidity plus sickness rate,
     * and setPDisplay hides them at stage 0 together with the body p labels.
     */
    @BindView(R.id.tv_disease_data_p)
    TextView disease_data_p;
    @BindView(R.id.tv_disease_data_p2)
    TextView disease_data_p2;
    @BindView(R.id.tv_disease_data_p3)
    TextView disease_data_p3;
    @BindView(R.id.tv_disease_data_p4)
    TextView disease_data_p4;
    @BindView(R.id.tv_disease_data_p5)
    TextView disease_data_p5;
    @BindView(R.id.tv_disease_data_p6)
    TextView disease_data_p6;
    @BindView(R.id.tv_disease_data_p7)
    TextView disease_data_p7;
    @BindView(R.id.tv_disease_data_p8)
    TextView disease_data_p8;
    @BindView(R.id.tv_disease_data_p9)
    TextView disease_data_p9;
    @BindView(R.id.tv_disease_data_p10)
    TextView disease_data_p10;
    /**
     * Disease r labels. The first phase counts them up to the highest morbidity value of their
     * entry.
     */
    @BindView(R.id.tv_disease_data_r)
    TextView disease_data_r;
    @BindView(R.id.tv_disease_data_r2)
    TextView disease_data_r2;
    @BindView(R.id.tv_disease_data_r3)
    TextView disease_data_r3;
    @BindView(R.id.tv_disease_data_r4)
    TextView disease_data_r4;
    @BindView(R.id.tv_disease_data_r5)
    TextView disease_data_r5;
    @BindView(R.id.tv_disease_data_r6)
    TextView disease_data_r6;
    @BindView(R.id.tv_disease_data_r7)
    TextView disease_data_r7;
    @BindView(R.id.tv_disease_data_r8)
    TextView disease_data_r8;
    @BindView(R.id.tv_disease_data_r9)
    TextView disease_data_r9;
    @BindView(R.id.tv_disease_data_r10)
    TextView disease_data_r10;

    /**
     * Disease bars. Unlike the body bars they take only two colours: the in-range drawable when
     * the compared risk is at most 20, and the high drawable otherwise.
     */
    @BindView(R.id.ll_disease_progress)
    LinearLayout mDiseaseProgress;
    @BindView(R.id.ll_disease_progress2)
    LinearLayout mDiseaseProgress2;
    @BindView(R.id.ll_disease_progress3)
    LinearLayout mDiseaseProgress3;
    @BindView(R.id.ll_disease_progress4)
    LinearLayout mDiseaseProgress4;
    @BindView(R.id.ll_disease_progress5)
    LinearLayout mDiseaseProgress5;
    @BindView(R.id.ll_disease_progress6)
    LinearLayout mDiseaseProgress6;
    @BindView(R.id.ll_disease_progress7)
    LinearLayout mDiseaseProgress7;
    @BindView(R.id.ll_disease_progress8)
    LinearLayout mDiseaseProgress8;
    @BindView(R.id.ll_disease_progress9)
    LinearLayout mDiseaseProgress9;
    @BindView(R.id.ll_disease_progress10)
    LinearLayout mDiseaseProgress10;


    /**
     * Disease row containers, highlighted through setLayoutDiseaseBg. Rows 9 and 10 are hidden
     * together with four body rows when setDataDiffer is called with false.
     */
    @BindView(R.id.ll_layout_disease)
    LinearLayout ll_layout_disease;
    @BindView(R.id.ll_layout_disease2)
    LinearLayout ll_layout_disease2;
    @BindView(R.id.ll_layout_disease3)
    LinearLayout ll_layout_disease3;
    @BindView(R.id.ll_layout_disease4)
    LinearLayout ll_layout_disease4;
    @BindView(R.id.ll_layout_disease5)
    LinearLayout ll_layout_disease5;
    @BindView(R.id.ll_layout_disease6)
    LinearLayout ll_layout_disease6;
    @BindView(R.id.ll_layout_disease7)
    LinearLayout ll_layout_disease7;
    @BindView(R.id.ll_layout_disease8)
    LinearLayout ll_layout_disease8;
    @BindView(R.id.ll_layout_disease9)
    LinearLayout ll_layout_disease9;
    @BindView(R.id.ll_layout_disease10)
    LinearLayout ll_layout_disease10;

    /**
     * Stage chip strip. Each successful reply replaces its layout manager with a grid whose span
     * equals the number of stages, so all chips sit in a single row.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One scroll container per tab. A tab click in onViewClick makes exactly one of the two
     * visible.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.nestedScrollView_disease)
    NestedScrollView nestedScrollView_disease;
    /**
     * Active tab, either body_data or disease_data. onItemClick reads it to choose the header text
     * after a stage change, so both places must use these same two strings.
     */
    private String dataType="body_data";
    /**
     * Zero selects the current composition for range colouring. Any other value selects the next
     * composition. It is also passed to setPDisplay on each response.
     */
    // Non-zero: after the first bar animation, continue with the second one
    private int stage = 0;
    /**
     * Chip models, rebuilt from the stage count on every successful reply. The same list instance
     * is cleared, refilled and handed to the adapter each time.
     */
    private List<DietPhaseInfo> mForecastList = new ArrayList<>();
    /**
     * Chip adapter. setBackground receives the selected stage index, first in setRecyclerView and
     * then on each chip tap.
     */
    private ForecastAdapter mForecastAdapter;
    /**
     * Department id read in onResume, with an empty string as default. The 601 fallback request in
     * showAnalysisData sends this field's value; onItemClick reads a fresh copy into a local
     * variable instead.
     */
    private String deptId;
    /**
     * Layout params of disease bars 1 to 10, one field per bar. Each is captured from its bar when
     * the delayed runnable runs and then edited by both animation phases, so both phases resize
     * the same params object.
     */
    private RelativeLayout.LayoutParams layoutParamsDisease;
    private RelativeLayout.LayoutParams layoutParamsDisease2;
    private RelativeLayout.LayoutParams layoutParamsDisease3;
    private RelativeLayout.LayoutParams layoutParamsDisease4;
    private RelativeLayout.LayoutParams layoutParamsDisease5;
    private RelativeLayout.LayoutParams layoutParamsDisease6;
    private RelativeLayout.LayoutParams layoutParamsDisease7;
    private RelativeLayout.LayoutParams layoutParamsDisease8;
    private RelativeLayout.LayoutParams layoutParamsDisease9;
    private RelativeLayout.LayoutParams layoutParamsDisease10;
    /**
     * The same arrangement for the eighteen body bars. The number in each field name matches the
     * numbered setProgressBarPhysical method that fills it and the row it animates, for example
     * layoutParamsPhysical13 for the basal metabolism row.
     */
    private RelativeLayout.LayoutParams layoutParamsPhysical;
    private RelativeLayout.LayoutParams layoutParamsPhysical2;
    private RelativeLayout.LayoutParams layoutParamsPhysical3;
    private RelativeLayout.LayoutParams layoutParamsPhysical4;
    private RelativeLayout.LayoutParams layoutParamsPhysical5;
    private RelativeLayout.LayoutParams layoutParamsPhysical6;
    private RelativeLayout.LayoutParams layoutParamsPhysical7;
    private RelativeLayout.LayoutParams layoutParamsPhysical8;
    private RelativeLayout.LayoutParams layoutParamsPhysical9;
    private RelativeLayout.LayoutParams layoutParamsPhysical10;
    private RelativeLayout.LayoutParams layoutParamsPhysical11;
    private RelativeLayout.LayoutParams layoutParamsPhysical12;
    private RelativeLayout.LayoutParams layoutParamsPhysical13;
    private RelativeLayout.LayoutParams layoutParamsPhysical14;
    private RelativeLayout.LayoutParams layoutParamsPhysical15;
    private RelativeLayout.LayoutParams layoutParamsPhysical16;
    private RelativeLayout.LayoutParams layoutParamsPhysical17;
    private RelativeLayout.LayoutParams layoutParamsPhysical18;

    private LinearLayoutManager layoutManager;
    /**
     * Session token read in onResume with an empty-string default. It is sent with the analysis
     * request there and with the forecast request in the 601 branch of showAnalysisData.
     */
    private String token;
    /**
     * User id read with -1 as its default and sent as a string, so a request made with no stored
     * id carries "-1". onItemClick also sends this field.
     */
    private int userId;
    /**
     * Presenter created and attached in initVariables. Every request this screen makes goes
     * through it.
     */
    private ForecastFragmentContract.Presenter mPresenter;

    /**
     * Main-thread handler used only for postDelayed: the 500 ms start of each bar and the 2000 ms
     * pause before its second phase. Posting through the main looper keeps every view and
     * layout-param change on the UI thread. handleMessage adds nothing to the default behaviour.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private DataViewAdapter mDataViewAdapter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_data_view;
    }

    /**
     * Creates the presenter and registers this activity as its view. mPresenter must be set before
     * onResume runs, because onResume calls it without a null check.
     */
    @Override
    protected void initVariables() {
        mPresenter = new ForecastFragmentPresenter();
        mPresenter.attachView(this);
    }

    /**
     * The order matters: setTitle reads the stage extra, and setRecyclerView then passes that
     * stage to the adapter to highlight the starting chip.
     */
    @Override
    protected void initViews(Bundle bundle) {
        setTitle();
        setTypeface();
        setRecyclerView();
    }

    /**
     * Runs on every return to the screen, so the data is reloaded each time with the current
     * stage, which a chip tap may have changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Colours the status bar with the same colour resource as the title bar background.
        StatusBarUtil.setStatusBar(this, getResources().getColor(R.color.color_FF130F41));
        // The casts assume userId was stored as an int and token and deptId as strings. A value
        // stored with another type throws ClassCastException here, before any request is made.
        userId = (int) SPUtils.get(this, "userId", -1);
        token = (String) SPUtils.get(this, "token", "");
        deptId = (String) SPUtils.get(this, "deptId", "");
        // Stage and user id are sent as strings, with deptId and token as read just above.
        // showAnalysisData is the view method that parses this kind of reply.
        mPresenter.doGetAnalysisData(String.valueOf(stage),String.valueOf(userId),deptId,token);
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        // The title text means forecast data. It is drawn in white on the dark bar colour, with
        // the return icon replaced by a light one.
        mTitle.setText("预测数据");
        mTitle.setTextColor(getResources().getColor(R.color.white));
        mLayout_bar.setBackgroundResource(R.color.color_FF130F41);
        mBack.setImageDrawable(getResources().getDrawable(R.mipmap.me_retron_icon));
        // Reads the starting stage from the launching intent. getExtras() is null when the intent
        // carried no extras, and that would throw here; a bundle without the stage key yields 0.
        stage = getIntent().getExtras().getInt("stage");
    }

    /**
     * One ButterKnife handler for back, both tabs and every row. Each row id maps to its 1-based
     * index, so ll_layout is body row 1 and ll_layout_disease is disease row 1.
     */
    @OnClick({R.id.ll_back, R.id.iv_body_data, R.id.iv_disease_data, R.id.ll_layout, R.id.ll_layout2,
            R.id.ll_layout3, R.id.ll_layout4, R.id.ll_layout5, R.id.ll_layout6, R.id.ll_layout7, R.id.ll_layout8,
            R.id.ll_layout9, R.id.ll_layout10, R.id.ll_layout11, R.id.ll_layout12, R.id.ll_layout13,
            R.id.ll_layout14, R.id.ll_layout15, R.id.ll_layout16, R.id.ll_layout17, R.id.ll_layout18,
            R.id.ll_layout_disease2, R.id.ll_layout_disease3, R.id.ll_layout_disease4, R.id.ll_layout_disease5,
            R.id.ll_layout_disease6, R.id.ll_layout_disease7, R.id.ll_layout_disease8, R.id.ll_layout_disease9,
            R.id.ll_layout_disease, R.id.ll_layout_disease10})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes the screen. A stage picked by a chip tap has already been written to
                // SPUtils by then.
                finish();
                break;
            // Each body row passes its own number to setLayoutBg, which clears every row before it
            // highlights this one.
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
            // Disease rows work the same way through setLayoutDiseaseBg. The order of these cases
            // does not matter, because each id maps to exactly one number.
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
            // Body tab: records the type for later chip taps, swaps the tab background and the
            // scroll view, and sets the header to standard range whatever the stage.
            case R.id.iv_body_data:
                dataType = "body_data";
                mBodyData.setTextSize(12);
                mDiseaseData.setTextSize(10);
                mLlData.setBackgroundResource(R.mipmap.sccdatekuai_bg);
                nestedScrollView.setVisibility(View.VISIBLE);
                nestedScrollView_disease.setVisibility(View.GONE);
                mDataScope.setText("标准范围");
                break;
            // Disease tab: after the same swaps, the header text depends on stage, matching the
            // text onItemClick sets when a chip is tapped while this tab is active.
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
        // Loads the font from assets each time it is called. createFromAsset throws when the file
        // is missing, so the path must match the file name exactly, including the upper-case
        // extension.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ysbt.TTF");
        mBodyData.setTypeface(typeface);
        mDiseaseData.setTypeface(typeface);
    }

    /**
     * 设置RecyclerView
     */
    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        // Seven columns are used only until the first reply arrives and resets the span to the
        // real stage count.
        setLayoutManager(7);
        mForecastAdapter = new ForecastAdapter(R.layout.forecast_fragment_item);
        recyclerView.setAdapter(mForecastAdapter);
        // Highlights the chip for the stage that setTitle read from the intent, so setTitle must
        // already have run.
        mForecastAdapter.setBackground(stage);
        // A chip tap makes its position the new stage and reloads the data. The position is used
        // directly as the stage number, so chip 0, shown as initial, is stage 0 and chip 2 is
        // stage 2.
        mForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mForecastAdapter.setBackground(position);
                // The label follows the clicked stage, as in onViewClick: stage 0 shows the
                // expected reduction, later stages the stage reduction.
                if(position == 0){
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
                // stage changes before the request is sent, so the reply is coloured and animated
                // for the new stage. Bars still animating from the earlier reply read stage when
                // their first phase ends, so they also see the new value.
                stage = position;
                // Persists the selected stage in SPUtils. This screen itself takes its starting
                // stage only from the intent in setTitle.
                SPUtils.put(DataViewActivity.this, "stage",stage);
                // Reads token and deptId again into local variables that hide the fields of the
                // same names. The fields keep the values from onResume, while userId comes from
                // the field.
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
        // Vertical grid with spanCount columns. Callers pass the stage count so the chips fill one
        // row. GridLayoutManager rejects a span below 1, which is why the reply handlers pass
        // Math.max(1, size).
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void showForecastData(String result) {
        // Handles the forecast reply. ForecastDataInfo has fixed getters for each measure rather
        // than a named list, so this method fills only body rows 1, 2, 3, 4, 8, 9, 11 and 12, plus
        // the header and the disease rows.
        Log.d("DataViewActivity","res="+result);
        ForecastDataInfo forecastDataInfo;
        try {
            forecastDataInfo= JSON.parseObject(result,ForecastDataInfo.class);
            // A null parse result or a failed flag goes to the toast branch at the end. Only a
            // successful reply clears and rebuilds the chip list.
            if (forecastDataInfo!=null&&forecastDataInfo.isSuccess()) {
                mForecastList.clear();
                // Sets the p labels' visibility before any bar starts, so a stage 0 reply shows
                // only the r labels that its single animation phase writes.
                setPDisplay(stage);
                // One chip per stage: index 0 gets the initial label and each later index its own
                // number, so a stage count of 3 gives initial, 1 and 2. A count of 0 leaves the
                // list empty, and the grid span below falls back to 1.
                for (int i=0;i<forecastDataInfo.getRes().getStageCount();i++){
                    if (i==0){
                        mForecastList.add(new DietPhaseInfo("初", "阶段"));
                    }else {
                        mForecastList.add(new DietPhaseInfo(String.valueOf(i), "阶段"));
                    }
                }
                setLayoutManager(Math.max(1, mForecastList.size()));
                mForecastAdapter.setNewData(mForecastList);


                // Header values in this reply always come from the current composition, whatever
                // the stage, unlike showAnalysisData, which switches to the next values after
                // stage 0.
                if (null!=mAge) {
                    mAge.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getBodyAge()));
                }
                if (null!=mWeight) {
                    // Splits the weight on a literal dot, so "65.4" becomes 65.<small>4</small> in
                    // HTML. A null weight throws NullPointerException here, and the catch at the
                    // end stops the rest of the update.
                    String weights =forecastDataInfo.getRes().getComposition().getWeight();
                    String data_p;
                    String[] str=weights.split("\\.");
                    if (null!=str&&str.length>1) {
                        data_p=str[0]+".<font ><small>"+str[1]+"</small></font>";
                    }else {
                        // A weight with no fractional part, such as "65", is shown as it is.
                        data_p=weights;
                    }
                    mWeight.setText(Html.fromHtml(data_p));
                }
                if (null!=mHealth) {
                    mHealth.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getHealthAssessment()));
                }
                if (null!=mFat) {
                    mFat.setText(forecastDataInfo.getRes().getComposition().getObesityDiagnosis());
                }

                // Body rows are filled only when both the current and the next composition exist,
                // because every bar needs both values. Each row below takes the same steps: range
                // text, title and unit, bar colour, row visibility, then the bar animation.
                if (forecastDataInfo.getRes().getComposition() != null&&forecastDataInfo.getRes().getNextComposition() != null&&forecastDataInfo.getRes().getNextComposition()!= null) {
                    String scope=forecastDataInfo.getRes().getComposition().getThwScope();
                    if (null!=mScope&&null!=scope) {
                        mScope.setText(scope);
                    }
                    if (null!=mProjectName&&null!=mUnit) {
                        mProjectName.setText("身体水分含量");
                        mUnit.setText("(kg)");
                    }
                    String[] str=null;
                    // Splitting "30.5~40.5" on the tilde gives ["30.5", "40.5"]. A range without a
                    // tilde gives one element, and the bar keeps its earlier colour. scope is
                    // split without a null check, so a missing range throws and stops every later
                    // row.
                    str=scope.split("~");
                    // Compares the current value at stage 0 and the next value at later stages.
                    // Below the low bound selects bg2, above the high bound bg3, and anything from
                    // low to high inclusive bg4. For example, 28.0 against 30.5~40.5 is below, so
                    // bg2.
                    if (stage==0) {
                        if (null != str && str.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getThw()) < Float.parseFloat(str[0])) {
                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getThw()) > Float.parseFloat(str[1])) {
                                    mProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }else {
                        if (null != str && str.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getThw()) < Float.parseFloat(str[0])) {
                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getThw()) > Float.parseFloat(str[1])) {
                                    mProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    // The row is made visible before the bar starts, and the bar itself starts
                    // only half a second later inside setProgressBarPhysical.
                    if (null != ll_layout) {
                        ll_layout.setVisibility(View.VISIBLE);
                    }

                    // Bar 1 receives both values. With current 35.6 the first phase grows the bar
                    // to a width of 178, and when stage is not 0 the second phase moves it on to
                    // the width of the next value.
                    setProgressBarPhysical(Float.parseFloat(forecastDataInfo.getRes().getComposition().getThw()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getThw()),mProgress,mData_p,mMark);

// 蛋白质 protein
                    String scope2=forecastDataInfo.getRes().getComposition().getProteinScope();
                    if (null!=mScope2&&null!=scope2) {
                        mScope2.setText(scope2);
                    }
                    if (null!=mProjectName2&&null!=mUnit2) {
                        mProjectName2.setText("蛋白质");
                        mUnit2.setText("(kg)");
                    }
                    String[] str2=null;
                    // Protein splits and colours exactly as row 1. Here the stage test sits inside
                    // the length check rather than outside it, which gives the same result.
                    str2=scope2.split("~");
                    if (null!= str2&&str2.length>1) {
                        if (stage==0) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getProtein()) < Float.parseFloat(str2[0])) {
                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getProtein()) > Float.parseFloat(str2[1])) {
                                    mProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }else {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getProtein()) < Float.parseFloat(str2[0])) {
                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getProtein()) > Float.parseFloat(str2[1])) {
                                    mProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout2){
                        ll_layout2.setVisibility(View.VISIBLE);
                    }
                    // Row 2 bar, from current protein to next protein; for example 8.4 kg becomes
                    // a width of 42.
                    setProgressBarPhysical2(Float.parseFloat(forecastDataInfo.getRes().getComposition().getProtein()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getProtein()),mProgress2,mMark2);

// 无机盐 abiosalt
                    String scope3=forecastDataInfo.getRes().getComposition().getAbioSaltScope();
                    if (null!=mScope3&&null!=scope3) {
                        mScope3.setText(scope3);
                    }
                    if (null!=mProjectName3&&null!=mUnit3) {
                        mProjectName3.setText("无机盐");
                        mUnit3.setText("(kg)");
                    }
                    String[] str3=null;
                    str3=scope3.split("~");
                    if (null!= str3&&str3.length>1) {
                        if (stage==0) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getAbioSalt()) < Float.parseFloat(str3[0])) {
                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getAbioSalt()) > Float.parseFloat(str3[1])) {
                                    mProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }else {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getAbioSalt()) < Float.parseFloat(str3[0])) {
                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getAbioSalt()) > Float.parseFloat(str3[1])) {
                                    mProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout3){
                        ll_layout3.setVisibility(View.VISIBLE);
                    }
                    // the progress bar takes the mineral salt values scaled by 10
                    BigDecimal quantity = new BigDecimal(forecastDataInfo.getRes().getComposition().getAbioSalt());
                    BigDecimal quantity2 = new BigDecimal(forecastDataInfo.getRes().getNextComposition().getAbioSalt());

                    // BigDecimal(String) reads the server text exactly, so "3.21" times 10 is
                    // exactly 32.10 before it becomes a float. A non-numeric or null text throws
                    // here and ends the update in the catch below.
                    BigDecimal number = new BigDecimal(10);
                    BigDecimal result2 = quantity.multiply(number);
                    BigDecimal result3 = quantity2.multiply(number);

                    // The tenfold values make the salt bar ten times wider than the raw amount:
                    // 32.1 becomes a width of 160.5. The salt animation divides its labels by 10,
                    // so the text still reads 3.21.
                    setProgressBarPhysical3(Float.parseFloat(result2.toEngineeringString()),Float.parseFloat(result3.toEngineeringString()),mProgress3,mMark3);

// 体脂肪 fat
                    String scope4=forecastDataInfo.getRes().getComposition().getFatScope();
                    if (null!=mScope4&&null!=scope4) {
                        mScope4.setText(scope4);
                    }
                    if (null!=mProjectName4&&null!=mUnit4) {
                        mProjectName4.setText("体脂肪");
                        mUnit4.setText("(kg)");
                    }
                    String[] str4=null;
                    // Fat row, same split and colour rules, with values used unscaled.
                    str4=scope4.split("~");
                    if (null!= str4&&str4.length>1) {
                        if (stage==0) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getFat()) < Float.parseFloat(str4[0])) {
                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getFat()) > Float.parseFloat(str4[1])) {
                                    mProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }else {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getFat()) < Float.parseFloat(str4[0])) {
                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getFat()) > Float.parseFloat(str4[1])) {
                                    mProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout4){
                        ll_layout4.setVisibility(View.VISIBLE);
                    }
                    // Row 4 bar: 20.3 kg of fat gives a width of 101.5, truncated to 101 pixels.
                    setProgressBarPhysical4(Float.parseFloat(forecastDataInfo.getRes().getComposition().getFat()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getFat()),mProgress4,mMark4);

                    // 骨骼肌率 muscle
                    String scope11=forecastDataInfo.getRes().getComposition().getMuscleScope();
                    if (null!=scope11&&null!=mScope11) {
                        mScope11.setText(scope11);
                    }
                    if (null!=mProjectName11&&null!=mUnit11) {
                        mProjectName11.setText("骨骼肌率");
                        mUnit11.setText("(%)");
                    }
                    String[] str11=null;
                    // The muscle-ratio row is filled in this reply without the equipment-size
                    // check that showAnalysisData applies to the same row.
                    str11=scope11.split("~");
                    if (stage==0) {
                        if (null != str11 && str11.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getMuscle()) < Float.parseFloat(str11[0])) {
                                mProgress11.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getMuscle()) > Float.parseFloat(str11[1])) {
                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }else {
                        if (null != str11 && str11.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMuscle()) < Float.parseFloat(str11[0])) {
                                mProgress11.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMuscle()) > Float.parseFloat(str11[1])) {
                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout11){
                        ll_layout11.setVisibility(View.VISIBLE);
                    }
                    // Row 11 bar; a ratio of 40 becomes a width of 200.
                    setProgressBarPhysical11(Float.parseFloat(forecastDataInfo.getRes().getComposition().getMuscle()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMuscle()),mProgress11,mMark11);

                    // BMI指数 bmi
                    String scope8=forecastDataInfo.getRes().getComposition().getBmiScope();
                    if (null!=scope8&&null!=mScope8) {
                        mScope8.setText(scope8);
                    }
                    if (null!=mProjectName8&&null!=mUnit8) {
                        mProjectName8.setText("身体质量参数");
                        mUnit8.setText("BMI(kg/m2)");
                    }
                    String[] str8=null;
                    // BMI uses row 8 with the fixed title and a unit written without brackets,
                    // unlike the bracketed units of the other rows.
                    str8=scope8.split("~");
                    if (stage==0) {
                        if (null != str8 && str8.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getBmi()) < Float.parseFloat(str8[0])) {
                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getBmi()) > Float.parseFloat(str8[1])) {
                                    mProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }else {
                        if (null != str8 && str8.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getBmi()) < Float.parseFloat(str8[0])) {
                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getBmi()) > Float.parseFloat(str8[1])) {
                                    mProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout8){
                        ll_layout8.setVisibility(View.VISIBLE);
                    }
                    // Row 8 bar; BMI 24.2 becomes a width of 121.
                    setProgressBarPhysical8(Float.parseFloat(forecastDataInfo.getRes().getComposition().getBmi()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getBmi()),mProgress8,mMark8);

                    // 体脂百分比 pbf
                    String scope9=forecastDataInfo.getRes().getComposition().getPbfScope();
                    if (null!=mScope9&&null!=scope9) {
                        mScope9.setText(scope9);
                    }
                    if (null!=mProjectName9&&null!=mUnit9) {
                        mProjectName9.setText("体脂百分数");
                        mUnit9.setText("(%)");
                    }
                    String[] str9=null;
                    // Body-fat percentage uses row 9 with the same rules.
                    str9=scope9.split("~");
                    if (stage==0) {
                        if (null != str9 && str9.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getPbf()) < Float.parseFloat(str9[0])) {
                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getPbf()) > Float.parseFloat(str9[1])) {
                                    mProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                       }
                    }else {
                        if (null != str9 && str9.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getPbf()) < Float.parseFloat(str9[0])) {
                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getPbf()) > Float.parseFloat(str9[1])) {
                                    mProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout9){
                        ll_layout9.setVisibility(View.VISIBLE);
                    }
                    // Row 9 bar; 28.5 percent becomes a width of 142.5.
                    setProgressBarPhysical9(Float.parseFloat(forecastDataInfo.getRes().getComposition().getPbf()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getPbf()),mProgress9,mMark9);

                    // 水分比率 mr
                    String scope12=forecastDataInfo.getRes().getComposition().getMoistureRatioScope();
                    if (null!=scope12&&null!=mScope12) {
                        mScope12.setText(scope12);
                    }
                    if (null!=mProjectName12&&null!=mUnit12) {
                        mProjectName12.setText("水分比率");
                        mUnit12.setText("(%)");
                    }
                    String[] str12=null;
                    // Moisture ratio uses row 12 with the same rules.
                    str12=scope12.split("~");
                    if (stage==0) {
                        if (null != str12 && str12.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getMoistureRatio()) < Float.parseFloat(str12[0])) {
                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getComposition().getMoistureRatio()) > Float.parseFloat(str12[1])) {
                                    mProgress12.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress12.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                       }
                    }else {
                        if (null != str12 && str12.length > 1) {
                            if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMoistureRatio()) < Float.parseFloat(str12[0])) {
                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                            } else {
                                if (Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMoistureRatio()) > Float.parseFloat(str12[1])) {
                                    mProgress12.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                } else {
                                    mProgress12.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                }
                            }
                        }
                    }
                    if (null != ll_layout12){
                        ll_layout12.setVisibility(View.VISIBLE);
                    }
                    // Row 12 bar; a ratio of 55 becomes a width of 275.
                    setProgressBarPhysical12(Float.parseFloat(forecastDataInfo.getRes().getComposition().getMoistureRatio()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMoistureRatio()),mProgress12,mMark12);

                }
                // Disease rows are filled only when the list is non-empty. setSicknessesAgo then
                // reads entries 0 to 9 by index, so a shorter list throws there, and the catch
                // below ends the update.
                if (forecastDataInfo.getRes().getSicknesses()!=null&&forecastDataInfo.getRes().getSicknesses().size() > 0){
                    setSicknessesAgo(forecastDataInfo.getRes().getSicknesses());
                }


            }else {
                // Shows the server's message as a short toast when the reply is not successful.
                ToastUtils.showShort(forecastDataInfo.getMsg());
            }
        } catch (Exception e) {
            // Any parse, number, cast or index failure above lands here. Rows filled before the
            // failure stay filled, and the rest keep whatever they showed before.
            e.printStackTrace();
        }
    }

    /** Hides both groups of data views when {@code i} is 0, shows them otherwise. */
    private void setPDisplay(int i) {
        // All eighteen body p labels must be bound before any of them changes. If one is null,
        // this group is left as it was; the disease group is checked on its own below.
        if (mData_p != null && mData_p2 != null && mData_p3 != null && mData_p4 != null && mData_p5 != null && mData_p6 != null && mData_p7 != null && mData_p8 != null && mData_p9 != null && mData_p10 != null && mData_p11 != null && mData_p12 != null && mData_p13 != null && mData_p14 != null && mData_p15 != null && mData_p16 != null && mData_p17 != null && mData_p18 != null) {
            if (i == 0) {
                mData_p.setVisibility(View.GONE);
                mData_p2.setVisibility(View.GONE);
                mData_p3.setVisibility(View.GONE);
                mData_p4.setVisibility(View.GONE);
                mData_p5.setVisibility(View.GONE);
                mData_p6.setVisibility(View.GONE);
                mData_p7.setVisibility(View.GONE);
                mData_p8.setVisibility(View.GONE);
                mData_p9.setVisibility(View.GONE);
                mData_p10.setVisibility(View.GONE);
                mData_p11.setVisibility(View.GONE);
                mData_p12.setVisibility(View.GONE);
                mData_p13.setVisibility(View.GONE);
                mData_p14.setVisibility(View.GONE);
                mData_p15.setVisibility(View.GONE);
                mData_p16.setVisibility(View.GONE);
                mData_p17.setVisibility(View.GONE);
                mData_p18.setVisibility(View.GONE);
            } else {
                mData_p.setVisibility(View.VISIBLE);
                mData_p2.setVisibility(View.VISIBLE);
                mData_p3.setVisibility(View.VISIBLE);
                mData_p4.setVisibility(View.VISIBLE);
                mData_p5.setVisibility(View.VISIBLE);
                mData_p6.setVisibility(View.VISIBLE);
                mData_p7.setVisibility(View.VISIBLE);
                mData_p8.setVisibility(View.VISIBLE);
                mData_p9.setVisibility(View.VISIBLE);
                mData_p10.setVisibility(View.VISIBLE);
                mData_p11.setVisibility(View.VISIBLE);
                mData_p12.setVisibility(View.VISIBLE);
                mData_p13.setVisibility(View.VISIBLE);
                mData_p14.setVisibility(View.VISIBLE);
                mData_p15.setVisibility(View.VISIBLE);
                mData_p16.setVisibility(View.VISIBLE);
                mData_p17.setVisibility(View.VISIBLE);
                mData_p18.setVisibility(View.VISIBLE);
            }
        }

        // The ten disease p labels follow the same rule with the same i, so both groups show or
        // hide together whenever all of them are bound.
        if (disease_data_p != null && disease_data_p2 != null && disease_data_p3 != null && disease_data_p4 != null && disease_data_p5 != null && disease_data_p6 != null && disease_data_p7 != null && disease_data_p8 != null && disease_data_p9 != null && disease_data_p10 != null) {
            if (i == 0) {
                disease_data_p.setVisibility(View.GONE);
                disease_data_p2.setVisibility(View.GONE);
                disease_data_p3.setVisibility(View.GONE);
                disease_data_p4.setVisibility(View.GONE);
                disease_data_p5.setVisibility(View.GONE);
                disease_data_p6.setVisibility(View.GONE);
                disease_data_p7.setVisibility(View.GONE);
                disease_data_p8.setVisibility(View.GONE);
                disease_data_p9.setVisibility(View.GONE);
                disease_data_p10.setVisibility(View.GONE);
            } else {
                disease_data_p.setVisibility(View.VISIBLE);
                disease_data_p2.setVisibility(View.VISIBLE);
                disease_data_p3.setVisibility(View.VISIBLE);
                disease_data_p4.setVisibility(View.VISIBLE);
                disease_data_p5.setVisibility(View.VISIBLE);
                disease_data_p6.setVisibility(View.VISIBLE);
                disease_data_p7.setVisibility(View.VISIBLE);
                disease_data_p8.setVisibility(View.VISIBLE);
                disease_data_p9.setVisibility(View.VISIBLE);
                disease_data_p10.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAnalysisData(String res) {
        // Main reply handler. Unlike showForecastData, it receives the composition as a list of
        // named items, each with value, next and scope, and picks the row from the item's name.
        Log.d("DataViewActivity", "res=" + res);
        try {
            AnalysisDataInfo analysisDataInfo = JSON.parseObject(res, AnalysisDataInfo.class);
            if (analysisDataInfo != null) {
                // Only a successful reply updates the screen. Code 401 leads to the login screen
                // and code 601 to the forecast request; other failure codes change nothing and
                // show no message.
                if (analysisDataInfo.isSuccess()) {
                    setPDisplay(stage);
                    String t;
                    // stage 0 shows each header field's value and later stages its next value.
                    // Each field is skipped when its view, item or text is null, so a missing
                    // field leaves the old text in place.
                    if (stage == 0) {
                        if (mAge != null && mAgeName != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getValue() != null) {
                            mAge.setText(analysisDataInfo.getRes().getBodyAge().getValue());
                        }
                        if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getValue() != null) {
                            // Same weight formatting as in showForecastData: "65.4" becomes
                            // 65.<small>4</small>.
                            String[] s = analysisDataInfo.getRes().getWeight().getValue().split("\\.");
                            t = analysisDataInfo.getRes().getWeight().getValue();
                            if (s != null && s.length > 1) {
                                t = s[0] + "." + "<font ><small>" + s[1] + "</small></font>";
                            }
                            // A weight with no dot, such as "65", keeps t as the whole number, so
                            // the weight view shows that number.
                            mWeight.setText(Html.fromHtml(t));
                        }
                        if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getValue() != null) {
                            mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getValue());
                        }
                        if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getValue() != null) {
                            mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getValue());
                        }
                    } else {
                        if (mAge != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getNext() != null) {
                            mAge.setText(analysisDataInfo.getRes().getBodyAge().getNext());
                        }
                        if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getNext() != null) {
                            String[] s = analysisDataInfo.getRes().getWeight().getNext().split("\\.");
                            t = analysisDataInfo.getRes().getWeight().getNext();
                            if (s != null && s.length > 1) {
                                t = s[0] + "." + "<font ><small>" + s[1] + "</small></font>";
                            }
                            mWeight.setText(Html.fromHtml(t));
                        }
                        if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getNext() != null) {
                            mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getNext());
                        }
                        if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getNext() != null) {
                            mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getNext());
                        }
                    }
                    // The chip list is rebuilt exactly as in showForecastData, from this reply's
                    // stage count.
                    mForecastList.clear();
                    for (int j = 0; j < analysisDataInfo.getRes().getStageCount(); j++) {
                        if (j == 0) {
                            mForecastList.add(new DietPhaseInfo("初", "阶段"));
                        } else {
                            mForecastList.add(new DietPhaseInfo(String.valueOf(j), "阶段"));
                        }
                    }
                    setLayoutManager(Math.max(1, mForecastList.size()));
                    mForecastAdapter.setNewData(mForecastList);
                    // Walks the composition list in server order. Each item is matched by its
                    // exact name, unit included; an unknown name matches no case and is skipped. A
                    // null name throws NullPointerException in the switch, and the catch below
                    // ends the update.
                    if (analysisDataInfo.getRes().getComposition() != null && analysisDataInfo.getRes().getComposition().size() > 0) {
                        for (int i = 0; i < analysisDataInfo.getRes().getComposition().size(); i++) {
                            switch (analysisDataInfo.getRes().getComposition().get(i).getName()) {
                                // Row 1, body water in litres.
                                case "身体水分含量(L)":
                                    String scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope != null && scope != null) {
                                        mScope.setText(scope);
                                    }
                                    if (mProjectName != null && mUnit != null) {
                                        // Splits the name at the opening bracket: "身体水分含量(L)"
                                        // gives the title before it and "L)". The unit line adds
                                        // the bracket back, so it reads (L). A name without a
                                        // bracket sets only the title.
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit.setText("(" + s[1]);
                                        }
                                    }
                                    // scope is split without a null check, so an item with no
                                    // range throws here, even though the text write above guards
                                    // against null.
                                    String[] split = scope.split("~");
                                    // Colour rule as in showForecastData: value at stage 0, next
                                    // at later stages, compared with both bounds of the range.
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout != null) {
                                        ll_layout.setVisibility(View.VISIBLE);
                                    }
                                    // The bar always gets value and then next, whatever the stage.
                                    // Only the second phase, which runs when stage is not 0, moves
                                    // the bar on to next.
                                    setProgressBarPhysical(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress, mData_p, mMark);
                                    break;
                                case "蛋白质(kg)":
                                    // scope and split were declared in the first case and are
                                    // shared by every later case of this switch block, which is
                                    // why they are assigned here without a type. Each case assigns
                                    // them before reading them.
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope2 != null && scope != null) {
                                        mScope2.setText(scope);
                                    }
                                    if (mProjectName2 != null && mUnit2 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName2.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit2.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (split != null && split.length > 1) {
                                        if (stage == 0) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        } else {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout2 != null) {
                                        ll_layout2.setVisibility(View.VISIBLE);
                                    }
                                    // Row 2 bar for protein, with value and next as floats.
                                    setProgressBarPhysical2(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress2, mMark2);
                                    break;
                                case "无机盐(kg)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope3 != null && scope != null) {
                                        mScope3.setText(scope);
                                    }
                                    if (mProjectName3 != null && mUnit3 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName3.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit3.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (split != null && split.length > 1) {
                                        if (stage == 0) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        } else {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout3 != null) {
                                        ll_layout3.setVisibility(View.VISIBLE);
                                    }
                                    // The salt row is widened tenfold with exact BigDecimal
                                    // arithmetic on the server text, as in showForecastData.
                                    // bigDecimal1, bigDecimal2 and b declared here are reused by
                                    // the bone-mineral and waist-hip cases below, which share this
                                    // switch block.
                                    BigDecimal bigDecimal1 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getValue());
                                    BigDecimal bigDecimal2 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getNext());
                                    BigDecimal b = new BigDecimal(10);
                                    // Tenfold values, so salt 3.21 reaches a width of 160.5.
                                    // initAnimationPhysical3 divides its labels by 10 to show 3.21
                                    // again.
                                    setProgressBarPhysical3(Float.parseFloat(bigDecimal1.multiply(b).toEngineeringString()), Float.parseFloat(bigDecimal2.multiply(b).toEngineeringString()), mProgress3, mMark3);
                                    break;
                                case "体脂肪(kg)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope4 != null && scope != null) {
                                        mScope4.setText(scope);
                                    }
                                    if (mProjectName4 != null && mUnit4 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName4.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit4.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (split != null && split.length > 1) {
                                        if (stage == 0) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        } else {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout4 != null) {
                                        ll_layout4.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical4(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress4, mMark4);
                                    break;
                                // Row 5, fat-free weight, is filled only from this reply;
                                // showForecastData has no getter for it.
                                case "去脂体重(kg)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope5 != null && scope != null) {
                                        mScope5.setText(scope);
                                    }
                                    if (mProjectName5 != null && mUnit5 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName5.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit5.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (split != null && split.length > 1) {
                                        if (stage == 0) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        } else {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout5 != null) {
                                        ll_layout5.setVisibility(View.VISIBLE);
                                    }
                                    // Row 5 bar; 50 kg becomes a width of 250.
                                    setProgressBarPhysical5(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress5, mMark5);
                                    break;
                                // Row 6, skeletal muscle in kg. Here mScope6 is written with only
                                // the scope checked for null.
                                case "骨骼肌(kg)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null) {
                                        mScope6.setText(scope);
                                    }
                                    if (mProjectName6 != null && mUnit6 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName6.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit6.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (split != null && split.length > 1) {
                                        if (stage == 0) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        } else {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout6 != null) {
                                        ll_layout6.setVisibility(View.VISIBLE);
                                    }
                                    // Row 6 bar; 30 kg becomes a width of 150.
                                    setProgressBarPhysical6(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress6, mMark6);
                                    break;
                                // Bone mineral content is filled only when the equipment size is
                                // not "43". For 43 the row is hidden here, and setDataDiffer hides
                                // it again after the loop.
                                case "骨矿含量(kg)":
                                    if (!"43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                                        scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                        if (scope != null && mScope7 != null) {
                                            mScope7.setText(scope);
                                        }
                                        if (mProjectName7 != null && mUnit7 != null) {
                                            String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                            if (s != null && s.length > 0 && s[0] != null) {
                                                mProjectName7.setText(s[0]);
                                            }
                                            if (s != null && s.length > 1 && s[1] != null) {
                                                mUnit7.setText("(" + s[1]);
                                            }
                                        }
                                        split = scope.split("~");
                                        if (split != null && split.length > 1) {
                                            if (stage == 0) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            } else {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        }
                                        if (ll_layout7 != null) {
                                            ll_layout7.setVisibility(View.VISIBLE);
                                        }
                                        // Bone mineral is scaled by 10 like salt: 2.8 becomes 28
                                        // and then a width of 140, and its animation divides the
                                        // labels by 10 to show 2.80.
                                        bigDecimal1 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getValue());
                                        bigDecimal2 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getNext());
                                        b = new BigDecimal(10);
                                        setProgressBarPhysical7(Float.parseFloat(bigDecimal1.multiply(b).toEngineeringString()), Float.parseFloat(bigDecimal2.multiply(b).toEngineeringString()), mProgress7, mMark7);
                                    } else {
                                        if (ll_layout7 != null) {
                                            ll_layout7.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                // BMI row 8. The BMI letters come before the bracket, so the title
                                // keeps them and the unit becomes (kg/m2).
                                case "身体质量参数BMI(kg/m2)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope8 != null) {
                                        mScope8.setText(scope);
                                    }
                                    if (mProjectName8 != null && mUnit8 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName8.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit8.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout8 != null) {
                                        ll_layout8.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical8(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress8, mMark8);
                                    break;
                                // Body-fat percentage row 9; the title is the text before "(%)".
                                case "体脂百分数(%)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope9 != null && scope != null) {
                                        mScope9.setText(scope);
                                    }
                                    if (mProjectName9 != null && mUnit9 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName9.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit9.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout9 != null) {
                                        ll_layout9.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical9(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress9, mMark9);
                                    break;
                                // Waist-hip ratio row 10. Like salt it is scaled by 10 for the
                                // bar: 0.9 becomes 9 and then a width of 45, and its labels divide
                                // by 10 to show 0.90.
                                case "腰臀脂肪比率(%)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope10 != null) {
                                        mScope10.setText(scope);
                                    }
                                    if (mProjectName10 != null && mUnit10 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName10.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit10.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout10 != null) {
                                        ll_layout10.setVisibility(View.VISIBLE);
                                    }
                                    bigDecimal1 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getValue());
                                    bigDecimal2 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getNext());
                                    b = new BigDecimal(10);
                                    setProgressBarPhysical10(Float.parseFloat(bigDecimal1.multiply(b).toEngineeringString()), Float.parseFloat(bigDecimal2.multiply(b).toEngineeringString()), mProgress10, mMark10);
                                    break;
                                // Muscle-ratio row 11, filled only when the equipment size is not
                                // "43"; otherwise it is hidden.
                                case "骨骼肌率(%)":
                                    if (!"43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                                        scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                        if (scope != null && mScope11 != null) {
                                            mScope11.setText(scope);
                                        }
                                        if (mProjectName11 != null && mUnit11 != null) {
                                            String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                            if (s != null && s.length > 0 && s[0] != null) {
                                                mProjectName11.setText(s[0]);
                                            }
                                            if (s != null && s.length > 1 && s[1] != null) {
                                                mUnit11.setText("(" + s[1]);
                                            }
                                        }
                                        split = scope.split("~");
                                        if (stage == 0) {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        } else {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress11.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        }
                                        if (ll_layout11 != null) {
                                            ll_layout11.setVisibility(View.VISIBLE);
                                        }
                                        setProgressBarPhysical11(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress11, mMark11);
                                    } else {
                                        if (ll_layout11 != null) {
                                            ll_layout11.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case "水分比率(%)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    // Logs the raw range of this row before it is split.
                                    Log.d("DataViewActivity", "水分比率moistureRatioScope=" + scope);
                                    if (scope != null && mScope12 != null) {
                                        mScope12.setText(scope);
                                    }
                                    if (mProjectName12 != null && mUnit12 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName12.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit12.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress12.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout12 != null) {
                                        ll_layout12.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical12(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress12, mMark12);
                                    break;
                                // Basal metabolism row 13. Its bar method divides by 100 before
                                // applying the usual scale, so 1500 kcal gives a width of 75
                                // rather than 7500.
                                case "基础代谢(kcal)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope13 != null) {
                                        mScope13.setText(scope);
                                    }
                                    if (mProjectName13 != null && mUnit13 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName13.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit13.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress13.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout13 != null) {
                                        ll_layout13.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical13(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress13, mMark13);
                                    break;
                                // Intracellular water row 14, filled only when the equipment size
                                // is not "43"; otherwise it is hidden.
                                case "细胞内液(L)":
                                    if (!"43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                                        scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                        if (scope != null && mScope14 != null) {
                                            mScope14.setText(scope);
                                        }
                                        if (mProjectName14 != null && mUnit14 != null) {
                                            String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                            if (s != null && s.length > 0 && s[0] != null) {
                                                mProjectName14.setText(s[0]);
                                            }
                                            if (s != null && s.length > 1 && s[1] != null) {
                                                mUnit14.setText("(" + s[1]);
                                            }
                                        }
                                        split = scope.split("~");
                                        if (stage == 0) {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        } else {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress14.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        }
                                        if (ll_layout14 != null) {
                                            ll_layout14.setVisibility(View.VISIBLE);
                                        }
                                        setProgressBarPhysical14(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress14, mMark14);
                                    } else {
                                        if (ll_layout14 != null) {
                                            ll_layout14.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                // Extracellular water row 15, filled only when the equipment size
                                // is not "43"; otherwise it is hidden.
                                case "细胞外液(L)":
                                    if (!"43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                                        scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                        if (scope != null && mScope15 != null) {
                                            mScope15.setText(scope);
                                        }
                                        if (mProjectName15 != null && mUnit15 != null) {
                                            String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                            if (s != null && s.length > 0 && s[0] != null) {
                                                mProjectName15.setText(s[0]);
                                            }
                                            if (s != null && s.length > 1 && s[1] != null) {
                                                mUnit15.setText("(" + s[1]);
                                            }
                                        }
                                        split = scope.split("~");
                                        if (stage == 0) {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        } else {
                                            if (split != null && split.length > 1) {
                                                if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                                } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                                } else {
                                                    mProgress15.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                                }
                                            }
                                        }
                                        if (ll_layout15 != null) {
                                            ll_layout15.setVisibility(View.VISIBLE);
                                        }
                                        setProgressBarPhysical15(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress15, mMark15);
                                    } else {
                                        if (ll_layout15 != null) {
                                            ll_layout15.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                // Trunk fat row 16 shows a dash instead of the range whenever a
                                // range exists, and it keeps the in-range colour at every stage.
                                // No bar animation starts for it, and its row visibility is not
                                // changed here.
                                case "躯干脂肪量(kg)":
                                    if (analysisDataInfo.getRes().getComposition().get(i).getScope() != null && mScope16 != null) {
                                        mScope16.setText(("—"));
                                    }
                                    if (mProjectName16 != null && mUnit16 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName16.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit16.setText("(" + s[1]);
                                        }
                                    }
                                    if (stage == 0) {
                                        mProgress16.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                    } else {
                                        mProgress16.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                    }
                                    break;
                                // Trunk muscle row 17, with the standard split, colour and bar
                                // steps.
                                case "躯干肌肉量(kg)":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope17 != null) {
                                        mScope17.setText(scope);
                                    }
                                    if (mProjectName17 != null && mUnit17 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName17.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit17.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress17.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout17 != null) {
                                        ll_layout17.setVisibility(View.VISIBLE);
                                    }
                                    setProgressBarPhysical17(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress17, mMark17);
                                    break;
                                // Visceral fat grade row 18. Its name has no bracket, so only the
                                // title is set and the unit keeps the text from the layout.
                                case "内脏脂肪等级":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope18 != null) {
                                        mScope18.setText(scope);
                                    }
                                    if (mProjectName18 != null && mUnit18 != null) {
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName18.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            mUnit18.setText("(" + s[1]);
                                        }
                                    }
                                    split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) < Float.parseFloat(split[0])) {//低于
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()) > Float.parseFloat(split[1])) {//高于
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    } else {
                                        if (split != null && split.length > 1) {
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress18.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    if (ll_layout18 != null) {
                                        ll_layout18.setVisibility(View.VISIBLE);
                                    }
                                    // Row 18 bar; grade 9 becomes a width of 45.
                                    setProgressBarPhysical18(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress18, mMark18);
                                    break;
                            }
                        }
                    }

                    // Disease rows through setSicknesses, which reads entries 0 to 9 and so needs
                    // at least ten.
                    if (analysisDataInfo.getRes().getSicknesses() != null && analysisDataInfo.getRes().getSicknesses().size() > 0) {
                        setSicknesses(analysisDataInfo.getRes().getSicknesses());
                    }

                    // Equipment size "43" hides four body rows and two disease rows. Any other or
                    // empty size shows them, even when no data was filled for them.
                    if (!TextUtils.isEmpty(analysisDataInfo.getRes().getEquipmentSize()) && "43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                        setDataDiffer(false);
                    } else {
                        setDataDiffer(true);
                    }
                } else if (analysisDataInfo.getCode() == 401) {
                    ToastUtils.showShort(analysisDataInfo.getMsg());
                    // Code 401 shows the server message and then opens the login screen through
                    // Router.
                    Router.navigateToLogInActivity(this, false);
                } else if (analysisDataInfo.getCode() == 601) {
                    // Code 601 sends the forecast request with the stage and the session fields
                    // read in onResume; showForecastData parses ForecastDataInfo replies of this
                    // kind.
                    mPresenter.doGetForecastData(String.valueOf(stage), String.valueOf(userId), deptId, token);
                }
            }
        } catch (Exception e) {
            // A failure anywhere above, including inside setSicknesses, skips every later step,
            // setDataDiffer among them, for this reply.
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides body rows 7, 11, 14 and 15 and disease rows 9 and 10 together. All six must
     * be bound; if any is null, none of them changes.
     */
    private void setDataDiffer(boolean flag){
        if(this.ll_layout7 != null && this.ll_layout11 != null
                && this.ll_layout14 != null && this.ll_layout15 != null
                && this.ll_layout_disease9 != null && this.ll_layout_disease10 != null){
            if(!flag){
                this.ll_layout7.setVisibility(View.GONE);
                this.ll_layout11.setVisibility(View.GONE);
                this.ll_layout14.setVisibility(View.GONE);
                this.ll_layout15.setVisibility(View.GONE);
                this.ll_layout_disease9.setVisibility(View.GONE);
                this.ll_layout_disease10.setVisibility(View.GONE);
            }else{
                this.ll_layout7.setVisibility(View.VISIBLE);
                this.ll_layout11.setVisibility(View.VISIBLE);
                this.ll_layout14.setVisibility(View.VISIBLE);
                this.ll_layout15.setVisibility(View.VISIBLE);
                this.ll_layout_disease9.setVisibility(View.VISIBLE);
                this.ll_layout_disease10.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns the current and next values of row 1 into bar widths and starts its animation. The
     * parameters mData_p and mData_r hide the label fields of the same names, so inside this
     * method they are the two values.
     */
    private void setProgressBarPhysical(float mData_p, float mData_r, LinearLayout mView, TextView view, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            // new BigDecimal(float) keeps the float's exact binary value; 35.6f becomes
            // 35.599998474121..., and the two-decimal rounding below removes that tail.
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            // 100 / 500 is exactly 0.2, so dividing by it multiplies by 5 and never needs a
            // rounding mode. 35.6 gives 177.99999... and is printed as "178.00".
            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            // Both widths travel into the delayed runnable as two-decimal strings and are parsed
            // back to float there.
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            // Starts half a second later on the main thread, after the caller has made the row
            // visible. The layout params are read at that point rather than now.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Stores the bar's own params object in the field, so every frame of both
                        // phases edits the same object. The cast requires the bar's parent to be a
                        // RelativeLayout.
                        layoutParamsPhysical = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPhysical(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnimationPhysical(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            // First phase: the width runs linearly from 0 to P over two seconds.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        // Converts the width back to data units for the label: 178 × 0.2 = 35.60.
                        // This format call uses the default locale.
                        mData_r.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        // The width is truncated to whole pixels, so 177.9 would set 177.
                        layoutParamsPhysical.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical);
                        // A float animator with a linear interpolator ends on exactly P (0 + 1.0 ×
                        // P), so this test is true on the last frame.
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            // New 2 by 24 pixel params replace the mark's layout params, and the
                            // left margin of P puts the mark at the end of the bar.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            mData_r.setText("r:" + String.format("%.2f", mValue * 0.2));
                            // Whether the second phase runs depends on stage at this moment, two
                            // seconds after the start; when it does, it begins two seconds later.
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPhysicalTwo(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 1: one second from the first phase's end width to R. With current 35.6
     * and next 33.0, the bar shrinks from 178 to 165 pixels and the p label ends at 33.00, while
     * the mark stays at 178.
     */
    private void initAnimationPhysicalTwo(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 2 version of the same setup; only the params field and the animation methods it reaches
     * differ. Protein 8.4 gives "42.00".
     */
    private void setProgressBarPhysical2(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Captures row 2's params just before its first phase, as in row 1.
                        layoutParamsPhysical2 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPhysical2(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 2, counting mData_r2 up to the current protein value.
     */
    private void initAnimationPhysical2(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        mData_r2.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical2.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical2);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            // Rewrites the r label at the end, as row 1 does; the last frame has
                            // already written the same text.
                            mData_r2.setText("r:" + String.format("%.2f", mValue * 0.2));
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPhysicalTwo2(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 2, writing mData_p2 with the next protein value.
     */
    private void initAnimationPhysicalTwo2(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p2.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical2.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical2);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives values already multiplied by 10, so the width is the raw amount × 50; salt 3.21
     * arrives as 32.1 and gives "160.50".
     */
    private void setProgressBarPhysical3(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical3 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        // Calls the four-argument initAnimationPhysical3, which is the first
                        // phase.
                        initAnimationPhysical3(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnimationPhysical3(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        // Divides by 10 again so the label reads the real amount: 160.5 × 0.2 / 10
                        // = 3.21.
                        mData_r3.setText("r:" + String.format("%.2f", mValue * 0.2 / 10));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical3.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical3);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            mData_r3.setText("r:" + String.format("%.2f", mValue * 0.2 / 10));
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Calls the three-argument overload of the same name,
                                        // which is the second phase.
                                        initAnimationPhysical3(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 3, an overload told apart from the first phase by having no mark
     * parameter. Its p label also divides by 10, so a next width of 150 reads 3.00.
     */
    private void initAnimationPhysical3(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p3.setText("p:" + String.format("%.2f", mValue2 * 0.2 / 10));
                        layoutParamsPhysical3.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 4 setup for fat. A fat value of 20.3 gives the width "101.50".
     */
    private void setProgressBarPhysical4(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical4 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationFat(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 4. Unlike rows 1 to 3, its end block does not rewrite the r label; the
     * last frame has already written it.
     */
    private void initAnimationFat(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        mData_r4.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical4.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical4);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);

                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationFat2(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 4, ending mData_p4 at the next fat value.
     */
    private void initAnimationFat2(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p4.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical4.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical4);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 5 setup for fat-free weight; 50 kg gives "250.00".
     */
    private void setProgressBarPhysical5(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical5 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationFatFreeWeight(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 无脂肪体重动画
     */
    private void initAnimationFatFreeWeight(LinearLayout mView, float value, float value2,TextView mMark) {
        try {
            // First phase for row 5, from 0 to value over two seconds. value and value2 are not
            // declared final, but they are effectively final, which lets the listener and the
            // runnable below capture them.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // A (float) cast on the Object from getAnimatedValue unboxes the Float,
                        // just as the (Float) cast does in the earlier rows.
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r5.setText("r:"+String.format("%.2f", mValue*0.2));
                        layoutParamsPhysical5.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical5);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Starts row 5's second phase from the first phase's end
                                        // width.
                                        initAnimationFatFreeWeight2(mView, value, value2);
                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Second phase for row 5, ending mData_p5 at the next fat-free weight.
     */
    private void initAnimationFatFreeWeight2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        mData_p5.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical5.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical5);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算肌肉量进度条
     */
    private void setProgressBarPhysical6(float initWeight,float presentWeight,LinearLayout mView,TextView mMark){
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal fiveHundred = new BigDecimal(500);
            BigDecimal init=new BigDecimal(initWeight);
            BigDecimal present=new BigDecimal(presentWeight);
            // The same 0.2 scale under other names: a skeletal muscle value of 30 kg becomes a
            // width of 150.00.
            BigDecimal scale=hundred.divide(fiveHundred);
            BigDecimal initWidth=init.divide(scale);
            BigDecimal presentWidth=present.divide(scale);
            String format1 = String.format(Locale.US, "%.2f", initWidth);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format(Locale.US, "%.2f", presentWidth);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical6 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        // Captures row 6's params and starts its first phase.
                        initAnimationMuscle(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 肌肉量动画效果
     */
    private void initAnimationMuscle(LinearLayout mView, float value, float value2,TextView mMark) {
        // First phase for row 6, counting mData_r6 up to the current muscle mass.
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r6.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical6.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical6);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hands over to row 6's second phase when stage is not 0.
                                        initAnimationMuscle2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Second phase for row 6, writing mData_p6.
     */
    private void initAnimationMuscle2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p6.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical6.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical6);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算骨矿质含量百分比
     */
    private void setProgressBarPhysical7(float initMineral,float presentMineral,LinearLayout mView,TextView mMark){
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal fiveHundred = new BigDecimal(500);
            BigDecimal init=new BigDecimal(initMineral);
            BigDecimal present=new BigDecimal(presentMineral);
            // Receives bone mineral values already multiplied by 10 in showAnalysisData, so 2.8
            // arrives as 28 and becomes a width of 140.00.
            BigDecimal scale=hundred.divide(fiveHundred);
            BigDecimal initWidth=init.divide(scale);
            BigDecimal presentWidth=present.divide(scale);
            String format1 = String.format(Locale.US, "%.2f", initWidth);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format(Locale.US, "%.2f", presentWidth);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical7 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBoneMineralContent(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 骨质含量动画
     */
    private void initAnimationBoneMineralContent(LinearLayout mView, float value, float value2,TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        // Divides by 10 to show the real amount: 140 × 0.2 / 10 = 2.80.
                        mData_r7.setText("r:"+String.format("%.2f", mValue*0.2/10));

                        layoutParamsPhysical7.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical7);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);


                            // Writes the r label once more after the mark is placed, with the same
                            // text as the last frame.
                            mData_r7.setText("r:"+String.format("%.2f", mValue*0.2/10));
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBoneMineralContent2(mView, value, value2);
                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Second phase for row 7; its p label also divides by 10.
     */
    private void initAnimationBoneMineralContent2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        mData_p7.setText("p:"+String.format("%.2f", mValue2*0.2/10));
                        layoutParamsPhysical7.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical7);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算BMI百分比
     */
    private void setProgressBarPhysical8(float initBmi,float presentBmi,LinearLayout mView,TextView mMark){
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal fiveHundred = new BigDecimal(500);
            BigDecimal init=new BigDecimal(initBmi);
            BigDecimal present=new BigDecimal(presentBmi);
            // BMI row 8 setup; BMI 24.2 becomes the width "121.00".
            BigDecimal scale=hundred.divide(fiveHundred);
            BigDecimal initWidth=init.divide(scale);
            BigDecimal presentWidth=present.divide(scale);
            String format1 = String.format(Locale.US, "%.2f", initWidth);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format(Locale.US, "%.2f", presentWidth);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical8 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBmi(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * BMI动画效果
     */
    private void initAnimationBmi(LinearLayout mView, float value, float value2,TextView mMark) {
        // First phase for row 8, counting mData_r8 up to the current BMI.
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r8.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical8.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical8);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            mData_r8.setText("r:"+String.format("%.2f", mValue*0.2));
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBmi2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Second phase for row 8, ending mData_p8 at the next BMI.
     */
    private void initAnimationBmi2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p8.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical8.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical8);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算体脂率百分比
     */
    private void setProgressBarPhysical9(float initPbf,float presentPbf,LinearLayout mView,TextView mMark){
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal fiveHundred = new BigDecimal(500);
            BigDecimal init=new BigDecimal(initPbf);
            BigDecimal present=new BigDecimal(presentPbf);
            // Body-fat percentage row 9 setup; 28.5 becomes "142.50", drawn as 142 pixels.
            BigDecimal scale=hundred.divide(fiveHundred);
            BigDecimal initWidth=init.divide(scale);
            BigDecimal presentWidth=present.divide(scale);
            String format1 = String.format(Locale.US, "%.2f", initWidth);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format(Locale.US, "%.2f", presentWidth);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical9 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPbf(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 体脂率动画效果
     */
    private void initAnimationPbf(LinearLayout mView, float value, float value2,TextView mMark) {
        // First phase for row 9, counting mData_r9 up to the current percentage.
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r9.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical9.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical9);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPbf2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Second phase for row 9, writing mData_p9.
     */
    private void initAnimationPbf2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p9.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical9.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical9);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算腰臀比百分比
     */
    private void setProgressBarPhysical10(float initWhr,float presentWhr,LinearLayout mView,TextView mMark){
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal fiveHundred = new BigDecimal(500);
            BigDecimal init=new BigDecimal(initWhr);
            BigDecimal present=new BigDecimal(presentWhr);
            // Receives waist-hip values multiplied by 10, so 0.9 arrives as 9 and becomes a width
            // of 45.00.
            BigDecimal scale=hundred.divide(fiveHundred);
            BigDecimal initWidth=init.divide(scale);
            BigDecimal presentWidth=present.divide(scale);
            String format1 = String.format(Locale.US, "%.2f", initWidth);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format(Locale.US, "%.2f", presentWidth);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical10 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBoneWhr(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 10. Its label divides by 10, so a width of 45 reads 0.90.
     */
    private void initAnimationBoneWhr(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r10.setText("r:"+String.format("%.2f", mValue * 0.2/10));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical10.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical10);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationWhr2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 10; its p label also divides by 10.
     */
    private void initAnimationWhr2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p10.setText("p:"+String.format("%.2f", mValue2 * 0.2/10));
                        layoutParamsPhysical10.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 11 setup for the muscle ratio. The BigDecimal constants are built from strings here,
     * which gives the same 0.2 ratio as the int constructors in earlier rows.
     */
    private void setProgressBarPhysical11(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            // Ratio 0.2 as in every other row, so a muscle ratio of 40 becomes 200.00.
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            // Locale.US keeps the decimal point so Float.parseFloat can read the text back
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical11 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationMuscleRatio(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 11, counting mData_r11 up to the current ratio.
     */
    private void initAnimationMuscleRatio(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r11.setText("r:"+String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical11.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical11);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationMuscleRatio2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 11, writing mData_p11.
     */
    private void initAnimationMuscleRatio2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p11.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical11.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row 12 setup for the moisture ratio; 55 becomes "275.00".
     */
    private void setProgressBarPhysical12(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical12 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationMoistureRatio(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 12. This one logs nothing per frame.
     */
    private void initAnimationMoistureRatio(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r12.setText("r:"+String.format("%.2f", mValue * 0.2));
                        layoutParamsPhysical12.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical12);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationMoistureRatio2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 12, writing mData_p12.
     */
    private void initAnimationMoistureRatio2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p12.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical12.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical12);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setProgressBarPhysical13(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            // Divides by 100 before the 0.2 scale, which makes the width value / 20: 1500 kcal
            // gives 15 and then "75.00". Dividing by 100 always terminates, so no rounding mode is
            // needed.
            BigDecimal startValueScale = start.divide((maxBg)).divide(ratio);
            BigDecimal endValueScale = end.divide((maxBg)).divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical13 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBasalMetabolism(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 13. Its label multiplies back by 100, so 75 × 0.2 × 100 prints 1500.00.
     */
    private void initAnimationBasalMetabolism(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r13.setText("r:"+String.format("%.2f", mValue * 0.2*100));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical13.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical13);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBasalMetabolism2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Second phase for row 13, its p label also multiplied by 100 to show kilocalories.
     */
    private void initAnimationBasalMetabolism2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p13.setText("p:"+String.format("%.2f", mValue2 * 0.2*100));
                        layoutParamsPhysical13.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical13);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Row 14 setup for intracellular water; 22 L becomes "110.00".
     */
    private void setProgressBarPhysical14(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical14 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationIntracellularFluid(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 14, counting mData_r14 up to the current value.
     */
    private void initAnimationIntracellularFluid(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r14.setText("r:"+String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical14.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical14);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationIntracellularFluid2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 14, writing mData_p14.
     */
    private void initAnimationIntracellularFluid2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p14.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical14.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical14);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Row 15 setup for extracellular water; 14 L becomes "70.00".
     */
    private void setProgressBarPhysical15(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical15 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationExtracellularFluid(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 细胞外液
     */
    private void initAnimationExtracellularFluid(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        // First phase for row 15. Its parameters are named mValue and mValue2, so inside the
        // listener the frame value is called floatValue.
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r15.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical15.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical15); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationExtracellularFluid2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 15. The local mValue2 in the listener hides the parameter of the same
     * name, so the p label shows the frame value, not the end value.
     */
    private void initAnimationExtracellularFluid2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p15.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical15.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical15); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 体内脂肪
     */
    private void setProgressBarPhysical16(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        // Row 16 setup with the same 0.2 scale; a value of 10 becomes "50.00".
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format(Locale.US, "%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical16 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBodyFat(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 16, writing mData_r16 and layoutParamsPhysical16.
     */
    private void initAnimationBodyFat(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r16.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical16.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical16); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBodyFat2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 16, writing mData_p16.
     */
    private void initAnimationBodyFat2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p16.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical16.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical16); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 身体肌肉
     */
    private void setProgressBarPhysical17(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            // Row 17 setup for trunk muscle; 25 kg becomes "125.00".
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format(Locale.US, "%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical17 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBodyMuscle(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 17, counting mData_r17 up to the current value.
     */
    private void initAnimationBodyMuscle(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r17.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical17.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical17); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBodyMuscle2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 17, writing mData_p17.
     */
    private void initAnimationBodyMuscle2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p17.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical17.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical17); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内脏脂肪等级
     */
    private void setProgressBarPhysical18(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            // Row 18 setup for visceral fat grade; grade 9 becomes "45.00".
            final String format = String.format(Locale.US, "%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical18 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationVisceralFatGrade(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for row 18, counting mData_r18 up to the current grade.
     */
    private void initAnimationVisceralFatGrade(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r18.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical18.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical18); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationVisceralFatGrade2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for row 18, writing mData_p18.
     */
    private void initAnimationVisceralFatGrade2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p18.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical18.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical18); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置大病风险数据1
     */
    private void setProteinBarDisease1(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        // Disease bar 1 setup. Its first value is the highest morbidity and its second the
        // morbidity plus sickness rate, both scaled by 5: 12.5 and 21.5 become 62.50 and 107.50.
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format(Locale.US, "%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Captures disease bar 1's params into layoutParamsDisease, which both
                        // disease phases then edit.
                        layoutParamsDisease = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation1(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 1: the bar grows to the morbidity width and disease_data_r
     * counts up to the morbidity value, for example r:12.50.
     */
    private void initAnimation1(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        disease_data_r.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        layoutParamsDisease.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsDisease); //重新设置宽度，重绘
                        // On the exact last frame, shows the mark at the morbidity width; when
                        // stage is not 0, the combined-risk phase follows two seconds later.
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo1(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 1: the bar moves from the morbidity width to the combined
     * width, 62 to 107 pixels for 12.5 and 21.5, and the p label ends at 21.50.
     */
    private void initAnimationTwo1(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsDisease.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置大病风险数据2
     */
    private void setProteinBarDisease2(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        // Disease bar 2 setup, with the same scale and the same two values.
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format(Locale.US, "%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease2 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        // Starts disease bar 2's first phase with the parsed widths.
                        initAnimation2(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 2. Its label puts the r: prefix inside the format string; the
     * text is the same as in bar 1.
     */
    private void initAnimation2(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r2.setText(String.format("r:%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease2.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease2);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo2(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 2; preValue is the combined-risk width that the bar ends at.
     */
    private void initAnimationTwo2(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p2.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease2.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disease bar 3 setup, with the same formulas under other variable names.
     */
    private void setProteinBarDisease3(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            //比例 100/500，数值除以比例得到条形图宽度
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format(Locale.US, "%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease3 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        // Starts disease bar 3 half a second after the call, with its params
                        // captured just before.
                        initAnimation3(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 3, counting disease_data_r3 up to the morbidity value.
     */
    private void initAnimation3(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r3.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        layoutParamsDisease3.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease3);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo3(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 3, ending disease_data_p3 at the combined risk.
     */
    private void initAnimationTwo3(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p3.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease3.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disease bar 4 setup; a morbidity of 4 with a rate of 3 gives widths 20 and 35.
     */
    private void setProteinBarDisease4(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format(Locale.US, "%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease4 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation4(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 4.
     */
    private void initAnimation4(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r4.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease4.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease4);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo4(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 4, writing disease_data_p4.
     */
    private void initAnimationTwo4(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p4.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease4.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disease bar 5 setup, with the same scale of 5 pixels per unit.
     */
    private void setProteinBarDisease5(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format(Locale.US, "%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease5 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation5(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 5.
     */
    private void initAnimation5(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r5.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease5.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease5);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo5(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 5, writing disease_data_p5.
     */
    private void initAnimationTwo5(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p5.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease5.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disease bar 6 setup, with the same scale.
     */
    private void setProteinBarDisease6(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format(Locale.US, "%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease6 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation6(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 6.
     */
    private void initAnimation6(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r6.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease6.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease6);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo6(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 6, writing disease_data_p6.
     */
    private void initAnimationTwo6(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p6.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease6.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease6);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Disease bar 7 setup, with the same scale.
     */
    private void setProteinBarDisease7(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format(Locale.US, "%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format(Locale.US, "%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsDisease7 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation7(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * First phase for disease bar 7, counting disease_data_r7 up to the morbidity value.
     */
    private void initAnimation7(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r7.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease7.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease7);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo7(mView,value,value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 7, writing disease_data_p7.
     */
    private void initAnimationTwo7(final LinearLayout mView, final float value, final float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p7.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease7.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease7);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
                animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disease bar 8 setup. It reassigns its BigDecimal variables in place, which gives the same
     * widths as the other bars.
     */
    private void setProteinBarDisease8(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        layoutParamsDisease8 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation8(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * First phase for disease bar 8.
     */
    private void initAnimation8(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r8.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease8.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease8);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo8(mView,value,value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 8, writing disease_data_p8.
     */
    private void initAnimationTwo8(final LinearLayout mView, final float value, final float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p8.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease8.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease8);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

                animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disease bar 9 setup. Row 9 is one of the two disease rows that setDataDiffer hides for
     * equipment size 43, but its bar is still animated.
     */
    private void setProteinBarDisease9(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        layoutParamsDisease9 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation9(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * First phase for disease bar 9.
     */
    private void initAnimation9(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r9.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease9.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease9);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo9(mView,value,value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 9, writing disease_data_p9.
     */
    private void initAnimationTwo9(final LinearLayout mView, final float value, final float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p9.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease9.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease9);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
                animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disease bar 10 setup, the last of the ten that setSicknesses and setSicknessesAgo call in
     * order.
     */
    private void setProteinBarDisease10(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        layoutParamsDisease10 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation10(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * First phase for disease bar 10.
     */
    private void initAnimation10(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r10.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease10.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease10);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo10(mView,value,value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for disease bar 10, writing disease_data_p10.
     */
    private void initAnimationTwo10(final LinearLayout mView, final float value, final float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p10.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease10.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease10);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
                animator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights one body row. Every row is first reset to transparent, so only one row is ever
     * highlighted, and an index outside 1 to 18 leaves all of them cleared.
     */
    private void setLayoutBg(int index) {
        ll_layout.setBackgroundResource(R.color.color_transparent);
        ll_layout2.setBackgroundResource(R.color.color_transparent);
        ll_layout3.setBackgroundResource(R.color.color_transparent);
        ll_layout4.setBackgroundResource(R.color.color_transparent);
        ll_layout5.setBackgroundResource(R.color.color_transparent);
        ll_layout6.setBackgroundResource(R.color.color_transparent);

        ll_layout7.setBackgroundResource(R.color.color_transparent);
        ll_layout8.setBackgroundResource(R.color.color_transparent);
        ll_layout9.setBackgroundResource(R.color.color_transparent);
        ll_layout10.setBackgroundResource(R.color.color_transparent);
        ll_layout11.setBackgroundResource(R.color.color_transparent);
        ll_layout12.setBackgroundResource(R.color.color_transparent);

        ll_layout13.setBackgroundResource(R.color.color_transparent);
        ll_layout14.setBackgroundResource(R.color.color_transparent);
        ll_layout15.setBackgroundResource(R.color.color_transparent);
        ll_layout16.setBackgroundResource(R.color.color_transparent);
        ll_layout17.setBackgroundResource(R.color.color_transparent);
        ll_layout18.setBackgroundResource(R.color.color_transparent);

        // index is the 1-based row number that onViewClick derives from the clicked id.
        if (index == 1) {
            ll_layout.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index == 2) {
            ll_layout2.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==3) {
            ll_layout3.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==4) {
            ll_layout4.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index == 5) {
            ll_layout5.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==6) {
            ll_layout6.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==7) {
            ll_layout7.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==8) {
            ll_layout8.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==9) {
            ll_layout9.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==10) {
            ll_layout10.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==11) {
            ll_layout11.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==12) {
            ll_layout12.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==13) {
            ll_layout13.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==14) {
            ll_layout14.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==15) {
            ll_layout15.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==16) {
            ll_layout16.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==17) {
            ll_layout17.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==18) {
            ll_layout18.setBackgroundResource(R.color.color_FF2C205F);
        }

    }

    // 清除所有疾病行背景，并高亮第 num 行
    private void setLayoutDiseaseBg(int num){
        // Called only from onViewClick with the disease row's 1-based number.
        ll_layout_disease.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease2.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease3.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease4.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease5.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease6.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease7.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease8.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease9.setBackgroundResource(R.color.color_transparent);
        ll_layout_disease10.setBackgroundResource(R.color.color_transparent);
        if (num == 1){
            ll_layout_disease.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 2){
            ll_layout_disease2.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 3){
            ll_layout_disease3.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 4){
            ll_layout_disease4.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 5){
            ll_layout_disease5.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 6){
            ll_layout_disease6.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 7){
            ll_layout_disease7.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 8){
            ll_layout_disease8.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 9){
            ll_layout_disease9.setBackgroundResource(R.color.color_FF2C205F);
        }else if (num == 10){
            ll_layout_disease10.setBackgroundResource(R.color.color_FF2C205F);
        }
    }


    /**
     * 患病率发病率
     *
     * @param sicknesses 疾病列表（前10项）
     */
    private void setSicknesses(List<AnalysisDataInfo.ResBean.SicknessesBean> sicknesses) {
        // 第一个
        String highestMorbidity = sicknesses.get(0).getHighestMorbidity();// 发病率
        // Takes the entries at fixed indices 0 to 9, so the list must hold at least ten.
        // BigDecimal(String) throws on a null or non-numeric rate, and showAnalysisData's catch
        // then ends its update.
        String userSicknessRate = sicknesses.get(0).getUserSicknessRate();// 患病率
        BigDecimal b_gb = new BigDecimal(highestMorbidity);
        // Adds the two rates exactly: a morbidity of 12.5 and a rate of 9.0 make 21.5, the end
        // point of the second phase.
        BigDecimal bigDecimal = b_gb.add(new BigDecimal(userSicknessRate));
        mDiseaseScope.setText(userSicknessRate);
        mDiseaseName.setText(sicknesses.get(0).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal.toEngineeringString()) <= Float.parseFloat("20.00")) {
                // At later stages, 21.5 is above 20 and selects the high drawable. At stage 0 only
                // 12.5 is compared, so the same entry is drawn in range.
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // First phase to the morbidity alone, second to the sum; toEngineeringString gives text
        // that Float.parseFloat accepts.
        setProteinBarDisease1(Float.parseFloat(highestMorbidity), Float.parseFloat(bigDecimal.toEngineeringString()),
                mDiseaseProgress, mDiseaseMark);
        // 第2个
        String highestMorbidity2 = sicknesses.get(1).getHighestMorbidity();// 发病率
        String userSicknessRate2 = sicknesses.get(1).getUserSicknessRate();// 患病率
        // Entry 2 repeats the same steps: its sum drives the later-stage colour and the second
        // phase.
        BigDecimal b_gb2 = new BigDecimal(highestMorbidity2);
        BigDecimal bigDecimal2 = b_gb2.add(new BigDecimal(userSicknessRate2));
        mDiseaseScope2.setText(userSicknessRate2);
        mDiseaseName2.setText(sicknesses.get(1).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal2.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb2.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 2 with the morbidity and the sum.
        setProteinBarDisease2(Float.parseFloat(highestMorbidity2), Float.parseFloat(bigDecimal2.toEngineeringString()),
                mDiseaseProgress2, mDiseaseMark2);

        // 第3个
        String highestMorbidity3 = sicknesses.get(2).getHighestMorbidity();// 发病率
        String userSicknessRate3 = sicknesses.get(2).getUserSicknessRate();// 患病率
        // Entry 3, same steps.
        BigDecimal b_gb3 = new BigDecimal(highestMorbidity3);
        BigDecimal bigDecimal3 = b_gb3.add(new BigDecimal(userSicknessRate3));
        mDiseaseScope3.setText(userSicknessRate3);
        mDiseaseName3.setText(sicknesses.get(2).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal3.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb3.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 3.
        setProteinBarDisease3(Float.parseFloat(highestMorbidity3), Float.parseFloat(bigDecimal3.toEngineeringString()),
                mDiseaseProgress3, mDiseaseMark3);

        // 第4个
        String highestMorbidity4 = sicknesses.get(3).getHighestMorbidity();// 发病率
        String userSicknessRate4 = sicknesses.get(3).getUserSicknessRate();// 患病率
        // Entry 4; for example 4 plus 3 gives 7, in range at every stage.
        BigDecimal b_gb4 = new BigDecimal(highestMorbidity4);
        BigDecimal bigDecimal4 = b_gb4.add(new BigDecimal(userSicknessRate4));
        mDiseaseScope4.setText(userSicknessRate4);
        mDiseaseName4.setText(sicknesses.get(3).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal4.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb4.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 4.
        setProteinBarDisease4(Float.parseFloat(highestMorbidity4), Float.parseFloat(bigDecimal4.toEngineeringString()),
                mDiseaseProgress4, mDiseaseMark4);

        // 第5个
        String highestMorbidity5 = sicknesses.get(4).getHighestMorbidity();// 发病率
        String userSicknessRate5 = sicknesses.get(4).getUserSicknessRate();// 患病率
        // Entry 5, same steps.
        BigDecimal b_gb5 = new BigDecimal(highestMorbidity5);
        BigDecimal bigDecimal5 = b_gb5.add(new BigDecimal(userSicknessRate5));
        mDiseaseScope5.setText(userSicknessRate5);
        mDiseaseName5.setText(sicknesses.get(4).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal5.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb5.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 5.
        setProteinBarDisease5(Float.parseFloat(highestMorbidity5), Float.parseFloat(bigDecimal5.toEngineeringString()),
                mDiseaseProgress5, mDiseaseMark5);

        // 第6个
        String highestMorbidity6 = sicknesses.get(5).getHighestMorbidity();// 发病率
        String userSicknessRate6 = sicknesses.get(5).getUserSicknessRate();// 患病率
        // Entry 6, same steps.
        BigDecimal b_gb6 = new BigDecimal(highestMorbidity6);
        BigDecimal bigDecimal6 = b_gb6.add(new BigDecimal(userSicknessRate6));
        mDiseaseScope6.setText(userSicknessRate6);
        mDiseaseName6.setText(sicknesses.get(5).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal6.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb6.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 6.
        setProteinBarDisease6(Float.parseFloat(highestMorbidity6), Float.parseFloat(bigDecimal6.toEngineeringString()),
                mDiseaseProgress6, mDiseaseMark6);

        // 第7个
        String highestMorbidity7 = sicknesses.get(6).getHighestMorbidity();// 发病率
        String userSicknessRate7 = sicknesses.get(6).getUserSicknessRate();// 患病率
        // Entry 7, same steps.
        BigDecimal b_gb7 = new BigDecimal(highestMorbidity7);
        BigDecimal bigDecimal7 = b_gb7.add(new BigDecimal(userSicknessRate7));
        mDiseaseScope7.setText(userSicknessRate7);
        mDiseaseName7.setText(sicknesses.get(6).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal7.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb7.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 7.
        setProteinBarDisease7(Float.parseFloat(highestMorbidity7), Float.parseFloat(bigDecimal7.toEngineeringString()),
                mDiseaseProgress7, mDiseaseMark7);
        // 第8个
        String highestMorbidity8 = sicknesses.get(7).getHighestMorbidity();// 发病率
        String userSicknessRate8 = sicknesses.get(7).getUserSicknessRate();// 患病率
        // Entry 8, same steps.
        BigDecimal b_gb8 = new BigDecimal(highestMorbidity8);
        BigDecimal bigDecimal8 = b_gb8.add(new BigDecimal(userSicknessRate8));
        mDiseaseScope8.setText(userSicknessRate8);
        mDiseaseName8.setText(sicknesses.get(7).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal8.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb8.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 8.
        setProteinBarDisease8(Float.parseFloat(highestMorbidity8), Float.parseFloat(bigDecimal8.toEngineeringString()),
                mDiseaseProgress8, mDiseaseMark8);
        // 第9个
        String highestMorbidity9 = sicknesses.get(8).getHighestMorbidity();// 发病率
        String userSicknessRate9 = sicknesses.get(8).getUserSicknessRate();// 患病率
        // Entry 9; its row may be hidden later by setDataDiffer, but it is still filled here.
        BigDecimal b_gb9 = new BigDecimal(highestMorbidity9);
        BigDecimal bigDecimal9 = b_gb9.add(new BigDecimal(userSicknessRate9));
        mDiseaseScope9.setText(userSicknessRate9);
        mDiseaseName9.setText(sicknesses.get(8).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal9.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb9.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 9.
        setProteinBarDisease9(Float.parseFloat(highestMorbidity9), Float.parseFloat(bigDecimal9.toEngineeringString()),
                mDiseaseProgress9, mDiseaseMark9);
        // 第10个
        String highestMorbidity10 = sicknesses.get(9).getHighestMorbidity();// 发病率
        String userSicknessRate10 = sicknesses.get(9).getUserSicknessRate();// 患病率
        // Entry 10, the last index read, so a list of nine throws here after the first nine rows
        // have been filled.
        BigDecimal b_gb10 = new BigDecimal(highestMorbidity10);
        BigDecimal bigDecimal10 = b_gb10.add(new BigDecimal(userSicknessRate10));
        mDiseaseScope10.setText(userSicknessRate10);
        mDiseaseName10.setText(sicknesses.get(9).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal10.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb10.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 10. Every bar in this method shares the stage value read at the end
        // of its own first phase.
        setProteinBarDisease10(Float.parseFloat(highestMorbidity10), Float.parseFloat(bigDecimal10.toEngineeringString()),
                mDiseaseProgress10, mDiseaseMark10);

    }

    // Fills the ten disease rows; when stage is set, the bar colour follows the
    // highest morbidity plus the user's rate, otherwise the highest morbidity alone.
    private void setSicknessesAgo(List<ForecastDataInfo.ResBean.SicknessesBean> list) {
        // Same steps as setSicknesses, but for the sickness entries of the forecast reply; this
        // method also reads indices 0 to 9 and needs at least ten entries.
        String value1=list.get(0).getHighestMorbidity();
        String value2=list.get(0).getUserSicknessRate();
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // b3 is the combined risk; for example 12.5 plus 9.0 gives 21.5, and its bar ends at a
        // width of 107.5.
        BigDecimal b3 = b1.add(b2);
        mDiseaseScope.setText(value2);
        mDiseaseName.setText(list.get(0).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b3.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b1.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // First phase to value1, second to the sum, as in setSicknesses.
        setProteinBarDisease1(Float.parseFloat(value1), Float.parseFloat(b3.toEngineeringString()), mDiseaseProgress, mDiseaseMark);
        String value12=list.get(1).getHighestMorbidity();
        String value22=list.get(1).getUserSicknessRate();
        BigDecimal b12 = new BigDecimal(value12);
        BigDecimal b22 = new BigDecimal(value22);
        // Entry 2 of the forecast list.
        BigDecimal b32 = b12.add(b22);
        mDiseaseScope2.setText(value22);
        mDiseaseName2.setText(list.get(1).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b32.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b12.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress2.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 2 from the forecast values.
        setProteinBarDisease2(Float.parseFloat(value12), Float.parseFloat(b32.toEngineeringString()), mDiseaseProgress2, mDiseaseMark2);
        String value13=list.get(2).getHighestMorbidity();
        String value23=list.get(2).getUserSicknessRate();
        BigDecimal b13 = new BigDecimal(value13);
        BigDecimal b23 = new BigDecimal(value23);
        // Entry 3.
        BigDecimal b33 = b13.add(b23);
        mDiseaseScope3.setText(value23);
        mDiseaseName3.setText(list.get(2).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b33.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b13.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress3.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 3.
        setProteinBarDisease3(Float.parseFloat(value13), Float.parseFloat(b33.toEngineeringString()), mDiseaseProgress3, mDiseaseMark3);
        String value14=list.get(3).getHighestMorbidity();
        String value24=list.get(3).getUserSicknessRate();
        BigDecimal b14 = new BigDecimal(value14);
        BigDecimal b24 = new BigDecimal(value24);
        // Entry 4.
        BigDecimal b34 = b14.add(b24);
        mDiseaseScope4.setText(value24);
        mDiseaseName4.setText(list.get(3).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b34.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b14.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress4.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 4.
        setProteinBarDisease4(Float.parseFloat(value14), Float.parseFloat(b34.toEngineeringString()), mDiseaseProgress4, mDiseaseMark4);
        String value15=list.get(4).getHighestMorbidity();
        String value25=list.get(4).getUserSicknessRate();
        BigDecimal b15 = new BigDecimal(value15);
        BigDecimal b25 = new BigDecimal(value25);
        // Entry 5.
        BigDecimal b35 = b15.add(b25);
        mDiseaseScope5.setText(value25);
        mDiseaseName5.setText(list.get(4).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b35.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b15.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress5.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 5.
        setProteinBarDisease5(Float.parseFloat(value15), Float.parseFloat(b35.toEngineeringString()), mDiseaseProgress5, mDiseaseMark5);
        String value16=list.get(5).getHighestMorbidity();
        String value26=list.get(5).getUserSicknessRate();
        BigDecimal b16 = new BigDecimal(value16);
        BigDecimal b26 = new BigDecimal(value26);
        // Entry 6.
        BigDecimal b36 = b16.add(b26);
        mDiseaseScope6.setText(value26);
        mDiseaseName6.setText(list.get(5).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b36.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b16.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress6.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 6.
        setProteinBarDisease6(Float.parseFloat(value16), Float.parseFloat(b36.toEngineeringString()), mDiseaseProgress6, mDiseaseMark6);
        String value17=list.get(6).getHighestMorbidity();
        String value27=list.get(6).getUserSicknessRate();
        BigDecimal b17 = new BigDecimal(value17);
        BigDecimal b27 = new BigDecimal(value27);
        // Entry 7.
        BigDecimal b37 = b17.add(b27);
        mDiseaseScope7.setText(value27);
        mDiseaseName7.setText(list.get(6).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b37.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b17.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress7.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 7.
        setProteinBarDisease7(Float.parseFloat(value17), Float.parseFloat(b37.toEngineeringString()), mDiseaseProgress7, mDiseaseMark7);
        String value18=list.get(7).getHighestMorbidity();
        String value28=list.get(7).getUserSicknessRate();
        BigDecimal b18 = new BigDecimal(value18);
        BigDecimal b28 = new BigDecimal(value28);
        // Entry 8.
        BigDecimal b38 = b18.add(b28);
        mDiseaseScope8.setText(value28);
        mDiseaseName8.setText(list.get(7).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b38.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b18.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress8.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 8.
        setProteinBarDisease8(Float.parseFloat(value18), Float.parseFloat(b38.toEngineeringString()), mDiseaseProgress8, mDiseaseMark8);
        String value19=list.get(8).getHighestMorbidity();
        String value29=list.get(8).getUserSicknessRate();
        BigDecimal b19 = new BigDecimal(value19);
        BigDecimal b29 = new BigDecimal(value29);
        // Entry 9.
        BigDecimal b39 = b19.add(b29);
        mDiseaseScope9.setText(value29);
        mDiseaseName9.setText(list.get(8).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b39.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b19.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress9.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 9.
        setProteinBarDisease9(Float.parseFloat(value19), Float.parseFloat(b39.toEngineeringString()), mDiseaseProgress9, mDiseaseMark9);
        String value110=list.get(9).getHighestMorbidity();
        String value210=list.get(9).getUserSicknessRate();
        BigDecimal b110 = new BigDecimal(value110);
        BigDecimal b210 = new BigDecimal(value210);
        // Entry 10, the last index read.
        BigDecimal b310 = b110.add(b210);
        mDiseaseScope10.setText(value210);
        mDiseaseName10.setText(list.get(9).getSicknessName());
        if (stage != 0) {
            if (Float.parseFloat(b310.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            if (Float.parseFloat(b110.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress10.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // Starts disease bar 10 from the forecast values.
        setProteinBarDisease10(Float.parseFloat(value110), Float.parseFloat(b310.toEngineeringString()), mDiseaseProgress10, mDiseaseMark10);
    }
    /**
     * Does nothing here; the first data request comes from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Required by the contract; in this screen it does nothing with the message.
     */
    @Override
    public void showDisplayConfirm(String message) {
    }


    /**
     * Required by the contract; in this screen no image is shown for the given URL.
     */
    @Override
    public void showPositiveForecastImg(String imgUrl) {

    }
}
