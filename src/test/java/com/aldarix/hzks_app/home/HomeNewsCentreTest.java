/*
 * Seeds the local greenDAO Messages table with three shop messages and one system message, then
 * opens the news centre with the intent that Router started, so each test starts from the same
 * four rows. storedTitles reads each stored row back as title:status, so a click's effect is
 * checked both on screen and in the database. In these rows status 0 means unread and 1 means
 * read.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.NewsCentreActivity;
import com.aldarix.hzks_app.ui.widget.SideSlipRemoved.RecyclerItemView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 消息中心：本地 greenDAO 里的门店消息和系统消息、未读数、全部已读、打开、侧滑删除。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsCentreTest extends HomeTestBase {

    private DaoSession mDao;
    private NewsCentreActivity mActivity;
    private RecyclerView mShopRows;

    @Before
    public void storeMessages() {
        mDao = ((app) RuntimeEnvironment.getApplication()).getDaoSession();
        // Clearing the table first keeps rows left by other tests out of the counts asserted
        // below.
        mDao.deleteAll(Messages.class);
        // Each row is type, title, status, where type 1 is a shop message and 0 a system message.
        // Shop rows A, B and C have statuses 0, 1, 0, so the shop unread badge starts at 2, and
        // the single system row starts unread.
        String[][] rows = {{"1", "门店通知A", "0"}, {"1", "门店通知B", "1"}, {"1", "门店通知C", "0"}, {"0", "系统通知", "0"}};
        for (int i = 0; i < rows.length; i++) {
            mDao.insert(new Messages(null, i + 1, rows[i][1], "<p>内容</p>", "2024-05-0" + (i + 1) + " 10:00:00", "text",
                    "简介", rows[i][0], "", "西湖店", "101", rows[i][2]));
        }
        Router.navigateToNewsCentreActivity(context());
        // nextStarted gives the intent the Router call just started, so the activity is built with
        // the same extras the app would pass.
        mActivity = Robolectric.buildActivity(NewsCentreActivity.class, nextStarted()).setup().get();
        mShopRows = mActivity.findViewById(R.id.mess_recyclerView);
    }

    private List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Rows load in insertion order, so the expected strings list A, B, C and then the system
        // row.
        for (Messages m : mDao.loadAll(Messages.class)) titles.add(m.getTitle() + ":" + m.getStatus());
        return titles;
    }

    @Test
    public void tabsUnreadCountsMarkAllReadAndOpen() {
        assertEquals(3, count(mShopRows));
        assertEquals("2", text(mActivity, R.id.tv_dpu));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.tv_dpu).getVisibility());

        mActivity.findViewById(R.id.ll_system).performClick();
        RecyclerView systemRows = mActivity.findViewById(R.id.System_recyclerView);
        assertEquals(View.VISIBLE, systemRows.getVisibility());
        assertEquals(1, count(systemRows));
        assertEquals("1", text(mActivity, R.id.tv_system));

        idle();
        // Mark-all-read sets every stored row to status 1, including the system row, which is why
        // the system badge hides.
        mActivity.findViewById(R.id.tv_conservation).performClick();
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_system).getVisibility());
        assertEquals("[门店通知A:1, 门店通知B:1, 门店通知C:1, 系统通知:1]", storedTitles().toString());

        idle();
        mActivity.findViewById(R.id.ll_shop).performClick();
        row(mShopRows, 0, R.id.layout_left).performClick();
        assertEquals("门店通知A", nextStarted().getStringExtra("title"));
    }

    @Test
    public void swipeDeleteRemovesTheTappedMessageOnly() {
        // 删掉已读的 B：库里只少 B，未读数仍是 2
        row(mShopRows, 1, R.id.delete).performClick();
        assertEquals("[门店通知A:0, 门店通知C:0, 系统通知:0]", storedTitles().toString());
        assertEquals(2, count(mShopRows));
        assertEquals("2", text(mActivity, R.id.tv_dpu));
        // C 上移一行：它的未读点跟着它，点它打开的是 C
        assertEquals(View.VISIBLE, row(mShopRows, 1, R.id.iv_not_read).getVisibility());
        row(mShopRows, 1, R.id.layout_left).performClick();
        assertEquals("门店通知C", nextStarted().getStringExtra("title"));
        // 再删未读的 C
        row(mShopRows, 1, R.id.delete).performClick();
        assertEquals("[门店通知A:0, 系统通知:0]", storedTitles().toString());
        assertEquals("1", text(mActivity, R.id.tv_dpu));
    }

    @Test
    public void openRowDraggedBackLessThanHalfOpensFullyAgain() {
        RecyclerItemView item = (RecyclerItemView) mShopRows.getChildAt(0);
        // The item's first child is wider than the item by the menu width; for example, a 1080 px
        // row whose content is 1280 px gives a 200 px menu.
        int menu = item.getChildAt(0).getWidth() - item.getWidth();
        // 先左拉一个菜单宽打开，再往回拉不到一半（开头一段被触摸阈值吃掉），松手后都停在全开
        for (int dx : new int[]{-menu, menu / 2}) {
            drag(item, item.getWidth() / 2f, 10, dx, 0);
            // 这里不画帧：平滑滚动的时间走完后，由 computeScroll 落到终点
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            item.computeScroll();
            assertEquals(menu, item.getScrollX());
        }
    }
}
