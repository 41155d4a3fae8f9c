/*
 * Computes the heading between two coordinates as degrees counterclockwise from east, after
 * scaling both by MUL.
 */
package com.ww.tram.newworkerspace.utils.replay

class PointRorate {
    companion object {
        private val MUL = 1000000

        fun latlngLarger(latLng: LatLngCommon): LatLngCommon {
            return LatLngCommon(
                latLng.latitude * MUL,
                latLng.longitude * MUL
            )
        }

        // Heading angle in degrees from bigStart to bigEnd
        fun rotation(bigStart: LatLngCommon, bigEnd: LatLngCommon): Float {
            val bigStart = latlngLarger(bigStart)
            val bigEnd = latlngLarger(bigEnd)
            var tan: Double
            if (bigEnd.longitude != bigStart.longitude) {
                tan = Math.atan(
                    (bigEnd.latitude - bigStart.latitude) / (bigEnd.longitude - bigStart.longitude)
                )
            } else {
                // With equal longitudes, moving north returns 90, and moving south or not moving
                // returns -90.
                return (-90 * if (bigEnd.latitude - bigStart.latitude > 0) -1 else 1).toFloat()
            }
            var deg = 360 * tan / (2 * Math.PI)
            // Traced cases: due east gives 0, north-east gives 45, south-west gives -135 and
            // north-west gives -225. Westward headings therefore land in (-270, -90), and all
            // results lie in (-270, 90].
            if (bigEnd.longitude < bigStart.longitude) {
                deg = -deg + 90 + 90
            } else {
                deg = -deg
            }
            var isDeg = (-deg).toFloat()
            return isDeg
        }
    }
}
