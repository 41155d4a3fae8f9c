/*
 * Wraps one MapView and the BaiduMap taken from it at construction, for drawing device markers and
 * fences and for the geometry fences need. Overlays pile up until clearAllMarker or clear removes
 * all of them, not only markers. The owner forwards onPause and onResume and calls clear when
 * done; clear also destroys the MapView, so the helper is not usable after it.
 */
package com.ww.tram.utils;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/** Drawing on one Baidu map: zoom and centre, markers, fence circle and polygon, and their sizes. */
public class BaiduMapHelper {

    /**
     * ARGB fill shared by circle and polygon fences: alpha 0x33 over the same blue as the stroke.
     */
    private static final int FENCE_FILL = 0x333D93FB;
    private final Context context;
    private final MapView mapView;
    private final BaiduMap baiduMap;

    public BaiduMapHelper(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        this.baiduMap = mapView.getMap();
    }

    public void setMapZoom(int zoom) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    public void setCenterPoint(LatLng point) {
        // Keeps the current zoom so only the centre moves.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(baiduMap.getMapStatus().zoom).build()));
    }

    public void clearAllMarker() {
        baiduMap.clear();
    }

    public void addMarker(LatLng point, int res) {
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(res)));
    }

    public void addMarker(LatLng point, int res, int rotate) {
        // Rotated markers are anchored at their centre so they turn in place; the plain addMarker
        // keeps the default anchor.
        baiduMap.addOverlay(new MarkerOptions().position(point).rotate(rotate).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(res)));
    }

    /** The device's map icon for its status and icon type. */
    public int getDeviceMarker(int status, int iconId) {
        return VehicleIconUtils.getResIdForMap(context, status, iconId);
    }

    public void drawCircle(LatLng center, int radius) {
        baiduMap.addOverlay(new CircleOptions().center(center).radius(radius).fillColor(FENCE_FILL)
                .stroke(new Stroke(3, Color.parseColor("#3D93FB"))));
    }

    public void drawPolygon(List<LatLng> points) {
        baiduMap.addOverlay(new PolygonOptions().points(points).fillColor(FENCE_FILL)
                .stroke(new Stroke(3, Color.parseColor("#3D93FB"))));
    }

    /** Centroid of the polygon (area-weighted; the mean of the points when the area is 0). */
    public LatLng getCenterOfGravityPoint(List<LatLng> points) {
        double area = 0, lat = 0, lng = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get((i + 1) % points.size());
            // Shoelace term for edge a to b with longitude as x and latitude as y; the modulo
            // closes the ring from the last point back to the first.
            double cross = a.longitude * b.latitude - b.longitude * a.latitude;
            area += cross;
            lng += (a.longitude + b.longitude) * cross;
            lat += (a.latitude + b.latitude) * cross;
        }
        // An empty list gives 0 divided by 0 below, so both coordinates come out NaN.
        if (area == 0) {
            for (LatLng p : points) {
                lat += p.latitude;
                lng += p.longitude;
            }
            return new LatLng(lat / points.size(), lng / points.size());
        }
        // area holds twice the signed area, so dividing by 3·area is the usual 1/(6A); for the
        // square (0,0),(1,0),(1,1),(0,1) area is 2 and both sums are 3, giving (0.5, 0.5).
        return new LatLng(lat / (3 * area), lng / (3 * area));
    }

    /** The longest distance in metres between two of the points. */
    public int getMaxLength(List<LatLng> points) {
        double max = 0;
        for (int i = 0; i < points.size(); i++) {
            for (int j = i + 1; j < points.size(); j++) {
                // Each pair is measured once, n·(n−1)/2 distances; fewer than two points return 0,
                // and the cast truncates, so 1234.9 m returns 1234.
                max = Math.max(max, DistanceUtil.getDistance(points.get(i), points.get(j)));
            }
        }
        return (int) max;
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void clear() {
        baiduMap.clear();
        // Overlays are cleared before the view is destroyed.
        mapView.onDestroy();
    }
}
