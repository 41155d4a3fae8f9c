/*
 * Drives track playback on a Baidu map. It places and rotates a vehicle marker, then moves it
 * between consecutive points, either with a linear Transformation animation or by jumping straight
 * there. It also draws a textured route line, and it numbers and draws stay-point markers with
 * info windows. Mileage lives on PointInfo records: calculateMileage accumulates each real point's
 * distance from its lastRealNode, and calculateTotalMileage reads that value back.
 * stopPointMarkerList is the shared state: getStopPoint and drawStopPointMarker both number a stop
 * as its size plus one, so getStopPoint must run before drawStopPointMarker adds that stop's
 * marker for the numbers to match.
 */
package com.ww.tram.units.travel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.Transformation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.TimeUtils
import com.ww.tram.R
import com.ww.tram.bean.DeviceStatus
import com.ww.tram.newworkerspace.bean.travel.PointInfo
import com.ww.tram.newworkerspace.utils.MapUtils
import com.ww.tram.newworkerspace.utils.PointRorate
import com.ww.tram.newworkerspace.utils.UnitUtils
import java.text.SimpleDateFormat

class BaiduTravelHelper(private var baiduMap: BaiduMap?, private val mContext: Context) {
    /**
     * Stay-point markers in the order they were drawn; its size decides the number given to the
     * next stop.
     */
    private val stopPointMarkerList = ArrayList<Marker>()
    private var mapUtils: MapUtils? = MapUtils(mContext)
    /**
     * When false, loadMarker snaps an existing marker to lastPoint and setAnimal sets currentPoint
     * directly instead of animating.
     */
    var isUseAnimal = true

    companion object {
        /**
         * 起点Marker
         */
        const val TYPE_BEGIN_POINT = 1

        /**
         * 终点Marker
         */
        const val TYPE_END_POINT = 2

        /**
         * 停留点Marker
         */
        const val TYPE_STOP_POINT = 3
    }

    /**
     * Creates the vehicle marker at currentPoint with anchor 0.5/0.5 when none is passed,
     * otherwise reuses it. It then sets rotation, icon, non-clickable and top position.
     * Float.MAX_VALUE means leave the rotation as it is; a null loadMarkerRotate is not that value
     * and reaches the !!.
     */
    fun loadMarker(
        tramMarker: Marker?,
        lastPoint: LatLng?,
        currentPoint: LatLng?,
        currentVehicleIcon: Int,
        loadMarkerRotate: Float?
    ): Marker? {
        var trmMarker = tramMarker
        if (trmMarker == null) {
            trmMarker = mapUtils?.singleMarker(
                currentPoint,
                currentVehicleIcon,
                baiduMap,
                0.5f,
                0.5f
            )
        } else {
            if (!isUseAnimal && lastPoint != null) {
                trmMarker.position = lastPoint
            }
        }
        if (loadMarkerRotate != Float.MAX_VALUE) {
            // The heading is shifted by -90 degrees, e.g. a computed angle of 135 gives a marker
            // rotate of 45.
            trmMarker?.rotate = loadMarkerRotate!! - 90
        }
        trmMarker?.icon = mapUtils?.getBitmap(currentVehicleIcon)
        trmMarker?.isClickable = false
        trmMarker?.setToTop()
        return trmMarker
    }

    /**
     * 计算两点间的方向角，取整到度
     */
    fun loadMarkerRotate(tramMarker: Marker?, lastPoint: LatLng?, currentPoint: LatLng?): Float {
        var rotate = 0f
        // With either point missing the angle stays 0; tramMarker is not read.
        if (currentPoint != null && lastPoint != null) {
            rotate = PointRorate.rotation(lastPoint, currentPoint)
        }
        // Formatting with "%.0f" rounds to whole degrees, e.g. 37.6 becomes "38" and is parsed
        // back as 38.0.
        val roSting = String.format("%.0f", rotate)
        val loadMarkerRotate = roSting.toFloat()
        return loadMarkerRotate
    }

    fun drawStartEndPoint(point: LatLng?, iconRes: Int): Marker? {
        val mark = mapUtils?.singleMarker(point, iconRes, baiduMap)
        mark?.setToTop()
        return mark
    }

