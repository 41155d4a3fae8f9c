/*
 * Animates a vehicle marker from an old to a new position over about ten seconds. The straight
 * path is split into points, the marker is turned toward the new point, and a pool thread then
 * steps through the points, drawing one segment and moving the marker on the main thread at each
 * step.
 */
package com.ww.tram.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.ThreadManager;

import java.util.List;

public class GgMapVehicleMoveUtil {
    public static void handleVehicleMove(Marker devMarker, LatLng newLatLng, LatLng oldLatlng, GoogleMap googleMap) {
        List<LatLng> list = GgMapCalculateUtils.slicePoints(oldLatlng, newLatLng);
        LogUtils.e("points:" + list.size());
        // Set directly on the calling thread, so this method must be called on the main thread.
        devMarker.setRotation((float) GgMapCalculateUtils.getAngle(oldLatlng, newLatLng));//设置角度

        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size() - 1; i++) {
                    // subList(i, i + 2) is exactly points i and i+1, so each pass draws one
                    // segment.
                    PolylineOptions mOverlayOptions = new PolylineOptions().width(CommonUtils.dip2px(4))
                            .color(0xff497FEA).addAll(list.subList(i, i + 2));

                    try {
                        // Copy of i so the posted runnable can capture it.
                        int index = i;
                        // Marker and map calls are posted to the main looper because this loop
                        // runs on a pool thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                devMarker.setPosition(list.get(index + 1));
                                googleMap.addPolyline(mOverlayOptions);
                            }
                        });
                        // Integer share of 10000 ms per point, so with 5 points each of the 4
                        // steps sleeps 2000 ms, 8000 ms in all; an interrupt only skips the rest
                        // of that wait.
                        Thread.sleep(10000 / list.size());

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
