/*
 * Display and threading helpers: density from the system resources, dp conversion, main-thread
 * execution and cache-busting URLs.
 */
package com.ww.tram.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * 通用工具
 */
public class CommonUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static int dip2px(int dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 在主线程执行 */
    public static void runOnUiThead(Runnable runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /** 加时间戳参数，避免读到缓存 */
    public static String getNoCacheURL(String url) {
        return url + (url.contains("?") ? "&" : "?") + "t=" + System.currentTimeMillis();
    }
}
