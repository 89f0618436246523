/*
 * Shared helpers for home-area Robolectric tests built on ServerTestBase. startHome routes through
 * Router first and then builds MainActivity from the intent that routing queued. waitTicking polls
 * like waitFor but moves the main looper's clock forward on each poll. row lays out a RecyclerView
 * before it looks up a row. drag sends a synthetic vertical touch gesture to a view.
 */
package com.aldarix.hzks_app.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * 首页区测试的共用操作：登录后打开首页、让带延时的消息按时间跑、点列表行里的控件、下拉和上拉。
 */
abstract class HomeTestBase extends ServerTestBase {

    /** 经 Router 打开首页标签（MainActivity 第 0 页） */
    static MainActivity startHome() {
        Router.navigateToMainActivity(context(), 0);
        // Router has to run first, because nextStarted() takes the intent it just started; setup()
        // then drives the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    /** 像 waitFor，但每轮让主线程的时钟前进半秒，延时消息（如 1 秒后的定位、2 秒后的切换）也会跑 */
    static void waitTicking(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the clock forward 500 ms, so a message posted 2 s ahead runs after
            // about four polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    static JsonObject member(int userId) {
        return store().member(userId);
    }

    /** 列表第 position 行（先让列表排好版）里的控件 */
    static View row(RecyclerView rv, int position, int childId) {
        // Until the list has been measured and laid out, findViewByPosition finds no row. The
        // exact width and the 10000 px height cap let the layout manager bind every row that fits.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        View item = rv.getLayoutManager().findViewByPosition(position);
        // A childId of 0 returns the row's root view instead of a child.
        return childId == 0 ? item : item.findViewById(childId);
    }

    /** 在视图上竖直拖动 dy 像素后松手（正数下拉刷新，负数上拉加载） */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart split dy evenly. For dy = -300, each step moves y by -30, and the
        // UP event at t+120 lands at y-300.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
