/*
 * Helpers for the player: formats a millisecond time as minutes and seconds, and reads the whole
 * screen's size in pixels from the system resources.
 */
package com.aldarix.hzks_app.ui.widget.Video.util;

import android.content.res.Resources;

import java.util.Locale;

/**
 * 播放器用到的小工具：时间格式化与屏幕尺寸
 */
public class MyUtil {

    /**
     * 毫秒转为 "分:秒"，如 75000 得到 "01:15"；超过一小时时分钟继续累加，如 "75:00"
     */
    public static String fromMMss(long time) {
        if (time < 0) {
            time = 0;
        }
        // Integer division drops the leftover milliseconds, so 1999 gives "00:01"; a negative time
        // is clamped above and gives "00:00".
        long seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 屏幕宽（像素）
     */
    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高（像素）
     */
    public static int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
