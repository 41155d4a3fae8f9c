/*
 * Shows the current account's devices as rotated markers on a Baidu map and drives a details panel
 * for whichever device is selected. A device list comes from DevicesViewModel through
 * deviceListLiveData: renderDeviceInfo rebuilds every marker, then renderCurrentDevices picks the
 * selected device and requests its address through deviceAddressLiveData. Selection is shared
 * between currentImei, which wins when set, and currentSelectDevicesIndex, which marker clicks,
 * previous/next buttons and event-bus messages all change. mHandler can poll the list every 10
 * seconds. The panel's buttons open playback, info, settings, panorama, navigation and share flows
 * for currentDevice.
 */
package com.ww.tram.newworkerspace.main

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.wanway.utils.common.Acache
import com.wanway.utils.common.LogUtils
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.activity.SettingActivity
import com.ww.tram.bean.BaseDataAddress
import com.ww.tram.databinding.FragmentMapBinding
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import com.ww.tram.newworkerspace.base.BaseFragment
import com.ww.tram.newworkerspace.main.viewmodel.DevicesViewModel
import com.ww.tram.newworkerspace.network.MyBaseObserverDefault
import com.ww.tram.newworkerspace.network.MyBaseResultObserver
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.LocationUtils
import com.ww.tram.newworkerspace.utils.MapUtils
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.map.MapChooseDialog
import com.ww.tram.newworkerspace.utils.popwindow.PopwindowShowShare
import com.ww.tram.units.travel.BaiduTravelHelper
import com.ww.tram.utils.PanoramaUtil
import com.ww.tram.utils.Util
import com.ww.tram.utils.VehicleIconUtils

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

class MapFragment : BaseFragment() {

    /**
     * Empty holder bound to the layout next to the fragment itself.
     */
    private var mData: Data? = null
    private var dataBinding: FragmentMapBinding? = null
    private var locationUtils: LocationUtils? = null
    private var baiduMap: BaiduMap? = null
    private var baiduTravelHelper: BaiduTravelHelper? = null
    private var mapUtils: MapUtils? = null
    private var currentLatLng: LatLng? = null
    private var devicesViewModel: DevicesViewModel? = null
    /**
     * Sent as accountId in every list request; it is replaced when CODE_SWITCH_REFRESH_DEVICE
     * arrives.
     */
    private var currentAccountId: String? = ""
    /**
     * Set by a marker tap and cleared by a tap on empty map. renderCurrentDevices only shows the
     * info panel while it is true, so polling refreshes do not reopen a panel the user dismissed.
     */
    private var isShowVehicleInfo = true;

    /**
     * Must run before initView and initViewModel, because they read dataBinding and
     * devicesViewModel.
     */
    override fun initData() {
        currentAccountId = getCurrentUserId()

        mData = Data()
        dataBinding = getDatabinding() as FragmentMapBinding
        dataBinding?.fragment = this
        dataBinding?.mData = mData

        devicesViewModel = ViewModelProviders.of(this).get(DevicesViewModel::class.java)

    }

    /**
     * Calls init() on LocationUtils here; initView later calls startLocation().
     */
    override fun initUtils() {
        mapUtils = MapUtils(mContext!!)
        locationUtils = LocationUtils(mContext!!)
        locationUtils?.init()

        popwindowShowShare = PopwindowShowShare(mContext)
    }

    /**
     * The first list load shows the loading dialog. Later polls and account switches load without
     * it.
     */
    override fun initView() {
        baiduMap = dataBinding?.mapView?.map;
        baiduMap?.isMyLocationEnabled = true
        locationUtils?.startLocation()

        mapSetting(dataBinding?.mapView)

        val builder = MapStatus.Builder()
        builder.zoom(19f)
        baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

         // Needs baiduMap, so it is built only after the map is taken from the binding.
         baiduTravelHelper = BaiduTravelHelper(baiduMap, mContext!!)

        netForDeviceList(true);

    }

    /**
     * Created in initUtils and reused by the share option in clickView.
     */
    private var popwindowShowShare: PopwindowShowShare? = null

    override fun onResume() {
        super.onResume()

        // isNeedRefresh is set by the CODE_REFRESH_DEVICE event. A full reload therefore waits
        // until the fragment is resumed, and happens once per event.
        if (isNeedRefresh) {
            isNeedRefresh = false
            netForDeviceList(true)
        }

        setRefresh()
    }



