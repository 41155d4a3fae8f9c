/*
 * Geometry helpers for moving a map marker: spherical distance in metres, a heading angle between
 * two coordinates, and points spaced about every 10 metres along a straight line. slicePoints
 * sizes its steps from getGoogleDistance, and getAngle builds on getSlope.
 */
package com.ww.tram.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GgMapCalculateUtils {

    //均分标点
    public static List<LatLng> slicePoints(LatLng currentLatLng, LatLng oldLatLng) {
        Double x1 = currentLatLng.latitude;
        Double y1 = currentLatLng.longitude;
        Double x2 = oldLatLng.latitude;
        Double y2 = oldLatLng.longitude;
        Double distance = getGoogleDistance(currentLatLng, oldLatLng);

        // Change in latitude and longitude per metre of distance, so multiplying by i gives the
        // offset i metres along the line.
        Double difXBy5 = Math.abs(x1 - x2) / distance;
        Double difYBy5 = Math.abs(y1 - y2) / distance;
        List<LatLng> list = new ArrayList<>();
        // Emits a point every 10 metres from the first coordinate, e.g. 35 m gives i = 0, 10, 20,
        // 30, and the end point then makes 5 in all; identical points skip the loop and return
        // only the end point.
        for (int i = 0; i < distance; i++) {
            if ((i % 10) == 0) {
                Double newX = x1;
                Double newY = y1;
                // Steps are absolute values, so the sign comes from comparing coordinates, and an
                // axis that does not change stays fixed.
                if (x1 < x2) {
                    newX = newX + difXBy5 * i;
                } else if (x1 > x2) {
                    newX = newX - difXBy5 * i;
                }
                if (y1 < y2) {
                    newY = newY + difYBy5 * i;
                } else if (y1 > y2) {
                    newY = newY - difYBy5 * i;
                }
                list.add(new LatLng(newX, newY));
            }
        }
        list.add(new LatLng(x2, y2));
        return list;
    }

    //根据两点算取图标转的角度
    public static double getAngle(LatLng fromPoint, LatLng toPoint) {
        // Returns a clockwise heading in degrees from north, in (-180, 180]: north 0, east 90,
        // west -90, south 180. For example, north-east from (0,0) to (1,1) has slope 1 and atan
        // 45°, so angle = 45 - 90 = -45, returned as 45.
        double slope = getSlope(fromPoint, toPoint);
        // Same longitude: due north gives 0, and anything else, including identical points, gives
        // 180.
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0.0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return 90;
            } else {
                return -90;
            }
        }
        float deltAngle = 0;
        // This product has the sign of the longitude change, so the half turn is added exactly for
        // westward moves, e.g. south-west gives 45 + 180 - 90 = 135, returned as -135.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return -angle;
    }

    /**
     * Latitude change per unit of longitude change, with Double.MAX_VALUE as the marker for a
     * vertical line.
     */
    private static double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    // 根据两点间经纬度坐标（double值），计算两点间距离，(单位：米)
    public static double getGoogleDistance(LatLng t, LatLng f) {
        double earthRadius = 6371.0;//地球半径(千米)
        double f1 = t.latitude * (Math.PI / 180.0);
        double f2 = f.latitude * (Math.PI / 180.0);
        double f3 = t.longitude * (Math.PI / 180.0);
        double f4 = f.longitude * (Math.PI / 180.0);
        // Spherical law of cosines on radians. The cosine is clamped to [-1, 1] so rounding near
        // equal points cannot push acos out of its domain. Kilometres times 1000 give metres, e.g.
        // one degree of latitude is about 111195 m.
        return Math.acos(Math.max(-1.0, Math.min(1.0, (Math.sin(f1) * Math.sin(f2)) + Math.cos(f1) * Math.cos(f2) * Math.cos(f4 - f3)))) * earthRadius * 1000;
    }
}
