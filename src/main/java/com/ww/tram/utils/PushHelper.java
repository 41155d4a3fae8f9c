/*
 * Holds push state in one process-wide instance. preInit keeps the application Context; init also
 * marks the instance initialized and enabled. pushEnable and pushDisable flip only the enabled
 * flag. onMessage passes a JSON payload to CustomPushDataUtil only after init and while enabled,
 * so messages that arrive earlier or while disabled are dropped. The static helpers find this
 * process in ActivityManager's running list to tell whether it is the main process and whether it
 * is in the foreground.
 */
package com.ww.tram.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 推送。推送通道是外部服务（此处不接入）：这里保存推送的初始化与开关状态，
 * 收到的推送消息交给 CustomPushDataUtil 处理。
 */
public class PushHelper {
    private static final PushHelper INSTANCE = new PushHelper();
    private Context context;
    private boolean initialized;
    private boolean enabled;

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /** 预初始化（同意隐私协议前也可调用） */
    public void preInit(Context context) {
        // The application Context is kept, not the caller's, so the singleton does not hold on to
        // an Activity.
        this.context = context.getApplicationContext();
    }

    /** 同意隐私协议后初始化，开始接收推送 */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        initialized = true;
        enabled = true;
    }

    public void pushEnable() {
        enabled = true;
    }

    public void pushDisable() {
        enabled = false;
    }

    /** 推送通道收到的自定义消息（JSON）；已初始化且开启时处理 */
    public void onMessage(String data) {
        if (initialized && enabled && context != null) {
            CustomPushDataUtil.handle(context, data);
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager.RunningAppProcessInfo info = currentProcess(context);
        // A process that cannot be found is treated as the main process.
        return info == null || context.getPackageName().equals(info.processName);
    }

    /** 应用是否不在前台 */
    public static boolean isBackground(Context context) {
        ActivityManager.RunningAppProcessInfo info = currentProcess(context);
        // An unknown process counts as background, and so does any importance other than
        // foreground, e.g. visible.
        return info == null || info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    private static ActivityManager.RunningAppProcessInfo currentProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The entry is matched by this process's pid.
                if (info.pid == android.os.Process.myPid()) {
                    return info;
                }
            }
        }
        return null;
    }
}
