/*
 * Stores a coordinate in mirrored field pairs, lat/latitude and lng/longitude, which every
 * constructor sets together. LatLngEvaluator reads the long names while isSame reads the short
 * ones, so a direct write to one field must also update its twin. Missing or unparsable input
 * leaves 0.0.
 */
package com.ww.tram.newworkerspace.utils.replay

open class LatLngCommon {
    /**
     * 纬度
     */
    @JvmField
    var lat: Double = 0.0
    @JvmField
    var latitude: Double = 0.0
    /**
     * 经度
     */
    @JvmField
    var lng: Double = 0.0
    @JvmField
    var longitude: Double = 0.0

    constructor(lat: Double?, lng: Double?) {
        lat?.run {
            this@LatLngCommon.lat = lat
            this@LatLngCommon.latitude = lat
        }
        lng?.run {
            this@LatLngCommon.lng = lng
            this@LatLngCommon.longitude = lng
        }
    }

    constructor(latLng: Pair<Double, Double>?) {
        latLng?.run {
            this@LatLngCommon.lat = latLng.first
            this@LatLngCommon.latitude = latLng.first
            this@LatLngCommon.lng = latLng.second
            this@LatLngCommon.longitude = latLng.second
        }
    }

    constructor(latLng: String?) {
        latLng?.run {
            try {
                val split = latLng.split(",")
                // Any other part count, such as "30.5" or "1,2,3", leaves all fields at 0.0. If
                // only the second part fails to parse, latitude is already set while longitude
                // stays 0.0.
                if (split.size == 2) {
                    this@LatLngCommon.lat = split[0].toDouble()
                    this@LatLngCommon.latitude = split[0].toDouble()
                    this@LatLngCommon.lng = split[1].toDouble()
                    this@LatLngCommon.longitude = split[1].toDouble()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    constructor(lat: String?, lng: String?) {
        try {
            lat?.run {
                this@LatLngCommon.lat = lat.toDouble()
                this@LatLngCommon.latitude = lat.toDouble()
            }
            lng?.run {
                this@LatLngCommon.lng = lng.toDouble()
                this@LatLngCommon.longitude = lng.toDouble()
            }
        } catch (e: Exception) {
        }
    }

    fun isNullLocation(): Boolean {
        // A zero on either axis counts as empty, which matches what unset fields and failed parses
        // leave. Double.MIN_VALUE is the smallest positive double.
        if (lat == 0.0 || lng == 0.0 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            return true
        }
        return false
    }

    /**
     * Uses the same "lat,lng" form that the single-string constructor parses, so the value
     * round-trips.
     */
    val save: String
        get() = "$lat,$lng"


    override fun toString(): String {
        return "LatLngCommon(lat=$lat,$lng)"
    }

}
