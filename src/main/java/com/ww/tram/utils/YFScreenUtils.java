/*
 * Adds or clears the keep-screen-on flag on an activity's window; the flag holds only while that
 * window is shown.
 */
package com.ww.tram.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 屏幕常亮开关
 */
public class YFScreenUtils {
    public static void setScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setScreenOff(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
