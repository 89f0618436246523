package com.aldarix.hzks_app.ui.activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.ForecastDataInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * This screen shows ten disease rows from a forecast result. Row N has its own progress layout and
 * its scope, name and mark views, and it always reads list element N-1.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {
    /**
     * The fields with no suffix form row 1. The suffixes 2 through 10 follow the same four-view
     * pattern, and each id must resolve to a view of the declared type when ButterKnife binds this
     * activity.
     */
    @BindView(R.id.ll_disease_progress)
    LinearLayout mDiseaseProgress;
    @BindView(R.id.tv_disease_scope)
    TextView mDiseaseScope;
    @BindView(R.id.tv_disease_name)
    TextView mDiseaseName;
    @BindView(R.id.tv_disease_mark)
    TextView mDiseaseMark;
    @BindView(R.id.ll_disease_progress2)
    LinearLayout mDiseaseProgress2;
    @BindView(R.id.tv_disease_scope2)
    TextView mDiseaseScope2;
    @BindView(R.id.tv_disease_name2)
    TextView mDiseaseName2;
    @BindView(R.id.tv_disease_mark2)
    TextView mDiseaseMark2;
    @BindView(R.id.ll_disease_progress3)
    LinearLayout mDiseaseProgress3;
    @BindView(R.id.tv_disease_scope3)
    TextView mDiseaseScope3;
    @BindView(R.id.tv_disease_name3)
    TextView mDiseaseName3;
    @BindView(R.id.tv_disease_mark3)
    TextView mDiseaseMark3;
    @BindView(R.id.ll_disease_progress4)
    LinearLayout mDiseaseProgress4;
    @BindView(R.id.tv_disease_scope4)
    TextView mDiseaseScope4;
    @BindView(R.id.tv_disease_name4)
    TextView mDiseaseName4;
    @BindView(R.id.tv_disease_mark4)
    TextView mDiseaseMark4;
    @BindView(R.id.ll_disease_progress5)
    LinearLayout mDiseaseProgress5;
    @BindView(R.id.tv_disease_scope5)
    TextView mDiseaseScope5;
    @BindView(R.id.tv_disease_name5)
    TextView mDiseaseName5;
    @BindView(R.id.tv_disease_mark5)
    TextView mDiseaseMark5;
    @BindView(R.id.ll_disease_progress6)
    LinearLayout mDiseaseProgress6;
    @BindView(R.id.tv_disease_scope6)
    TextView mDiseaseScope6;
    @BindView(R.id.tv_disease_name6)
    TextView mDiseaseName6;
    @BindView(R.id.tv_disease_mark6)
    TextView mDiseaseMark6;
    @BindView(R.id.ll_disease_progress7)
    LinearLayout mDiseaseProgress7;
    @BindView(R.id.tv_disease_scope7)
    TextView mDiseaseScope7;
    @BindView(R.id.tv_disease_name7)
    TextView mDiseaseName7;
    @BindView(R.id.tv_disease_mark7)
    TextView mDiseaseMark7;
    @BindView(R.id.ll_disease_progress8)
    LinearLayout mDiseaseProgress8;
    @BindView(R.id.tv_disease_scope8)
    TextView mDiseaseScope8;
    @BindView(R.id.tv_disease_name8)
    TextView mDiseaseName8;
    @BindView(R.id.tv_disease_mark8)
    TextView mDiseaseMark8;
    @BindView(R.id.ll_disease_progress9)
    LinearLayout mDiseaseProgress9;
    @BindView(R.id.tv_disease_scope9)
    TextView mDiseaseScope9;
    @BindView(R.id.tv_disease_name9)
    TextView mDiseaseName9;
    @BindView(R.id.tv_disease_mark9)
    TextView mDiseaseMark9;
    @BindView(R.id.ll_disease_progress10)
    LinearLayout mDiseaseProgress10;
    @BindView(R.id.tv_disease_scope10)
    TextView mDiseaseScope10;
    @BindView(R.id.tv_disease_name10)
    TextView mDiseaseName10;
    @BindView(R.id.tv_disease_mark10)
    TextView mDiseaseMark10;
    /**
     * This starts at 0, which selects colouring by highest morbidity alone. Any non-zero value
     * switches every row to colouring by the sum of highest morbidity and user rate.
     */
    private int stage = 0;

    // Fills the ten disease rows; when stage is set, the bar colour follows the
    // highest morbidity plus the user's rate, otherwise the highest morbidity alone.
    private void setSicknessesAgo(List<ForecastDataInfo.ResBean.SicknessesBean> list) {
        // The list must hold at least ten entries. Indexes 0 to 9 are read with no size check. A
        // shorter list throws IndexOutOfBoundsException after the earlier rows have already been
        // filled.
        String value1=list.get(0).getHighestMorbidity();
        String value2=list.get(0).getUserSicknessRate();
        // Both strings are parsed before any view of this row is touched. A null or non-numeric
        // value therefore throws here and leaves this row and all later rows unchanged.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // This is an exact decimal sum; for example, "12.50" + "8.00" gives 20.50. Adding two
        // floats instead could carry binary rounding into the threshold comparison below.
        BigDecimal b3 = b1.add(b2);
        // The user rate is shown exactly as received, with no rounding or formatting, so "8" and
        // "8.00" display differently.
        mDiseaseScope.setText(value2);
        mDiseaseName.setText(list.get(0).getSicknessName());
        if (stage != 0) {
            // The threshold is inclusive: 12.00 + 8.00 = 20.00 takes bg4, while 20.50 takes bg3.
            // The float conversion can round a sum just above 20 down to it; for example,
            // 20.0000001 becomes 20.0 and takes bg4. Float.parseFloat also accepts the exponent
            // form that toEngineeringString can produce.
            if (Float.parseFloat(b3.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // Here only the highest morbidity counts. A morbidity of 19.00 with a user rate of
            // 5.00 still takes bg4, even though the sum is 24.00.
            if (Float.parseFloat(b1.toEngineeringString()) <= Float.parseFloat("20.00")) {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // The mark and bar always receive the highest morbidity alone and the sum, whatever stage
        // is. Only the background choice depends on stage, so the two can disagree about which
        // side of 20 a row is on.
        setProteinBarDisease1(Float.parseFloat(value1), Float.parseFloat(b3.toEngineeringString()), mDiseaseProgress, mDiseaseMark);
        // Rows 2 to 10 repeat the steps of row 1 with list indexes 1 to 9. A change to the
        // threshold, the drawables or the step order has to be made in all ten blocks to keep the
        // rows consistent.
        String value12=list.get(1).getHighestMorbidity();
        String value22=list.get(1).getUserSicknessRate();
        BigDecimal b12 = new BigDecimal(value12);
        BigDecimal b22 = new BigDecimal(value22);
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
        setProteinBarDisease2(Float.parseFloat(value12), Float.parseFloat(b32.toEngineeringString()), mDiseaseProgress2, mDiseaseMark2);
        String value13=list.get(2).getHighestMorbidity();
        String value23=list.get(2).getUserSicknessRate();
        BigDecimal b13 = new BigDecimal(value13);
        BigDecimal b23 = new BigDecimal(value23);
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
        setProteinBarDisease3(Float.parseFloat(value13), Float.parseFloat(b33.toEngineeringString()), mDiseaseProgress3, mDiseaseMark3);
        String value14=list.get(3).getHighestMorbidity();
        String value24=list.get(3).getUserSicknessRate();
        BigDecimal b14 = new BigDecimal(value14);
        BigDecimal b24 = new BigDecimal(value24);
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
        setProteinBarDisease4(Float.parseFloat(value14), Float.parseFloat(b34.toEngineeringString()), mDiseaseProgress4, mDiseaseMark4);
        String value15=list.get(4).getHighestMorbidity();
        String value25=list.get(4).getUserSicknessRate();
        BigDecimal b15 = new BigDecimal(value15);
        BigDecimal b25 = new BigDecimal(value25);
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
        setProteinBarDisease5(Float.parseFloat(value15), Float.parseFloat(b35.toEngineeringString()), mDiseaseProgress5, mDiseaseMark5);
        String value16=list.get(5).getHighestMorbidity();
        String value26=list.get(5).getUserSicknessRate();
        BigDecimal b16 = new BigDecimal(value16);
        BigDecimal b26 = new BigDecimal(value26);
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
        setProteinBarDisease6(Float.parseFloat(value16), Float.parseFloat(b36.toEngineeringString()), mDiseaseProgress6, mDiseaseMark6);
        String value17=list.get(6).getHighestMorbidity();
        String value27=list.get(6).getUserSicknessRate();
        BigDecimal b17 = new BigDecimal(value17);
        BigDecimal b27 = new BigDecimal(value27);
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
        setProteinBarDisease7(Float.parseFloat(value17), Float.parseFloat(b37.toEngineeringString()), mDiseaseProgress7, mDiseaseMark7);
        String value18=list.get(7).getHighestMorbidity();
        String value28=list.get(7).getUserSicknessRate();
        BigDecimal b18 = new BigDecimal(value18);
        BigDecimal b28 = new BigDecimal(value28);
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
        setProteinBarDisease8(Float.parseFloat(value18), Float.parseFloat(b38.toEngineeringString()), mDiseaseProgress8, mDiseaseMark8);
        String value19=list.get(8).getHighestMorbidity();
        String value29=list.get(8).getUserSicknessRate();
        BigDecimal b19 = new BigDecimal(value19);
        BigDecimal b29 = new BigDecimal(value29);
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
        setProteinBarDisease9(Float.parseFloat(value19), Float.parseFloat(b39.toEngineeringString()), mDiseaseProgress9, mDiseaseMark9);
        String value110=list.get(9).getHighestMorbidity();
        String value210=list.get(9).getUserSicknessRate();
        BigDecimal b110 = new BigDecimal(value110);
        BigDecimal b210 = new BigDecimal(value210);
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
        // This is the last row, index 9. It is the read that fails when the list has fewer than
        // ten entries.
        setProteinBarDisease10(Float.parseFloat(value110), Float.parseFloat(b310.toEngineeringString()), mDiseaseProgress10, mDiseaseMark10);
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void showDisplayConfirm(String message) {
    }


    @Override
    public void showPositiveForecastImg(String imgUrl) {

    }

}
