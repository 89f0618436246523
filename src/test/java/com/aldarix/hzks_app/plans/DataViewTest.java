/*
 * Tests of the data board, opened through the Router for a given stage. Body rows show a name,
 * unit, range and value; bars animate to the value and are coloured by comparing the value with
 * its range. A second tab lists disease risks. Choosing an entry in the stage list reloads the
 * board for that stage, and a member without an analysis gets a forecast that fills eight rows.
 * Every lookup goes through the window's decor view, and animations are advanced with idleFor.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.DataViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 数据看板（DataViewActivity）：18 项身体数据与 10 项疾病风险的名称、单位、范围、数值、条形与颜色，
 * 两个页签，阶段切换，601 时按预测显示八项。
 */
@RunWith(RobolectricTestRunner.class)
public class DataViewTest extends PlansTestBase {

    /**
     * Container ids of the 18 body rows in screen order. All of them must be visible for a member
     * measured on every item.
     */
    private static final int[] BODY_ROWS = {R.id.ll_layout, R.id.ll_layout2, R.id.ll_layout3, R.id.ll_layout4,
            R.id.ll_layout5, R.id.ll_layout6, R.id.ll_layout7, R.id.ll_layout8, R.id.ll_layout9, R.id.ll_layout10,
            R.id.ll_layout11, R.id.ll_layout12, R.id.ll_layout13, R.id.ll_layout14, R.id.ll_layout15,
            R.id.ll_layout16, R.id.ll_layout17, R.id.ll_layout18};


    /** 经 Router.navigateToDataViewActivity 打开某阶段的数据看板 */
    private static View openDataView(int stage) {
        // A bare Activity acts as the launcher so that the real Router call can be used. The
        // intent it queues then builds the board, carrying whatever the Router put into it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.navigateToDataViewActivity(host, stage);
        DataViewActivity dataView = Robolectric.buildActivity(DataViewActivity.class,
                started(host, DataViewActivity.class)).setup().get();
        return dataView.getWindow().getDecorView();
    }

    private static int barColor(View v, int id) {
        // color(...) turns the background drawable into a colour value, so it can be compared with
        // the colours of the shape drawables.
        return color(v.findViewById(id).getBackground());
    }

    @Test
    public void dataViewShowsBodyAndDiseaseRowsAndSwitchesStage() throws Exception {
        signInAs(MEMBER, 0);
        View v = openDataView(0);
        waitFor(() -> "身体水分含量".equals(text(v, R.id.tv_project_name)));
        assertEquals("(L)", text(v, R.id.tv_unit));
        assertEquals("27.5~33.6", text(v, R.id.tv_scope));
        assertEquals("身体质量参数BMI", text(v, R.id.tv_project_name8));
        assertEquals("(kg/m2)", text(v, R.id.tv_unit8));
        assertEquals("内脏脂肪等级", text(v, R.id.tv_project_name18));
        for (int id : BODY_ROWS) {
            assertTrue(shown(v, id));
        }
        assertEquals("38", text(v, R.id.tv_age));
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // 条形先走到初始值（宽 = 值 × 5），标记停在那里；第 0 阶段不显示阶段值
        idleFor(3000);
        // 30.2 × 5 = 151 px, which matches the r value asserted below.
        assertEquals(151, v.findViewById(R.id.ll_progress).getLayoutParams().width);
        assertTrue(shown(v, R.id.tv_mark));
        assertEquals("r:30.20", text(v, R.id.tv_data_r));
        assertFalse(shown(v, R.id.tv_data_p));

        v.findViewById(R.id.iv_disease_data).performClick();
        // The disease icon switches tabs: the disease scroll view appears and the body scroll view
        // is hidden.
        assertTrue(shown(v, R.id.nestedScrollView_disease));
        assertFalse(shown(v, R.id.nestedScrollView));
        assertEquals("预计减少值", text(v, R.id.tv_data_scope));
        assertEquals("高血压", text(v, R.id.tv_disease_name));
        assertEquals("9.0", text(v, R.id.tv_disease_scope));

        // 换阶段：第 1、2 阶段都是“阶段减少值”，回到第 0 阶段是“预计减少值”
        RecyclerView stages = v.findViewById(R.id.recyclerView);
        row(stages, 1).performClick();
        assertEquals("阶段减少值", text(v, R.id.tv_data_scope));
        // Clicking a stage changes the label at once, but the age arrives only with that stage's
        // data, hence the wait.
        waitFor(() -> "36".equals(text(v, R.id.tv_age)));
        row(stages, 2).performClick();
        assertEquals("阶段减少值", text(v, R.id.tv_data_scope));
        waitFor(() -> "35".equals(text(v, R.id.tv_age)));
        assertEquals("5.6", text(v, R.id.tv_disease_scope));
        // 以后的阶段：条形再走到该阶段的值，并显示阶段值
        idleFor(6000);
        // At stage 2 the bar moves on to the stage value: 29.8 × 5 = 149 px.
        assertEquals(149, v.findViewById(R.id.ll_progress).getLayoutParams().width);
        assertEquals("p:29.80", text(v, R.id.tv_data_p));
        idleFor(100);
        row(stages, 0).performClick();
        assertEquals("预计减少值", text(v, R.id.tv_data_scope));
    }

