/*
 * Moves a vehicle marker on a Baidu map during track replay and forwards each replay event to an
 * optional UI callback. As a ReplayCallback it receives point events. currentRePlayPoint creates
 * the marker if needed, raises it and centres the map on the next point. currentReplayVirtualPoint
 * moves the marker to each interpolated position, and rotate turns it toward the new course. The
 * marker field is the state these methods share, and it is recreated whenever it is missing or
 * removed.
 */
package com.ww.tram.newworkerspace.utils.replay

import android.animation.Animator
import android.animation.ValueAnimator
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.ww.tram.newworkerspace.utils.MapUtils
import kotlin.math.floor

class BaiduReplayHelper(
    val mapUtils: MapUtils?,
    val baiduMap: BaiduMap?,
    val currentVehicleIcon: Int,
    val uiCallBack: ReplayCallback?,
) : ReplayCallback() {

    override fun dragToProgress(index: Int) {
        super.dragToProgress(index)
        uiCallBack?.dragToProgress(index)
    }
    var marker: Marker? = null

    override fun firstPoint(pointIndex: Int, point: LatLngCommon?) {
        super.firstPoint(pointIndex, point)
        uiCallBack?.firstPoint(pointIndex, point)
    }

    override fun lastPoint(pointIndex: Int, point: LatLngCommon?) {
        super.lastPoint(pointIndex, point)
        uiCallBack?.lastPoint(pointIndex, point)
    }

    fun translateLatLng(l: LatLngCommon?): LatLng? {
        return if (l == null) null else LatLng(l.lat, l.lng)
    }

    override fun currentRePlayPoint(pointIndex: Int, startPoint: LatLngCommon?, toPoint: LatLngCommon?) {
        super.currentRePlayPoint(pointIndex, startPoint, toPoint)

        renderDeviceMarker(startPoint)
        uiCallBack?.currentRePlayPoint(pointIndex, startPoint, toPoint)
        // Reapplying the highest z-index on every point keeps the vehicle above any overlays added
        // since.
        marker?.zIndex = Int.MAX_VALUE

        mapUtils?.pointToScreentCenter(
            translateLatLng(toPoint),
            18f,
            baiduMap, false, 100
        )

    }

    override fun currentReplayVirtualPoint(
        pointIndex: Int,
        startPoint: LatLngCommon?,
        toPoint: LatLngCommon?,
        tempVirtualPoint: LatLngCommon,
        isFirstVirtualPoint: Boolean
    ) {
        super.currentReplayVirtualPoint(
            pointIndex,
            startPoint,
            toPoint,
            tempVirtualPoint,
            isFirstVirtualPoint
        )
        uiCallBack?.currentReplayVirtualPoint(
            pointIndex,
            startPoint,
            toPoint,
            tempVirtualPoint,
            isFirstVirtualPoint
        )
        marker?.let {
            val translateLatLng = translateLatLng(tempVirtualPoint)
            it.position = (translateLatLng)
        }
    }

    override fun rotate(endPointCourse: Int, calculateCourse: Int): Animator? {
        uiCallBack?.rotate(endPointCourse, calculateCourse)
        // Int.MAX_VALUE marks a missing computed course, so the marker snaps to endPointCourse
        // with no animation and null is returned.
        if (calculateCourse == Int.MAX_VALUE) {
            marker?.rotate = clockwiseToCounterClockwise(endPointCourse.toDouble()).toFloat()
            return null
        }

        val clockwiseToCounterClockwise = clockwiseToCounterClockwise(calculateCourse.toDouble())

        val rotate = marker?.rotate
        val shortestAngleRotation =
            shortestAngleRotation(rotate, clockwiseToCounterClockwise).toFloat()
        // The animator is returned unstarted, so the caller decides when to run it. It turns the
        // marker from its current rotation by the shortest signed delta over 100 ms.
        val ofFloat = ValueAnimator.ofFloat(rotate!!, rotate + shortestAngleRotation)
        ofFloat.duration = 100L
        ofFloat.addUpdateListener {
            val value = it.animatedValue as Float
            marker?.rotate = value
        }
        return ofFloat
    }

    // Creates the vehicle marker when there is none yet or the old one was removed
    fun renderDeviceMarker(point: LatLngCommon?) {
        if ((marker == null || marker?.isRemoved == true) && point != null) {
            marker = mapUtils?.singleMarker(translateLatLng(point), currentVehicleIcon, baiduMap!!, 0.5f, 0.5f)
        }
    }

    /**
     * 判断角度旋转方向
     */
    fun shortestAngleRotation(currentAngle: Float?, targetAngle: Double): Double {
        if (currentAngle == null) return 0.0
        val diff = targetAngle - currentAngle
        // Wraps the difference into [-180, 180). With current 350 and target 10, diff is -340 and
        // floor(-160/360) is -1, giving -340 + 360 = 20: a 20 degree turn instead of 340 the other
        // way.
        val rotationAngle = diff - floor((diff + 180) / 360) * 360
        return if (rotationAngle > 0) {
            if (rotationAngle > 180) rotationAngle - 360 else rotationAngle
        } else {
            if (rotationAngle < -180) rotationAngle + 360 else rotationAngle
        }
    }

    // 顺时针转换逆时针
    fun clockwiseToCounterClockwise(clockwiseAngle: Double): Double {
        var clockwiseAngle = clockwiseAngle
        // Kotlin's % keeps the sign, so negative input is first shifted into [0, 360). For
        // example, 90 gives 270, -90 becomes 270 and then gives 90, and 0 gives 360.
        clockwiseAngle %= 360.0
        if (clockwiseAngle < 0) {
            clockwiseAngle += 360.0
        }
        return 360 - clockwiseAngle
    }
}
