/*
 * Stand-in for the maker's com.wanway.utils.common.LogUtils (not published; written from its callers).
 */
package com.wanway.utils.common;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
