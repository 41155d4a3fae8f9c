/*
 * Stand-in for the maker's com.wanway.utils.common.DensityUtils (not published; written from its callers).
 */
package com.wanway.utils.common;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
