/*
 * Stand-in for the maker's com.wanway.utils.common.AppConfig (not published; written from its
 * callers, which only hand it the application context at start).
 */
package com.wanway.utils.common;

import android.content.Context;

public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();
    private Context context;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
