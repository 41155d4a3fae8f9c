// Stand-in for the Baidu map SDK's SDKInitializer (the SDK ships native libraries that can't load on
// the JVM). Written from its callers: keeps the application context (used to decode icons) and the
// coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
