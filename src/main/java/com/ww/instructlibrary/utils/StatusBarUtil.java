/*
 * Helpers for an activity's status bar. setRootViewFitsSystemWindows sets the flag on the first
 * child of the content frame, or on the frame itself when it is empty, so that view is padded
 * clear of the system bars. setStatusBarColor adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without
 * which the colour is not drawn.
 */
package com.ww.instructlibrary.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar colour and fitting the content below it.
 */
public class StatusBarUtil {
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        root.setFitsSystemWindows(fitSystemWindows);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
