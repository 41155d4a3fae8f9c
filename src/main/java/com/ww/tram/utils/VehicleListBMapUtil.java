/*
 * Builds Baidu map overlay options for vehicle markers and their text bubbles from device data. A
 * device record arrives as a string map. It is parsed into position, heading and icon. The icon is
 * resolved through VehicleIconUtils and turned into a BitmapDescriptor. The list index is stored
 * in each marker's extra Bundle, so a marker and its bubble can be traced back to the same entry.
 * Certain device brand and model pairs get bitmaps built at the app's density DPI instead of the
 * default path.
 */
package com.ww.tram.utils;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ww.tram.App;
import com.ww.tram.bean.MapMarkerBean;
import com.ww.tram.widget.MapBubbleTextView;

import java.util.Map;

public class VehicleListBMapUtil {

    /**
     * The map needs "status", "lat" and "lng". If one is missing, parsing null throws, and nothing
     * here catches it. "iconType" and "course" are optional.
     */
    public static OverlayOptions getVehicleMarkerOptions(int index, Map<String, String> deviceMap) {

        int iconType = 1;
        // A missing or empty iconType falls back to type 1.
        if (deviceMap.containsKey("iconType") && !"".equals(deviceMap.get("iconType"))) {
            iconType = Integer.parseInt(deviceMap.get("iconType"));
        }
        BitmapDescriptor bitmap = getBitmap(Integer.parseInt(deviceMap.get("status")), iconType);
        float course = 0.0f;
        if (deviceMap.containsKey("course")) {
            course = Float.parseFloat(deviceMap.get("course"));
        }
        LatLng devPoint = new LatLng(Double.parseDouble(deviceMap.get("lat")), Double.parseDouble(deviceMap.get("lng")));

        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        OverlayOptions option = new MarkerOptions().
                position(devPoint).
                anchor(0.5f, 0.01f).
                rotate(course).
                extraInfo(bundle).
                icon(bitmap);
        // This runs after the builder chain, so for headings from 90 to under 270 it replaces the
        // anchor set above. Other headings keep the anchor at (0.5, 0.01).
        setOptionsAnchorAndYoffset(option, course);
        return option;
    }

    public static BitmapDescriptor getBitmap(int status, int iconType) {
        int resId = VehicleIconUtils.getResIdForMap(status, iconType);
        // One specific brand and model pair builds the icon at the density DPI. Every other device
        // decodes the resource at its normal density.
        if ("oppo".equalsIgnoreCase(Build.BRAND) && "PACM00".equals(Build.MODEL)) {
            return BitmapDescriptorFactory.fromResourceWithDpi(resId, CommonUtils.getDensityDpi());
        } else {
            return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(App.getContext().getResources(), resId));
        }
    }

    /**
     * The cast works because the only caller passes a MarkerOptions. For course 225, temp is 45,
     * yOffset is (int)(45*0.44444445)=20 and anchor x is 0.5-45*0.0044444446=0.3. For course 135,
     * yOffset is 20 and anchor x is 0.7. At exactly 180 the first branch wins: yOffset 40, anchor
     * x 0.1.
     */
    private static void setOptionsAnchorAndYoffset(OverlayOptions options, float course) {
        if (course >= 180 && course < 270) {
            float temp = 270 - course;
            ((MarkerOptions) options).yOffset((int) (temp * 0.44444445f)).anchor(0.5f - temp * 0.0044444446f, 0.01f);

        } else if (course >= 90 && course <= 180) {
            ((MarkerOptions) options).yOffset((int) ((course - 90) * 0.44444445f)).anchor(0.5f + (180 - course) * 0.0044444446f, 0.01f);
        }
    }

    /**
     * Uses the same "index" key as the vehicle marker, so the bubble and the vehicle map back to
     * the same list entry.
     */
    public static OverlayOptions getBubbleOption(MapMarkerBean mapMarkerBean, MapBubbleTextView mapBubbleTextView) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", mapMarkerBean.getIndex());

        BitmapDescriptor bitmapDescriptor;
        // Only the listed brand and model pairs render the bubble view at the density DPI. Other
        // models of those brands, and all other brands, use fromView.
        if ("vivo".equalsIgnoreCase(Build.BRAND)) {
            String model = Build.MODEL;
            if ("V1829A".equals(model) || "vivo NEX S".equals(model) || "vivo X21A".equals(model)) {
                bitmapDescriptor = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            } else {
                bitmapDescriptor = BitmapDescriptorFactory.fromView(mapBubbleTextView);
            }
        } else if ("oppo".equalsIgnoreCase(Build.BRAND)) {
            String model = Build.MODEL;
            if ("PACM00".equals(model)) {
                bitmapDescriptor = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            } else {
                bitmapDescriptor = BitmapDescriptorFactory.fromView(mapBubbleTextView);
            }
        } else if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
            String model = Build.MODEL;
            if ("MI 8".equals(model))
                bitmapDescriptor = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            else
                bitmapDescriptor = BitmapDescriptorFactory.fromView(mapBubbleTextView);
        } else {
            bitmapDescriptor = BitmapDescriptorFactory.fromView(mapBubbleTextView);
        }
        // An anchor of (0.5, 0.99) puts the bubble's bottom centre on the point, so it sits above
        // the vehicle marker.
        return new MarkerOptions().
                position(mapMarkerBean.getDevPoint()).
                anchor(0.5f, 0.99f).
                extraInfo(bundle).
                icon(bitmapDescriptor);
    }
}