    @Test
    public void barColourFollowsTheScopeByValueAtStageZeroAndByNextLater() throws Exception {
        // The three colours are read from the shape drawables, so the test compares against the
        // drawables themselves rather than fixed numbers.
        int below = color(R.drawable.forecast_data_bg2_shape);
        int above = color(R.drawable.forecast_data_bg3_shape);
        int inside = color(R.drawable.forecast_data_bg4_shape);
        signInAs(MEMBER, 0);
        View v = openDataView(0);
        waitFor(() -> "骨矿含量".equals(text(v, R.id.tv_project_name7)));
        assertEquals(below, barColor(v, R.id.ll_progress7));   // 2.2 < 2.3~2.9
        assertEquals(above, barColor(v, R.id.ll_progress4));   // 21.0 > 11.9~19.0
        assertEquals(inside, barColor(v, R.id.ll_progress8));  // 22.8 在 18.5~23.9
        // 疾病：第 0 阶段只看发病率（20 以内为低）
        assertEquals(inside, barColor(v, R.id.ll_disease_progress));   // 12.5
        assertEquals(above, barColor(v, R.id.ll_disease_progress4));   // 22.4
        assertEquals(inside, barColor(v, R.id.ll_disease_progress3));  // 15.2

        row(v.findViewById(R.id.recyclerView), 2).performClick();
        waitFor(() -> "35".equals(text(v, R.id.tv_age)));
        assertEquals(inside, barColor(v, R.id.ll_progress7));  // 2.4
        assertEquals(inside, barColor(v, R.id.ll_progress4));  // 18.2
        assertEquals(above, barColor(v, R.id.ll_progress9));   // 30.4 > 18.0~28.0
        // 以后的阶段看发病率加患病率
        assertEquals(inside, barColor(v, R.id.ll_disease_progress));   // 12.5 + 5.6
        assertEquals(above, barColor(v, R.id.ll_disease_progress3));   // 15.2 + 6.7
    }

    @Test
    public void withoutAnAnalysisTheForecastFillsEightRows() throws Exception {
        signInAs(MEMBER, 3);
        // This member has no analysis for stage 3, so the board falls back to the forecast values.
        View v = openDataView(3);
        waitFor(() -> "体脂肪".equals(text(v, R.id.tv_project_name4)));
        int[] eight = {R.id.ll_layout, R.id.ll_layout2, R.id.ll_layout3, R.id.ll_layout4, R.id.ll_layout8,
                R.id.ll_layout9, R.id.ll_layout11, R.id.ll_layout12};
        for (int id : eight) {
            assertTrue(shown(v, id));
        }
        // Rows outside the forecast's eight, such as row 5, stay hidden.
        assertFalse(shown(v, R.id.ll_layout5));
        assertEquals("11.9~19.0", text(v, R.id.tv_scope4));
        assertEquals("骨骼肌率", text(v, R.id.tv_project_name11));
        // 颜色按第 3 阶段的预测：体脂肪 15.0 回到范围内
        assertEquals(color(R.drawable.forecast_data_bg4_shape), barColor(v, R.id.ll_progress4));
        assertEquals("38", text(v, R.id.tv_age));
        waitFor(() -> "高血压".equals(text(v, R.id.tv_disease_name)));
    }

    @Test
    public void rowsTheDeviceDoesNotMeasureAreHidden() throws Exception {
        // 会员 2 用 43 型仪器测量
        signInAs(MEMBER_2, 0);
        View v = openDataView(0);
        waitFor(() -> "身体水分含量".equals(text(v, R.id.tv_project_name)));
        // Rows are hidden only after the data loads, so the test waits for row 7 to disappear
        // before checking the others. Row 8 is still shown.
        waitFor(() -> !shown(v, R.id.ll_layout7));
        for (int id : new int[]{R.id.ll_layout11, R.id.ll_layout14, R.id.ll_layout15, R.id.ll_layout_disease9,
                R.id.ll_layout_disease10}) {
            assertFalse(shown(v, id));
        }
        assertTrue(shown(v, R.id.ll_layout8));
    }
}
