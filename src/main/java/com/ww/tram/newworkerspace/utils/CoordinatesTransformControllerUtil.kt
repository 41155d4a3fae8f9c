/*
 * Converts coordinates between BD09 and GCJ-02 and returns each result in a map keyed "lat" and
 * "lon".
 */
package com.ww.tram.newworkerspace.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标转换：百度 BD09 与火星 GCJ-02 互转，结果键为 "lat"、"lon"
 */
object CoordinatesTransformControllerUtil {
    /**
     * Pi scaled by 3000/180, used by both directions for the small sine and cosine corrections.
     */
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /** BD09 转 GCJ-02 */
    @JvmStatic
    fun baiduTomars(lat: Double, lon: Double): Map<String, Double> {
        // The fixed BD09 offsets are removed before the polar correction here and added back after
        // it in marsTobaidu, which makes the two approximate inverses.
        val x = lon - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return mapOf("lat" to z * sin(theta), "lon" to z * cos(theta))
    }

    /** GCJ-02 转 BD09 */
    @JvmStatic
    fun marsTobaidu(lat: Double, lon: Double): Map<String, Double> {
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return mapOf("lat" to z * sin(theta) + 0.006, "lon" to z * cos(theta) + 0.0065)
    }
}
