/*
 * Represents one track point, real or virtual, linked to nearby points and to the device status it
 * came from. Coordinates start at Double.MIN_VALUE, which marks them as unset.
 */
package com.ww.tram.newworkerspace.bean.travel

import com.baidu.mapapi.model.LatLng
import com.ww.tram.bean.DeviceStatus
import com.ww.tram.newworkerspace.utils.replay.LatLngCommon

class PointInfo {

    /** 当前实虚节点的上一个真实节点**/
    var lastRealNode: PointInfo? = null

    /** 当前实虚节点下一个真实节点**/
    var nextRealNode: PointInfo? = null

    /** 当前实虚节点的上一个节点**/
    var lastNode: PointInfo? = null

    /** 上一个节点至当前节点的距离**/
    var distance: Float = 0f
    var status: Int = 0

    var bean: DeviceStatus? = null

    /** 是否为虚拟节点**/
    var isVirtualPoint: Boolean = false

    /** 虚拟节点对应的原始节点**/
    var realBean: PointInfo? = null

    /**
     * Both coordinates keep this marker until they are assigned; latLng() checks for it.
     */
    var lat: Double = Double.MIN_VALUE
    var lng: Double = Double.MIN_VALUE

    var gpsTime: Long = 0
    var number: Int = 1

    var isLatLngEffective = true

    val commonLatLng: LatLngCommon get() = LatLngCommon(lat, lng)
    val course: Int get() = bean?.course ?: 0

    /**
     * Resets isLatLngEffective on each call, so the flag reflects only the current coordinates. A
     * point with either coordinate unset still returns a LatLng, with the flag set to false.
     */
    fun latLng(): LatLng {

        isLatLngEffective = true
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            isLatLngEffective = false
        }

        return LatLng(lat, lng)
    }
}
