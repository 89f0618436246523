/*
 * Tests the course list, details and booking flow against the seeded server. Each page is opened
 * from the intent that the router or the list started. Each step waits on row counts, button text
 * or the last toast, because answers arrive asynchronously. The list controller is kept so tests
 * can pause and resume it and check that reloading starts again from the first page.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.BookingCourseDetailsActivity;
import com.aldarix.hzks_app.ui.activity.CourseBookingActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 课程预约：门店课程分页列表 → 课程详情 → 预约；约满的课点不了预约，已预约由服务器拒绝，页面说明原因。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCourseBookingTest extends HomeTestBase {

    /**
     * Kept as the controller, not just the activity, so tests can call pause() and resume() on the
     * list page.
     */
    private ActivityController<CourseBookingActivity> mList;
    private RecyclerView mRows;

    private void openList(int rows) {
        Router.navigateToCourseBookingActivity(context());
        mList = Robolectric.buildActivity(CourseBookingActivity.class, nextStarted()).setup();
        mRows = mList.get().findViewById(R.id.recyclerView);
        // Waits until the adapter holds exactly rows items, meaning the first page has loaded.
        waitFor(() -> count(mRows) == rows);
    }

    /** 点列表第 position 行，打开课程详情 */
    private BookingCourseDetailsActivity openRow(int position) {
        row(mRows, position, 0).performClick();
        // The click starts the details page, and nextStarted hands over its intent.
        return Robolectric.buildActivity(BookingCourseDetailsActivity.class, nextStarted()).setup().get();
    }

    /** 打开第 position 行的课程详情，点“预约”并在对话框里确定 */
    private BookingCourseDetailsActivity reserveRow(int position) {
        BookingCourseDetailsActivity details = openRow(position);
        details.findViewById(R.id.tv_bespeak).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        return details;
    }

    /**
     * Counts reservations for one course across all members.
     */
    private static int reservations(int courseId) {
        return store().findAll("reservations", "courseId", courseId).size();
    }

    @Test
    public void reserveACourseAndComeBackWithoutDuplicates() throws Exception {
        signIn("13800000001", "abc123");
        openList(3);
        assertEquals("晨间拉伸", text(row(mRows, 0, 0), R.id.tv_item_name));
        assertEquals("已预约", text(row(mRows, 0, 0), R.id.tv_state));
        assertEquals("已约满", text(row(mRows, 1, 0), R.id.tv_state));
        assertEquals("已预约 0/10", text(row(mRows, 2, 0), R.id.tv_state));

        // In the seed, row 2 is course 1 with no reservations, so booking it moves reservations(1)
        // from 0 to 1.
        BookingCourseDetailsActivity details = reserveRow(2);
        waitFor(() -> "已预约".equals(text(details, R.id.tv_bespeak)));
        assertEquals("预约成功！", lastToast());
        assertEquals(1, reservations(1));

        // 回到列表：重新从第一页加载，不重复
        mList.pause().resume();
        waitFor(() -> "已预约".equals(text(row(mRows, 2, 0), R.id.tv_state)));
        // A count still at 3 shows the reload replaced the rows rather than appending them.
        assertEquals(3, count(mRows));
    }

    @Test
    public void loadMoreThenResumeDoesNotAppendTwice() throws Exception {
        // 门店再开 9 门课，共 12 门：两页
        for (int i = 0; i < 9; i++) {
            JsonObject course = store().find("courses", "id", 3).deepCopy();
            course.addProperty("id", 10 + i);
            course.addProperty("title", "加开课程" + i);
            store().section("courses").add(course);
        }
        signIn("13800000001", "abc123");
        openList(10);
        View refresh = mList.get().findViewById(R.id.refreshLayout);
        // Scrolls to the last loaded row and waits until the list cannot scroll further down, so
        // the pull reaches the refresh layout.
        mRows.scrollToPosition(9);
        waitTicking(() -> !mRows.canScrollVertically(1));
        // An upward drag of 600 px at the bottom loads the second page, giving 12 rows.
        drag(refresh, -600);
        waitTicking(() -> count(mRows) == 12);
        mList.pause().resume();
        // After resume, the list drops back to the first 10 rows instead of adding the reloaded
        // page to the 12.
        waitTicking(() -> count(mRows) == 10);
    }

    @Test
    public void fullOrAlreadyReservedIsRefused() throws Exception {
        signIn("13800000001", "abc123");
        openList(3);
        BookingCourseDetailsActivity full = openRow(1);
        // Course 2 is full, so its button reads 预约结束 and clicking it opens no confirm dialog.
        assertEquals("预约结束", text(full, R.id.tv_bespeak));
        full.findViewById(R.id.tv_bespeak).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm == null || confirm.findViewById(R.id.tv_ok) == null);
        idle();
        // Still only the 2 seeded reservations, so no booking was made.
        assertEquals(2, reservations(2));

        // 列表打开后在别处约过了
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("id", 99);
        elsewhere.addProperty("courseId", 1);
        elsewhere.addProperty("userId", 1);
        store().section("reservations").add(elsewhere);
        idle();
        reserveRow(2);
        waitFor(() -> "您已预约过该课程".equals(lastToast()));
        // The count stays 1, showing the server refused the duplicate booking.
        assertEquals(1, reservations(1));
    }

    @Test
    public void noShopGivesAnEmptyListAndUnknownTokenGoesToLogin() throws Exception {
        // Clearing member 1's shop leaves the course list with nothing to show.
        store().joinShop(member(1), "");
        signIn("13800000001", "abc123");
        openList(0);
        // With a token the server does not know, the list request is rejected and the app shows a
        // toast and starts the login page.
        SPUtils.put(context(), "token", "expired");
        openList(0);
        waitFor(() -> "请先登录".equals(lastToast()));
        String next = nextStarted().getComponent().getClassName();
        assertEquals("LogInActivity", next.substring(next.lastIndexOf('.') + 1));
    }
}
