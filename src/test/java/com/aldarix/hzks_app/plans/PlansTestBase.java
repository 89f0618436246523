/*
 * Shared helpers for the plan, forecast and video tests, built on the server test base. They sign
 * in a seeded member and store the forecast stage, open the main activity on a tab, and advance
 * the main looper's virtual clock. They also read visibility, list rows and drawable colours,
 * collect the activities a screen started, and tap views. Delayed messages posted by the pages run
 * when a test advances the clock with idleFor.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.time.Duration;


import org.robolectric.Robolectric;

/**
 * 计划、预测、视频各页测试共用的小工具：打开主页的某个页签、读控件、让时钟走、拖动。
 */
abstract class PlansTestBase extends ServerTestBase {

    /** 种子里的会员：1 有完整的计划、三次体测和正面预测图；2 只测过一次（43 型仪器）；4 没有计划和体测 */
    static final String MEMBER = "13800000001";
    static final String MEMBER_2 = "13800000002";
    static final String MEMBER_4 = "13800000004";

    /** 登录种子会员（密码见种子），并把预测页的阶段记为 stage */
    static void signInAs(String loginName, int stage) throws Exception {
        // Only member 4 signs in with the second password.
        signIn(loginName, MEMBER_4.equals(loginName) ? "qwe456" : "abc123");
        // The stage is stored after sign-in, so the tab opened later reads it.
        SPUtils.put(context(), "stage", stage);
    }

    /** 以 page 打开主页（1 预测，2 计划，3 视频），返回该页签的 fragment */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openTab(int page, String tag) {
        // The "page" extra selects which tab the main activity shows.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("page", page);
        // setup() drives the activity through create, start, resume and visible, so the tab's
        // fragment is attached when it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Unchecked cast: a wrong tag returns null, and a wrong fragment type fails at the
        // caller's assignment.
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** 主线程的时钟走 ms 毫秒，到期的延时消息和动画随之运行 */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 列表第 position 项的视图（先让列表布局好） */
    static View row(RecyclerView list, int position) {
        // Lets pending layout run before looking for the holder.
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Rows outside the laid-out range have no holder, so the list scrolls there and idles
        // again to bind one.
        if (holder == null) {
            list.scrollToPosition(position);
            idleFor(50);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("列表没有第 " + position + " 项", holder);
        return holder.itemView;
    }

    /** 背景（形状）的颜色，用来分辨低于、范围内、高于三种进度条 */
    static int color(Drawable drawable) {
        // The cast fails for any drawable that is not a GradientDrawable.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    static int color(int drawableRes) {
        return color(context().getDrawable(drawableRes));
    }

    /** 这个页面启动过的 cls 页面的 Intent（取走之前的记录），没有时为 null */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns. Launches of other
        // classes before the match are dropped, and asking twice for the same launch finds
        // nothing.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /** 在 view 中间轻点一下 */
    static void tap(View view) {
        // A tap is a drag of zero distance starting at the view's centre.
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, 0, 0);
    }
}
