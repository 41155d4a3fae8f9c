/*
 * Geodesy helpers that treat the earth as a sphere with a radius of 6,378,137 m. One returns the
 * four corners of a square around a point, and the other gives the haversine distance between two
 * points in meters. Both take longitude before latitude, but each corner array stores latitude
 * first.
 */
package com.ww.tram.newworkerspace.utils;

import java.util.HashMap;
import java.util.Map;

public class DistanceCalculteUtils {


    private static final double EARTH_RADIUS = 6378137.0;

    // m
    public static Map<String,double[]> returnLLSquarePoint(double lng, double lat, double distance) {
        Map<String,double[]> pointMap = new HashMap<>();
        // Longitude half-width grows as 1/cos(lat) toward the poles. For example, 1000 m gives
        // about 0.00898° of latitude, and about 0.01797° of longitude at 60° latitude.
        double relativeLng = Math.toDegrees(2 * Math.asin(Math.sin(distance / (2 * EARTH_RADIUS)) / Math.cos(Math.toRadians(lat))));
        double relativeLat = Math.toDegrees(distance / EARTH_RADIUS);

        double[]    leftTopPoint       = {lat + relativeLat, lng - relativeLng};     //[leftTopLat, leftTopLng]
        double[]    rightTopPoint      = {lat + relativeLat, lng + relativeLng};     //[rightTopLat, rightTopLng]
        double[]    leftBottomPoint    = {lat - relativeLat, lng - relativeLng};     //[leftBottomLat, leftBottomLng]
        double[]    rightBottomPoint   = {lat - relativeLat, lng + relativeLng};     //[rightBottomLat, rightBottomLng]

        pointMap.put("leftTopPoint",leftTopPoint);
        pointMap.put("rightTopPoint",rightTopPoint);
        pointMap.put("leftBottomPoint",leftBottomPoint);
        pointMap.put("rightBottomPoint",rightBottomPoint);

        return pointMap;
    }

    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // 维度
        double lat1Rad = rad(lat1);
        double lat2Rad = rad(lat2);
        // 经度
        double lng1Rad = rad(lng1);
        double lng2Rad = rad(lng2);

        double a = lat1Rad - lat2Rad;
        double b = lng1Rad - lng2Rad;

        // Haversine formula for the central angle in radians; multiplying by the radius turns it
        // into meters.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(b / 2), 2)));

        //经过四舍五入保留四位小数
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;

        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
