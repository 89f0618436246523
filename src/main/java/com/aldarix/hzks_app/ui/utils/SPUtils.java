/*
 * Wraps one private SharedPreferences file: put chooses the typed setter from the runtime class of
 * the value, get chooses the typed getter from the runtime class of the default, and both reopen
 * the file through getSp on each call.
 */
package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类：登录状态、token、userId、deptId 等会话数据都存在这里。
 * 存入的类型由值决定，取出的类型由默认值决定，两者须一致。
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "hzks_data";

    private SPUtils() {
    }

    /**
     * 保存数据，按值的类型（String、Integer、Boolean、Float、Long）写入；
     * 其它类型按 toString() 存为字符串，null 则删除该键
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Unlisted types such as Double are stored as their toString text and must be read
            // back with a String default, e.g. 1.5 comes back as "1.5".
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型取出；没有该键时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // A key stored as another type makes the typed getter throw ClassCastException, e.g. an
        // Integer read with a String default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or unlisted default returns the stored value in whatever type it has, or the
        // default when the key is absent.
        return sp.contains(key) ? sp.getAll().get(key) : defaultObject;
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
