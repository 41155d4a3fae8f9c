/*
 * Computes the great-circle distance in metres between two points with the spherical law of
 * cosines on a 6371 km radius.
 */
package com.ww.tram.newworkerspace.utils.replay

import kotlin.jvm.JvmStatic
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class DistanceUtils {
    companion object {
        @JvmStatic
        fun getGoogleDistance(start: LatLngCommon, end: LatLngCommon): Double {
            var EARTH_RADIUS: Double = 6371.0 //单位千米
            val d1 = start.lat * (Math.PI / 180)
            val d2 = end.lat * (Math.PI / 180)
            val d3 = start.lng * (Math.PI / 180)
            val d4 = end.lng * (Math.PI / 180)
            // Clamping to [-1, 1] keeps acos defined when rounding pushes the cosine just past 1
            // for identical or very close points. One degree of latitude comes out near 111195 m.
            val distance = acos(
                (sin(d1) * sin(d2)
                        + cos(d1) * cos(
                    d2
                ) * cos(d4 - d3)).coerceIn(-1.0, 1.0)
            ) * EARTH_RADIUS * 1000
            return distance
        }
    }

}
