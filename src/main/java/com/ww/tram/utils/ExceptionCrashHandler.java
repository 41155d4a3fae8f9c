/*
 * Installs itself as the process-wide default uncaught-exception handler, writes each crash's
 * thread name and stack trace to a timestamped file, then passes the crash to the handler
 * installed before it. init must run first, since uncaughtException uses logDir.
 */
package com.ww.tram.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常：写入日志文件（应用目录 log/），再交给原来的处理器
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final ExceptionCrashHandler INSTANCE = new ExceptionCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logDir;

    public static ExceptionCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        logDir = new File(context.getFilesDir(), "log");
        // Repeated init calls skip this, so the handler never records itself as the previous one
        // and chains to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Names have one-second resolution, so two crashes in the same second write the same file
        // and the later overwrites it.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // If the directory cannot be created the file is skipped, but the previous handler still
        // runs.
        if (logDir.exists() || logDir.mkdirs()) {
            try (PrintWriter pw = new PrintWriter(new FileWriter(new File(logDir, "crash_" + time + ".log")))) {
                pw.println(t.getName());
                e.printStackTrace(pw);
            } catch (Exception ex) {
                Log.e("ExceptionCrashHandler", "write log", ex);
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
