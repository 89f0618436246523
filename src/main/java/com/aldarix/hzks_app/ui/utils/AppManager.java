/*
 * Keeps a static stack of activities so the app can finish them all at once. addActivity first
 * drops entries that are already destroyed and then pushes the new one. AppExit finishes the
 * stacked activities, empties the stack, and then finishes the passed context if it is an
 * activity.
 */
package com.aldarix.hzks_app.ui.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 管理类：BaseActivity 创建时登记自己，退出应用时一次关闭全部页面。
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到堆栈，同时清掉已经销毁的页面
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Pruning on each add stops the static stack from holding destroyed activities. The
        // iterator's remove avoids a ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有 Activity
     */
    private void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Activities already finishing are skipped, and clearing afterwards lets later adds start
        // from an empty stack.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序：关闭堆栈里的所有页面以及传入的页面
     */
    public void AppExit(Context context) {
        finishAllActivity();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
