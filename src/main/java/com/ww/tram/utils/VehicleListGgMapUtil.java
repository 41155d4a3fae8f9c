/*
 * Builds Google Maps marker options for vehicles and location-method bubbles. It mirrors the Baidu
 * helper: device map fields are parsed into position, heading and an icon, which is resolved
 * through VehicleIconUtils and decoded from resources. Bubbles are drawn by the given
 * IconGenerator, which is recolored on every call.
 */
package com.ww.tram.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wanway.google.map.ui.IconGenerator;
import com.ww.tram.App;

import java.util.Map;

public class VehicleListGgMapUtil {

    /**
     * The color is set again on each call because the IconGenerator is shared. Otherwise a bubble
     * would keep the color from the previous call.
     */
    public static MarkerOptions getBubbleOption(LatLng latLng, String locationMethod, boolean isSelected, IconGenerator iconFactory) {
        if (isSelected) {
            iconFactory.setColor(Color.parseColor("#F4683D"));
        } else {
            iconFactory.setColor(Color.parseColor("#4286FF"));
        }
        iconFactory.setTextStyle(8);
        return new MarkerOptions().
                position(latLng).
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(locationMethod)));
    }


    public static MarkerOptions getVehicleMarkerOptions(Map<String, String> deviceMap) {

        // A missing or empty iconType means type 1. A missing "status", "lat" or "lng" throws
        // while parsing.
        int iconType = 1;
        if (deviceMap.containsKey("iconType") && !"".equals(deviceMap.get("iconType"))) {
            iconType = Integer.parseInt(deviceMap.get("iconType"));
        }
        Bitmap bitmap = getBitmapAccordingToStatus(Integer.parseInt(deviceMap.get("status")), iconType);
        float course = 0.0f;
        if (deviceMap.containsKey("course")) {
            course = Float.parseFloat(deviceMap.get("course"));
        }
        LatLng devPoint = new LatLng(Double.parseDouble(deviceMap.get("lat")), Double.parseDouble(deviceMap.get("lng")));

        MarkerOptions option = new MarkerOptions().
                position(devPoint).
                rotation(course).
                icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return option;
    }

    /**
     * 根据方向角调整锚点位置
     */
    private static void setOptionsAnchorAndYoffset(MarkerOptions option, float course) {

        if (course >= 180 && course < 270) {
            float temp = 270 - course;
            option.anchor(0.5f - temp * 0.0044444446f, 0.01f);

        } else if (course >= 90 && course <= 180) {
            option.anchor(0.5f + (180 - course) * 0.0044444446f, 0.01f);

        }
    }

    /**
     * The resource ID is never 0, because getResIdForMap falls back to its default icon.
     */
    private static Bitmap getBitmapAccordingToStatus(int status, int iconType) {
        int resId = VehicleIconUtils.getResIdForMap(status, iconType);
        return BitmapFactory.decodeResource(App.getContext().getResources(), resId);
    }
}
