/*
 * Helpers for the startup and account screen tests that act like a user. tap clears the recorded
 * last-click time so each click passes the two-second double-click guard. toastAfter clears old
 * toasts and waits for the one a tap produces. nextScreen advances the main looper's clock until a
 * launch appears. Each helper drains the main looper so posted work runs before assertions.
 */
package com.aldarix.hzks_app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.ui.base.BaseActivity;

import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

/**
 * 启动与账号各页测试的共用步骤：按用户的节奏点击、读提示文字、等下一个页面
 */
public abstract class AccountTestBase extends ServerTestBase {

    /**
     * 像用户那样停一停再点：BaseActivity.isClick() 按真实时间拦住 2 秒内的第二次点击，这里把它记下的
     * 上次点击时间清零，代替等 2 秒；点完让主线程跑完
     */
    protected static void tap(View view) {
        try {
            // A reflection failure becomes an AssertionError so the test fails instead of clicking
            // through the guard.
            forgetLastClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 清掉旧提示，点一下后等到新提示出现，返回它的文字 */
    protected static String toastAfter(View view) {
        ShadowToast.reset();
        tap(view);
        waitFor(() -> lastToast() != null);
        return lastToast();
    }

    /** 等到页面启动下一个页面（时钟可前进 2 秒以走完延时跳转），返回它的 Intent */
    protected static Intent nextScreen(Activity activity) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // peek leaves the intent in the queue, so the get after the wait returns it and
            // consumes it.
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
