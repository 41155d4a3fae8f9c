/*
 * Checks runtime permissions through the AndroidX compat APIs, using an application Context stored
 * by injectContext as a fallback.
 */
package com.ww.tram.aop.permission.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class JPermissionHelper {
    /**
     * Null until injectContext is called.
     */
    private static Context appContext;

    public static void injectContext(Context context) {
        // Keeps the application Context rather than the given one, so this static field holds no
        // activity.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /** 是否已授予全部权限（context 为空时用注入的应用 Context） */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        Context ctx = context != null ? context : appContext;
        // Every permission must be granted; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 是否有任一权限需要向用户说明理由（即用户曾拒绝但未选择“不再询问”） */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // No activity means no rationale, so the result is false.
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
