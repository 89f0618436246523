/*
 * Shares one stub server across every test class in the JVM and gives subclasses helpers that
 * drive the UI and read server state. Before each test, the server is reseeded and click
 * debouncing is reopened; after each test, the main looper is drained. Network answers come back
 * from okhttp threads as main-looper messages, so waitFor and waitForAnswers keep idling the
 * looper until a condition holds. signIn logs in over HTTP and writes the same session keys the
 * app reads through SPUtils.
 */
package com.aldarix.hzks_app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.server.Server;
import com.aldarix.hzks_app.server.Store;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 区域测试的基类：本 JVM 里启动一次 stubs/server（空闲端口），在 Application 创建前设好 hzks.api，
 * 每个测试前把服务器状态恢复为种子；{@link #waitFor} 让主线程跑到条件成立，{@link #signIn} 登录一个会员。
 * 子类加 {@code @RunWith(RobolectricTestRunner.class)}。
 */
public abstract class ServerTestBase {

    /** 等待条件成立的最长时间 */
    private static final long TIMEOUT_MS = 10_000;

    /**
     * Static so it outlives each test class; the null check in startServer keeps later classes on
     * the same server and address.
     */
    protected static Server sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        if (sServer == null) {
            // Port 0 lets the system pick a free port, and url() then carries the real one.
            sServer = Server.start(0);
            System.setProperty("hzks.api", sServer.url());
        }
    }

    @Before
    public void resetServer() {
        // Undoes what earlier tests added, such as extra courses, reservations or clock records.
        sServer.reset();
    }

    /**
     * 每个测试从能点击开始：ButterKnife 的防连点开关靠主线程上的一条消息恢复，上个测试结束时这条消息可能
     * 随队列被清掉；BaseActivity.isClick 记着上次点击的真实时间，各测试共用。
     */
    @Before
    public void allowClicks() throws Exception {
        // The field is static, so setting it on null reopens clicks for every ButterKnife listener
        // at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        forgetLastClick();
    }

    /** 测试结束前让主线程把排着的消息跑完 */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 清掉 BaseActivity.isClick 记下的上次点击时间，下一次点击不会被当作两秒内的连点拦下 */
    protected static void forgetLastClick() throws ReflectiveOperationException {
        Field last = BaseActivity.class.getDeclaredField("lastclickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** 点一下，再让主线程跑完（防连点的监听器要跑一轮才放开） */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** 让主线程跑完已到的消息 */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** 下一个被启动的 Activity 的 Intent（取走这条记录），没有时为 null */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** 最近一次提示的文字（ToastUtils 把文字放在自己的视图里），没有时为 null */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        // A toast without that message view falls back to the text the shadow recorded.
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** 点这一行的确认上课，再点弹窗里的确定 */
    protected static void confirm(View row) {
        click(row.findViewById(R.id.but_ok));
        // Takes the most recent dialog, so the click on but_ok must have opened one before this
        // lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** 服务器区 section 里 key 为 id 的待审核（status "0"）各条的 field 之和，即待审核的节数 */
    protected static int awaiting(String section, String key, int id, String field) {
        // For example, two pending records with field 2 and 3, plus one with status "1" and field
        // 4, give 5.
        int sum = 0;
        for (JsonObject s : store().findAll(section, key, id)) {
            if ("0".equals(s.get("status").getAsString())) sum += s.get(field).getAsInt();
        }
        return sum;
    }

    /** 在服务器区 section 里加一条 key 为 id、待审核 n 节（field）的记录，像在别处已确认过 */
    protected static void confirmedElsewhere(String section, String key, int id, String field, int n) {
        JsonObject study = new JsonObject();
        study.addProperty("id", 99);
        study.addProperty(key, id);
        study.addProperty(field, n);
        // Status "0" makes this record count as pending in awaiting().
        study.addProperty("status", "0");
        store().section(section).add(study);
    }

    /** 服务器的状态：各区、验证码、会话 */
    protected static Store store() {
        return sServer.store();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** 反复让主线程的 looper 跑完已到的消息（okhttp 线程的回调由此送达），直到条件成立；超时则测试失败 */
    protected static void waitFor(BooleanSupplier condition) {
        // 按睡过的时间计时：Robolectric 下的时钟不随真实时间走
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (waited > TIMEOUT_MS) fail("条件在 " + TIMEOUT_MS + " ms 内没有成立");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                fail("等待被中断");
            }
        }
    }

    /** 等发出的请求都有了应答，并让主线程把回调跑完 */
    protected static void waitForAnswers() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Both counts are zero only when no call is running or queued on the app's shared client.
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        // One more idle runs callbacks that were posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 把刷新布局里的列表滚到头，再在布局上竖直拖 dy 像素后松手：dy 小于 0 时滚到底往上拉（加载更多），
     * 大于 0 时滚到顶往下拉（刷新）
     */
    protected static void pull(View layout, RecyclerView list, int dy) {
        // Scrolling to the edge first lets the refresh layout, not the list, take the drag.
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts 20 px inside the edge that the drag moves away from.
        float y = dy < 0 ? layout.getHeight() - 20 : 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10, 1 ms apart. For example, dy = -600 on a 1000 px layout goes from
            // y 980 to 380 in steps of -60.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The lift happens at the final position, 1 ms after the last move.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** 在 view 上从 (x, y) 按下，分几步移动 (dx, dy) 后抬起 */
    protected static void drag(View view, float x, float y, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of one fifth each, 10 ms apart; the lift follows 10 ms after the last
            // move, at the full offset.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * 经服务器的 POST /login 登录种子里的会员，像登录页那样存下会话（token、userId、deptId、loginName……），
     * 返回应答里的会员（res）。
     */
    protected static JsonObject signIn(String loginName, String password) throws Exception {
        FormBody body = new FormBody.Builder()
                .add("loginName", AES_CBC.encrypt(loginName))
                .add("password", AES_CBC.encrypt(password))
                .build();
        Request request = new Request.Builder().url(sServer.url() + "/login").post(body).build();
        // A separate OkHttpClient, not the app's shared one, so this login never appears in the
        // counts waitForAnswers watches.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Fails the test at once if the server rejects the encrypted credentials.
            assertTrue("登录失败: " + answer, answer.get("success").getAsBoolean());
            JsonObject res = answer.getAsJsonObject("res");
            Context ctx = context();
            // The session token comes from the Authorization response header, not from the JSON
            // body.
            SPUtils.put(ctx, "token", response.header("Authorization"));
            SPUtils.put(ctx, "login", true);
            SPUtils.put(ctx, "userId", res.get("userId").getAsInt());
            SPUtils.put(ctx, "passwordFlag", res.get("passwordFlag").getAsBoolean());
            for (String key : new String[]{"deptId", "loginName", "avatar", "birthDate", "remark", "sex",
                    "stature", "weight", "userName"}) {
                SPUtils.put(ctx, key, Json.str(res, key));
            }
            return res;
        }
    }
}
