/*
 * Wraps the Baidu panorama SDK for one screen, plus a static availability check. An instance holds
 * an activity and a PanoramaView: show points the view at a coordinate, and destroy releases the
 * view. checkPano runs a lookup on a new thread. It posts PANO_AVAILABLE or PANO_NONE as an empty
 * message to the given Handler, so the answer is handled on that Handler's thread.
 */
package com.ww.tram.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度街景：show 显示某点的街景；checkPano 查询某点有无街景，经 handler 回复 9090（有）/9091（无）
 */
public class PanoramaUtil {
    public static final int PANO_AVAILABLE = 9090;
    public static final int PANO_NONE = 9091;

    private final Activity activity;
    private final PanoramaView panoramaView;

    public PanoramaUtil(Activity activity, PanoramaView panoramaView) {
        this.activity = activity;
        this.panoramaView = panoramaView;
    }

    /**
     * @param type 坐标类型，调用方只传 1（BD09LL）
     */
    public void show(int type, LatLng latLng) {
        // Does nothing when there is no view or point, or when the activity is finishing.
        if (panoramaView == null || latLng == null || activity.isFinishing()) {
            return;
        }
        // Longitude comes first in the SDK call; the coordinates are read as BD09LL.
        panoramaView.setPanorama(latLng.longitude, latLng.latitude, PanoramaView.COORDTYPE_BD09LL);
    }

    public void destroy() {
        if (panoramaView != null) {
            panoramaView.destroy();
        }
    }

    /** 在工作线程查询，结果发回 handler */
    public static void checkPano(final Context context, final LatLng latLng, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean has = false;
                // A null context or point counts as no panorama, so the Handler still gets
                // PANO_NONE instead of no reply.
                if (context != null && latLng != null) {
                    BaiduPanoData data = PanoramaRequest.getInstance(context)
                            .getPanoramaInfoByLatLon(latLng.longitude, latLng.latitude);
                    // A lookup with no data counts as no panorama, the same as data without a
                    // street view.
                    has = data != null && data.hasStreetPano();
                }
                handler.sendEmptyMessage(has ? PANO_AVAILABLE : PANO_NONE);
            }
        }).start();
    }
}
