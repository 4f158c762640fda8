/*
 * Reads and writes single values in the app's private share_data preferences file. The Java type
 * of the value on write, or of the default on read, chooses which typed SharedPreferences call is
 * used, so both sides must agree for each key.
 */
package com.norsalia.shop.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，值的类型由默认值决定
 */
public class SPreUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Strings and all other types are stored via toString(), so a Double 1.5 is stored as
            // "1.5". A null value stores null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, while the new value is visible to reads at once.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A String or null default reads a string. Reading a key with the wrong type, such as a
        // stored int read with default 0L, makes SharedPreferences throw ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 清除登录数据，保留首次启动标记
     */
    public static void clearUserData(Context context) {
        SharedPreferences sp = getSp(context);
        // Read before clearing, and true when the flag was never set.
        boolean isFirstLogin = sp.getBoolean("isfirst_login", true);
        // The editor applies clear before its puts, so the saved flag survives in a single write.
        sp.edit().clear().putBoolean("isfirst_login", isFirstLogin).apply();
    }
}