    /**
     * 地图中心点显示在点上
     */
    fun pointToCenter(point: LatLng?) {
        if (point == null) {
            return
        }
        // The map is moved only when the point is not reported as already on screen.
        if (mapUtils?.pointIsOnscreen(point, baiduMap) != true) {
            mapUtils?.pointToScreentCenter(point, null, baiduMap, true, 800)
        }
    }

    /**
     * 绘制带颜色的路径
     */
    fun drawTextureLine(drawTextureLine: Overlay?, c: List<LatLng>?, iconString: String): Overlay? {
        // The first call creates the overlay; later calls reuse it and only replace its points, so
        // callers pass back the returned Overlay. iconString matters only on creation, and an
        // overlay that is not a Polyline is returned unchanged.
        var line = drawTextureLine
        if (line == null) {
            line = mapUtils?.drawTextureLine(c, baiduMap, iconString)
        } else {
            if (line is Polyline) {
                line.setPoints(c)
            }
        }
        return line
    }

    fun calculateMileage(travelList: List<PointInfo>?) {
        // Runs in list order and reads the real node's distance, so that node must already hold
        // its final value. For example, a node at 100 with a point 25 m away gives 125. Virtual
        // points and points without a real node keep their distance.
        travelList?.forEach {
            val realNode = it.lastRealNode
            if (!it.isVirtualPoint && realNode != null) {
                it.distance = realNode.distance + DistanceUtil.getDistance(
                    LatLng(realNode.lat, realNode.lng),
                    LatLng(it.lat, it.lng)
                ).toFloat()
            }
        }
    }

    /**
     * Index is not range-checked. A virtual point reports its realBean's distance; a null element
     * or a missing realBean yields 0f.
     */
    fun calculateTotalMileage(travelList: List<PointInfo>?, index: Int, isDrag: Boolean) =
        travelList?.get(index)?.let {
            if (it.isVirtualPoint) {
                it.realBean?.distance
            } else {
                it.distance
            }
        } ?: 0f

