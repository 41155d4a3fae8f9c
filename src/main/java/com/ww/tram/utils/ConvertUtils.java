/*
 * Counts the whole days, hours or minutes elapsed since a timestamp in seconds.
 */
package com.ww.tram.utils;

/**
 * 时间段换算
 */
public class ConvertUtils {
    /**
     * 从时间戳（秒）到现在经过的整天/整时/整分数
     * @param time 时间戳，单位秒
     * @param unit "days"、"hours" 或 "minutes"
     */
    public static int getPeriodTime(long time, String unit) {
        // A timestamp in the future clamps to 0.
        long seconds = Math.max(0, System.currentTimeMillis() / 1000 - time);
        switch (unit) {
            case "days":
                return (int) (seconds / 86400);
            case "hours":
                return (int) (seconds / 3600);
            // Any unit other than "days" or "hours" counts minutes; a null unit throws in the
            // switch.
            default:
                return (int) (seconds / 60);
        }
    }
}
