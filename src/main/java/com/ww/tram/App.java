/*
 * Keeps process-wide static handles to the Application, its context, a Handler and the startup
 * screen density, and runs one-time startup in onCreate. onCreate fills those statics first, then
 * sets up config, crash handling, cache, locale and the Baidu map SDK. Push setup runs only when
 * EnvUtil.isDomestic() is true, followed by the cache directories and the permission helper, in
 * that order. The static getters read fields that only onCreate assigns, so they return null or 0
 * before it runs.
 */
package com.ww.tram;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.AppConfig;
import com.wanway.utils.common.FileUtils;
import com.wanway.utils.common.LogUtils;
import com.ww.tram.aop.permission.utils.JPermissionHelper;
import com.ww.tram.constans.Cache;
import com.ww.tram.through.EnvUtil;
import com.ww.tram.utils.ExceptionCrashHandler;
import com.ww.tram.utils.LanguageUtil;
import com.ww.tram.utils.PushHelper;

public class App extends Application {
    private static Context context;
    /**
     * Captured once at startup, so later readers get the density from launch rather than a current
     * value.
     */
    private static int oriDensityDpi;
    private static App app;
    private static int mainThreadId;
    private static Handler mHandler;
    public BMapManager mBMapManager = null;
    private long startUpTime = 0;

    public static Context getContext() {
        return context;
    }


    public static int getOriDensityDpi() {
        return oriDensityDpi;
    }

    public static App getApp() {
        return app;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getHandler() {
        return mHandler;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = this;
        startUpTime = System.currentTimeMillis();
        mainThreadId = android.os.Process.myPid();
        // A no-argument Handler binds to the Looper of the calling thread, which for
        // Application.onCreate is the main thread.
        mHandler = new Handler();
        oriDensityDpi = getResources().getDisplayMetrics().densityDpi;
        AppConfig.getInstance().init(this);
        ExceptionCrashHandler.getInstance().init(this);
        Acache.get().init(this);
        LanguageUtil.initLocal();
        // iniMap passes the static context to SDKInitializer, so context must already be assigned
        // above.
        iniMap();
        if (EnvUtil.isDomestic()) {
            // preInit runs here on the main thread; the full init follows on a background thread
            // inside iniUmengShare.
            PushHelper.getInstance().preInit(this);
            iniUmengShare();
        }
        initFileDir();

        JPermissionHelper.injectContext(this);
    }

    private void initFileDir() {
        FileUtils.createDir(this, Cache.CACHE_APK_DIR);
        FileUtils.createDir(this, Cache.CACHE_LOG_DIR);

    }

    public long getStartUpTime() {
        return startUpTime;
    }

    private void iniUmengShare() {
        // Android creates the Application in every process of the app, so the background init is
        // limited to the main process.
        if (PushHelper.isMainProcess(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.getInstance().init(getApplicationContext());
                }
            }).start();

        }

    }

    private void iniMap() {
        SDKInitializer.initialize(context);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        mBMapManager = new BMapManager(this);
        // A false result is only logged; startup continues with mBMapManager still assigned.
        boolean b = mBMapManager.init(new MyGeneralListener());
        if (!b) {
            LogUtils.e("BMapManager  初始化错误!");
        }
    }

    static class MyGeneralListener implements MKGeneralListener {

        @Override
        public void onGetPermissionState(int iError) {
            // Zero means the key check passed; any other code is logged together with its value.
            if (iError != 0) {
                LogUtils.e("请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError);
            } else {
                LogUtils.e("key认证成功");
            }
        }
    }

    public static String getStringRes(int res) {
        return context.getResources().getString(res);
    }

    public static String getStringRes(String res) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no string resource has that name, and getString(0) then
        // throws Resources.NotFoundException.
        int str_id = context.getResources().getIdentifier(res, "string", packageName);
        return context.getResources().getString(str_id);
    }

}
