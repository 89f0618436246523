/*
 * Tests the local message centre stored in the greenDAO MessagesDao. Each test seeds rows through
 * save(), then drives NewsActivity, DetailsActivity, SystemMessagesActivity or the
 * notification-click broadcast under Robolectric. It then checks views, started intents and the
 * stored rows. save() and stored() reach the table through the application's DaoSession, so each
 * database check sees what the activities wrote. Tests call idle() after setup and clicks so that
 * queued main-thread work has run before assertions read views or rows.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.BroadcastReceiver.HzksNotificationClickReceiver;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.GreenDao.MessagesDao;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息中心（本地 greenDAO 消息）：NewsActivity、DetailsActivity、SystemMessagesActivity 和通知点击的广播。
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends ServerTestBase {

    /**
     * Casts the test context to the application class to reach its DaoSession; the helpers and the
     * activities under test share this one table.
     */
    private static MessagesDao dao() {
        return ((app) context()).getDaoSession().getMessagesDao();
    }

    /** 存一条本地消息；pushType "1" 门店、"0" 系统，status "0" 未读 */
    private static Messages save(int id, String pushType, String status, String title) {
        // The content wraps the title in a paragraph tag, and the id becomes the day digit of the
        // push time: id 3 gives 2024-03-03 10:00:00. Every id used here is a single digit.
        Messages m = new Messages(null, id, title, "<p>" + title + "</p>", "2024-03-0" + id + " 10:00:00",
                "text", title + "简介", pushType, "", "西湖店", "101", status);
        dao().insert(m);
        return m;
    }

    private static Messages stored(int id) {
        // Matches on the message id field, not the row key. unique() returns null when no row
        // matches, which the deletion checks rely on, and greenDAO throws if two rows share the
        // id.
        return dao().queryBuilder().where(MessagesDao.Properties.Id.eq(id)).unique();
    }

    @Test
    public void newsCentreTabsAllReadOpenDeleteAndBack() {
        // Seeds two shop rows (one unread, one read) and one unread system row.
        save(1, "1", "0", "团课调整");
        save(2, "1", "1", "新店开业");
        save(3, "0", "0", "系统维护");
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        // The shop list shows both shop rows whatever their status. Each badge counts only unread
        // rows of its own type: one unread shop row and one unread system row, hence "1" and "1".
        assertEquals(2, a.mShopMsgListView.getAdapter().getCount());
        assertEquals("1", a.mTvShop.getText().toString());
        assertEquals("1", a.mTvSystem.getText().toString());
        assertEquals(View.VISIBLE, a.mTvSystem.getVisibility());

        // 系统消息页：打开那条，标为已读并进入详情
        a.mLlSystem.performClick();
        idle();
        assertEquals(View.GONE, a.mShopMsgListView.getVisibility());
        assertEquals(View.VISIBLE, a.mSystemMsgListView.getVisibility());
        // Clicks position 0 of the system list, which holds only the system row with id 3.
        a.mSystemMsgListView.performItemClick(a.mSystemMsgListView.getChildAt(0), 0, 0);
        // The click writes status "1" to the stored row before the details screen is started.
        assertEquals("1", stored(3).getStatus());
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("id", 0));
        assertEquals("系统维护", details.getStringExtra("title"));
        assertEquals("0", details.getStringExtra("pushType"));

        // 全部已读
        a.mConservation.performClick();
        idle();
        // Mark-all-read must leave no row with status "0", and the shop badge is hidden instead of
        // showing zero.
        assertEquals(0, dao().queryBuilder().where(MessagesDao.Properties.Status.eq("0")).count());
        assertEquals(View.GONE, a.mTvShop.getVisibility());

        // 门店消息页：点行右侧的删除，列表和数据库里都没有了
        a.mLlShop.performClick();
        idle();
        // text_right_layout is the delete control on each row; it removes the row from both the
        // adapter and the database.
        a.mShopMsgListView.getChildAt(0).findViewById(R.id.text_right_layout).performClick();
        idle();
        assertEquals(1, a.mShopMsgListView.getAdapter().getCount());
        assertEquals(null, stored(1));
        assertEquals("新店开业", text(a.mShopMsgListView.getChildAt(0), R.id.title));

        // 返回个人中心页
        a.onBackPressed();
        // Back starts MainActivity, stores "PersonalCentreFragment" under the "fragment" key so
        // the main screen knows which page to show, then finishes this activity.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("PersonalCentreFragment", SPUtils.get(context(), "fragment", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletingARowKeepsTheOtherRowsReadMarks() {
        save(1, "1", "0", "团课调整");
        save(2, "1", "1", "新店开业");
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        // Row 0 is the unread row (id 1), so its unread marker is visible.
        assertEquals(View.VISIBLE, a.mShopMsgListView.getChildAt(0).findViewById(R.id.iv_read).getVisibility());

        a.mShopMsgListView.getChildAt(0).findViewById(R.id.text_right_layout).performClick();
        idle();
        View row = a.mShopMsgListView.getChildAt(0);
        // After the delete, the read row (id 2) moves into position 0. The row view that showed
        // the unread marker must now hide it, so a reused view must not keep the deleted row's
        // state.
        assertEquals("新店开业", text(row, R.id.title));
        // 已读的那条移到第一行，仍不显示未读点
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_read).getVisibility());
        // No unread shop row remains, so the badge hides.
        assertEquals(View.GONE, a.mTvShop.getVisibility());
    }

    @Test
    public void detailsShowsTheMessageOrLoadsItsPage() {
        save(4, "1", "0", "团课调整");
        // Opens a "text" message. The trailing "1" is the pushType, and row 4 exists, so opening
        // it must mark that row read.
        Router.navigateToDetailsActivity(context(), 4, "团课调整", "<p>周三改到 19:30</p>", "2024-03-04 10:00:00",
                "text", "", "西湖店", "101", "1");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get();
        assertEquals("团课调整", a.mTitleName.getText().toString());
        assertEquals("发布时间：2024-03-04 10:00:00", a.mTime.getText().toString());
        assertEquals("来源：西湖店", a.mDeptName.getText().toString());
        // Text content goes into the WebView through loadDataWithBaseURL, not as a URL.
        assertTrue(shadowOf(a.mWebview).getLastLoadDataWithBaseURL().data.contains("周三改到 19:30"));
        assertEquals("1", stored(4).getStatus());

        // html 类型只加载链接
        Router.navigateToDetailsActivity(context(), 5, "活动页", "", "2024-03-05 10:00:00",
                "html", "https://shop.example/event.html", "", "", "0");
        // For the "html" type the url argument is loaded directly and the title view is hidden. Id
        // 5 has no stored row, so nothing is marked.
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get();
        assertEquals("https://shop.example/event.html", shadowOf(page.mWebview).getLastLoadedUrl());
        assertEquals(View.GONE, page.mTitleName.getVisibility());
    }

    @Test
    public void notificationTapMarksReadAndOpensDetails() {
        save(6, "1", "0", "团课调整");
        // The extras carry the same keys that DetailsActivity reads, with id as an int and the
        // rest as strings.
        Intent tap = new Intent(context(), HzksNotificationClickReceiver.class)
                .putExtra("id", 6).putExtra("title", "团课调整").putExtra("content", "<p>改到 19:30</p>")
                .putExtra("type", "text").putExtra("pushTime", "2024-03-06 10:00:00").putExtra("intro", "简介")
                .putExtra("url", "").putExtra("deptName", "西湖店").putExtra("deptId", "101").putExtra("pushType", "1");
        context().sendBroadcast(tap);
        idle();
        assertEquals("1", stored(6).getStatus());
        Intent details = nextStarted();
        assertNotNull(details);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((details.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Each string extra is forwarded unchanged; the key is the assertion message, so a failure
        // names the field.
        for (String key : new String[]{"title", "content", "pushTime", "type", "url", "deptName", "deptId", "pushType"}) {
            assertEquals(key, tap.getStringExtra(key), details.getStringExtra(key));
        }
        assertEquals(6, details.getIntExtra("id", 0));

        // 列表里已删掉的消息：通知仍打开详情，不会把它写回
        dao().delete(stored(6));
        // The same tap after the row was deleted still opens details, but marking it read must not
        // insert the row again.
        context().sendBroadcast(tap);
        idle();
        assertEquals(null, stored(6));
        assertEquals(DetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void systemMessagesRouteListsOpensAndDeletes() {
        save(1, "0", "0", "系统维护");
        save(2, "1", "0", "团课调整");
        // This list shows both seeded rows, the system one and the shop one.
        Router.navigateToSystemMessagesActivity(context());
        SystemMessagesActivity a = Robolectric.buildActivity(SystemMessagesActivity.class, nextStarted()).setup().get();
        idle();
        RecyclerView list = a.mRecSystemMessages;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.mNoData.getVisibility());

        // 删掉第一行，再点新的第一行：打开的是它自己
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        idle();
        // Deleting row 0 removes message 1 from the database and shrinks the adapter to one item.
        assertEquals(null, stored(1));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("团课调整", text(row, R.id.title));
        // Clicking the new row 0 must resolve to message 2. The shifted position must not still
        // point at the deleted message.
        row.findViewById(R.id.layout_left).performClick();
        Intent details = nextStarted();
        assertEquals(2, details.getIntExtra("id", 0));
        assertEquals("1", stored(2).getStatus());
        idle();
        // After the read status is written and the list refreshes, the row's unread marker is no
        // longer shown.
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_not_read).isShown());
    }

    @Test
    public void deletingTheLastSystemMessageShowsTheEmptyView() {
        save(1, "0", "0", "系统维护");
        SystemMessagesActivity a = Robolectric.buildActivity(SystemMessagesActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, a.mNoData.getVisibility());
        // Deleting the only row leaves an empty adapter, so the empty view takes over.
        a.mRecSystemMessages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(0, a.mRecSystemMessages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.mNoData.getVisibility());
    }
}
