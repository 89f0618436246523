package com.aldarix.hzks_app.ui.activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Screen that fills ten fixed disease rows. Row k uses the fields with suffix k (row 1 has no
 * suffix), and each row has a name, a scope text, a mark and a progress layout.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {
    /**
     * ButterKnife fills these fields when the view is bound, so they stay null before that and
     * cannot be private. Every id must exist in the layout the activity inflates.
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
     * Stays 0 unless changed elsewhere. 0 colours each bar by morbidity alone; any other value
     * colours it by morbidity plus the user's sickness rate.
     */
    private int stage = 0;

    /**
     * Row containers, highlighted one at a time by setLayoutDiseaseBg.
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
    // 清除所有疾病行背景，并高亮第 num 行
    private void setLayoutDiseaseBg(int num){
        // All ten rows are reset first so that at most one row is highlighted. Moving the
        // highlight later would leave the previously chosen row lit as well.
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
        // Only 1 to 10 highlight a row. Any other num, such as 0, leaves every row transparent,
        // which clears the selection.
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
        // Rows 1 to 10 read list indexes 0 to 9, so the list must hold at least ten entries. With
        // fewer, an IndexOutOfBoundsException is thrown partway through, and the earlier rows keep
        // their new values.
        String userSicknessRate = sicknesses.get(0).getUserSicknessRate();// 患病率
        // Both rate strings must be plain decimals. A null string throws NullPointerException, and
        // an empty or non-numeric one throws NumberFormatException before this row's views change.
        BigDecimal b_gb = new BigDecimal(highestMorbidity);
        // The sum is done in BigDecimal, so the decimal digits add exactly. For example, "12.5"
        // plus "9.0" gives 21.5.
        BigDecimal bigDecimal = b_gb.add(new BigDecimal(userSicknessRate));
        // The scope text shows the user's sickness rate exactly as received, not the sum and not a
        // rounded value.
        mDiseaseScope.setText(userSicknessRate);
        mDiseaseName.setText(sicknesses.get(0).getSicknessName());
        // 判断诊疗阶段
        if (stage != 0) {
            // 综合风险值
            if (Float.parseFloat(bigDecimal.toEngineeringString()) <= Float.parseFloat("20.00")) {
                // The limit is inclusive, so exactly 20.00 gets bg4 and anything above gets bg3.
                // The value is compared as a float, so digits beyond float precision are lost:
                // 20.000000001 becomes 20.0 and takes the bg4 branch. Float.parseFloat also
                // accepts the exponent form that toEngineeringString can produce, such as "1E+3".
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        } else {
            // 发病风险值
            if (Float.parseFloat(b_gb.toEngineeringString()) <= Float.parseFloat("20.00")) {
                // With stage 0 only the morbidity counts. For morbidity 12.5 and rate 9.0, this
                // branch picks bg4 (12.5), while a non-zero stage picks bg3 (21.5).
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg4_shape);
            } else {
                mDiseaseProgress.setBackgroundResource(R.drawable.forecast_data_bg3_shape);
            }
        }
        // The bar receives the morbidity and the combined sum whatever the stage is. Only the
        // background choice above depends on stage.
        setProteinBarDisease1(Float.parseFloat(highestMorbidity), Float.parseFloat(bigDecimal.toEngineeringString()),
                mDiseaseProgress, mDiseaseMark);
        // 第2个
        String highestMorbidity2 = sicknesses.get(1).getHighestMorbidity();// 发病率
        // Row 2 repeats the row 1 steps with list index 1 and the fields suffixed 2. The later
        // rows follow the same pattern, each with its own setProteinBarDisease method.
        String userSicknessRate2 = sicknesses.get(1).getUserSicknessRate();// 患病率
        // As in row 1, a null, empty or non-numeric rate stops the whole method here, and rows 3
        // to 10 are left untouched.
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
        // Each row has its own bar method, so the index, the fields and the method number must
        // change together when a row is edited.
        setProteinBarDisease2(Float.parseFloat(highestMorbidity2), Float.parseFloat(bigDecimal2.toEngineeringString()),
                mDiseaseProgress2, mDiseaseMark2);

        // 第3个
        String highestMorbidity3 = sicknesses.get(2).getHighestMorbidity();// 发病率
        String userSicknessRate3 = sicknesses.get(2).getUserSicknessRate();// 患病率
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
        setProteinBarDisease3(Float.parseFloat(highestMorbidity3), Float.parseFloat(bigDecimal3.toEngineeringString()),
                mDiseaseProgress3, mDiseaseMark3);

        // 第4个
        String highestMorbidity4 = sicknesses.get(3).getHighestMorbidity();// 发病率
        String userSicknessRate4 = sicknesses.get(3).getUserSicknessRate();// 患病率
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
        setProteinBarDisease4(Float.parseFloat(highestMorbidity4), Float.parseFloat(bigDecimal4.toEngineeringString()),
                mDiseaseProgress4, mDiseaseMark4);

        // 第5个
        String highestMorbidity5 = sicknesses.get(4).getHighestMorbidity();// 发病率
        String userSicknessRate5 = sicknesses.get(4).getUserSicknessRate();// 患病率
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
        setProteinBarDisease5(Float.parseFloat(highestMorbidity5), Float.parseFloat(bigDecimal5.toEngineeringString()),
                mDiseaseProgress5, mDiseaseMark5);

        // 第6个
        String highestMorbidity6 = sicknesses.get(5).getHighestMorbidity();// 发病率
        String userSicknessRate6 = sicknesses.get(5).getUserSicknessRate();// 患病率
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
        setProteinBarDisease6(Float.parseFloat(highestMorbidity6), Float.parseFloat(bigDecimal6.toEngineeringString()),
                mDiseaseProgress6, mDiseaseMark6);

        // 第7个
        String highestMorbidity7 = sicknesses.get(6).getHighestMorbidity();// 发病率
        String userSicknessRate7 = sicknesses.get(6).getUserSicknessRate();// 患病率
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
        setProteinBarDisease7(Float.parseFloat(highestMorbidity7), Float.parseFloat(bigDecimal7.toEngineeringString()),
                mDiseaseProgress7, mDiseaseMark7);
        // 第8个
        String highestMorbidity8 = sicknesses.get(7).getHighestMorbidity();// 发病率
        String userSicknessRate8 = sicknesses.get(7).getUserSicknessRate();// 患病率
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
        setProteinBarDisease8(Float.parseFloat(highestMorbidity8), Float.parseFloat(bigDecimal8.toEngineeringString()),
                mDiseaseProgress8, mDiseaseMark8);
        // 第9个
        String highestMorbidity9 = sicknesses.get(8).getHighestMorbidity();// 发病率
        String userSicknessRate9 = sicknesses.get(8).getUserSicknessRate();// 患病率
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
        setProteinBarDisease9(Float.parseFloat(highestMorbidity9), Float.parseFloat(bigDecimal9.toEngineeringString()),
                mDiseaseProgress9, mDiseaseMark9);
        // 第10个
        String highestMorbidity10 = sicknesses.get(9).getHighestMorbidity();// 发病率
        String userSicknessRate10 = sicknesses.get(9).getUserSicknessRate();// 患病率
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
        // Last row. Nothing after this resets rows that were not filled, so a call that fails
        // partway leaves a mix of new and old rows on screen.
        setProteinBarDisease10(Float.parseFloat(highestMorbidity10), Float.parseFloat(bigDecimal10.toEngineeringString()),
                mDiseaseProgress10, mDiseaseMark10);

    }

}
