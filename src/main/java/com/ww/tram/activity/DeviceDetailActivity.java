/*
 * Hosts a MapFragment and forwards activity results to UMShareAPI after the base class has handled
 * them. onActivityResult is wrapped in an AspectJ join point that carries its three arguments. The
 * join point is handed to ActivityAspect after the body runs, whether or not the body throws.
 */
package com.ww.tram.activity;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.base.BaseMapActivity;
import com.ww.tram.newworkerspace.main.MapFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Hosts the device map (MapFragment, the current device detail) in a map-based base activity with a white status bar.
 */
public class DeviceDetailActivity extends BaseMapActivity {

    // Join point describing onActivityResult, reported to ActivityAspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point description for onActivityResult once, when the class is
     * loaded.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DeviceDetailActivity.java", DeviceDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.ww.tram.activity.DeviceDetailActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 45);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        boolean systemMapType = Acache.get().getBoolean("map_switch");
        replace(new MapFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The ints are boxed with Conversions.intObject because the join point stores its
            // arguments as an Object array.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            try {
                super.onActivityResult(requestCode, resultCode, data);
                // Results go to the share SDK only after the base activity's own handling.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            } finally {
                ActivityAspect.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unwrapped through rethrow$.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so checked exceptions pass through
        // without being declared.
        throw (T) thrown;
    }
}
