@file:JvmName("LatLngCommonKt")

package com.ww.tram.newworkerspace.utils.replay

/**
 * Null on either side gives false; otherwise the coordinates must match exactly as doubles.
 */
fun LatLngCommon?.isSame(to: LatLngCommon?): Boolean {
    return this != null && to != null && lat == to.lat && lng == to.lng
}
