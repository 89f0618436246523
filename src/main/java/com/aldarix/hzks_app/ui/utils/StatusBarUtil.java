/*
 * Sets an Activity window's system bars in three modes: a solid status bar color with text
 * contrast chosen from its brightness, both bars transparent with content laid out beneath, or a
 * black scrim with one view optionally pushed below the status bar. Each mode first clears the
 * translucent flags and enables system bar background drawing, which the color setters need in
 * order to take effect.
 */
package com.aldarix.hzks_app.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * 状态栏工具类：状态栏颜色、浅色背景时的深色字体、沉浸式（透明）状态栏。
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 设置状态栏颜色；颜色偏浅时状态栏字体设为深色，偏深时设为浅色。
     * context 不是 Activity 时不做处理。
     */
    public static void setStatusBar(Context context, @ColorInt int color) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light-status-bar flag exists only from API 23, so older versions keep light text;
        // the current flags are read and only that bit changed, so other visibility bits survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 状态栏和导航栏都透明，内容延伸到两者之下（启动页、登录页的全屏背景）
     */
    public static void setNavigationBarStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so a light status bar flag set
        // earlier by setStatusBar is cleared here.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 图片背景页面的沉浸式状态栏：内容延伸到状态栏下，状态栏盖一层黑色半透明
     *
     * @param statusBarAlpha  状态栏黑色遮罩的透明度 0~255，0 为完全透明
     * @param needOffsetView  需要向下偏移状态栏高度的 View，可为 null
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the current margin, so each call pushes the view down again;
            // call once per view.
            params.topMargin += getStatusHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Reads the framework's status_bar_height dimension and returns 0 when that identifier is
        // not found.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 按亮度判断颜色是否偏浅
     */
    private static boolean isLightColor(@ColorInt int color) {
        // Luma weights on 0 to 255 channels, alpha ignored. Example: mid gray 128 scores 128,
        // below 160, so the bar text stays light; white scores 255 and switches it to dark.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 160;
    }
}