    fun setAnimal(
        lastPoint: LatLng?,
        currentPoint: LatLng?,
        speedTrack: Long,
        tramMarker: Marker?
    ) {
        if (!isUseAnimal) {
            tramMarker?.position = currentPoint
            return
        }
        // Both ends are needed; otherwise the marker is not moved at all.
        if (lastPoint != null && currentPoint != null) {
            val transformation = Transformation(lastPoint, currentPoint)
            // speedTrack is the length of one segment. The linear interpolator keeps the speed
            // constant, and repeatCount 0 plays the segment once.
            transformation.duration = speedTrack
            transformation.interpolator = LinearInterpolator()
            transformation.repeatCount = 0
            // Start, end and cancel all set the stored position to currentPoint, so the marker's
            // position is the target whichever way the segment stops.
            transformation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd() {
                    tramMarker?.position = currentPoint
                }

                override fun onAnimationCancel() {
                    tramMarker?.position = currentPoint
                }

                override fun onAnimationStart() {
                    tramMarker?.position = currentPoint
                }

                override fun onAnimationRepeat() {

                }
            })
            tramMarker?.animation = transformation
            tramMarker?.startAnimation()
        }
    }

    fun getStopPoint(currentPoint: DeviceStatus?): DeviceStatus? {
        var stopPoint: DeviceStatus? = null
        if (currentPoint != null) {
            // Only stayFlag == 1 marks a stop. The passed object itself gets stopNum, e.g. with
            // two stops already drawn it becomes 3.
            if (currentPoint.stayFlag == 1) {
                stopPoint = currentPoint
                stopPoint.stopNum = stopPointMarkerList.size + 1
            }
        }
        return stopPoint
    }

    /**
     * 绘制停留点
     */
    fun drawStopPointMarker(currentPoint: LatLng?, index: Int): Marker? {
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(
            LayoutInflater.from(mContext).inflate(
                R.layout.marker_stop_point,
                null
            ).apply {
                val num = findViewById<TextView>(R.id.num)!!
                // Uses the same size-plus-one numbering as getStopPoint, read before this marker
                // is added to the list.
                num.text = (stopPointMarkerList.size + 1).toString()
            }
        )

        val options = MarkerOptions().position(currentPoint).icon(bitmapDescriptor)
        // baiduMap must be non-null here, since the result is cast to a non-null Marker.
        val markerPoint = baiduMap?.addOverlay(options) as Marker
        markerPoint.setToTop()
        // Stores the index and TYPE_STOP_POINT in the marker's extraInfo so they can be read back
        // from the Marker.
        val info = Bundle()
        info.putInt("position", index)
        info.putInt("type", TYPE_STOP_POINT)
        markerPoint.extraInfo = info

        stopPointMarkerList.add(markerPoint)
        return markerPoint
    }

    /**
     * 清除停留点
     */
    fun clearStopPointMarker() {
        // Removes every marker from the map, then empties the list so numbering restarts at 1.
        for (index in stopPointMarkerList.indices) {
            stopPointMarkerList[index].remove()
        }
        stopPointMarkerList.clear()
    }

    fun showMarkerInfo(
        currentPoint: LatLng?,
        bean: DeviceStatus?,
        isStartEndPoint: Boolean,
        pointName: String? = null
    ): InfoWindow {
        val markerStopPointInfo =
            LayoutInflater.from(mContext).inflate(R.layout.marker_stop_point_info, null)
        val pointTextName = markerStopPointInfo.findViewById<TextView>(R.id.point_name)!!
        pointTextName.text = "停留点${bean?.stopNum}"
        bean?.let {
            markerStopPointInfo.findViewById<TextView>(R.id.stop_time)!!.text =
                "停留" + UnitUtils.millis2String(it.stayDuration * 1000L)
            markerStopPointInfo.findViewById<TextView>(R.id.start_date)!!.text = TimeUtils.millis2String(
                it.stayStartTime * 1000L, SimpleDateFormat("MM-dd HH:mm:ss")
            )
            markerStopPointInfo.findViewById<TextView>(R.id.end_date)!!.text = TimeUtils.millis2String(
                it.stayEndTime * 1000L, SimpleDateFormat("MM-dd HH:mm:ss")
            )
            markerStopPointInfo.findViewById<TextView>(R.id.address)!!.text =
                if (TextUtils.isEmpty(it.mAddress)) "暂无位置信息"
                else it.mAddress
        }

        // For start and end points, the label, end date and duration are hidden and the title
        // becomes pointName.
        if (isStartEndPoint) {
            markerStopPointInfo.findViewById<TextView>(R.id.lable)!!.visibility = View.GONE
            markerStopPointInfo.findViewById<TextView>(R.id.end_date)!!.visibility = View.GONE
            markerStopPointInfo.findViewById<TextView>(R.id.point_name)!!.text =
                pointName

            markerStopPointInfo.findViewById<TextView>(R.id.stop_time)!!.visibility = View.GONE
        }

        val infoWindow =
            InfoWindow(markerStopPointInfo, currentPoint, -80)
        baiduMap?.showInfoWindow(infoWindow)
        // Tapping the window hides it; the same InfoWindow is returned so the caller can also hide
        // it.
        markerStopPointInfo.setOnClickListener {
            baiduMap?.hideInfoWindow(infoWindow)
        }
        return infoWindow
    }

    /**
     * Shows a window with just a name, using the same tap-to-hide pattern and a y offset of -20.
     */
    fun showDeviceMarkerInfo(currentPoint: LatLng?, name: String): InfoWindow {
        val devicePointInfo = LayoutInflater.from(mContext)
            .inflate(R.layout.marker_devices_point_info, null)
        devicePointInfo.findViewById<TextView>(R.id.name)!!.text = name
        val infoWindow =
            InfoWindow(devicePointInfo, currentPoint, -20)
        baiduMap?.showInfoWindow(infoWindow)
        devicePointInfo.setOnClickListener {
            baiduMap?.hideInfoWindow(infoWindow)
        }
        return infoWindow
    }
}
