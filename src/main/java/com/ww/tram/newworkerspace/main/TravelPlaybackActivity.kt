/*
 * Replays a device's recorded track on a Baidu map: the user picks a time range, the track is
 * fetched and expanded into a list of real and interpolated points, and a vehicle marker is
 * animated along that list one point at a time. A confirmed time selection calls
 * getRouteDataFromServer, whose success builds travelPointList and calls render, which starts
 * clickPlay. drawLine is the single playback step: it draws the start/end markers, stop points,
 * line and statistics for currentPointIndex, then animates the marker into that point, and each
 * animation end advances the index and calls drawLine again. The seek bar, the play button and
 * onStop all steer that same loop through the shared currentPointIndex, isStart and currentIsDrag
 * fields.
 */
package com.ww.tram.newworkerspace.main

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.ObservableField
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.Transformation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.wanway.utils.common.LogUtils
import com.ww.tram.R
import com.ww.tram.bean.DeviceStatus
import com.ww.tram.bean.ReplayBean
import com.ww.tram.bean.ReplayStayPointAddressBean
import com.ww.tram.databinding.ActivityTravelPlaybackBinding
import com.ww.tram.net.utils.BaseObserver
import com.ww.tram.net.utils.ProgDiagObserver
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.bean.travel.PointInfo
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.LocationUtils
import com.ww.tram.newworkerspace.utils.MapUtils
import com.ww.tram.newworkerspace.utils.ShowTimeSelectUtils
import com.ww.tram.newworkerspace.utils.UnitUtils
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.units.travel.BaiduTravelHelper
import com.ww.tram.utils.CommonUtils
import com.ww.tram.utils.VehicleIconUtils
import com.ww.tram.utils.YFScreenUtils
import java.text.SimpleDateFormat
import java.util.Locale

/*
* 轨迹回放界面
* */
class TravelPlaybackActivity : BaseActivity() {

    /**
     * Filled from the launching intent by the injector class; replaced in onActivityResult after a
     * device switch, and getRouteDataFromServer refuses to run while it is empty.
     */
    @JvmField
    @Autowired
    var imei: String? = null
    @JvmField
    @Autowired
    var name: String? = null

    /**
     * Parsed with toInt in initData; an empty value gives status -1, while a non-empty value that
     * is not an integer makes toInt throw there.
     */
    @JvmField
    @Autowired
    var status: String? = ""
    /**
     * lat and lng are parsed only in the map-loaded callback, where a parse failure is caught and
     * simply leaves no initial vehicle marker.
     */
    @JvmField
    @Autowired
    var lat: String? = ""
    @JvmField
    @Autowired
    var lng: String? = ""
    /**
     * Parsed in initVehicleIcon; if parsing fails, the default driving icon stays in use.
     */
    @JvmField
    @Autowired
    var iconType: String? = ""

    private var devicesViewModel: DevicesViewModel? = null
    private var dataBinding: ActivityTravelPlaybackBinding? = null
    private var showTimeSelectUtils: ShowTimeSelectUtils? = null

    private var mData: Data? = null

    private var mapUtils: MapUtils? = null
    private var mapHelper: BaiduTravelHelper? = null
    private var beginMarker: Marker? = null
    private var endMarker: Marker? = null
    private var drawTextureLine: Overlay? = null
    private var baiduMap: BaiduMap? = null
    /**
     * True only between the start and end of a seek bar touch; drawLine then skips animation and
     * redraws every stop point up to the new index.
     */
    private var currentIsDrag: Boolean = false

    /**
     * Index into travelPointList of the point being shown; after the last animation it becomes
     * travelPointList.size, which drawLine treats as the end of playback.
     */
    private var currentPointIndex: Int = 0

    private var isStart: Boolean = false
    private var tramMarker: Marker? = null

