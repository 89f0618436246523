package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyTeamActivity;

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
        waitFor(() -> list(page).getAdapter().getItemCount() == 1);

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
        assertEquals(View.GONE, page.findViewById(R.id.ll_invite_my).getVisibility());
        assertEquals("+50", text(list(page).findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_integral));
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_data).getVisibility());

        signInAs(3);
        MyTeamActivity empty = openTeam();
        waitFor(() -> empty.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_my_invite).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_invite_my).getVisibility());
    }
}
