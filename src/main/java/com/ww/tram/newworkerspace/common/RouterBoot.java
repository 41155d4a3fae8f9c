package com.ww.tram.newworkerspace.common;

import com.alibaba.android.arouter.core.LogisticsCenter;
import java.lang.reflect.Method;

/**
 * Without the arouter-register Gradle plugin nothing calls LogisticsCenter.register(...), and under
 * Robolectric the fallback dex scan finds nothing. So register the generated Root/Providers classes
 * (ours and arouter-api's own) by reflection before ARouter.init().
 */
public final class RouterBoot {
    private static final String[] GENERATED = {
        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private RouterBoot() {}

    public static void registerGenerated() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : GENERATED) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
