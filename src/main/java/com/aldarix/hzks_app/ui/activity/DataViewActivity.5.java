package com.aldarix.hzks_app.ui.activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;

import java.math.BigDecimal;

/**
 * Shows one stage of a body-composition analysis. At stage 0 it shows each item's current value
 * (getValue); at any other stage it shows the forecast value (getNext). Each known composition
 * item fills its own numbered row of scope, name, unit, coloured progress bar and mark.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {

    /**
     * Kept so that the request can be repeated on code 601 with the same user, department and
     * token.
     */
    private int userId;
    private String token;
    private String deptId;

    /**
     * Used only to repeat the forecast request when the response code is 601.
     */
    private ForecastFragmentContract.Presenter mPresenter;

    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_data_p)
    TextView mData_p;
    @BindView(R.id.tv_fat)
    TextView mFat;
    @BindView(R.id.tv_health)
    TextView mHealth;
    @BindView(R.id.tv_ageName)
    TextView mAgeName;
    @BindView(R.id.tv_mark)
    TextView mMark;
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.ll_progress)
    LinearLayout mProgress;

    @BindView(R.id.tv_mark2)
    TextView mMark2;
    @BindView(R.id.ll_progress2)
    LinearLayout mProgress2;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;

    @BindView(R.id.tv_mark3)
    TextView mMark3;
    @BindView(R.id.ll_progress3)
    LinearLayout mProgress3;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;

    @BindView(R.id.tv_mark4)
    TextView mMark4;
    @BindView(R.id.ll_progress4)
    LinearLayout mProgress4;
    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;

    @BindView(R.id.tv_mark5)
    TextView mMark5;
    @BindView(R.id.ll_progress5)
    LinearLayout mProgress5;
    @BindView(R.id.ll_layout5)
    LinearLayout ll_layout5;

    @BindView(R.id.tv_mark6)
    TextView mMark6;
    @BindView(R.id.ll_progress6)
    LinearLayout mProgress6;
    @BindView(R.id.ll_layout6)
    LinearLayout ll_layout6;

    @BindView(R.id.tv_mark7)
    TextView mMark7;
    @BindView(R.id.ll_progress7)
    LinearLayout mProgress7;
    @BindView(R.id.ll_layout7)
    LinearLayout ll_layout7;

    @BindView(R.id.tv_mark8)
    TextView mMark8;
    @BindView(R.id.ll_progress8)
    LinearLayout mProgress8;
    @BindView(R.id.ll_layout8)
    LinearLayout ll_layout8;

    @BindView(R.id.tv_mark9)
    TextView mMark9;
    @BindView(R.id.ll_progress9)
    LinearLayout mProgress9;
    @BindView(R.id.ll_layout9)
    LinearLayout ll_layout9;

    @BindView(R.id.tv_mark10)
    TextView mMark10;
    @BindView(R.id.ll_progress10)
    LinearLayout mProgress10;
    @BindView(R.id.ll_layout10)
    LinearLayout ll_layout10;

    @BindView(R.id.tv_mark11)
    TextView mMark11;
    @BindView(R.id.ll_progress11)
    LinearLayout mProgress11;
    @BindView(R.id.ll_layout11)
    LinearLayout ll_layout11;

    @BindView(R.id.tv_mark12)
    TextView mMark12;
    @BindView(R.id.ll_progress12)
    LinearLayout mProgress12;
    @BindView(R.id.ll_layout12)
    LinearLayout ll_layout12;

    @BindView(R.id.tv_mark13)
    TextView mMark13;
    @BindView(R.id.ll_progress13)
    LinearLayout mProgress13;
    @BindView(R.id.ll_layout13)
    LinearLayout ll_layout13;

    @BindView(R.id.tv_mark14)
    TextView mMark14;
    @BindView(R.id.ll_progress14)
    LinearLayout mProgress14;
    @BindView(R.id.ll_layout14)
    LinearLayout ll_layout14;

    @BindView(R.id.tv_mark15)
    TextView mMark15;
    @BindView(R.id.ll_progress15)
    LinearLayout mProgress15;
    @BindView(R.id.ll_layout15)
    LinearLayout ll_layout15;

    /**
     * Row 16 binds only its progress bar here. Its case sets the background, and no mark or layout
     * reference is used for it.
     */
    @BindView(R.id.ll_progress16)
    LinearLayout mProgress16;

    @BindView(R.id.tv_mark17)
    TextView mMark17;
    @BindView(R.id.ll_progress17)
    LinearLayout mProgress17;
    @BindView(R.id.ll_layout17)
    LinearLayout ll_layout17;

    @BindView(R.id.tv_mark18)
    TextView mMark18;
    @BindView(R.id.ll_progress18)
    LinearLayout mProgress18;
    @BindView(R.id.ll_layout18)
    LinearLayout ll_layout18;

    /**
     * Name views for rows 10 to 14. Each receives the text before "(" of its item's name.
     */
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

    /**
     * Shows one entry per stage. Its data is replaced with mForecastList on every successful
     * response.
     */
    private ForecastAdapter mForecastAdapter;

    /**
     * Presenter callback that fills the screen from the JSON analysis response. It handles
     * success, an expired login (401) and a retry code (601).
     */
    @Override
    public void showAnalysisData(String res) {
        // The full raw response is logged on every call.
        Log.d("DataViewActivity", "res=" + res);
        try {
            // A parse result of null, for example from an empty response, updates nothing and
            // shows no message.
            AnalysisDataInfo analysisDataInfo = JSON.parseObject(res, AnalysisDataInfo.class);
            if (analysisDataInfo != null) {
                // Every branch below calls getRes() without a null check. A success response
                // without a res object throws and is caught at the end.
                if (analysisDataInfo.isSuccess()) {
                    // The per-stage display switch runs before any field is filled, so it applies
                    // even if a later step throws.
                    setPDisplay(stage);
                    String t;
                    // Stage 0 fills the four headline fields from getValue; other stages use
                    // getNext. mAge is set in stage 0 only when mAgeName is also bound, while the
                    // branch below checks mAge alone.
                    if (stage == 0) {
                        if (mAge != null && mAgeName != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getValue() != null) {
                            mAge.setText(analysisDataInfo.getRes().getBodyAge().getValue());
                        }
                        if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getValue() != null) {
                            // split takes a regular expression, so the dot is escaped to mean a
                            // literal '.'. For "65.3" this gives {"65", "3"}.
                            String[] s = analysisDataInfo.getRes().getWeight().getValue().split("\\.");
                            t = "";
                            if (s != null && s.length > 1) {
                                // The part after the first dot is drawn smaller. For example,
                                // "65.3" becomes "65.<font ><small>3</small></font>". Only s[0]
                                // and s[1] are used, so "65.3.1" shows as 65.3 and the ".1" is
                                // dropped.
                                t = s[0] + "." + "<font ><small>" + s[1] + "</small></font>";
                            }
                            // A weight with no dot, such as "65", leaves t empty, so the weight
                            // view is cleared rather than showing the number.
                            mWeight.setText(Html.fromHtml(t));
                        }
                        if (mHealth != null && analysisDataInfo.getRes().getHealthAssessment() != null && analysisDataInfo.getRes().getHealthAssessment().getValue() != null) {
                            mHealth.setText(analysisDataInfo.getRes().getHealthAssessment().getValue());
                        }
                        if (mFat != null && analysisDataInfo.getRes().getObesityDiagnosis() != null && analysisDataInfo.getRes().getObesityDiagnosis().getValue() != null) {
                            mFat.setText(analysisDataInfo.getRes().getObesityDiagnosis().getValue());
                        }
                    } else {
                        // Every guard here covers a missing section or a null forecast. Each field
                        // that fails its check keeps its previous text.
                        if (mAge != null && analysisDataInfo.getRes().getBodyAge() != null && analysisDataInfo.getRes().getBodyAge().getNext() != null) {
                            mAge.setText(analysisDataInfo.getRes().getBodyAge().getNext());
                        }
                        if (mWeight != null && analysisDataInfo.getRes().getWeight() != null && analysisDataInfo.getRes().getWeight().getNext() != null) {
                            String[] s = analysisDataInfo.getRes().getWeight().getNext().split("\\.");
                            t = "";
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
                    // The list is cleared first so that a repeated response or a retry does not
                    // append a second set of stages.
                    mForecastList.clear();
                    for (int j = 0; j < analysisDataInfo.getRes().getStageCount(); j++) {
                        // The first stage is labelled "初" and the others by their index. For
                        // getStageCount() = 3 the labels are "初", "1" and "2", each paired with
                        // "阶段". A count of zero or less gives an empty list.
                        if (j == 0) {
                            mForecastList.add(new DietPhaseInfo("初", "阶段"));
                        } else {
                            mForecastList.add(new DietPhaseInfo(String.valueOf(j), "阶段"));
                        }
                    }
                    // The layout manager is sized from the list before the adapter receives the
                    // data, so that the new entries are laid out for the new count.
                    setLayoutManager(mForecastList.size());
                    mForecastAdapter.setNewData(mForecastList);
                    // A null or empty composition list leaves every row unchanged.
                    if (analysisDataInfo.getRes().getComposition() != null && analysisDataInfo.getRes().getComposition().size() > 0) {
                        for (int i = 0; i < analysisDataInfo.getRes().getComposition().size(); i++) {
                            // Items are matched on their full name string, unit suffix included,
                            // so a name that differs in any character matches no case and is
                            // skipped. There is no default branch. If a name repeats, its case
                            // runs again and the later entry overwrites the row. A null name makes
                            // the String switch throw NullPointerException; the catch at the end
                            // then stops the whole remaining list.
                            switch (analysisDataInfo.getRes().getComposition().get(i).getName()) {
                                case "身体水分含量(L)":
                                    String scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (mScope != null && scope != null) {
                                        mScope.setText(scope);
                                    }
                                    if (mProjectName != null && mUnit != null) {
                                        // The name is split at the first "(" into display name and
                                        // unit. For example, "蛋白质(kg)" gives {"蛋白质", "kg)"}.
                                        String[] s = analysisDataInfo.getRes().getComposition().get(i).getName().split("\\(");
                                        if (s != null && s.length > 0 && s[0] != null) {
                                            mProjectName.setText(s[0]);
                                        }
                                        if (s != null && s.length > 1 && s[1] != null) {
                                            // split removes the "(", so it is put back. The unit
                                            // then shows as "(kg)", and for BMI as "(kg/m2)".
                                            mUnit.setText("(" + s[1]);
                                        }
                                    }
                                    // The scope is expected as "low~high", for example
                                    // "35.5~43.3", which gives split = {"35.5", "43.3"}. A scope
                                    // without "~" yields one element and the colour step below is
                                    // skipped. A null scope gets past the setText guard above but
                                    // throws here, and the outer catch then abandons every later
                                    // item.
                                    String[] split = scope.split("~");
                                    if (stage == 0) {
                                        if (split != null && split.length > 1) {
                                            // Colour rule: a value below low gets bg2 and a value
                                            // above high gets bg3. Anything from low to high, both
                                            // ends included, gets bg4. With scope "35.5~43.3":
                                            // 35.4 gives bg2, 35.5 and 43.3 give bg4, 43.4 gives
                                            // bg3. A value or bound that is not a number throws
                                            // NumberFormatException, which is caught at the end.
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
                                            // In stages other than 0 the colour follows the
                                            // forecast value, not the current one. The range used
                                            // is the same scope.
                                            if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) < Float.parseFloat(split[0])) {//低于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg2_shape);
                                            } else if (Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()) > Float.parseFloat(split[1])) {//高于
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
                                            } else {
                                                mProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                            }
                                        }
                                    }
                                    // A row is made visible only when its item appears in this
                                    // response. Rows for items missing from the response keep
                                    // whatever visibility they already had.
                                    if (ll_layout != null) {
                                        ll_layout.setVisibility(View.VISIBLE);
                                    }
                                    // Both value and next are parsed here whatever the stage, so a
                                    // missing or non-numeric next throws even at stage 0. Only
                                    // this first row also receives mData_p.
                                    setProgressBarPhysical(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress, mData_p, mMark);
                                    break;
                                case "蛋白质(kg)":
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
                                    // Rows 2 onward pass no mData_p. Each numbered progress method
                                    // receives its own bar and mark.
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
                                    // This item's bar gets value and next multiplied by ten. The
                                    // colour step above still compares the unscaled values with
                                    // the scope.
                                    BigDecimal bigDecimal1 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getValue());
                                    BigDecimal bigDecimal2 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getNext());
                                    BigDecimal b = new BigDecimal(10);
                                    // The multiplication is done in BigDecimal on the decimal
                                    // strings, so the product is exact before the single
                                    // conversion to float. Example: "3.52" becomes 35.20,
                                    // toEngineeringString gives "35.20", and that parses to 35.2f.
                                    // A non-numeric string throws NumberFormatException in the
                                    // BigDecimal constructor.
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
                                // Same pattern as the rows above, with value and next passed to
                                // the bar unscaled.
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
                                    setProgressBarPhysical5(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress5, mMark5);
                                    break;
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
                                    setProgressBarPhysical6(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress6, mMark6);
                                    break;
                                case "骨矿含量(kg)":
                                    // When getEquipmentSize() is exactly "43", this row is hidden
                                    // and none of its data is read. The same check gates the
                                    // "骨骼肌率(%)", "细胞内液(L)" and "细胞外液(L)" rows. Any other value,
                                    // null included, shows the row.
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
                                        bigDecimal1 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getValue());
                                        bigDecimal2 = new BigDecimal(analysisDataInfo.getRes().getComposition().get(i).getNext());
                                        b = new BigDecimal(10);
                                        setProgressBarPhysical7(Float.parseFloat(bigDecimal1.multiply(b).toEngineeringString()), Float.parseFloat(bigDecimal2.multiply(b).toEngineeringString()), mProgress7, mMark7);
                                    } else {
                                        // GONE, not INVISIBLE, so the hidden row takes no space in
                                        // the layout.
                                        if (ll_layout7 != null) {
                                            ll_layout7.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                // The unit part of this name contains "/", which is kept whole
                                // because the split is only at "(".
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
                                    // Like rows 3 and 7, this bar gets both values multiplied by
                                    // ten; the colour comparison uses the raw values.
                                    setProgressBarPhysical10(Float.parseFloat(bigDecimal1.multiply(b).toEngineeringString()), Float.parseFloat(bigDecimal2.multiply(b).toEngineeringString()), mProgress10, mMark10);
                                    break;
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
                                    // Logs this item's raw scope, which is the string the split
                                    // below must parse.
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
                                case "躯干脂肪量(kg)":
                                    // For this item the scope text is always the fixed dash, and
                                    // only when the response carries a non-null scope. The scope
                                    // value itself is never shown or parsed. No progress call is
                                    // made and no layout visibility is set for this row.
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
                                    // The background is bg4 in either branch, so this row never
                                    // shows the below-range or above-range colour.
                                    if (stage == 0) {
                                        mProgress16.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                    } else {
                                        mProgress16.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
                                    }
                                    break;
                                // Normal pattern again: scope shown, range colour applied, row
                                // made visible and bar filled.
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
                                // The scope is split and compared like the other rows, although
                                // the name carries no unit.
                                case "内脏脂肪等级":
                                    scope = analysisDataInfo.getRes().getComposition().get(i).getScope();
                                    if (scope != null && mScope18 != null) {
                                        mScope18.setText(scope);
                                    }
                                    if (mProjectName18 != null && mUnit18 != null) {
                                        // "内脏脂肪等级" contains no "(", so s has one element and
                                        // mUnit18 keeps its previous text.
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
                                    setProgressBarPhysical18(Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getValue()), Float.parseFloat(analysisDataInfo.getRes().getComposition().get(i).getNext()), mProgress18, mMark18);
                                    break;
                            }
                        }
                    }

                    // setSicknesses runs only for a non-empty list. A null or empty list leaves
                    // whatever it showed before.
                    if (analysisDataInfo.getRes().getSicknesses() != null && analysisDataInfo.getRes().getSicknesses().size() > 0) {
                        setSicknesses(analysisDataInfo.getRes().getSicknesses());
                    }

                    // setDataDiffer gets false only for equipment size "43" and true for every
                    // other value, including null or empty. This matches the rows hidden above.
                    if (!TextUtils.isEmpty(analysisDataInfo.getRes().getEquipmentSize()) && "43".equals(analysisDataInfo.getRes().getEquipmentSize())) {
                        setDataDiffer(false);
                    } else {
                        setDataDiffer(true);
                    }
                } else if (analysisDataInfo.getCode() == 401) {
                    // On code 401 the server message is shown and the user is sent to the login
                    // screen. Any other non-success code changes nothing here.
                    ToastUtils.showShort(analysisDataInfo.getMsg());
                    Router.navigateToLogInActivity(this, false);
                } else if (analysisDataInfo.getCode() == 601) {
                    // On code 601 the same stage is requested again with the stored userId, deptId
                    // and token. Nothing in this method limits how often that happens.
                    mPresenter.doGetForecastData(String.valueOf(stage), String.valueOf(userId), deptId, token);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, splitting or number conversion ends up here and is only
            // printed. Views updated before the failure keep their new content and later ones keep
            // their old content, so one screen can mix two responses.
            e.printStackTrace();
        }
    }
}
