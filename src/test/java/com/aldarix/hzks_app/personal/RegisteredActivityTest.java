/*
 * Tests of the booked-course screen. Each row shows a booking with its done, pending and remaining
 * lessons, and its counter is confirmed against the store. Reloads on resume or on paging must not
 * duplicate rows or count pending lessons twice. Before acting, tests seed extra reservations into
 * the shared store or mark lessons as confirmed elsewhere. A test keeps the ActivityController
 * when it needs to pause and resume the same instance.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.RegisteredActivity;
import com.aldarix.hzks_app.ui.fragment.ProgressFragment;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 已预约课：列表、确认上课后更新这一行、回到界面时不重复、没有剩余时服务器拒绝、空列表。
 */
@RunWith(RobolectricTestRunner.class)
public class RegisteredActivityTest extends PersonalTestBase {

    private static RecyclerView list(RegisteredActivity page) {
        return page.findViewById(R.id.recyclerView);
    }

    private static String info(RegisteredActivity page) {
        // Reads the summary text of the first row. It is valid only once the list has laid out at
        // least one row.
        return text(list(page).findViewHolderForAdapterPosition(0).itemView, R.id.tv_Course_information);
    }

    @Test
    public void confirmingAClassUpdatesTheRowAndResumeDoesNotRepeatIt() {
        signInAs(1);
        ActivityController<RegisteredActivity> controller = Robolectric.buildActivity(RegisteredActivity.class).setup();
        RegisteredActivity page = controller.get();
        waitFor(() -> list(page).getAdapter().getItemCount() == 1);
        View row = list(page).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晨间拉伸", text(row, R.id.tv_item_name));
        assertEquals("教练：陈静", text(row, R.id.tv_coachName));
        assertEquals("课时：10节", text(row, R.id.tv_courseTime));
        // Member 1's seeded booking has 10 lessons: 2 done, 1 pending and 7 left.
        assertEquals("(已上2节课，待审核1节课，剩余7节课)", info(page));

        click(row.findViewById(R.id.ll_add));
        // The counter starts at 1, so one tap gives 2. Confirming adds 2 to the 1 pending, making
        // 3, and leaves 7 − 2 = 5.
        assertEquals("2", text(row, R.id.tv_number));
        confirm(row);
        waitFor(() -> awaiting("courseStudies", "reservationId", 3, "courseTime") == 3);
        waitFor(() -> info(page).equals("(已上2节课，待审核3节课，剩余5节课)"));

        // 回到界面：重新取第一页，不追加，也不再把刚确认的节数算一遍
        controller.pause().resume();
        // The wait also requires the progress fragment to be gone, so the assertion below reads
        // the list after the reload finishes and not in the middle of it.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ProgressFragment.class.getSimpleName()) == null
                && list(page).getAdapter().getItemCount() == 1 && info(page).contains("待审核3节课"));
        assertEquals("(已上2节课，待审核3节课，剩余5节课)", info(page));
    }

    @Test
    public void theConfirmedRowShiftsByItsOwnCount() {
        signInAs(1);
        // 新的预约（零基础减脂团课，12 节）排在第一行，晨间拉伸在第二行
        JsonObject booking = new JsonObject();
        booking.addProperty("id", 100);
        booking.addProperty("courseId", 1);
        booking.addProperty("userId", 1);
        booking.addProperty("createTime", "2024-06-01 10:00:00");
        // The reservation is added before the screen opens, so the first load already returns two
        // rows.
        store().section("reservations").add(booking);
        RegisteredActivity page = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        waitFor(() -> list(page).getAdapter().getItemCount() == 2);

        // 第一行按两次 +，再以第二行自己的 1 节确认
        View other = list(page).findViewHolderForAdapterPosition(0).itemView;
        click(other.findViewById(R.id.ll_add));
        click(other.findViewById(R.id.ll_add));
        assertEquals("3", text(other, R.id.tv_number));
        // Confirming row 1 while row 0 shows 3 checks that each row sends its own counter. Pending
        // for reservation 3 goes from 1 to 2, not to 4, and its remaining count from 7 to 6.
        confirm(list(page).findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> awaiting("courseStudies", "reservationId", 3, "courseTime") == 2);
        waitFor(() -> text(list(page).findViewHolderForAdapterPosition(1).itemView, R.id.tv_Course_information)
                .equals("(已上2节课，待审核2节课，剩余6节课)"));
    }

    @Test
    public void nothingLeftIsRefusedAndNoBookingsShowTheEmptyPage() {
        signInAs(1);
        RegisteredActivity page = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        waitFor(() -> list(page).getAdapter().getItemCount() == 1);
        // 列表打开后，剩下的 7 节已在别处确认完
        confirmedElsewhere("courseStudies", "reservationId", 3, "courseTime", 7);
        confirm(list(page).findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> "课程已结束，没有剩余课时".equals(lastToast()));
        assertEquals(8, awaiting("courseStudies", "reservationId", 3, "courseTime"));
        assertEquals("(已上2节课，待审核1节课，剩余7节课)", info(page));

        // Member 3 has no bookings, so the new screen shows the empty page and its adapter holds
        // no items.
        signInAs(3);
        RegisteredActivity empty = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list(empty).getAdapter().getItemCount());
    }

    /** 滚到底再在列表上往上拖，松手即加载下一页 */
    private static void pullUp(RegisteredActivity page) {
        // The negative distance drags the list upward, which is the gesture that asks the refresh
        // layout for the next page.
        pull(page.findViewById(R.id.refreshLayout), list(page), -300);
    }

    @Test
    public void loadMoreAppendsAnEmptyPageKeepsTheRowsAndResumeReloadsWithoutRepeats() {
        signInAs(1);
        // 共 11 个预约：第一页 10 个，第二页 1 个，第三页没有
        for (int i = 0; i < 10; i++) {
            JsonObject booking = new JsonObject();
            booking.addProperty("id", 100 + i);
            booking.addProperty("courseId", 1);
            booking.addProperty("userId", 1);
            booking.addProperty("createTime", "2024-01-0" + i + " 10:00:00");
            store().section("reservations").add(booking);
        }
        ActivityController<RegisteredActivity> controller = Robolectric.buildActivity(RegisteredActivity.class).setup();
        RegisteredActivity page = controller.get();
        waitFor(() -> list(page).getAdapter().getItemCount() == 10);

        pullUp(page);
        waitFor(() -> list(page).getAdapter().getItemCount() == 11);
        // 加载状态两秒后结束，才能再拉
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pullUp(page);
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ProgressFragment.class.getSimpleName()) == null);
        // The third pull returns nothing. The 11 rows remain and the empty view stays hidden.
        assertEquals(11, list(page).getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());

        controller.pause().resume();
        // Resume reloads page 1 and replaces the list, so the count falls from 11 back to 10
        // instead of growing.
        waitFor(() -> list(page).getAdapter().getItemCount() == 10);
    }
}
