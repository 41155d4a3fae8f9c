/*
 * Stand-in for the maker's com.wanway.utils.common.ScreenUtils (not published; written from its callers).
 */
package com.wanway.utils.common;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
