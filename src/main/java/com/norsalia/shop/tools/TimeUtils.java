/*
 * Formats epoch milliseconds with the caller's pattern, using the device's default locale and time
 * zone.
 */
package com.norsalia.shop.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {
    public static final String YYYYMMDD_FORMAT1 = "yyyy-MM-dd";

    /**
     * 毫秒时间转为 pattern 格式的字符串
     */
    public static String millis2String(long millis, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat instances must not be
        // shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
