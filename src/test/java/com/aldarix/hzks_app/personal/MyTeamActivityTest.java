/*
 * Robolectric tests for the team page, using seeded members. Member 2 was invited by member 1 and
 * invited one member in turn, member 1 has only an invitee, and member 3 has neither. The tests
 * wait until the list adapter reaches the expected count, which shows the server answer has
 * arrived. They then check the inviter block, the invitee rows with their summed points, and the
 * empty view. Paging is driven by pull gestures: pulling up appends the next page and pulling down
 * reloads page one.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyTeamActivity;
import com.aldarix.hzks_app.ui.fragment.ProgressFragment;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的团队：邀请我的人，和我邀请的人及各自带来的积分。
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest extends PersonalTestBase {

    private static MyTeamActivity openTeam() {
        return open(MyTeamActivity.class, (Bundle) null);
    }

    private static RecyclerView list(MyTeamActivity page) {
        return page.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsInviterAndInvitedMembersWithPoints() {
        signInAs(2);
        MyTeamActivity page = openTeam();
        // A count of 1 means the server answer has been bound to the list.
        waitFor(() -> list(page).getAdapter().getItemCount() == 1);

        // Member 2 was invited by member 1, so the inviter block shows member 1's name and invite
        // time.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_invite_my).getVisibility());
        assertEquals("张晓燕", text(page, R.id.tv_invite_name));
        assertEquals("邀请时间：2023-04-10 15:20:00", text(page, R.id.tv_invite_time));
        assertEquals("我邀请的人（1人）", text(page, R.id.tv_totality));
        View row = list(page).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵强", text(row, R.id.tv_item_name));
        assertEquals("邀请时间：2023-06-02 10:05:00", text(row, R.id.tv_item_time));
        // 两条因邀请赵强得到的积分：50 + 30
        assertEquals("+80", text(row, R.id.tv_item_integral));
    }

    @Test
    public void withoutInviterShowsOnlyTheListAndWithNoTeamTheEmptyPage() {
        signInAs(1);
        MyTeamActivity page = openTeam();
        waitFor(() -> list(page).getAdapter().getItemCount() == 1);
        // Member 1 has no inviter, so only their own list shows; their one invitee brought 50
        // points.
        assertEquals(View.GONE, page.findViewById(R.id.ll_invite_my).getVisibility());
        assertEquals("+50", text(list(page).findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_integral));
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_data).getVisibility());

        // Member 3 neither invited anyone nor was invited, so both sections hide and the empty
        // view shows.
        signInAs(3);
        MyTeamActivity empty = openTeam();
        waitFor(() -> empty.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_my_invite).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_invite_my).getVisibility());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownPageOne() {
        // 张晓燕没有邀请人；除李明外再邀请 11 人，共 12 人：第一页 10 人，第二页 2 人，第三页没有
        for (int i = 0; i < 11; i++) {
            // The added members have ids 100 to 110, are all invited by member 1, and carry invite
            // dates from 2024-01-10 to 2024-01-20.
            JsonObject member = new JsonObject();
            member.addProperty("userId", 100 + i);
            member.addProperty("userName", "会员" + i);
            member.addProperty("inviteUserId", 1);
            member.addProperty("inviteTime", "2024-01-" + (10 + i) + " 09:00:00");
            store().section("members").add(member);
        }
        signInAs(1);
        MyTeamActivity page = openTeam();
        waitFor(() -> list(page).getAdapter().getItemCount() == 10);
        View layout = page.findViewById(R.id.refreshLayout);

        // A negative distance pulls up to load the next page; a positive one pulls down to
        // refresh.
        pull(layout, list(page), -300);
        waitFor(() -> list(page).getAdapter().getItemCount() == 12);
        // 加载状态两秒后结束，才能再拉；空的第三页不动列表
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pull(layout, list(page), -300);
        // Once the progress fragment is gone, the empty third page has been answered, and the list
        // must still hold 12 rows.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ProgressFragment.class.getSimpleName()) == null);
        assertEquals(12, list(page).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_my_invite).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_data).getVisibility());

        // After the two-second loading state ends again, a pull down reloads page one, which
        // replaces the list so it drops back to 10 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pull(layout, list(page), 300);
        waitFor(() -> list(page).getAdapter().getItemCount() == 10);
    }
}
