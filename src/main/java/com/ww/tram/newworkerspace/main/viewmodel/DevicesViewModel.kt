/*
 * Backs the device screens with two kinds of work: local helpers that filter device maps, turn
 * status codes and report times into display text, pick signal icons, toggle map layers and
 * interpolate points between coordinates, and request methods that hand a HashMap of parameters to
 * deviceModel. Each request wraps the reply in an observer that passes the message, the payload
 * and the caller's requestType, together with the matching LiveData field, to the inherited
 * success or faild helper. Screens therefore observe those fields rather than receiving return
 * values.
 */
package com.ww.tram.newworkerspace.main.viewmodel

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import android.view.View
import android.widget.Button

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.wanway.utils.common.Acache
import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.bean.BaseProcessData
import com.ww.tram.R
import com.ww.tram.bean.BaseDataAddress
import com.ww.tram.bean.DeviceDetailBean
import com.ww.tram.newworkerspace.BaseViewModel
import com.ww.tram.newworkerspace.bean.device.DeviceCount
import com.ww.tram.newworkerspace.network.MyBaseObserver
import com.ww.tram.newworkerspace.network.MyBaseObserverDefault
import com.ww.tram.utils.ConvertUtils
import java.util.Locale

class DevicesViewModel : BaseViewModel() {
    
    /**
     * Single model instance that carries out every network call made by this view model.
     */
    private val deviceModel = DeviceModel()
    /**
     * Fed by both queryDeviceList and queryDeviceListAll, so its observers can only tell the two
     * replies apart by the requestType passed through with them.
     */
    var deviceListLiveData = MutableLiveData<BaseProcessData<List<Map<String, String>>>>()
    var deviceAddressLiveData = MutableLiveData<BaseProcessData<BaseDataAddress<String>>>()
    var bindDeviceLiveData = MutableLiveData<BaseProcessData<String>>()
    var deviceInfoLiveData = MutableLiveData<BaseProcessData<DeviceDetailBean>>()
    var deviceListCountLiveData = MutableLiveData<BaseProcessData<DeviceCount>>()
    var deviceAlarmCountLiveData = MutableLiveData<BaseProcessData<Map<String,String>>>()
    var clearDeviceAlarmCountLiveData = MutableLiveData<BaseProcessData<Map<String,String>>>()
    
    /**
     * Keeps list order and returns a new list, and a null input gives an empty list. An entry is
     * dropped when its "21" value equals "1" or its "4" value equals "20". TextUtils.equals treats
     * a missing key as a null value, so such entries are kept.
     */
    fun filterMapDevices(data: List<Map<String, String>>?): List<Map<String, String>> {
        val list = ArrayList<Map<String,String>>()
        if (data==null)
            return list
        for (i in data.indices){
            val map = data[i]
            if (TextUtils.equals(map["21"],"1")||TextUtils.equals(map["4"],"20")) continue
            list.add(map)
        }
        return list
    }
    