    /**
     * Polling starts only when the cached "map_refresh" value is -1. The first poll fires 20 s
     * after this call. Earlier pending messages are removed first, so repeated calls never stack
     * several timers.
     */
    private fun setRefresh() {
        val integer = Acache.get().getInt("map_refresh")
        if (integer != null && integer == -1) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(0, 20 * 1000)
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            netForDeviceList(false)
            // Re-arms itself after each poll, so while polling is on the list reloads every 10 s
            // without a dialog until onStop or onDestroy clears the queue.
            sendEmptyMessageDelayed(0, 10 * 1000)
        }
    }

    /**
     * Stops the polling loop while the fragment is not visible. onResume restarts it through
     * setRefresh.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    override fun initListener() {


        // Each fix updates currentLatLng for clickSwitch. It draws the blue location dot only
        // while the map view still exists.
        locationUtils?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(p0: BDLocation?) {
                if (p0 == null) {
                    return
                }

                // Stored before the mapView check, so clickSwitch still gets the latest fix after
                // the view is gone.
                currentLatLng = LatLng(p0.latitude, p0.longitude)

                if (dataBinding?.mapView == null) {
                    return
                }
                val locData = MyLocationData.Builder().accuracy(p0.radius)
                        .direction(p0.direction).latitude(p0.latitude)
                        .longitude(p0.longitude).build()
                baiduMap?.setMyLocationData(locData)
            }
        })

        // Markers carry their device's imei in extraInfo, set in renderDeviceInfo. A tap selects
        // that device and reopens the info panel.
        baiduMap?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(p0: Marker?): Boolean {
                if (p0 == null) {
                    return false
                }

                isShowVehicleInfo = true

                val bundle = p0.extraInfo
                val tempImei = bundle.getString("imei", "")
                // Setting currentImei, not the index, is what makes initCurrentSelectDevicesIndex
                // pick the tapped device.
                currentImei = tempImei
                renderCurrentDevices()

                // Returning true marks the tap as handled, so the map's own click handling does
                // not also run and hide the panel.
                return true
            }

        })

        baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapPoiClick(p0: MapPoi?) {

            }

            // Hides the panel and navigation button but leaves the selection and the panorama
            // button unchanged.
            override fun onMapClick(p0: LatLng?) {
                isShowVehicleInfo = false

                dataBinding?.layoutInfo?.visibility = View.GONE
                dataBinding?.navigation?.visibility = View.GONE

            }

        })

    }

    private var isShowUser = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShowUser = !hidden
    }

    override fun initViewModel() {
        super.initViewModel()

        devicesViewModel?.deviceListLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<List<Map<String, String>>>>() {
            override fun success(t: BaseProcessData<List<Map<String, String>>>, msg: String): Boolean {
                super.success(t, msg)

                // An empty request type means a full list load (netForDeviceList passes "").
                // Otherwise mRequestType holds the imei of a single-device refresh.
                if (TextUtils.isEmpty(t.mRequestType)) {


                    devicesList.clear()

                    val data = t.data as List<Map<String, String>>?
                    if (data != null) {
                        // The server list replaces devicesList entirely, after the view model's
                        // filtering.
                        val filterMapDevices = devicesViewModel?.filterMapDevices(data!!)
                        devicesList.addAll(filterMapDevices!!)
                    }

                    // A device handed in by CODE_JUMP_MAP is kept across full reloads when the
                    // server list does not include its imei.
                    if (tempDevice != null) {

                        if (findIndexByImei(tempDevice!!["1"]) == -1) {
                            devicesList.add(tempDevice!!)
                        }
                    }


                } else {
                    // Single refresh: the old entry for that imei is removed and the first
                    // returned item is appended. The device thus moves to the end, but currentImei
                    // keeps it selected.
                    val data = t.data as List<Map<String, String>>?
                    if (data != null) {
                        val indexByImei = findIndexByImei(t.mRequestType)
                        if (indexByImei != -1) {
                            devicesList.removeAt(indexByImei)
                        }

                        data.firstOrNull()?.let { devicesList.add(it) }
                    }

                }

                renderDeviceInfo()
                return true
            }

            override fun faild(t: BaseProcessData<List<Map<String, String>>>, msg: String): Boolean {
                ToastUtils.showShort(msg)
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<List<Map<String, String>>>, msg: String) {
                super.onResult(isSuccess, t, msg)
                hideDialog()
            }
        })


        devicesViewModel?.deviceAddressLiveData?.observe(this, object : MyBaseResultObserver<BaseProcessData<BaseDataAddress<String>>>() {

            override fun success(t: BaseProcessData<BaseDataAddress<String>>, msg: String): Boolean {
                super.success(t, msg)

                val baseaddress = t.data
                if (baseaddress != null) {
                    if (currentDevice != null) {
                        // Only writes the address when it belongs to the device still selected. A
                        // late reply for a previously selected device is ignored.
                        if (TextUtils.equals(currentDevice?.get("1"), baseaddress.imei)) {
                            dataBinding?.address?.text = baseaddress!!.gpsAddress
                        }
                    }
                }
                return true
            }

            override fun faild(t: BaseProcessData<BaseDataAddress<String>>, msg: String): Boolean {
                // On failure the address field shows the no-location text instead of the loading
                // text.
                dataBinding?.address?.text = "暂无位置信息"
                return super.faild(t, msg)
            }

            override fun onResult(isSuccess: Boolean, t: BaseProcessData<BaseDataAddress<String>>, msg: String) {
                super.onResult(isSuccess, t, msg)

                hideDialog()

            }
        })

    }

    /**
     * Rebuilds the whole map overlay from devicesList, then refreshes the selected device's panel.
     * Clearing baiduMap and devicesMarkerMap first means removed devices lose their markers.
     */
    private fun renderDeviceInfo() {
        baiduMap?.clear()
        devicesMarkerMap.clear()

        // Each device is parsed inside its own try. A device with a missing or non-numeric
        // latitude, longitude or status gets no marker, and the others are still drawn.
        for (i in 0..(devicesList.size - 1)) {
            val device = devicesList[i]

            // Double.MIN_VALUE is the smallest positive double, so this fallback lies at
            // practically (0, 0).
            var currentlatLng = LatLng(java.lang.Double.MIN_VALUE, java.lang.Double.MIN_VALUE)
            try {
                val lat = device.getValue("9").toDouble()
                val lng = device.getValue("10").toDouble()

                val markerOption: MarkerOptions

                currentlatLng = LatLng(lat, lng)

                // Key "4" is the device status. It and key "17" (icon type, 0 when absent or
                // empty) pick the marker image.
                val deviceStatus = device["4"]!!.toInt()

                var typeicon = 0
                if (device.containsKey("17") && device["17"] != "") {
                    typeicon = device["17"]!!.toInt()
                }

                val resIdForMap = VehicleIconUtils.getResIdForMap(mContext, deviceStatus, typeicon)

                markerOption = MarkerOptions()
                        .position(currentlatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(resIdForMap))
                // If baiduMap is null the cast throws. The outer catch then skips this device.
                val marker = baiduMap?.addOverlay(markerOption) as Marker

                try {

                    marker.setAnchor(0.5f, 0.5f);
                    val fl = device["12"]!!.toFloat()
                    // The heading is turned into the marker's rotation. For example, key "12" = 90
                    // gives rotate 270. A bad heading only leaves the marker unrotated, because of
                    // the inner catch.
                    marker.rotate = 360f - fl

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var bundle = Bundle()
                bundle.putString("imei", device["1"])
                marker.extraInfo = bundle


                // Keyed by imei, so a duplicate imei keeps only the last marker in this map. Both
                // markers are still drawn.
                devicesMarkerMap[device.getValue("1")] = marker

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        // Runs even when no markers were added, so the panel and address always match the new
        // list.
        renderCurrentDevices()
    }

    /**
     * 设备列表的index
     */
    private var currentSelectDevicesIndex = -1

    /**
     * Resolves the selection in this order: empty list gives -1; a currentImei found in the list
     * gives its index; otherwise the previous index is kept if it is still in range, else it
     * becomes 0.
     */
    private fun initCurrentSelectDevicesIndex() {

        if (devicesList.size == 0) {
            currentSelectDevicesIndex = -1

            return
        }

        if (!isEmpty(currentImei)) {
            for (i in 0..(devicesList.size - 1)) {
                if (equals(devicesList[i]["1"], currentImei)) {
                    currentSelectDevicesIndex = i
                    return
                }
            }
        }

        // For example, with 3 devices and an old index of 5 after the list shrank, the selection
        // falls back to the first device.
        if (currentSelectDevicesIndex < 0 || currentSelectDevicesIndex >= devicesList.size) {
            currentSelectDevicesIndex = 0
        }

    }

    /**
     * Uses the caller's currentIndex, read before this call may rewrite currentSelectDevicesIndex.
     * For example, with 3 devices and currentIndex 0, isLast gives -1, so the selection stays.
     */
    private fun getLastNextDevicesIndex(isLast: Boolean, currentIndex: Int): Int {
        initCurrentSelectDevicesIndex()

        val temp = if (isLast) currentIndex - 1 else currentIndex + 1

        if (temp < 0 || temp >= devicesList.size) {
            return -1
        }
        // Cleared only on a valid move. Otherwise the stale imei would make renderCurrentDevices
        // snap back to the old device.
        currentImei = null
        return temp
    }

    /**
     * The device whose data fills the panel. Null when nothing is selected. Share, settings,
     * playback and panorama actions all read it.
     */
    private var currentDevice: Map<String, String>? = null
    /**
     * Takes priority over currentSelectDevicesIndex when resolving the selection. Marker taps and
     * CODE_JUMP_MAP set it.
     */
    private var currentImei: String? = null


    /**
     * Centres the map on the selected device, shows its info window, fills the panel, and finally
     * requests its address. With no valid selection it hides the panel and the address shows the
     * no-location text.
     */
    private fun renderCurrentDevices() {
        currentDevice = null
        initCurrentSelectDevicesIndex()

        setLastNextBtnStatu(currentSelectDevicesIndex)

        if (currentSelectDevicesIndex >= 0 && currentSelectDevicesIndex < devicesList.size) {
            currentDevice = devicesList[currentSelectDevicesIndex]
            // Keeps the selection tied to the device, not to its position, across later list
            // changes.
            currentImei = currentDevice!!["1"]
            pointToCurrent(currentDevice!!)

            val deviceLatLng = getCurrentDeviceLatLng(currentDevice!!)
            baiduTravelHelper?.showDeviceMarkerInfo(deviceLatLng, currentDevice!!.getValue("2"))

            if (isShowVehicleInfo) {
                dataBinding?.layoutInfo?.visibility = View.VISIBLE
                dataBinding?.navigation?.visibility = View.VISIBLE
                dataBinding?.jiejing?.visibility = View.VISIBLE
            }

            dataBinding?.dName?.text = currentDevice!!["2"]

            var gsensu = currentDevice!!["25"]

            setGpsIcon(gsensu, dataBinding?.gps)


            val acc = StringBuilder()
            var iconacc = 0
            var sdianliang = "0"
            var danwei = ""
            if (TextUtils.equals(currentDevice!!["14"], "1")) {
                acc.append("开启 ")
                iconacc = R.mipmap.icon_acc_1

            } else {
                acc.append("关闭 ")
                iconacc = R.mipmap.icon_acc_0
            }

            // When key "3" is "1", the ACC text and icon are replaced by the wireless label, and
            // key "16" is shown as a percentage without scaling.
            if (equals(currentDevice!!["3"], "1")) {
                acc.clear()

                acc.append("无线")
                dataBinding?.acc?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                danwei = "%"

                sdianliang = currentDevice!!["16"] ?: "0"


            } else {
                dataBinding?.acc?.setCompoundDrawablesWithIntrinsicBounds(iconacc, 0, 0, 0)
                danwei = "V"
                try {
                    sdianliang = currentDevice!!["16"] ?: "0"

                    // Wired devices report key "16" in tenths of a volt. For example, "125"
                    // becomes 12.5 and is shown as "12.5V". A non-integer value stays unscaled and
                    // still gets the "V" suffix.
                    val ff = (sdianliang.toInt()) / 10f

                    sdianliang = ff.toString()


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            dataBinding?.acc?.text = acc.toString()
            dataBinding?.electric?.text = sdianliang + danwei


            // Status text comes from keys "21", "4", "13" and "8" combined by the view model.
            dataBinding?.status?.text = devicesViewModel?.getDeviceStatus(currentDevice!!["21"], currentDevice!!["4"], currentDevice!!["13"], currentDevice!!["8"])


        } else {
            // Cleared so that a later list can fall back to the index rule instead of looking for
            // a vanished imei.
            currentImei = null
            dataBinding?.layoutInfo?.visibility = View.GONE
            dataBinding?.navigation?.visibility = View.GONE
            dataBinding?.jiejing?.visibility = View.GONE
        }

        // Also runs with a null imei, which resets the address field to the no-location text.
        netForImeiAddress(currentDevice?.get("1"))

    }


    /**
     * Maps imei to marker. It is rebuilt together with the overlay in renderDeviceInfo.
     */
    private val devicesMarkerMap = HashMap<String, Marker>()

    /**
     * The device handed in by CODE_JUMP_MAP. It stays after full reloads (see the list observer)
     * and is replaced by the next jump.
     */
    private var tempDevice : Map<String, String>? = null

    /**
     * 切换设备
     */
    fun clickSwitchDevice(view: View, type: Int) {
        // The buttons are refreshed both before and, inside renderCurrentDevices, after the move.
        // The toast check below therefore sees the state after the move. For example, with 3
        // devices at index 1, pressing previous moves to 0 and activates lastBtn, which triggers
        // the first-device toast.
        setLastNextBtnStatu(currentSelectDevicesIndex)
        val index = getLastNextDevicesIndex(type == 0, currentSelectDevicesIndex)
        if (index != -1) {
            currentSelectDevicesIndex = index
            renderCurrentDevices()
        }

        if (view.isActivated) {
            ToastUtils.showShort(if (type == 0) "已切换至第一台设备" else "已切换至最后一台设备")
        }

    }

    /**
     * An activated button marks an end of the list. With 3 devices, index 2 activates only next,
     * while -1 (no devices) activates both.
     */
    private fun setLastNextBtnStatu(currentIndex: Int) {
        dataBinding?.lastBtn?.isActivated = false
        dataBinding?.nextBtn?.isActivated = false
        if (currentIndex == 0) {
            dataBinding?.lastBtn?.isActivated = true
        }
        if (currentIndex == devicesList.size - 1) {
            dataBinding?.nextBtn?.isActivated = true
        }

        if (currentIndex == -1) {
            dataBinding?.lastBtn?.isActivated = true
            dataBinding?.nextBtn?.isActivated = true
        }
    }

    /**
     * 点位到当前设备
     */
    private fun pointToCurrent(device: Map<String, String>) {
        // Animates the device's position to the screen centre, with 500 passed as the duration.
        mapUtils?.pointToScreentCenter(getCurrentDeviceLatLng(device), baiduMap, 500);

    }

    /**
     * Returns the practically (0, 0) fallback when key "9" or "10" is missing or not numeric,
     * instead of throwing.
     */
    private fun getCurrentDeviceLatLng(device: Map<String, String>): LatLng {
        var currentlatLng: LatLng = LatLng(java.lang.Double.MIN_VALUE, java.lang.Double.MIN_VALUE)
        try {
            val lat = device.getValue("9").toDouble()
            val lng = device.getValue("10").toDouble()
            currentlatLng = LatLng(lat, lng)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentlatLng
    }


    /**
     * A null or non-numeric strength is shown with the icon for strength 0.
     */
    private fun setGpsIcon(gsensu: String?, tview: TextView?) {
        try {
            setGpsIcon(gsensu!!.toInt(), tview)
        } catch (e: Exception) {
            e.printStackTrace()
            setGpsIcon(0, tview)

        }
    }

    /**
     * The icon is set as the right-hand compound drawable. Bounds are set explicitly because
     * setCompoundDrawables does not size the drawable itself.
     */
    private fun setGpsIcon(strength: Int, tview: TextView?) {


        val drawabl = resources.getDrawable(devicesViewModel!!.getGPSIcon(strength))
        drawabl.setBounds(0, 0, drawabl.minimumWidth, drawabl.minimumHeight)
        tview?.setCompoundDrawables(null, null, drawabl, null)
    }


    /**
     * type picks the action: 1 traffic layer, 2 map type, 3 panorama, 5 track playback, 6 device
     * info, 7 share menu, 8 settings, 9 navigation with an external map app. Other values do
     * nothing.
     */
    fun clickView(view: View?, type: Int) {
        when (type) {
            1 -> {
                devicesViewModel?.setIsTrafficEnabled(view, baiduMap)
            }
            2 -> {
                devicesViewModel?.setMapType(view, baiduMap)
            }
            3 -> {
                jumpToPanorama(currentDevice)
            }
            5 -> {
                val bundle = Bundle()
                bundle.putString("imei", currentDevice?.get("1"))
                bundle.putString("name", currentDevice?.get("2"))
                bundle.putString("status", currentDevice?.get("4"))
                bundle.putString("lat", currentDevice?.get("9"))
                bundle.putString("lng", currentDevice?.get("10"))
                bundle.putString("iconType", checkEmpty(currentDevice?.get("17"), "0"))

                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_TravelPlaybackActivity", bundle)
            }
            6 -> {

                val bundle = Bundle()
                bundle.putString("imei", currentDevice?.get("1"))

                ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_DeviceInfoActivity", bundle)

            }
            7 -> {
                val showChoose = popwindowShowShare?.showChoose(view)

                // hourInt is captured by the listeners below. Each share button reads the value
                // current at tap time, 3 hours unless the user picked another option.
                var hourInt = 3
                showChoose?.rg?.check(R.id.hour_3)
                // Only the three listed radio ids change the duration. Any other id keeps the last
                // value.
                showChoose?.rg?.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.hour_3 -> hourInt = 3
                        R.id.hour_6 -> hourInt = 6
                        R.id.hour_12 -> hourInt = 12

                    }
                }

                // Each share option dismisses the popup before asking the server for a link.
                showChoose?.text3?.setOnClickListener {
                    showChoose?.popupWindow?.dismiss()

                    requestShareLink(hourInt, "link")
                }

                showChoose?.text2?.setOnClickListener {
                    showChoose?.popupWindow?.dismiss()

                    requestShareLink(hourInt, "qq")
                }

                showChoose?.text1?.setOnClickListener {
                    showChoose?.popupWindow?.dismiss()
                    requestShareLink(hourInt, "wx")
                }
            }
            8 -> {

                val intent = Intent(mContext, SettingActivity::class.java)
                intent.putExtra("imei", currentDevice?.get("1"))
                intent.putExtra("vin", currentDevice?.get("23"))
                intent.putExtra("carOwner", currentDevice?.get("20"))
                startActivity(intent)
            }
            9 -> {
                jumpToMapApp()
            }
        }
    }

    /**
     * Sends a webpage message with the device name as title to a WeChat chat session through the
     * open SDK.
     */
    private fun onClickWx(url: String) {
        val w = "YOUR_WX_APP_ID";


        val api = WXAPIFactory.createWXAPI(mContext, w, false);

        val localWXWebpageObject = WXWebpageObject();
        localWXWebpageObject.webpageUrl = url

        val localWXMediaMessage = WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = currentDevice?.get("2")
        localWXMediaMessage.description ="点击链接查看我的位置"

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.tram_app_logo);


        // The thumbnail is a 150×150 scaled copy of the app logo. The full-size bitmap is recycled
        // once the scaled copy exists.
        val img2 = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle()


        localWXMediaMessage.thumbData = Util.bmpToByteArray(img2, true);

        val req = SendMessageToWX.Req();

        // For example, "webpage" plus the current milliseconds gives a transaction tag that
        // differs between sends made at different times.
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * A null type gives just the millisecond timestamp as a string.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Shares the link to QQ with the device name as title. The callbacks ignore the outcome.
     */
    private fun onClickShare(url: String) {
        val l = "YOUR_QQ_APP_ID"


        val mTencent = Tencent.createInstance(l, mContext?.getApplicationContext(), mContext?.getPackageName() + ".fileprovider")


        val bundle = Bundle()
        bundle.putInt("req_type", 1);
        bundle.putString("title", currentDevice?.get("2"))
        bundle.putString("summary", "点击链接查看我的位置")
        bundle.putString("targetUrl", url)
        bundle.putString("appName", AppUtils.getAppName());


        // mContext must be an Activity here, or the cast throws.
        mTencent.shareToQQ(mContext as Activity, bundle, object : IUiListener {
            override fun onComplete(p0: Any?) {
            }

            override fun onCancel() {
            }

            override fun onError(p0: UiError?) {

            }

            override fun onWarning(p0: Int) {

            }


        })
    }

    /**
     * 在当前设备与自身位置之间切换地图中心
     */
    fun clickSwitch(view: View) {
        // The button's activated state records which target the next press will centre on.
        if (view is ImageButton) {
            // When activated, the map is centred on the selected device, resolved through the
            // usual selection rules. With no devices nothing moves.
            if (view.isActivated) {
                initCurrentSelectDevicesIndex()
                if (currentSelectDevicesIndex != -1) {
                    pointToCurrent(devicesList.get(currentSelectDevicesIndex))
                }
            } else {
                mapUtils?.pointToScreentCenter(currentLatLng, baiduMap, 500);
            }

            // Flipped after each press, so presses alternate between the device and the user's own
            // location.
            view.isActivated = !view.isActivated
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_map
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


    /**
     * Devices as string maps keyed by numeric strings. Key "1" is the imei used for selection and
     * lookup.
     */
    private var devicesList : MutableList<Map<String, String>> = ArrayList()
    /**
     * Full list load for the current account. Its empty request type tells the observer to replace
     * the whole list.
     */
    private fun netForDeviceList(withDialog: Boolean) {
        if (withDialog) {
            showDialog()
        }
        val map = HashMap<String, String>()
        map["mapType"] = "1"
        map["lang"] = getLanguage()
        // All devices are asked for in one page.
        map["pageSize"] = "999999"
        map["accountId"] = currentAccountId!!
        map["currentPage"] = "1"
        map["online"] = "120"
        devicesViewModel?.queryDeviceList(map, "")
    }

    /**
     * Refreshes one device by imei. Passing the imei as request type makes the observer update
     * only that entry. Returns at once for a null or empty imei.
     */
    private fun netForDeviceList(withDialog: Boolean, imei: String?) {
        if (TextUtils.isEmpty(imei)) {
            return
        }
        if (withDialog) {
            showDialog()
        }
        val map = HashMap<String, String>()
        map["mapType"] = "1"
        map["lang"] = getLanguage()
        map["pageSize"] = "999999"
        map["content"] = imei!!
        map["accountId"] = currentAccountId!!
        map["currentPage"] = "1"
        map["online"] = "-1"
        devicesViewModel?.queryDeviceList(map, imei!!)
    }


    /**
     * Shows a loading text until deviceAddressLiveData answers. A null or empty imei shows the
     * no-location text and sends no request.
     */
    private fun netForImeiAddress(imei: String?) {
        if (isEmpty(imei)) {
            dataBinding?.address?.text = "暂无位置信息"
            return
        } else {
            dataBinding?.address?.text = "正在获取位置信息"
        }

        val map = HashMap<String, String>()
        map["imei"] = imei!!
        map["lang"] = getLanguage()

        devicesViewModel?.queryAddressFromImei(map, "")
    }

    /**
     * Asks the server for a share link valid for hour hours, then copies it or passes it to QQ or
     * WeChat according to platform. Returns at once when no device is selected.
     */
    fun requestShareLink(hour: Int, platform: String) {
        if (TextUtils.isEmpty(currentDevice?.get("1"))) {
            return
        }
        try {
            showDialog()

            val params = JSONObject()
            params.put("imei", currentDevice?.get("1"))
            params.put("name", "trackway-android")
            params.put("deviceName", currentDevice?.get("2"))
            params.put("timeout", hour.toString() + "")
            params.put("note", "wwTrack-android")
            params.put("language", getLanguage())
            params.put("host", "https://share.example/new/" + "locationshare.html")
            val JSONType = MediaType.parse("application/json; charset=utf-8")
            LogUtils.e("分享接口参数----:$params")
            val body = RequestBody.create(JSONType, params.toString())
            // The response is delivered on the main thread, so the handlers below can update views
            // and show toasts.
            RetrofitUtil.getNetSrvice().getShareLink2(body)
                    .compose(RxHelper.observableIO2Main(context))
                    .subscribe(object : MyBaseObserverDefault<BaseData<String>>("") {
                        override fun onSuccess(msg: String?, code: Int, t: BaseData<String>) {
                            // A link is used only when code is 0 and result is non-empty.
                            // Otherwise result is shown as a toast. The dialog is hidden in both
                            // cases.
                            if (t.code == 0 && !isEmpty(t.result)) {

                                if (equals("link", platform)) {
                                    copy(t.result, "已复制")
                                } else if (equals("qq", platform)) {
                                    onClickShare(t.result!!)
                                } else if (equals("wx", platform)) {
                                    onClickWx(t.result!!)
                                }

                            } else {
                                ToastUtils.showShort(t.result)
                            }

                            hideDialog()
                        }

                        override fun onFail(msg: String?, code: Int, t: BaseData<String>?) {
                            ToastUtils.showShort(msg)
                            hideDialog()
                        }


                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Does nothing for a null map view.
     */
    private fun mapSetting(mapView: MapView?) {

        if (mapView == null) {
            return
        }

        mapView.showZoomControls(false)
        mapView.showScaleControl(false)

        val map = mapView.map
        val mapUiSettings = map.uiSettings
        // Only rotation gestures are turned off. Zoom and pan stay as the map's defaults.
        mapUiSettings.isRotateGesturesEnabled = false;

    }


    /**
     * Bound to the layout as mData in initData.
     */
    inner class Data {


    }

    /**
     * Stops location and destroys the map view. baiduMap is nulled so that later calls through
     * baiduMap?. do nothing instead of reaching a destroyed map.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        locationUtils?.stopLocation()
        baiduMap?.isMyLocationEnabled = false
        dataBinding?.mapView?.onDestroy()
        baiduMap = null
    }


    companion object {


        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                MapFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
    }

    /**
     * Handles device events from other screens. Each event, including unknown codes, ends with
     * setRefresh, which restarts polling when it is enabled.
     */
    override fun onEventBusCome(event: Event<Any>) {
        super.onEventBusCome(event)

        when (event.code) {
            EventCode.CODE_REFRESH_DEVICE -> {

                // Only marks the list as stale. onResume does the reload.
                isNeedRefresh = true
            }
            EventCode.CODE_JUMP_MAP -> {
                // The device arrives as a map in the same format as list items. Its imei becomes
                // the selection, and it replaces any entry with the same imei.
                val newAddTempDevice = event.data as Map<String, String>

                currentImei = newAddTempDevice.get("1")
                tempDevice = newAddTempDevice
                val indexByImei = findIndexByImei(newAddTempDevice.get("1"))
                if (indexByImei != -1) {
                    devicesList.removeAt(indexByImei)
                }
                // The list is redrawn at once, without waiting for the server.
                devicesList.add(tempDevice!!)

                renderDeviceInfo()

            }

            EventCode.CODE_REFRESH_DEVICE_SINGLE -> {
                // Uses currentImei, so it refreshes the selected device. It does nothing when no
                // device is selected.
                netForDeviceList(true, currentImei)
            }
            EventCode.CODE_SWITCH_REFRESH_DEVICE -> {
                // The new account id takes effect for this and every later list request.
                currentAccountId = event.data as String?;

                netForDeviceList(false);

            }
        }

        setRefresh()
    }

    /**
     * Linear scan that returns the first entry whose key "1" matches, or -1.
     */
    private fun findIndexByImei(imei: String?): Int {
        for (i in 0..(devicesList.size - 1)) {
            if (equals(devicesList[i]["1"], imei)) {
                return i
            }
        }
        return -1
    }

    /**
     * When no device is selected or its coordinates do not parse, the exception is caught and no
     * dialog appears.
     */
    private fun jumpToMapApp() {
        var currentlatLng: LatLng = LatLng(java.lang.Double.MIN_VALUE, java.lang.Double.MIN_VALUE)
        try {
            val lat = currentDevice!!.getValue("9").toDouble()
            val lng = currentDevice!!.getValue("10").toDouble()
            currentlatLng = LatLng(lat, lng)

            val dialog = MapChooseDialog()
            dialog.showDialogChoose(mContext, currentlatLng)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Asks PanoramaUtil whether street view exists at the device's position. The reply comes back
     * through panoThumbnailHandler, which also hides the dialog shown here. If the coordinates do
     * not parse, null is passed.
     */
    private fun jumpToPanorama(device: Map<String, String>?) {
        if (device == null) {
            ToastUtils.showShort("暂无设备信息")
            return
        }
        var currentLatLng: LatLng? = null
        try {
            val lat = device.getValue("9").toDouble()
            val lng = device.getValue("10").toDouble()
            currentLatLng = LatLng(lat, lng)
        }catch (e : Exception) {
            e.printStackTrace()
        }


        showDialog()
        PanoramaUtil.checkPano(context, currentLatLng, panoThumbnailHandler);
    }

    /**
     * Reads currentDevice when the reply arrives, so a selection changed in between opens the
     * newer device's position.
     */
    @SuppressLint("HandlerLeak")
    private val panoThumbnailHandler = object : Handler() {
        override fun handleMessage(msg: Message) {

            hideDialog()
            when (msg.what) {
                // For this reply code, the panorama screen opens with the device's raw latitude
                // and longitude strings. For the other handled code, a toast appears instead.
                9090 -> {

                    val bundle = Bundle()
                    bundle.putString("lat", currentDevice?.get("9"))
                    bundle.putString("lng", currentDevice?.get("10"))

                    ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_PanoramaActivityMain", bundle)

                }
                9091 -> {
                    ToastUtils.showShort("该位置暂不支持街景")
                }
            }

            super.handleMessage(msg)
        }

    }

}
