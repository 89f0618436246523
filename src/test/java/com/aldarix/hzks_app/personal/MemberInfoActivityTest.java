/*
 * Robolectric tests for the membership page, using seeded members. Member 1 has an active annual
 * card and an adviser, member 4's card has expired, and member 2 has none. Each test opens the
 * page, waits until the card number (or the empty view) appears, which shows the server answer has
 * been applied, and then checks the labels and the visibility of the overdue mark and the empty
 * view. A final case swaps in an unknown token and expects the login screen.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MemberInfoActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 会籍信息：会员卡、会籍顾问、有效期、过期标记、没有会籍时的空页面。
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest extends PersonalTestBase {

    private static MemberInfoActivity openCard() {
        return open(MemberInfoActivity.class, (Bundle) null);
    }

    @Test
    public void showsCardAdviserAndDates() {
        signInAs(1);
        MemberInfoActivity page = openCard();
        // The card number fills in from the server answer, so once it matches, the other fields
        // have been set too.
        waitFor(() -> "VIP1010001".equals(text(page, R.id.tv_memberVipId)));

        assertEquals("会员卡(年卡)", text(page, R.id.tv_memberVipTitle));
        assertEquals("有效期：2024-01-01 至 2099-12-31", text(page, R.id.tv_memberJoinTime));
        // The card runs to 2099, so the overdue mark stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_overdue).getVisibility());
        assertEquals("陈静", text(page, R.id.tv_name));
        assertEquals("十年减脂训练经验，擅长体态调整。", text(page, R.id.tv_content));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        // 点电话拨给顾问
        click(page, R.id.ll_tel);
        // Tapping the phone opens the dialer with a tel: Uri holding the adviser's number; it does
        // not place a call.
        Intent dial = started(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
    }

    @Test
    public void expiredCardIsMarked() {
        signInAs(4);
        MemberInfoActivity page = openCard();
        waitFor(() -> "VIP1020004".equals(text(page, R.id.tv_memberVipId)));
        // Member 4's card is past its end date, so the overdue mark shows, along with that card's
        // adviser and number.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_overdue).getVisibility());
        assertEquals("周涛", text(page, R.id.tv_name));
        assertEquals("13900000021", text(page, R.id.tv_telNumber));
    }

    @Test
    public void noCardShowsEmptyPageAndUnknownTokenOpensLogin() {
        signInAs(2);
        MemberInfoActivity page = openCard();
        // With no card, the empty view shows and the scrolling content is hidden.
        waitFor(() -> page.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.nestedScrollView).getVisibility());

        SPUtils.put(context(), "token", "expired");
        // Reopening with a token the server rejects sends the user to the login screen.
        MemberInfoActivity again = openCard();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), started(again).getComponent().getClassName());
    }
}
