// Stand-in for the Baidu map SDK's Projection: a plain linear projection around the map's centre,
// 256 * 2^zoom pixels for 360 degrees on both axes.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double pixelsPerDegree;
    private final Point center;

    Projection(LatLng target, float zoom, Point center) {
        this.target = target;
        this.pixelsPerDegree = pixelsPerDegree(zoom);
        this.center = center;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(center.x + (point.longitude - target.longitude) * pixelsPerDegree),
                (int) Math.round(center.y - (point.latitude - target.latitude) * pixelsPerDegree));
    }
}