    /**
     * Builds one status line. When isNeedpay is "1", only the arrears label is returned. Otherwise
     * status 1 gives the moving label with speed and km/h, and 20 gives the not-enabled label,
     * both without time. 0, 2, 10 and 30 give a label ending in a dot, followed by setStatusTime's
     * text. Any other number gives the unknown label plus the time, and an empty or non-numeric
     * status gives only the time.
     */
    fun getDeviceStatus(isNeedpay: String?, statuStr: String?,speed:String?,statusTime: String?): String {
        val buffer = StringBuffer()
        if (TextUtils.equals(isNeedpay, "1")) {
            buffer.append("欠费")
        } else {
            var isAddStatusTime = true
            // isDigitsOnly rejects signs and decimal points, so "-1" or "1.5" land here and
            // produce only the time text.
            if (TextUtils.isEmpty(statuStr) || !TextUtils.isDigitsOnly(statuStr)) {
                isAddStatusTime = true
            } else {
                val statusInt = statuStr?.toInt()
                if (statusInt != null && statusInt == 1) {
                    buffer.append("行驶中·$speed" + "km/h")
                    isAddStatusTime = false
                } else if (statusInt == null || statusInt != 0) {
                    if (statusInt == null || statusInt != 2) {
                        if (statusInt == null || statusInt != 20) {
                            if (statusInt == null || statusInt != 30) {
                                if (statusInt == null || statusInt != 10)
                                    buffer.append("未知")
                                else {
                                    buffer.append("离线·")
                                }
                            } else {
                                buffer.append("已过期·")
                            }
                        } else {
                            buffer.append("未启用")
                            isAddStatusTime = false
                        }
                    } else {
                        buffer.append("休眠·")

                    }
                } else {
                    buffer.append("静止·")

                }
            }
            // Skipped for the moving and not-enabled states, which already carry their full text.
            if (isAddStatusTime)
                buffer.append(setStatusTime(statusTime))
        }
        return buffer.toString()
    }
    /**
     *
     * 设备状态
     * @param isNeedpay
     * 是否欠费 1 是
     * @param statuStr
     * 设备状态
     * @param statusTime
     * 状态时间
     * */
    fun getDeviceStatus2(isNeedpay: String?, statuStr: String?, speed: String?, statusTime: String?): String {
        val buffer = StringBuffer()
        // Uses the same code-to-label mapping as getDeviceStatus, but with no dots, speed or
        // elapsed time. A non-numeric status gives an empty string here rather than time text.
        if (TextUtils.equals(isNeedpay, "1")) {
            buffer.append("欠费")
        } else {
            val statusInt = if (TextUtils.isEmpty(statuStr) || !TextUtils.isDigitsOnly(statuStr)) {
                 null
            } else statuStr?.toInt()
            // an empty or non-numeric status leaves the text empty
            if (statusInt != null) {
                if (statusInt == null || statusInt != 1) {
                    if (statusInt == null || statusInt != 0) {
                        if (statusInt == null || statusInt != 2) {
                            if (statusInt == null || statusInt != 20) {
                                if (statusInt == null || statusInt != 30) {
                                    if (statusInt == null || statusInt != 10)
                                        buffer.append("未知")
                                    else {
                                        buffer.append("离线")
                                    }
                                } else {
                                    buffer.append("已过期")
                                }
                            } else
                                buffer.append("未启用")
                        } else {
                            buffer.append("休眠")
                        }
                    } else {
                        buffer.append("静止")
                    }
                } else {
                    buffer.append("行驶中")
                }
            }
        }
        return buffer.toString()
    }
    /**
     * Returns a single space for a null or unparsable time. Otherwise the long goes to
     * ConvertUtils.getPeriodTime in days, and any non-zero day count, above 60 or not, becomes the
     * count plus the day suffix. At zero days it asks for hours. Below 1 it falls back to minutes
     * with the minute suffix; otherwise it uses hours with the hour suffix.
     */
    fun setStatusTime(statusTime: String?): String {
        var result = " "
        if (statusTime != null) {
            result = try {
                val reportTime = statusTime.toLong()
                val typeResult = ConvertUtils.getPeriodTime(reportTime, "days")
                if (typeResult > 60) {
                    "$typeResult" + "天"
                } else {
                    if (typeResult == 0) {
                        val typeResultHours = ConvertUtils.getPeriodTime(reportTime, "hours")
                        if (typeResultHours < 1) {
                            "${ConvertUtils.getPeriodTime(reportTime, "minutes")}" + "分"
                        } else {
                            "$typeResultHours" + "时"
                        }
                    } else {
                        "$typeResult" + "天"
                    }
                }

            } catch (e: Exception) {
                // Parse and conversion failures are swallowed, so the caller still gets a single
                // space to append.
                e.printStackTrace()
                " "
            }
        }
        return result
    }
    
