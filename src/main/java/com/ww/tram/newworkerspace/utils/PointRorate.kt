/*
 * Computes a marker rotation in degrees from the direction between two coordinates, with longitude
 * as x and latitude as y.
 */
package com.ww.tram.newworkerspace.utils

import com.baidu.mapapi.model.LatLng
import kotlin.math.atan

class PointRorate {
    companion object {

        /**
         * Scale factor applied to both coordinates before the slope is taken.
         */
        private var MUL = 1000000
        fun latlngLarger(latLng: LatLng): LatLng {
            val lat = latLng.latitude * MUL
            val lng = latLng.longitude * MUL
            return LatLng(lat, lng)
        }


        /**
         * From start (0,0) to end (1,1), the slope is 1 and atan gives 45 degrees, which comes
         * back as 45. For an end at (1,-1), -45 is negated to 45, and 180 is added because the end
         * lies west, which returns -225. Equal longitudes return 90 when heading north and -90
         * otherwise.
         */
        fun rotation(bigStart: LatLng, bigEnd: LatLng): Float {
            var bigStart = bigStart
            var bigEnd = bigEnd
            var rotation = 0f

            bigStart = latlngLarger(bigStart)
            bigEnd = latlngLarger(bigEnd)
            if (bigEnd.longitude != bigStart.longitude) {
                var a = (bigEnd.latitude - bigStart.latitude) / (bigEnd.longitude - bigStart.longitude)
                a = atan(a)
                a = a * 360 / (2 * Math.PI)
                a = -a
                if (bigEnd.longitude < bigStart.longitude) {
                    a += 90.0f
                    a += 90.0f
                }
                rotation = (-a).toFloat()
            } else {
                rotation = if (bigEnd.latitude - bigStart.latitude > 0) {
                    90.0f
                } else {
                    -90.0f
                }
            }
            return rotation
        }
    }
}
