/*
 * Checks the forecast report fragment placed in the main activity's content area. Its data-review
 * and weight-loss lists are filled from the stage analysis, and their detail panels open and close
 * when the headers are tapped, with only one open at a time. Picking a stage without an analysis
 * refills the review from the forecast instead. The report is added by hand with commitNow after
 * the forecast tab has loaded, so its view exists as soon as the transaction returns.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.fragment.ForecastDataFragment;
import com.aldarix.hzks_app.ui.fragment.ForecastFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 预测报告（ForecastFragment，放进主页的内容区）：数据复盘与减重数据两个列表和它们的展开收起。
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastReportTest extends PlansTestBase {

    @Test
    public void reportListsComeFromTheAnalysisAndThePanelsOpenAndClose() throws Exception {
        signInAs(MEMBER, 0);
        ForecastDataFragment tab = openTab(1, "ForecastDataFragment");
        FragmentActivity main = tab.getActivity();
        // The report is created by the test rather than by the main activity. It is added under
        // its own TAG, so it shares the activity with the tab already shown.
        ForecastFragment report = new ForecastFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, report, ForecastFragment.TAG).commitNow();
        View v = report.getView();
        RecyclerView data = v.findViewById(R.id.data_reportrecyclerView);
        RecyclerView obesity = v.findViewById(R.id.Obesity_data_recyclerView);
        // For member 1's stage 0 the analysis yields 18 review rows and 10 weight-loss rows. Both
        // counts must be reached before any row is read.
        waitFor(() -> data.getAdapter().getItemCount() == 18 && obesity.getAdapter().getItemCount() == 10);
        assertEquals("初始阶段数据", text(v, R.id.tv_stage));
        // Both detail panels start collapsed.
        assertFalse(shown(v, R.id.ll_data_report_details));
        assertFalse(shown(v, R.id.ll_Obesity_data_details));

        v.findViewById(R.id.ll_data_report).performClick();
        assertTrue(shown(v, R.id.ll_data_report_details));
        View water = row(data, 0);
        assertEquals("身体水分含量(L)", text(water, R.id.tv_name));
        assertEquals("30.2", text(water, R.id.tv_check));
        assertEquals("27.5~33.6", text(water, R.id.tv_standard));
        // The clock is advanced 100 ms between header taps, so delayed work from the previous tap
        // runs before the next one.
        idleFor(100);
        v.findViewById(R.id.ll_data_report).performClick();
        assertFalse(shown(v, R.id.ll_data_report_details));

        idleFor(100);
        v.findViewById(R.id.ll_Obesity_data).performClick();
        assertTrue(shown(v, R.id.ll_Obesity_data_details));
        // Opening the weight-loss panel leaves the review panel closed.
        assertFalse(shown(v, R.id.ll_data_report_details));
        View liver = row(obesity, 3);
        // Row index 3 shows order "4", so the order column counts from one.
        assertEquals("4", text(liver, R.id.tv_order));
        assertEquals("脂肪肝", text(liver, R.id.tv_sicknessName));
        assertEquals("+22.4%", text(liver, R.id.tv_highestMorbidity));
        assertEquals("12.0%", text(liver, R.id.tv_userSicknessRate));
        idleFor(100);
        v.findViewById(R.id.ll_Obesity_data).performClick();
        assertFalse(shown(v, R.id.ll_Obesity_data_details));

        // 第 3 阶段没有分析：复盘的八项来自预测
        row(v.findViewById(R.id.recyclerView), 3).performClick();
        // From the forecast the review has 8 rows, against 18 from an analysis.
        waitFor(() -> data.getAdapter().getItemCount() == 8);
        assertEquals("第三个阶段数据", text(v, R.id.tv_stage2));
        idleFor(100);
        v.findViewById(R.id.ll_data_report).performClick();
        View fat = row(data, 3);
        assertEquals("体脂肪(kg)", text(fat, R.id.tv_name));
        assertEquals("21.0", text(fat, R.id.tv_check));
        // Forecast rows fill a second value, tv_calculate, next to the measured tv_check: 21.0
        // against 15.0 for body fat.
        assertEquals("15.0", text(fat, R.id.tv_calculate));
    }

    @Test
    public void openingOnePanelClearsTheOthersFlag() throws Exception {
        signInAs(MEMBER, 0);
        ForecastDataFragment tab = openTab(1, "ForecastDataFragment");
        ForecastFragment report = new ForecastFragment();
        tab.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, report, ForecastFragment.TAG).commitNow();
        View v = report.getView();
        RecyclerView data = v.findViewById(R.id.data_reportrecyclerView);
        RecyclerView obesity = v.findViewById(R.id.Obesity_data_recyclerView);
        waitFor(() -> data.getAdapter().getItemCount() == 18 && obesity.getAdapter().getItemCount() == 10);

        // 数据复盘、减重数据，再点一次数据复盘：它重新展开
        v.findViewById(R.id.ll_data_report).performClick();
        idleFor(100);
        v.findViewById(R.id.ll_Obesity_data).performClick();
        // Opening the weight-loss panel has closed the review panel.
        assertFalse(shown(v, R.id.ll_data_report_details));
        idleFor(100);
        v.findViewById(R.id.ll_data_report).performClick();
        // The third tap must reopen the review, so its open state is reset when the other panel
        // opens.
        assertTrue(shown(v, R.id.ll_data_report_details));
        assertFalse(shown(v, R.id.ll_Obesity_data_details));
    }
}
