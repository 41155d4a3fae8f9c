// Stand-in for the Baidu panorama SDK's PanoramaRequest (it asks the SDK maker's panorama server,
// which no run here may call). Answers from the host's setting: by default every valid coordinate
// has street view; setStreetPanoAvailable(false) makes none have it.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();
    private static volatile boolean streetPanoAvailable = true;

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    public static void setStreetPanoAvailable(boolean available) {
        streetPanoAvailable = available;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        boolean valid = Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
        return new BaiduPanoData(streetPanoAvailable && valid);
    }
}
