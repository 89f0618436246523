/*
 * Reads the status bar height from the platform's own dimension resource, looked up by name at run
 * time.
 */
package com.aldarix.hzks_app.ui.widget.Video.util;

import android.content.Context;

/**
 * 播放页用到的状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏高度（像素），系统未给出时为 0
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
