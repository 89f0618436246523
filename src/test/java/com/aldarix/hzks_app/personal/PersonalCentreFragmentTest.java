/*
 * Robolectric tests for the personal centre tab of MainActivity and the points page it opens. The
 * tests seed local messages or server plan check-ins, open the tab, and wait until the head count
 * shows 128, which means the server data has been applied. They then check the profile, shop card,
 * function grid and plan sums. Grid cells are clicked one by one, and each started intent is
 * compared with the screen expected at that position. Other cases cover a member without a shop,
 * who gets an extra join item and a one-time hint, and an unknown token, which opens the login
 * screen.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.FeedbackActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.InformationModActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MemberInfoActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyMallPointsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyTeamActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.NewsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.PrivateEducationActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.RegisteredActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ShareDownloadActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemSetupActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 个人中心页（MainActivity 第 5 个标签）和我的积分。
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreFragmentTest extends PersonalTestBase {

    private static MainActivity openTab() {
        Bundle extras = new Bundle();
        // The page index is zero-based, so 4 is the fifth tab.
        extras.putInt("page", 4);
        return open(MainActivity.class, extras);
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.function_RecyclerView);
    }

    /** 功能格子第 position 项（先把格子全部排开） */
    private static View item(MainActivity main, int position) {
        RecyclerView grid = grid(main);
        // With an exact width and no height limit, every cell gets a view holder; otherwise
        // findViewHolderForAdapterPosition could return null for cells off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 点功能格子第 position 项，返回它打开的界面 */
    private static Intent clickItem(MainActivity main, int position) {
        click(item(main, position));
        // Returns the intent the click queued, so each call consumes one started activity.
        return started(main);
    }

    @Test
    public void showsMemberShopPointsAndOpensEachFunction() throws Exception {
        // Signs in with phone and password instead of signInAs, so the login flow itself runs
        // before the tab opens.
        signIn("13800000001", "abc123");
        // 两条未读、一条已读的本地消息
        app application = (app) context();
        // Rows with status "0" count as unread: two of them make the badge show "2".
        for (String status : new String[]{"0", "0", "1"}) {
            application.getDaoSession().getMessagesDao().insert(new Messages(null, 1, "通知", "内容",
                    "2024-05-01 10:00:00", "1", "", "1", "", "", "101", status));
        }
        MainActivity main = openTab();
        // The head count comes from the server, so once it contains 128 the rest of the tab has
        // been filled.
        waitFor(() -> text(main, R.id.tv_headcount).contains("128"));

        assertEquals("张晓燕", text(main, R.id.tv_Nickname));
        assertEquals("坚持就是胜利", text(main, R.id.Autograph));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_Store).getVisibility());
        assertEquals("轻体健身(西湖店)", text(main, R.id.tv_deptName));
        assertEquals("浙江省杭州市西湖区文三路100号", text(main, R.id.tv_deptAddress));
        // 已加入门店：十项，没有“加入店铺”；消息中心的角标是未读数
        assertEquals(10, grid(main).getAdapter().getItemCount());
        assertEquals("2", text(item(main, 1), R.id.iv_dot));
        assertEquals(View.GONE, item(main, 0).findViewById(R.id.iv_dot).getVisibility());

        Class<?>[] screens = {InformationModActivity.class, NewsActivity.class, MyMallPointsActivity.class,
                MyTeamActivity.class, PrivateEducationActivity.class, RegisteredActivity.class, MemberInfoActivity.class,
                ShareDownloadActivity.class, SystemSetupActivity.class, FeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = clickItem(main, i);
            // The message names the failing position.
            assertEquals("第 " + i + " 项", screens[i].getName(), intent.getComponent().getClassName());
            if (i == 2) {
                // 我的积分：积分合计随 intent 带过去并显示出来（种子：50 + 120）
                assertEquals("170", intent.getStringExtra("points"));
                MyMallPointsActivity points = open(MyMallPointsActivity.class, intent);
                assertEquals("170", text(points, R.id.tv_jifen));
            }
        }
    }

    /** 在会员 1 某类计划（"2" 运动，"1" 饮食）的当前阶段记一次打卡 */
    private static void checkIn(String planType, String calorie, String duration) {
        // For each of member 1's plans of the given type, adds a check-in for the plan's current
        // stage. stageOrder is 1-based, so order 2 picks stageIds[1].
        for (JsonObject plan : store().findAll("plans", "userId", 1)) {
            if (!planType.equals(Json.str(plan, "planType"))) continue;
            int order = plan.get("stageOrder").getAsInt();
            JsonObject done = new JsonObject();
            done.addProperty("userId", 1);
            done.addProperty("typeId", planType);
            done.addProperty("stageId", plan.getAsJsonArray("stageIds").get(order - 1).getAsInt());
            done.addProperty("calorie", calorie);
            done.addProperty("duration", duration);
            store().section("planDone").add(done);
        }
    }

    private static int number(MainActivity main, int id) {
        // Drops every non-digit, so "消耗总能量300千卡" becomes 300; a minus sign would be dropped too.
        return Integer.parseInt(text(main, id).replaceAll("[^0-9]", ""));
    }

    @Test
    public void planSumsFollowCheckInsAndOpenThePlanTab() {
        signInAs(1);
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("page", 4)).setup();
        MainActivity main = controller.get();
        waitFor(() -> text(main, R.id.tv_headcount).contains("128"));
        // Baselines are read before the check-ins, so the asserts below depend only on the
        // differences.
        int minutes = number(main, R.id.tv_duration);
        int burnt = number(main, R.id.tv_consume);
        int eaten = number(main, R.id.tv_diet);
        int left = number(main, R.id.tv_Still_ingested);

        checkIn("2", "200", "40");
        checkIn("1", "500", "");
        // Pausing and resuming makes the tab fetch its sums again and pick up the new check-ins.
        controller.pause().resume();
        waitFor(() -> number(main, R.id.tv_duration) == minutes + 40);
        assertEquals("消耗总能量" + (burnt + 200) + "千卡", text(main, R.id.tv_consume));
        assertEquals(eaten + 500, number(main, R.id.tv_diet));
        // Remaining intake falls by 500 but stops at 0: a baseline of 300 shows 0.
        assertEquals("还能摄取量" + Math.max(0, left - 500) + "千卡", text(main, R.id.tv_Still_ingested));

        // 点饮食数据：回到计划标签的饮食页
        click(main, R.id.ll_Dietary_data);
        Intent plan = started(main);
        // Page 2 is the plan tab, the planType preference selects its diet view, and the current
        // MainActivity finishes.
        assertEquals(2, plan.getIntExtra("page", -1));
        assertEquals("dietary", SPUtils.get(main, "planType", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutShopHidesCardAddsJoinItemAndHintsOnce() {
        // Member 3 has no shop, so the shop card hides and the grid gains an eleventh item.
        signInAs(3);
        MainActivity main = openTab();
        waitFor(() -> grid(main).getAdapter().getItemCount() > 0);

        assertEquals(View.GONE, main.findViewById(R.id.ll_Store).getVisibility());
        assertEquals("王芳", text(main, R.id.tv_Nickname));
        assertEquals(11, grid(main).getAdapter().getItemCount());
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        // 两秒后自动关闭，同一账号不再提示
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(hint.isShowing());
        // The key is the member's phone number followed by "Dialog". Once it is set, the hint does
        // not show again for that account.
        assertTrue((boolean) SPUtils.get(main, "13800000003Dialog", false));

        // 第 8 项“加入店铺”回到首页标签，第 11 项是意见反馈
        Intent join = clickItem(main, 7);
        assertEquals(MainActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(0, join.getIntExtra("page", -1));
        // Joining a shop stores HomeFragment as the fragment to show and opens page 0.
        assertEquals("HomeFragment", SPUtils.get(main, "fragment", ""));
        assertEquals(FeedbackActivity.class.getName(), clickItem(main, 10).getComponent().getClassName());
    }

    @Test
    public void unknownTokenOpensLogin() {
        signInAs(1);
        SPUtils.put(context(), "token", "expired");
        MainActivity main = openTab();
        // Waits specifically for the login screen rather than for any started activity.
        waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LogInActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
