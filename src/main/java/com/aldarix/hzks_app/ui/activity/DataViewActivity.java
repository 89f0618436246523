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

public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {
    private static final String TAG = "DataViewActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.Layout_title_bar)
    RelativeLayout mLayout_bar;
    @BindView(R.id.iv_back)
    ImageView mBack;
    /**
     * The declared type must match the widget class the layout uses for this id, whatever the id
     * prefix suggests. ButterKnife casts the found view to the field type, so a TextView field
     * needs a TextView (or subclass) in the layout.
     */
    @BindView(R.id.iv_body_data)
    TextView mBodyData;
    @BindView(R.id.iv_disease_data)
    TextView mDiseaseData;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_year)
    TextView mYear;
    @BindView(R.id.tv_kg)
    TextView mKg;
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
    /**
     * Each numbered view set here has 18 members. The first member has no suffix and the rest run
     * 2 through 18, so p, p2 ... p18 is 18 fields, not 17. Any code that walks these sets by
     * suffix has to keep the same count in every set.
     */
    @BindView(R.id.tv_data_p)
    TextView mData_p;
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
    @BindView(R.id.tv_data_r)
    TextView mData_r;
    @BindView(R.id.tv_data_r2)
    TextView mData_r2;
    /**
     * The order of field declarations has no effect on binding, so r4 sitting before r3 changes
     * nothing. Each field is matched only by its own id.
     */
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
     * These are the progress containers, 18 in all, numbered the same way as the text sets above
     * them.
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
     * These 18 row containers follow the same naming rule: the first has no suffix, then 2 through
     * 18.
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
     * This is a single view, not part of the numbered sets.
     */
    @BindView(R.id.tv_data_scope)
    TextView mDataScope;

    /**
     * The disease sets hold 10 members each, unsuffixed then 2 through 10, not the 18 of the body
     * sets. Code shared between the two groups cannot assume one count for both.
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
     * The disease value pairs follow the same 10-member numbering as the disease names, scopes and
     * marks above.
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
     * There are 10 disease progress containers, matching the 10-member disease sets.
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
     * There are 10 disease row containers, one per disease suffix.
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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Two separate scroll views are bound here, and the second carries the disease suffix. Each
     * keeps its own scroll position.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.nestedScrollView_disease)
    NestedScrollView nestedScrollView_disease;
    /**
     * This starts as the literal "body_data". Any check against it must compare with equals() and
     * the exact same text.
     */
    private String dataType="body_data";
    /**
     * This starts at 0 until it is assigned.
     */
    private int stage = 0;
    /**
     * The list starts empty rather than null, so it can be handed to an adapter before any data
     * has been loaded.
     */
    private List<DietPhaseInfo> mForecastList = new ArrayList<>();
    private ForecastAdapter mForecastAdapter;
    private String deptId;
    /**
     * These are 10 disease layout-param slots, one per disease suffix. RelativeLayout.LayoutParams
     * may only be applied to a view whose parent is a RelativeLayout. Applying them under another
     * parent type fails when that parent lays out its children.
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
     * These are 18 physical layout-param slots, matching the 18-member body sets. The same
     * RelativeLayout parent rule applies to them.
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

    /**
     * A RecyclerView lays out no items until a LayoutManager has been set on it.
     */
    private LinearLayoutManager layoutManager;
    private String token;
    /**
     * Being a primitive int, this holds 0 until it is assigned. It is never null.
     */
    private int userId;
    private ForecastFragmentContract.Presenter mPresenter;

    /**
     * The handler is bound to the main looper, so anything it runs executes on the UI thread,
     * where views may be touched. handleMessage only calls the base method, so a plain Message
     * sent here does nothing. Only Runnables posted to the handler do work. As an anonymous inner
     * class, it keeps a reference to this activity while messages or Runnables stay queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private DataViewAdapter mDataViewAdapter;
}
