/*
 * Tests the navigation hub. Its cover-flow sections open the main activity at a mapped tab and
 * record the choice in SPUtils. Its message poll turns server messages into system notifications
 * and rows in the local Messages table, and its version check shows an update dialog, which may be
 * forced. openHub launches the hub through Router and waits for its requests, so the server store
 * is edited before opening for the hub to see the new data. An unknown token sends the user to
 * login with a toast.
 */
package com.aldarix.hzks_app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow.RecyclerCoverFlow;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 导航页：画廊进主页的对应页签，轮询消息进通知和本地消息表，检查新版本
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationPageActivityTest extends AccountTestBase {

    /** 经 Router 打开导航页（没有登录信息），等它的两个请求回来 */
    private static NavigationPageActivity openHub() {
        // The null and empty arguments put no login info into the intent.
        Router.navigateToNavigationPageActivity(context(), null, "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NavigationPageActivity hub = Robolectric.buildActivity(NavigationPageActivity.class, intent).setup().get();
        // Advancing one second lets delayed work on the main looper run before waiting for the
        // server answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForAnswers();
        return hub;
    }

    private static DaoSession dao() {
        // The greenDAO session comes from the application object, so rows persist across hub
        // instances within a test.
        return ((app) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // All notifications posted so far, including those from an earlier hub instance in the
        // same test.
        return shadowOf(nm).getAllNotifications();
    }

    /** 正在显示的版本更新弹窗，没有时为 null */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The update dialog is recognised by containing tv_version; other shown dialogs are
            // skipped.
            if (d.isShowing() && d.findViewById(R.id.tv_version) != null) return d;
        }
        return null;
    }

    private static void setVersion(String newVersion, String force) {
        // Edits the first version entry in the server store; call it before openHub so the hub's
        // check sees the change.
        store().section("versions").get(0).addProperty("newVersion", newVersion);
        store().section("versions").get(0).addProperty("isForceUpdate", force);
    }

    @Test
    public void pollPutsMessagesIntoNotificationsAndTheLocalTable() throws Exception {
        signIn("13800000001", "abc123");
        // A pre-existing row with id 2, an old title and status 1, to show that the poll
        // overwrites it.
        Messages old = new Messages();
        old.setId(2);
        old.setTitle("旧标题");
        old.setPushType("1");
        old.setStatus("1");
        dao().insert(old);

        NavigationPageActivity hub = openHub();
        // Three notifications for member 1's branch; message 3 belongs to the other branch and is
        // filtered out.
        waitFor(() -> notifications().size() == 3);
        assertTrue(notifications().stream().anyMatch(
                n -> "西湖店团课调整".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        List<Messages> rows = dao().loadAll(Messages.class);
        assertEquals(3, rows.size());
        for (Messages m : rows) {
            // Row 2 was stored with status 1 and now reads 0, so the polled copy replaced the
            // local row.
            assertEquals("0", m.getStatus());
        }
        Messages shop = dao().queryRaw(Messages.class, "where id = ?", "2").get(0);
        assertEquals("西湖店团课调整", shop.getTitle());
        assertEquals("轻体健身", shop.getDeptName());
        assertEquals("101", shop.getDeptId());
        // The server records three receipts for user 1, one for each of the three messages.
        assertEquals(3, store().findAll("messageReceipts", "userId", 1).size());
        // 滨江店（102）的消息不发给西湖店的会员
        assertTrue(dao().queryRaw(Messages.class, "where id = ?", "3").isEmpty());

        // 已发过的不再发：读过的一条保持已读，只有新消息进来
        Messages read = dao().queryRaw(Messages.class, "where id = ?", "1").get(0);
        // Marking row 1 read locally lets the second poll show whether it overwrites rows already
        // delivered.
        read.setStatus("1");
        dao().update(read);
        // deepCopy gives an independent object carrying the second message's other fields, so
        // changing id and title leaves the original message untouched.
        JsonObject fresh = store().section("messages").get(1).deepCopy();
        fresh.addProperty("id", 5);
        fresh.addProperty("title", "西湖店周末体测");
        store().section("messages").add(fresh);
        // Finishing and reopening runs the poll again; the count rises from 3 to 4 only through
        // message 5.
        hub.finish();
        openHub();
        waitFor(() -> notifications().size() == 4);
        assertEquals(4, dao().loadAll(Messages.class).size());
        // Row 1 keeps its read status because messages already receipted are not delivered again.
        assertEquals("1", dao().queryRaw(Messages.class, "where id = ?", "1").get(0).getStatus());
        assertEquals("西湖店周末体测", dao().queryRaw(Messages.class, "where id = ?", "5").get(0).getTitle());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        signIn("13800000004", "qwe456");
        openHub();
        // With the store's version list unchanged, member 4 is offered V1.0.1.
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("版本更新V1.0.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 修复已知问题\n2. 优化登录体验",
                ((TextView) dialog.findViewById(R.id.tv_versionName)).getText().toString());
        // tap clears the click guard; tapping cancel dismisses the dialog.
        tap(dialog.findViewById(R.id.iv_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateKeepsTheUserOnTheHub() throws Exception {
        signIn("13800000004", "qwe456");
        // isForceUpdate 1 with a newer 1.1.0 forces the update, so the dialog has no cancel
        // button.
        setVersion("1.1.0", "1");
        NavigationPageActivity hub = openHub();
        waitFor(() -> updateDialog() != null);
        assertEquals(View.GONE, updateDialog().findViewById(R.id.iv_cancel).getVisibility());
        // After the forced dialog is dismissed, clicking a section shows it again instead of
        // opening main.
        updateDialog().dismiss();
        clickSection(hub, 1);
        assertTrue(updateDialog() != null);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    /** 把第 position 个栏目转到中间并点它 */
    private static void clickSection(NavigationPageActivity hub, int position) {
        RecyclerCoverFlow flow = hub.findViewById(R.id.recyclerCoverFlow);
        // The smooth scroll brings the item to the centre, and two seconds of clock let it settle
        // before its view holder is tapped.
        flow.getLayoutManager().smoothScrollToPosition(flow, null, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(flow.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void sectionsOpenMainAtTheirTabAndStoreTheTable() throws Exception {
        signIn("13800000004", "qwe456");
        // Version 1.0.0 equals the installed one, so no dialog blocks the section clicks.
        setVersion("1.0.0", "0");
        NavigationPageActivity hub = openHub();
        // Receipts for member 4 show the hub's poll has come back.
        waitFor(() -> !store().findAll("messageReceipts", "userId", 4).isEmpty());
        assertNull(updateDialog());
        // 打开时转到第二个栏目，指示点随之
        RadioGroup indicator = hub.findViewById(R.id.rg_indicator);
        assertEquals(R.id.iv_indicator2, indicator.getCheckedRadioButtonId());

        // Indexed by section position: position 0 opens tab 1 with ForecastDataFragment, position
        // 1 opens tab 0 with HomeFragment, and positions 2 to 4 open tabs 2 to 4.
        int[] tabs = {1, 0, 2, 3, 4};
        String[] fragments = {"ForecastDataFragment", "HomeFragment", "PersonalPlanFragment",
                "FitnessVideoFragment", "PersonalCentreFragment"};
        // Runs from position 4 down to 0, so each step also checks that cilckPosition and the
        // indicator follow a move to the left.
        for (int position = 4; position >= 0; position--) {
            clickSection(hub, position);
            Intent main = shadowOf(hub).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(tabs[position], main.getIntExtra("page", -1));
            assertEquals(fragments[position], SPUtils.get(hub, "fragment", ""));
            assertEquals(position, (int) SPUtils.get(hub, "cilckPosition", -1));
            assertEquals(indicator.getChildAt(position).getId(), indicator.getCheckedRadioButtonId());
        }
        // stage reads 0 once the sequence ends.
        assertEquals(0, (int) SPUtils.get(hub, "stage", -1));
    }

    @Test
    public void unknownTokenSendsTheUserToLogin() {
        // There is no signIn; the made-up token is written straight into SPUtils so the server
        // does not recognise it.
        SPUtils.put(context(), "token", "expired-token");
        setVersion("1.0.0", "0");
        NavigationPageActivity hub = openHub();
        // The jump to login comes after the toast, so nextScreen advances the clock until the
        // launch appears.
        Intent next = nextScreen(hub);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先登录", lastToast());
    }
}