    /**
     * Buckets the signal value in steps of four: a negative value gives icon_sine_0, 0..3 gives
     * icon_sine_1, 4..7 gives icon_sine_2, 8..11 gives icon_sine_3, and 12 or more gives
     * icon_sine_4. For example, 9 picks icon_sine_3.
     */
    fun getGPSIcon(gprs: Int) :Int {
        return if (gprs < 0) {
            R.mipmap.icon_sine_0
        } else if (gprs in 0..3) {
            R.mipmap.icon_sine_1
        } else if (gprs in 4..7) {
            R.mipmap.icon_sine_2
        } else if (gprs in 8..11) {
            R.mipmap.icon_sine_3
        } else {
            R.mipmap.icon_sine_4
        }
    }
    /**
     * Flips the button's activated flag and sets traffic to the opposite of the old flag, so an
     * activated button means traffic is shown. Views that are not Buttons are ignored, and a null
     * map only toggles the button.
     */
    fun setIsTrafficEnabled(view: View?,baiduMap: BaiduMap?) {
        if (view is Button) {
            val activated = view.isActivated
            baiduMap?.isTrafficEnabled = !activated
            view.isActivated = !activated
        }
    }

    /**
     * Uses the same toggle pattern: afterwards an activated button means satellite view, and
     * pressing again returns to the normal type.
     */
    fun setMapType(view: View?,baiduMap: BaiduMap?) {
        if (view is Button) {
            val activated = view.isActivated
            baiduMap?.mapType = if (activated) BaiduMap.MAP_TYPE_NORMAL else BaiduMap.MAP_TYPE_SATELLITE
            view.isActivated = !activated
        }
    }
    
