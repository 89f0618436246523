package com.aldarix.hzks_app.ui.activity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.adapter.ForecastAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;
import com.aldarix.hzks_app.ui.bean.ForecastDataInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one forecast response. It fills the stage tabs, the header figures (age, weight, health
 * score, obesity diagnosis) and eight metric rows. Each row has a scope text, a label, a unit, a
 * range-coloured bar and a mark. Views are bound by ButterKnife.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View{

    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_health)
    TextView mHealth;
    @BindView(R.id.tv_fat)
    TextView mFat;

    @BindView(R.id.ll_layout8)
    LinearLayout ll_layout8;
    @BindView(R.id.tv_mark8)
    TextView mMark8;
    @BindView(R.id.tv_scope8)
    TextView mScope8;
    @BindView(R.id.tv_project_name8)
    TextView mProjectName8;
    @BindView(R.id.tv_unit8)
    TextView mUnit8;
    @BindView(R.id.ll_progress8)
    LinearLayout mProgress8;

    @BindView(R.id.ll_layout9)
    LinearLayout ll_layout9;
    @BindView(R.id.tv_mark9)
    TextView mMark9;
    @BindView(R.id.tv_scope9)
    TextView mScope9;
    @BindView(R.id.tv_project_name9)
    TextView mProjectName9;
    @BindView(R.id.tv_unit9)
    TextView mUnit9;
    @BindView(R.id.ll_progress9)
    LinearLayout mProgress9;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_mark)
    TextView mMark;
    @BindView(R.id.tv_scope)
    TextView mScope;
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.ll_progress)
    LinearLayout mProgress;
    @BindView(R.id.tv_data_p)
    TextView mData_p;

    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_mark2)
    TextView mMark2;
    @BindView(R.id.tv_scope2)
    TextView mScope2;
    @BindView(R.id.tv_project_name2)
    TextView mProjectName2;
    @BindView(R.id.tv_unit2)
    TextView mUnit2;
    @BindView(R.id.ll_progress2)
    LinearLayout mProgress2;

    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.tv_mark3)
    TextView mMark3;
    @BindView(R.id.tv_scope3)
    TextView mScope3;
    @BindView(R.id.tv_project_name3)
    TextView mProjectName3;
    @BindView(R.id.tv_unit3)
    TextView mUnit3;
    @BindView(R.id.ll_progress3)
    LinearLayout mProgress3;

    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;
    @BindView(R.id.tv_mark4)
    TextView mMark4;
    @BindView(R.id.tv_scope4)
    TextView mScope4;
    @BindView(R.id.tv_project_name4)
    TextView mProjectName4;
    @BindView(R.id.tv_unit4)
    TextView mUnit4;
    @BindView(R.id.ll_progress4)
    LinearLayout mProgress4;

    @BindView(R.id.ll_layout11)
    LinearLayout ll_layout11;
    @BindView(R.id.tv_mark11)
    TextView mMark11;
    @BindView(R.id.tv_scope11)
    TextView mScope11;
    @BindView(R.id.tv_project_name11)
    TextView mProjectName11;
    @BindView(R.id.tv_unit11)
    TextView mUnit11;
    @BindView(R.id.ll_progress11)
    LinearLayout mProgress11;

    @BindView(R.id.ll_layout12)
    LinearLayout ll_layout12;
    @BindView(R.id.tv_mark12)
    TextView mMark12;
    @BindView(R.id.tv_scope12)
    TextView mScope12;
    @BindView(R.id.tv_project_name12)
    TextView mProjectName12;
    @BindView(R.id.tv_unit12)
    TextView mUnit12;
    @BindView(R.id.ll_progress12)
    LinearLayout mProgress12;

    /**
     * Zero selects the current composition for range colouring. Any other value selects the next
     * composition. It is also passed to setPDisplay on each response.
     */
    private int stage=0;
    /**
     * The same list instance is handed to the adapter on every response and is refilled in place.
     */
    private List<DietPhaseInfo> mForecastList = new ArrayList<>();
    /**
     * Must be assigned before showForecastData runs, because it is dereferenced without a null
     * check.
     */
    private ForecastAdapter mForecastAdapter;

    /**
     * Parses the JSON result and updates the screen only when parsing succeeds and isSuccess is
     * true. All work happens inside one try block.
     */
    @Override
    public void showForecastData(String result) {
        // Logs the raw response body at debug level.
        Log.d("DataViewActivity","res="+result);
        ForecastDataInfo forecastDataInfo;
        try {
            forecastDataInfo= JSON.parseObject(result,ForecastDataInfo.class);
            if (forecastDataInfo!=null&&forecastDataInfo.isSuccess()) {
                // The list is cleared first so that repeated responses do not append stages to the
                // previous ones.
                mForecastList.clear();
                // Runs before the stage list is rebuilt and uses the current stage value.
                setPDisplay(stage);
                // One tab entry per stage: index 0 is labelled "初", later ones by their index. A
                // stageCount of 3 gives "初", "1", "2", and a count of 0 leaves the list empty.
                for (int i=0;i<forecastDataInfo.getRes().getStageCount();i++){
                    if (i==0){
                        mForecastList.add(new DietPhaseInfo("初", "阶段"));
                    }else {
                        mForecastList.add(new DietPhaseInfo(String.valueOf(i), "阶段"));
                    }
                }
                // The layout manager is given the stage count before the adapter receives the
                // rebuilt list.
                setLayoutManager(mForecastList.size());
                mForecastAdapter.setNewData(mForecastList);


                // Bound views are null-checked before use, so a layout that omits one of these ids
                // does not stop the update.
                if (null!=mAge) {
                    mAge.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getBodyAge()));
                }
                if (null!=mWeight) {
                    String weights =forecastDataInfo.getRes().getComposition().getWeight();
                    String data_p;
                    // split takes a regex, so the dot is escaped. "65.3" becomes "65." followed by
                    // "3" in small type.
                    String[] str=weights.split("\\.");
                    if (null!=str&&str.length>1) {
                        data_p=str[0]+".<font ><small>"+str[1]+"</small></font>";
                    }else {
                        // A weight with no fractional part, such as "65", leaves the field showing
                        // an empty string rather than the whole number.
                        data_p="";
                    }
                    // Html.fromHtml renders the <small> tag so the decimals appear in a smaller
                    // size than the integer part.
                    mWeight.setText(Html.fromHtml(data_p));
                }
                if (null!=mHealth) {
                    mHealth.setText(String.valueOf(forecastDataInfo.getRes().getComposition().getHealthAssessment()));
                }
                if (null!=mFat) {
                    mFat.setText(forecastDataInfo.getRes().getComposition().getObesityDiagnosis());
                }

                // If the current or the next composition is null, the whole per-metric section is
                // skipped. The header fields above have already been set from the current
                // composition, and the sickness list below is still shown.
                if (forecastDataInfo.getRes().getComposition() != null&&forecastDataInfo.getRes().getNextComposition() != null&&forecastDataInfo.getRes().getNextComposition()!= null) {
                    String scope=forecastDataInfo.getRes().getComposition().getThwScope();
                    // A null scope only skips setting the text. The split below still runs on it.
                    if (null!=mScope&&null!=scope) {
                        mScope.setText(scope);
                    }
                    if (null!=mProjectName&&null!=mUnit) {
                        mProjectName.setText("身体水分含量");
                        mUnit.setText("(kg)");
                    }
                    String[] str=null;
                    // The scope is read as "low~high". A string without "~" yields one element, so
                    // the colour step is skipped, but the bar below is still drawn.
                    str=scope.split("~");
                    // The stage only picks which value is coloured: stage 0 compares the current
                    // composition, any other stage compares the next composition. Both bounds are
                    // inclusive, so a value equal to str[0] or str[1] gets bg4. Below the lower
                    // bound gets bg2 and above the upper gets bg3. With scope "30~40", 29.9 is
                    // bg2, 30 is bg4 and 40.1 is bg3.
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
                    // The row is made visible after its colour is set, whether or not the range
                    // could be parsed.
                    if (null != ll_layout) {
                        ll_layout.setVisibility(View.VISIBLE);
                    }

                    // The bar always receives both the current and the next value, whatever the
                    // stage. Only this metric also passes mData_p.
                    setProgressBarPhysical(Float.parseFloat(forecastDataInfo.getRes().getComposition().getThw()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getThw()),mProgress,mData_p,mMark);

// 蛋白质 protein
                    String scope2=forecastDataInfo.getRes().getComposition().getProteinScope();
                    // Protein follows the same pattern: scope text, label, colour against the
                    // range, then the bar.
                    if (null!=mScope2&&null!=scope2) {
                        mScope2.setText(scope2);
                    }
                    if (null!=mProjectName2&&null!=mUnit2) {
                        mProjectName2.setText("蛋白质");
                        mUnit2.setText("(kg)");
                    }
                    String[] str2=null;
                    str2=scope2.split("~");
                    // Here the length check wraps the stage check, the reverse of the first
                    // metric. The outcome is the same.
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

                    // The int constructor gives an exact 10 with scale 0, so the product keeps the
                    // input's decimal places.
                    BigDecimal number = new BigDecimal(10);
                    BigDecimal result2 = quantity.multiply(number);
                    BigDecimal result3 = quantity2.multiply(number);

                    // The product keeps the input scale ("3.47" × 10 = "34.70"), so no exponent
                    // appears for plain decimal input. Float.parseFloat would also accept an
                    // exponent form if one did appear.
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
                    str11=scope11.split("~");
                    // Muscle, BMI, body fat % and moisture use the same inclusive colouring as
                    // body water. Their units are percentages or BMI, not kilograms.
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
                    setProgressBarPhysical11(Float.parseFloat(forecastDataInfo.getRes().getComposition().getMuscle()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMuscle()),mProgress11,mMark11);

                    // BMI指数 bmi
                    String scope8=forecastDataInfo.getRes().getComposition().getBmiScope();
                    if (null!=scope8&&null!=mScope8) {
                        mScope8.setText(scope8);
                    }
                    if (null!=mProjectName8&&null!=mUnit8) {
                        mProjectName8.setText("身体质量参数");
                        // This label carries the BMI unit text in place of a kilogram unit.
                        mUnit8.setText("BMI(kg/m2)");
                    }
                    String[] str8=null;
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
                    setProgressBarPhysical12(Float.parseFloat(forecastDataInfo.getRes().getComposition().getMoistureRatio()),Float.parseFloat(forecastDataInfo.getRes().getNextComposition().getMoistureRatio()),mProgress12,mMark12);

                }
                // Sicknesses are shown only when the list is non-empty. An empty or null list
                // leaves whatever was shown before.
                if (forecastDataInfo.getRes().getSicknesses()!=null&&forecastDataInfo.getRes().getSicknesses().size() > 0){
                    setSicknessesAgo(forecastDataInfo.getRes().getSicknesses());
                }


            }else {
                // On a failed response the server's message is shown as a short toast. Nothing
                // else on the screen is changed.
                ToastUtils.showShort(forecastDataInfo.getMsg());
            }
        } catch (Exception e) {
            // Any exception ends the update at the failing metric. Blocks that already ran keep
            // their new text, colour and visibility, and later blocks keep their old state. The
            // blocks run in a fixed order: water, protein, salt, fat, muscle, BMI, body fat %,
            // moisture. Reordering them changes which ones survive a bad value.
            e.printStackTrace();
        }
    }
}
