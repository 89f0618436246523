/*
 * Converts between server time strings and milliseconds, and formats dates for display and file
 * names. Each call builds its own SimpleDateFormat in the China locale, so no formatter is shared.
 * Parsing and formatting use the device's default time zone.
 */
package com.aldarix.hzks_app.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：服务器时间串与毫秒的换算、显示用的日期文字、文件名。
 * 服务器时间格式为 yyyy-MM-dd HH:mm:ss（也接受 yyyy-MM-dd HH:mm 和 yyyy-MM-dd）。
 */
public class BasisTimesUtils {

    private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PARSE_PATTERNS = {PATTERN_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private BasisTimesUtils() {
    }

    /**
     * 时间串转毫秒，为空或格式不对时返回 0
     */
    public static long getLongTime(String time) {
        if (time == null) {
            return 0;
        }
        // Patterns are tried from longest to shortest, and the first one that parses wins.
        // "2020-05-01 08:30" fails the first pattern and matches the second.
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year.
                format.setLenient(false);
                return format.parse(time.trim()).getTime();
            } catch (ParseException ignored) {
                // 试下一种格式
            }
        }
        return 0;
    }

    /**
     * 日期显示为 yyyy-MM-dd，如 2020-05-01
     */
    public static String getValidDateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 毫秒显示为年月日，如 2020年05月01日
     */
    public static String getStringTimeOfYMD(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * 手机当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getDeviceTime() {
        return new SimpleDateFormat(PATTERN_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 比较两个时间串：time1 不早于 time2 时返回 true
     */
    public static boolean specificSize(String time1, String time2) {
        // An unparsable string counts as 0, so it compares as earlier than any valid time after
        // 1970. Two bad strings compare equal and give true.
        return getLongTime(time1) >= getLongTime(time2);
    }

    /**
     * 今天的日期和星期，以“/”分隔，如 2020年05月01日/星期五
     */
    public static String StringData() {
        Calendar calendar = Calendar.getInstance();
        String date = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(calendar.getTime());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the WEEK_DAYS
        // index; Friday is 6 and maps to index 5.
        return date + "/" + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 以当前时间命名的图片文件名，如 IMG_20200501_083015_123.jpg
     */
    public static String getFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