    fun parseLatlng(lat: String?, lng: String?): LatLng? {
        return try {
            LatLng(lat!!.toDouble(), lng!!.toDouble())
        } catch (e :java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }
    fun queryDeviceList(map: HashMap<String,String>,requestType:String) {
        // On success only t.data is published. On failure the body may be null, so its data is
        // read through a safe call.
        deviceModel.queryDeviceList( map,object : MyBaseObserver<BaseData<List<Map<String, String>>>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: BaseData<List<Map<String, String>>>) {
                success(deviceListLiveData,msg,t.data,requestType)
            }
            override fun onFail(msg: String?, code: Int, t: BaseData<List<Map<String, String>>>?) {
                faild(deviceListLiveData,msg,t?.data,requestType)

            }

        })
    }
    fun queryAddressFromImei(map: HashMap<String,String>,requestType:String) {
        // Unlike the list call, this publishes the whole BaseDataAddress reply rather than a data
        // field.
        deviceModel.queryAddressFromImei( map,object : MyBaseObserver<BaseDataAddress<String>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: BaseDataAddress<String>) {
                success(deviceAddressLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseDataAddress<String>?) {
                faild(deviceAddressLiveData,msg,t,requestType)

            }

        })
    }
    fun bindDevices(map: HashMap<String,String>,requestType:String) {
        // Mutates the caller's map: the cached deviceToken and fixed deviceType, appType and lang
        // entries are added before sending. They overwrite any values the caller put under those
        // keys.
        val token =  Acache.get().getString("deviceToken")
        map["deviceToken"] = token
        map["deviceType"] = "1"
        map["appType"] = "44"
        map["lang"] = "zh"        
        deviceModel.bindDevices( map,object : MyBaseObserver<BaseData<String>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: BaseData<String>) {
                success(bindDeviceLiveData,msg,t.data,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: BaseData<String>?) {
                faild(bindDeviceLiveData,msg,t?.data,requestType)

            }

        })
    }
    
    /**
     * 计算当前点 到下一个点的坐标点
     * */
    fun calculatePoint(startLatLng: LatLng?, endLatLng: LatLng?): ArrayList<LatLng> {
        // Collects intermediate points along the straight line between two coordinates, spaced
        // spaceDistance apart in DistanceUtil's units. Both endpoints are excluded, and a null
        // argument gives an empty list.
        val latLngList = ArrayList<LatLng>()
        if (startLatLng != null && endLatLng != null) {
            val start_lat = startLatLng.latitude
            val start_lng = startLatLng.longitude
            val end_lat = endLatLng.latitude
            val end_lng = endLatLng.longitude
            val distancePoint = DistanceUtil.getDistance(LatLng(start_lat, start_lng), LatLng(end_lat, end_lng))
            val spaceDistance = 15//点的密度
            val pointCount = Math.floor(distancePoint / spaceDistance.toDouble()).toInt()//从些坐标点 到终点能取到点的总数
            // Per-step change in latitude: the total change, scaled by one spacing over the whole
            // distance. At zero distance this divides by zero, but pointCount is then 0, so the
            // loop never uses the result.
            val proLat = spaceDistance * (end_lat - start_lat) / distancePoint//比例系数
            val prolng = spaceDistance * (end_lng - start_lng) / distancePoint
            // Runs from 1 to pointCount - 1. For example, a distance of 50 gives pointCount 3 and
            // points at 15 and 30 along the line, while any distance under 30 yields no points.
            for (i in 1 until pointCount) {
                val lat = String.format(Locale.US, "%.6f", start_lat + i * proLat).toDouble()
                val lng = String.format(Locale.US, "%.6f", start_lng + i * prolng).toDouble()
                latLngList.add(LatLng(lat, lng))
            }
        }
        return latLngList
    }
    fun queryDeviceInfo(map: HashMap<String,String>,requestType:String) {
        // This call and those below use MyBaseObserverDefault, whose callbacks receive the payload
        // type itself, so t is published without unwrapping.
        deviceModel.queryDeviceInfo( map,object : MyBaseObserverDefault<DeviceDetailBean>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: DeviceDetailBean) {
                success(deviceInfoLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: DeviceDetailBean?) {
                faild(deviceInfoLiveData,msg,t,requestType)

            }

        })
    }
    fun queryDeviceListAll(map: HashMap<String,String>,requestType:String) {
        // Writes into the same deviceListLiveData as queryDeviceList.
        deviceModel.queryDeviceListAll( map,object : MyBaseObserverDefault<List<Map<String, String>>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: List<Map<String, String>>) {
                success(deviceListLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: List<Map<String, String>>?) {
                faild(deviceListLiveData,msg,t,requestType)

            }

        })
    }
    fun queryDeviceListCount(map: HashMap<String,String>,requestType:String) {
        // Publishes the count object, or the possibly null failure value, to
        // deviceListCountLiveData.
        deviceModel.queryDeviceListCount( map,object : MyBaseObserverDefault<DeviceCount>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: DeviceCount) {
                success(deviceListCountLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: DeviceCount?) {
                faild(deviceListCountLiveData,msg,t,requestType)
            }

        })
    }
    fun getAlarmCount(map: HashMap<String,String>,requestType:String) {
        // Calls queryDeviceAlarmCount and publishes the returned map to deviceAlarmCountLiveData.
        deviceModel.queryDeviceAlarmCount( map,object : MyBaseObserverDefault<Map<String,String>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: Map<String, String>) {
                success(deviceAlarmCountLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: Map<String, String>?) {
                faild(deviceAlarmCountLiveData,msg,t,requestType)

            }

        })
    }
    fun clearDeviceAlarmCount(map: HashMap<String, String>, requestType: String) {
        // Publishes to clearDeviceAlarmCountLiveData, which is a separate field from
        // deviceAlarmCountLiveData.
        deviceModel.clearDeviceAlarmCount( map,object : MyBaseObserverDefault<Map<String,String>>(requestType){
            override fun onSuccess(msg: String?, code: Int, t: Map<String, String>) {
                success(clearDeviceAlarmCountLiveData,msg,t,requestType)
            }

            override fun onFail(msg: String?, code: Int, t: Map<String, String>?) {
                faild(clearDeviceAlarmCountLiveData,msg,t,requestType)

            }

        })
    }
    
}
