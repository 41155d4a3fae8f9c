// Stand-in for the Baidu map SDK's Transformation: moves a marker through the given points.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class Transformation extends Animation {
    private final LatLng[] points;

    public Transformation(LatLng... points) {
        this.points = points;
    }

    /** Linear along the path: fraction 0 is the first point, 1 the last. */
    @Override
    public void apply(Marker marker, float fraction) {
        if (points == null || points.length == 0) return;
        float f = getInterpolator() != null ? getInterpolator().getInterpolation(fraction) : fraction;
        float pos = Math.max(0f, Math.min(1f, f)) * (points.length - 1);
        int i = (int) Math.floor(pos);
        if (i >= points.length - 1) {
            if (points[points.length - 1] != null) marker.setPosition(points[points.length - 1]);
            return;
        }
        LatLng a = points[i], b = points[i + 1];
        if (a == null || b == null) return;
        double t = pos - i;
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                a.longitude + (b.longitude - a.longitude) * t));
    }
}
