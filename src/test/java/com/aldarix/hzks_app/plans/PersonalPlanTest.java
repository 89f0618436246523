/*
 * Exercises the plan tab of the main screen for seeded members. It covers the sport plan's summary
 * figures, stage chart and progress ring, the day's exercises, the diet plan's totals and meals,
 * and check-ins for both. It also covers a tap on an exercise already done, a plan on its first
 * day with no diet plan, and the login redirect. Each check-in is verified twice: in the server
 * store through checkedInToday, and through the refetched plan updating the totals. Because of
 * this, tests advance the looper clock past the delay the page waits before refetching.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.fragment.PersonalPlanFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.ChartView.ScrollChartView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 运动计划与饮食计划（PersonalPlanFragment）：阶段图表、进度环、合计、当天的运动和三餐、打卡。
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPlanTest extends PlansTestBase {

    /**
     * Opens the main screen on tab index 2 and returns the plan fragment by its tag.
     */
    private static PersonalPlanFragment openPlan() {
        return openTab(2, "PersonalPlanFragment");
    }

    /** 进度环画出的百分比文字 */
    private static String ringText(View v) {
        // Drawing the progress view onto a 100x100 bitmap canvas records its draw calls on the
        // shadow canvas. The first text drawn is taken as the percentage.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        v.findViewById(R.id.progress).draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /** 服务器里会员 1 在当前阶段（第 2 阶段第 3 天）对条目 planId 的打卡 */
    private static boolean checkedInToday(int planId) {
        // Scans every planDone record and compares all three fields as strings. Day 3 and stage 2
        // are fixed to member 1's current place in the plan.
        for (JsonObject d : store().section("planDone")) {
            if (Json.str(d, "planId").equals(String.valueOf(planId)) && Json.str(d, "days").equals("3")
                    && Json.str(d, "stageOrder").equals("2")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sportPlanShowsTheStageAndChecksInAnExercise() throws Exception {
        signInAs(MEMBER, 0);
        View v = openPlan().getView();
        waitFor(() -> "燃脂塑形计划".equals(text(v, R.id.tv_movement_plan)));
        assertEquals("36", text(v, R.id.tv_percentage));
        assertEquals("155", text(v, R.id.tv_movement_time));
        assertEquals("1000", text(v, R.id.tv_intake));
        // Total number of stages in the plan, against the current stage shown by the ring.
        assertEquals("4", text(v, R.id.tv_movement_planning_phase));
        assertEquals("420", text(v, R.id.tv_stage_Completion_time));
        // The day of the stage is zero-padded to two digits.
        assertEquals("03", text(v, R.id.tv_stageDay_movement));
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.sportsRecyclerView)).getAdapter().getItemCount());

        // 图表 2 秒后画出：起点 0，第 1、2 阶段 45%、36%，滚到最后一点；进度环走到第 2/4 阶段
        idleFor(3000);
        ScrollChartView chart = v.findViewById(R.id.scroll_chart_main);
        assertEquals(3, chart.getList().size());
        // Stage 1 at 45% lies above stage 2 at 36%. Since screen y grows downward, the lower rate
        // gets the larger y.
        assertTrue(chart.getList().get(1).y < chart.getList().get(2).y);
        assertEquals("完成率36.0%", text(v, R.id.tv_completion_rate));
        // The ring shows stage progress, 2 of 4 stages or 50%, not the 36% completion rate.
        assertEquals("50%", ringText(v));

        RecyclerView sports = v.findViewById(R.id.SportsDetailsRecyclerView);
        assertEquals(3, sports.getAdapter().getItemCount());
        View rope = row(sports, 1);
        assertEquals("跳绳", text(rope, R.id.tv_Sports_items));
        assertEquals("时长45分钟", text(rope, R.id.tv_Sports_time));
        assertEquals("难度中级", text(rope, R.id.tv_Sports_difficulty));

        // Checks in the rope exercise, which is not yet done today.
        rope.findViewById(R.id.iv_clock).performClick();
        // 打卡的应答到了，这一行才从转圈回到打卡图标，半秒后重取计划
        waitFor(() -> checkedInToday(3102) && shown(row(sports, 1), R.id.iv_clock));
        // Passing 600 ms covers the half-second delay before the plan is refetched.
        idleFor(600);
        // The time rises from 155 to 200, by the rope's 45 minutes. Intake goes from 1000 to 1300,
        // and the percentage from 36 to 47.
        waitFor(() -> "200".equals(text(v, R.id.tv_movement_time)));
        assertEquals("1300", text(v, R.id.tv_intake));
        assertEquals("47", text(v, R.id.tv_percentage));
        assertTrue(shown(row(sports, 1), R.id.iv_clock));
    }

    @Test
    public void dietPlanShowsTheMealsAndChecksInAMeal() throws Exception {
        signInAs(MEMBER, 0);
        View v = openPlan().getView();
        waitFor(() -> "燃脂塑形计划".equals(text(v, R.id.tv_movement_plan)));
        // Switches the tab to the diet view, which hides the movement section.
        v.findViewById(R.id.ll_diet_click).performClick();
        waitFor(() -> "低碳均衡饮食".equals(text(v, R.id.tv_dietary_program)));
        assertTrue(shown(v, R.id.ll_diet_bottom));
        assertFalse(shown(v, R.id.ll_movement));
        // Total 3050 plus remaining 17950 equals the stage's 21000. The average 1016 is 3050 over
        // 3 days with the fraction dropped.
        assertEquals("3050", text(v, R.id.tv_Total_uptake));
        assertEquals("1016", text(v, R.id.tv_Average_intake));
        assertEquals("17950", text(v, R.id.tv_Remaining_uptake));
        assertEquals("21000", text(v, R.id.tv_Stage_uptake));
        assertEquals("03", text(v, R.id.tv_stageDay));

        RecyclerView meals = v.findViewById(R.id.dietaryProgramRecyclerView);
        View breakfast = row(meals, 0);
        assertEquals("早餐", text(breakfast, R.id.tv_name));
        // 第 3 天取一周食谱的第三项
        assertEquals("杂粮粥、水煮蛋", text(breakfast, R.id.tv_content));
        assertEquals("已打卡", text(breakfast, R.id.but_finish));
        View lunch = row(meals, 1);
        assertEquals("能量550千卡", text(lunch, R.id.tv_energy));
        assertEquals("去打卡", text(lunch, R.id.but_finish));

        // Checks in lunch, which the seed leaves undone.
        lunch.findViewById(R.id.but_finish).performClick();
        // 打卡的应答到了，这一行才从转圈变成已打卡，一秒后重取计划
        waitFor(() -> checkedInToday(4102) && "已打卡".equals(text(row(meals, 1), R.id.but_finish)));
        // Passing 1100 ms covers the one-second delay before the refetch.
        idleFor(1100);
        // Lunch's 550 kcal moves from remaining to total: 17950 becomes 17400, and 3050 becomes
        // 3600.
        waitFor(() -> "17400".equals(text(v, R.id.tv_Remaining_uptake)));
        assertEquals("3600", text(v, R.id.tv_Total_uptake));
        assertEquals("已打卡", text(row(meals, 1), R.id.but_finish));
    }

    @Test
    public void tappingAnExerciseAlreadyDoneSendsNothing() throws Exception {
        signInAs(MEMBER, 0);
        View v = openPlan().getView();
        RecyclerView sports = v.findViewById(R.id.SportsDetailsRecyclerView);
        waitFor(() -> sports.getAdapter().getItemCount() == 3);
        // The record count before the tap; an extra check-in would raise it.
        int records = store().section("planDone").size();
        row(sports, 0).findViewById(R.id.iv_clock).performClick();
        // A full second gives any request or refetch time to run, so its absence below means
        // something.
        idleFor(1000);
        // 不等待服务器：没有转圈，也没有新的打卡记录
        assertTrue(shown(row(sports, 0), R.id.iv_clock));
        assertFalse(shown(row(sports, 0), R.id.iv_wait));
        // No record was added, so the exercise already done triggered no check-in request.
        assertEquals(records, store().section("planDone").size());
    }

    @Test
    public void firstDayOfThePlanAndAMissingDietPlan() throws Exception {
        // 会员 2：运动计划刚开始（第 1 阶段第 1 天），没有饮食计划
        signInAs(MEMBER_2, 0);
        View v = openPlan().getView();
        waitFor(() -> "入门减脂计划".equals(text(v, R.id.tv_movement_plan)));
        // Lets the delayed chart and ring draw before reading the ring.
        idleFor(3000);
        assertEquals("01", text(v, R.id.tv_stageDay_movement));
        // On day 1 of stage 1 the ring and percentage both read zero.
        assertEquals("0%", ringText(v));
        assertEquals("0", text(v, R.id.tv_percentage));

        v.findViewById(R.id.ll_diet_click).performClick();
        // With no diet plan the diet view shows the no-data panel in place of its content.
        waitFor(() -> shown(v, R.id.ll_no_data));
        assertFalse(shown(v, R.id.nestedScrollView));
    }

    @Test
    public void unknownTokenSendsToTheLogin() throws Exception {
        // No sign-in happens here; an unrecognised token makes the first plan request lead to
        // login.
        SPUtils.put(context(), "token", "expired");
        PersonalPlanFragment plan = openPlan();
        waitFor(() -> started(plan.getActivity(), LogInActivity.class) != null);
    }
}
