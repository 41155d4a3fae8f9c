/*
 * Formats epoch milliseconds in the device's default time zone and locale; getSimpleTime uses
 * year-month-day with 24-hour time.
 */
package com.ww.instructlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats milliseconds as local time.
 */
public class TimeUtils {
    public static String getDayTime(String pattern, long mills) {
        // A new SimpleDateFormat on each call means no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(mills));
    }

    public static String getSimpleTime(long mills) {
        return getDayTime("yyyy-MM-dd HH:mm:ss", mills);
    }
}