    private var currentVehicleStatus = -1
    private var currentVehicleIcon = R.mipmap.ic_device_driving_1
    /**
     * Animation duration in milliseconds for one segment, indexed by currentSpeed in parallel with
     * speedStr: index 0 gives 100 ms, 1 gives 70 ms and 2 gives 5 ms.
     */
    private var speedTrack = arrayListOf(100L, 70L, 5L)
    private var speedStr = arrayListOf("慢", "中", "快")
    private var currentSpeed = 1
    private var currentZoom = 17f
    private var replayBean: ReplayBean? = null
    /**
     * Raw histories from the last reply; renderView does nothing while this is null.
     */
    var travelList: List<DeviceStatus>? = null
    /**
     * Playback sequence: each real history point is preceded by the virtual points interpolated
     * from the previous real point, and every entry links back to its predecessor through
     * lastNode.
     */
    private var travelPointList = ArrayList<PointInfo>()

    private var locationUtils: LocationUtils? = null

    override fun initData() {
        mData = Data()
        mData?.name?.set(name)
        dataBinding = getDatabinding() as ActivityTravelPlaybackBinding
        dataBinding?.activity = this
        dataBinding?.mData = mData
        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)
        // An empty status becomes -1, which is then passed to the icon lookup.
        currentVehicleStatus = if (isEmpty(status)) -1 else status!!.toInt()
        initVehicleIcon()
    }

    override fun initUtils() {
        locationUtils = LocationUtils(mContext)
        locationUtils?.init()
        mapUtils = MapUtils(mContext)
        showTimeSelectUtils = ShowTimeSelectUtils(mContext)
    }

    /**
     * Sets up the toolbar's time button, the map and its zoom limits, and places the vehicle at
     * the passed position once the map has loaded.
     */
    override fun initView() {
        val build = ToolbarUtils.getBuild("轨迹回放")
        build?.setBarRightText("设置时间")
        build?.setBarRightTextColor(R.color.colorBlue)?.setBarRightTextVisiable(View.VISIBLE)
        build!!.setBarRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showTimeSelectUtils?.showAlarmTimeWindow(v!!)
                showTimeSelectUtils?.setName(name)
            }
        })
        setTitleBarStyle(build.build())
        baiduMap = dataBinding?.mapView?.map
        mapSetting(dataBinding?.mapView)
        val builder = MapStatusUpdateFactory.zoomTo(1f)
        baiduMap?.animateMapStatus(builder, 1000)
        baiduMap?.setMaxAndMinZoomLevel(18f, 4f)
        mapHelper = BaiduTravelHelper(baiduMap, mContext)

        // Opens the time window 500 ms after setup, anchored to the toolbar, so the user is asked
        // for a range right after entering the screen.
        Handler().postDelayed({
            showTimeSelectUtils?.showAlarmTimeWindow(baseToolbar!!)
            showTimeSelectUtils?.setName(name)
        }, 500)

        dataBinding?.speed?.text = speedStr[currentSpeed]

        // If lat or lng is null or not a number, the conversion throws and is caught, so
        // tramMarker stays null until playback creates one through loadMarker.
        baiduMap?.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                try {
                    val latLng = LatLng(lat?.toDouble()!!, lng?.toDouble()!!)
                    tramMarker = mapUtils?.singleMarker(latLng, currentVehicleIcon, baiduMap!!)
                    mapUtils!!.pointToScreentCenter(latLng, currentZoom, baiduMap, true, 800)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initListener() {
        showTimeSelectUtils?.timeSelectListener = object : ShowTimeSelectUtils.TimeSelectListener {
            // The selected dates are in milliseconds and the server takes seconds; for example, 1
            // 700 000 000 123 ms becomes 1 700 000 000.
            override fun startReplay(msg: String) {
                dataBinding?.dateStr?.text = msg
                val startTime = showTimeSelectUtils?.startDate!!.time / 1000
                val endTime = showTimeSelectUtils?.endDate!!.time / 1000
                val locationParam = showTimeSelectUtils?.locationParam
                getRouteDataFromServer(startTime, endTime, locationParam, imei)
            }

            // Request code 1001 is the one handled in onActivityResult.
            override fun switchDevice() {
                ArouterUtils.getInstance().navigation(mContext,
                        "/app/Activity_DeviceChangeActivity", null, 1001)
            }
        }
        // Only feeds the my-location layer; updates arriving after the binding or map view is gone
        // are ignored.
        locationUtils?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location == null) return
                if (dataBinding == null || dataBinding?.mapView == null)
                    return

                // 构造定位数据
                val locData = MyLocationData.Builder()
                        .accuracy(location.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.direction).latitude(location.latitude)
                        .longitude(location.longitude).build()
                // 设置定位数据, 只有先允许定位图层后设置数据才会生效
                baiduMap?.setMyLocationData(locData)
            }
        })

        dataBinding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags move the index; renderView sets the progress with fromUser false, so
            // playback updates do not re-enter drawLine.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    currentPointIndex = progress
                    drawLine()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                currentIsDrag = true
            }

            // Clearing the drag flag before the final drawLine means that, if playback is running,
            // it resumes animating from the dropped position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                currentIsDrag = false
                Log.e("TAG", "onStopTrackingTouch: ${currentPointIndex}")
                // Before a track is drawn (max 0) a touch still ends here, with nothing to draw.
                if (travelPointList.isNotEmpty()) drawLine()
            }

        })

        // Start and end markers carry "position" and "type" extras (1 start, 2 end); markers
        // without a "position" extra are ignored, but every click is still reported as consumed.
        baiduMap?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                marker?.apply {
                    extraInfo?.apply {
                        val position = getInt("position", -1)
                        val type = getInt("type", -1)
                        if (position == -1) return@apply
                        if (travelPointList == null) return true
                        var startEndPoint = false
                        val startEndPointStr = when (type) {
                            1 -> {
                                startEndPoint = true
                                "起点"
                            }
                            2 -> {
                                startEndPoint = true
                                "终点"
                            }
                            else -> ""
                        }
                        // The position is an index into the current travelPointList; an address
                        // fetched once is stored in the bean's mAddress, so later clicks show it
                        // without a new request.
                        val point = travelPointList[position]
                        val bean = point.bean
                        if (isEmpty(bean?.mAddress)) {
                            getStayPointAddress(point.lat, point.lng, bean, marker, startEndPoint, startEndPointStr)
                        } else {
                            mapHelper?.showMarkerInfo(marker.position, bean, startEndPoint, startEndPointStr)
                        }
                    }
                }
                return true
            }
        })


        baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                baiduMap?.hideInfoWindow()
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                baiduMap?.hideInfoWindow()
            }
        })
    }

    /**
     * Only type 2, the map type switch, is handled; other types do nothing.
     */
    fun clickView(view: View, type: Int) {
        when (type) {
            2 -> devicesViewModel?.setMapType(view, baiduMap)
        }
    }

    /**
     * Called after a new track is built: it zeroes the index and statistics and sets the seek bar
     * range to the last point index (0 for an empty list) before playback starts.
     */
    private fun render(replayBean: ReplayBean?) {
        currentPointIndex = 0
        replayBean?.let {
            dataBinding?.apply {
                name.text = replayBean.name
                speedAvg.text = "0"
                totalMileage.text = "0"
                if (travelPointList.isEmpty()) {
                    seekbar.max = 0
                } else {
                    seekbar.max = travelPointList.size - 1
                }
            }
            //开始播放
            clickPlay()
        }

    }

    /**
     * Toggles playback. For 50 points, an index of 50 (finished) or 0 clears the map and starts
     * from point 0, while a pause at index 20 resumes from point 20.
     */
    fun clickPlay() {
        if (travelPointList.isEmpty()) {
            ToastUtils.showShort("暂无轨迹点")
            return
        }
        if (isStart) {
            isStart = false
            changeStartBtn()
            //关闭屏幕常亮
            YFScreenUtils.setScreenOff(this)
        } else {
            //点播放的时候，如果当前数据已经播放完了，则从头开始，否则接着上一次继续播放
            if (travelPointList.size - 1 < currentPointIndex || currentPointIndex <= 0) {
                // reset also clears the whole map, including the vehicle marker, so the following
                // drawLine creates a new one through loadMarker.
                reset()
                currentPointIndex = 0
            }
            isStart = true
            changeStartBtn()
            mapUtils!!.pointToScreentCenter(travelPointList[currentPointIndex].latLng(), currentZoom, baiduMap, true, 800)
            drawLine()
            YFScreenUtils.setScreenOn(this)
        }
    }

    /**
     * Pausing through clickPlay also restores the play icon and releases the screen-on setting.
     */
    override fun onStop() {
        super.onStop()
        //如果页面停止，那么就要停止播放
        if (isStart) {
            clickPlay()
        }
    }

    private fun changeStartBtn() {

        val iconRes = if (isStart) {
            R.mipmap.icon_record_stop
        } else {
            R.mipmap.icon_record_start
        }
        dataBinding?.operateBtn?.setImageResource(iconRes)
    }

    /**
     * Cycles 0 → 1 → 2 → 0; the new duration takes effect from the next segment, because
     * speedTrack is read each time a Transformation is built.
     */
    fun clickSpeed() {
        if (currentSpeed < speedStr.size - 1) {
            currentSpeed++
        } else {
            currentSpeed = 0
        }
        dataBinding?.speed?.text = speedStr[currentSpeed]
    }

    /**
     * Draws the state for currentPointIndex and, while playing, animates the marker into that
     * point; the animation end increments the index and calls drawLine again, so playback is a
     * chain of callbacks rather than a loop.
     */
    private fun drawLine() {
        //绘制起点终点
        drawBeginMarker()
        //渲染界面
        renderView(currentPointIndex)
        //绘制停留点
        drawStopPoint(currentPointIndex, currentIsDrag)
        //如果已经播放到最后一个点则绘制终点，否者终点取下
        drawEndMarker(currentPointIndex)

        //如果当前要播放的点大于最大位置，则不播放(结束)
        if (currentPointIndex < 0 || currentPointIndex >= travelPointList.size) {
            // Reached when the last animation has pushed the index to travelPointList.size, or
            // when a seek lands outside the list; playback ends with the play icon shown and
            // screen-on released.
            isStart = false
            changeStartBtn()
            YFScreenUtils.setScreenOff(this)
            return
        }
        if (currentIsDrag) { //如果进行拖拽seekbar，那么就要停止当前汽车的动画
            tramMarker?.cancelAnimation()
        }
        val polyLineData = ArrayList<LatLng>()

        //需不需要全部重新绘制
        if (drawTextureLine is Polyline) {//当线还存在.只需要绘制最新的一条线段即可
            //只绘制上一个点之前的点
            var lastIndex = currentPointIndex - 1
            // With an existing line, the points collected are the real ones before index-1 plus
            // the current point; for index 5 these are real points 0 to 3 and then point 5.
            for (i in 0 until lastIndex) {
                val pointInfo = travelPointList[i]
                if (pointInfo.isVirtualPoint) continue
                polyLineData.add(pointInfo.latLng())
            }
            //其为绘制当前最新的点
            polyLineData.add(travelPointList[currentPointIndex].latLng())
        } else {
            //不绘制当前点
            for (i in 0 until currentPointIndex) {
                // Without a line, every point before the current one is taken, virtual ones
                // included; for index 5 these are points 0 to 4.
                polyLineData.add(travelPointList[i].latLng())
            }
        }
        // A polyline needs at least two points, so at index 0 or 1 any old line is removed instead
        // of being drawn.
        if (polyLineData.size >= 2 && currentPointIndex < travelPointList.size) {
            // The helper is given the existing overlay and returns the one to keep, which is
            // stored for the next step.
            val color = mapHelper?.drawTextureLine(drawTextureLine, polyLineData, "icon_map_line.png")
            drawTextureLine = color
        } else {
            drawTextureLine?.remove()
            drawTextureLine = null
        }

        //轨迹移动
        val pointInfo = travelPointList[currentPointIndex]
        val nextIndex = currentPointIndex + 1
        // At the last index there is no next point; the out-of-range access is caught and yields
        // null.
        val nextPointInfo = try {
            travelPointList[nextIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val latLng = pointInfo.latLng()
        //只要处于未居中和已居中没有点在当前屏幕，则将移动到当前点为中心
        val pointIsOnscreen = mapUtils?.pointIsOnscreen(latLng, baiduMap)
        // The map is recentred only when the point has left the visible area, not on every step.
        if (pointIsOnscreen != null) {
            if (!pointIsOnscreen) {
                //如果点不再当前屏幕里面，则将这个点居中处理
                mapUtils?.pointToScreentCenter(latLng, baiduMap)
            }
        }

        //计算当前点的图标角度，通过上一个点和当前点的经纬度来获取角度
        val computingRotateAngle = if (nextPointInfo == null) {
            // The angle is always computed from the previous node to the current point, whether or
            // not a next point exists.
            if (mapHelper != null) {
                //根据当前车辆图标，计算出适合的角度
                mapHelper?.loadMarkerRotate(tramMarker, pointInfo?.lastNode?.latLng(), pointInfo?.latLng())
            } else {
                null
            }
        } else {
            if (mapHelper != null) {
                mapHelper?.loadMarkerRotate(tramMarker, pointInfo?.lastNode?.latLng(), pointInfo?.latLng())
            } else {
                null
            }
        }
        //上一个点和当前点都是虚拟点时，角度传入Float.MAX_VALUE
        var rotate: Float? = null
        if (pointInfo.lastNode?.isVirtualPoint == true && pointInfo.isVirtualPoint) {
            rotate = Float.MAX_VALUE
        } else {
            rotate = computingRotateAngle
        }
        // loadMarker may create the marker, for example after reset; a null result stops this
        // step.
        tramMarker = mapHelper?.loadMarker(tramMarker, pointInfo?.lastNode?.latLng(), pointInfo?.latLng(), currentVehicleIcon, rotate)
        if (tramMarker == null)
            return
        // While paused, for example when a seek lands during a pause, the marker just jumps to the
        // point and the index does not advance.
        if (!isStart) {
            tramMarker?.position = pointInfo.latLng()
            return
        }
        //判断是否需要动画移动汽车
        if (currentIsDrag) {//如果是seekbar拖拽导致，不需要动画，需要重置汽车所在位置
            tramMarker?.position = pointInfo.latLng()
            return
        }
        //没有上一个点时直接跳到下一个点
        if (pointInfo.lastNode?.latLng() == null) {
            // The first point has no predecessor to animate from, so playback moves straight on to
            // point 1.
            currentPointIndex += 1
            drawLine()
            return
        }
        //开始移动
        val transformation = Transformation(pointInfo.lastNode?.latLng(), pointInfo.latLng())
        // At the middle speed each segment takes 70 ms, so a 1000-point track plays in roughly 70
        // seconds plus drawing time.
        transformation.setDuration(speedTrack[currentSpeed])
        //添加动画
        transformation.setInterpolator(LinearInterpolator())
        transformation.setRepeatCount(0)
        transformation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationCancel() {
            }

            // Snaps the marker exactly onto the point, then advances. If playback was paused
            // meanwhile, the following drawLine sees isStart false and only positions the marker.
            override fun onAnimationEnd() {
                tramMarker?.position = pointInfo.latLng()
                tramMarker?.cancelAnimation()
                currentPointIndex += 1
                val position = currentPointIndex
                drawLine()
            }

            override fun onAnimationRepeat() {
            }

            override fun onAnimationStart() {
            }
        })
        tramMarker?.setAnimation(transformation)
        tramMarker?.startAnimation()
    }

    /**
     * A drag can jump over points, so it redraws every stop point from 1 up to position-1. Normal
     * playback adds only the stop point at the current index, so markers build up one at a time.
     */
    private fun drawStopPoint(position: Int, isDrag: Boolean) {
        if (position < 0 || position >= travelPointList.size) return
        if (travelPointList.isEmpty()) return
        if (isDrag) {
            mapHelper?.clearStopPointMarker()
            for (i in 0 until position) {
                //排除第一个点
                if (i == 0) continue
                val pointInfo = travelPointList[i]
                val stopPoint = mapHelper?.getStopPoint(pointInfo.bean)
                if (stopPoint != null && !pointInfo.isVirtualPoint) {
                    mapHelper?.drawStopPointMarker(travelPointList[i].latLng(), i)
                }
            }
        } else {
            //单独绘制点
            val latLng = travelPointList[position].latLng()
            val pointInfo = travelPointList[position]
            val stopPoint = mapHelper?.getStopPoint(pointInfo.bean)
            if (stopPoint != null && !pointInfo.isVirtualPoint) {
                mapHelper?.drawStopPointMarker(latLng, position)
            }
        }
    }

    /**
     * Falls back to the current icon when iconType is null or not a number.
     */
    private fun initVehicleIcon(): Int {
        try {
            currentVehicleIcon = VehicleIconUtils.getResIdForMap(currentVehicleStatus, iconType!!.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentVehicleIcon
    }

    /**
     * 加载当前点的运行状态
     */
    private fun loadCurrentStatus() {
        // Keeps the previous status when the point has no bean or no status.
        currentVehicleStatus = travelPointList[currentPointIndex].bean?.status ?: currentVehicleStatus
    }

    /**
     * Drawn once per track at point 0 and tagged with type 1 for the click handler; reset nulls it
     * so a new track gets a new one. It requires a non-empty list.
     */
    private fun drawBeginMarker() {
        if (beginMarker == null) {
            beginMarker = mapHelper?.drawStartEndPoint(travelPointList[0].latLng(), R.mipmap.icon_track_start_point)
            val bundle = Bundle()
            bundle.putInt("position", 0)
            bundle.putInt("type", 1)
            beginMarker?.extraInfo = bundle
        }
    }

    /**
     * The end marker exists only while the last point is shown; moving to any other index, for
     * example seeking back, removes it.
     */
    private fun drawEndMarker(currentPointIndex: Int) {
        if (currentPointIndex < 0 || currentPointIndex >= travelPointList.size) return
        if (currentPointIndex == travelPointList.size - 1 && endMarker == null) {
            endMarker = mapHelper?.drawStartEndPoint(travelPointList[travelPointList.size - 1].latLng(), R.mipmap.icon_track_end_point)
            val bundle = Bundle()
            bundle.putInt("position", travelPointList.size - 1)
            bundle.putInt("type", 2)
            endMarker?.extraInfo = bundle
        } else if (currentPointIndex != travelPointList.size - 1) {
            endMarker?.remove()
            endMarker = null
        }
    }

    /**
     * Updates the speed, seek progress, mileage and location time for the point; gpsTime is in
     * seconds, so it is multiplied by 1000 before formatting.
     */
    private fun renderView(currentPointIndex: Int) {
        if (travelList == null) return
        if (currentPointIndex >= travelPointList.size) return
        val deviceStatus = travelPointList[currentPointIndex].bean!!
        //显示时间和速度
        dataBinding?.apply {

            //平均速度(等于当前速度）
            speedAvg!!.text = deviceStatus!!.speed.toString()
            seekbar!!.progress = currentPointIndex
            val mileage = mapHelper?.calculateTotalMileage(travelPointList, currentPointIndex, currentIsDrag)
            // Float.MAX_VALUE from the helper leaves the previous mileage text in place.
            if (mileage != Float.MAX_VALUE) {
                val totalMileageStr = UnitUtils.parseUnit2(mileage)
                totalMileage.text = totalMileageStr
            }
            date.text = "定位时间:${TimeUtils.millis2String(deviceStatus?.gpsTime!! * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))}"
        }
    }

    /**
     * Removes each overlay and nulls its field so the draw methods recreate them, then clears
     * anything else left on the map, such as stop point markers.
     */
    private fun reset() {
        baiduMap?.hideInfoWindow()
        mapHelper?.clearStopPointMarker()
        currentPointIndex = 0
        currentIsDrag = false
        tramMarker?.remove()
        beginMarker?.remove()
        endMarker?.remove()
        drawTextureLine?.remove()
        tramMarker = null
        beginMarker = null
        endMarker = null
        drawTextureLine = null
        baiduMap?.clear()
    }

    /**
     * 发送获取车辆轨迹数据
     */
    private fun getRouteDataFromServer(startTime: Long, endTime: Long, locCode: String?, imei: String?) {
        // Times are in seconds; an equal start and end is rejected along with a reversed range.
        if (isEmpty(imei)) {
            ToastUtils.showShort("设备号不能为空")
            return
        }
        if (endTime <= startTime) {
            ToastUtils.showShort("开始时间不能大于结束时间")
            return
        }
        // The old track and playback state are cleared before the request, so a failed request
        // leaves an empty map rather than the previous track.
        reset()
        //重置播放状态
        isStart = false
        changeStartBtn()
        YFScreenUtils.setScreenOff(this)
        var trackUrl = "/rest/device/track/" + imei +
                "/v3?startTime=" + startTime + "&endTime=" + endTime +
                "&stayThreshold=600&&needStay=1" + "&&mapType=1&locationType=" + locCode
        // The URL is passed through getNoCacheURL before the request; ProgDiagObserver receives
        // the result on the main thread.
        trackUrl = CommonUtils.getNoCacheURL(trackUrl)
        RetrofitUtil.getNetSrvice().getReplayData(trackUrl)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : ProgDiagObserver<ReplayBean>(mContext) {
                    // Builds travelPointList. If calculatePoint between A and B returns 3 points,
                    // the list becomes [A, v1, v2, v3, B]. v1's lastNode is A and B's lastNode is
                    // v3, while lastRealNode and nextRealNode link A and B directly. Histories
                    // whose coordinates do not parse are dropped.
                    override fun onSuccess(data: ReplayBean?) {
                        replayBean = data
                        travelList = replayBean?.histories
                        travelPointList!!.clear()
                        if (null != travelList) {
                            var lastPoint: LatLng? = null
                            var lastPointInfo: PointInfo? = null
                            var lastRealPointInfo: PointInfo? = null
                            travelList!!.forEach { deviceStatus ->
                                val start = devicesViewModel?.parseLatlng(deviceStatus.lat, deviceStatus.lng)
                                if (start != null) {
                                    var pointInfo = PointInfo()
                                    var pointCount = 0
                                    //计算需不需要加点
                                    if (0 < Int.MAX_VALUE) {
                                        // lastPoint is null for the first history, so
                                        // calculatePoint receives null as its start there.
                                        val listPoint = devicesViewModel!!.calculatePoint(lastPoint, start)
                                        pointCount = listPoint!!.size
                                        listPoint.forEach { latLng ->
                                            val virtualPointInfo = PointInfo()
                                            virtualPointInfo.lat = latLng.latitude
                                            virtualPointInfo.lng = latLng.longitude
                                            virtualPointInfo.number = listPoint!!.size + 1
                                            virtualPointInfo.isVirtualPoint = true;
                                            virtualPointInfo.lastNode = lastPointInfo
                                            virtualPointInfo.bean = deviceStatus
                                            // realBean is the real point object that follows these
                                            // virtual points; it is filled in just after this
                                            // loop, and because it is the same instance the values
                                            // appear there.
                                            virtualPointInfo.realBean = pointInfo
                                            virtualPointInfo.status = deviceStatus.status
                                            travelPointList.add(virtualPointInfo)
                                            lastPointInfo = virtualPointInfo
                                        }
                                    }
                                    //每个点都认为是历史点位，所以都添加
                                    pointInfo.lat = start.latitude
                                    pointInfo.lng = start.longitude
                                    pointInfo.number = pointCount + 1
                                    pointInfo.isVirtualPoint = false
                                    pointInfo.lastNode = lastPointInfo
                                    pointInfo.lastRealNode = lastRealPointInfo
                                    pointInfo.status = deviceStatus.status
                                    pointInfo.gpsTime = deviceStatus.gpsTime
                                    pointInfo.bean = deviceStatus
                                    travelPointList.add(pointInfo)
                                    lastRealPointInfo?.nextRealNode = pointInfo
                                    lastRealPointInfo = pointInfo
                                    lastPoint = start
                                    lastPointInfo = pointInfo
                                }
                            }
                        }
                        // Mileage is prepared over the finished list before playback, and
                        // renderView later reads it through calculateTotalMileage.
                        mapHelper?.calculateMileage(travelPointList)
                        render(replayBean)
                    }

                    // Only a toast is shown; the map was already cleared and playback stopped
                    // before the request.
                    override fun onFailure(errorMsg: String?) {
                        ToastUtils.showShort(errorMsg)
                    }
                })
    }

    /**
     * Fetches the address for a clicked point and stores it in bean.mAddress. On failure the info
     * window is still shown without an address, and a null reply shows nothing.
     */
    private fun getStayPointAddress(lat: Double, lng: Double, bean: DeviceStatus?, stayMarker: Marker, startEndPoint: Boolean, startEndPointStr: String) {
        showDialog()
        val trackUrl = "/rest/location/detail?lat=$lat&lng=$lng"
        RetrofitUtil.getNetSrvice().getReplayLocation(trackUrl)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : BaseObserver<ReplayStayPointAddressBean>() {
                    override fun onFailure(errorMsg: String) {
                        hideDialog()
                        LogUtils.e("获取停留点地址失败:$errorMsg")
                        mapHelper?.showMarkerInfo(stayMarker.position, bean, startEndPoint, startEndPointStr)
                    }

                    override fun onSuccess(it: ReplayStayPointAddressBean?) {
                        hideDialog()
                        it?.let {
                            if (!TextUtils.isEmpty(it.sematic_description)) {
                                // With a semantic description the address reads "formatted
                                // address(description)", otherwise the formatted address alone.
                                bean?.mAddress = it?.formatted_address + "(" + it?.sematic_description + ")"
                            } else {
                                bean?.mAddress = it?.formatted_address
                            }
                            mapHelper?.showMarkerInfo(stayMarker.position, bean, startEndPoint, startEndPointStr)
                        }
                    }

                })
    }

    private fun mapSetting(mapView: MapView?) {
        if (mapView == null) return
        //隐藏缩放按钮
        mapView.showZoomControls(false)
        //显示比例尺
        mapView.showScaleControl(true)
        // With rotation disabled, the marker angles from loadMarkerRotate stay relative to a
        // north-up map.
        baiduMap?.uiSettings?.isRotateGesturesEnabled = false
    }

    /**
     * Stops the location updates and releases the map view together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationUtils?.stopLocation()
        baiduMap?.isMyLocationEnabled = false
        dataBinding?.mapView?.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_travel_playback
    }

    /**
     * Maps an input t to -t.
     */
    inner class Rotate : BaseInterpolator() {
        override fun getInterpolation(input: Float): Float {
            return -input
        }

    }

    /**
     * Holds the device name shown through data binding; it is updated when another device is
     * chosen.
     */
    inner class Data {
        val name = ObservableField("")
    }

    /**
     * A device switch only updates the name and imei; the new track is fetched at the next time
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    name = data?.getStringExtra("name")
                    imei = data?.getStringExtra("imei")
                    mData?.name?.set(name)
                    showTimeSelectUtils?.setName(name)
                }
            }
        }
    }
}
