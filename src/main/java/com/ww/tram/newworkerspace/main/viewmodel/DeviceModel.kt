/*
 * Wraps the device requests of the network API. Each method passes the caller's parameter map to
 * the matching RetrofitApi call and subscribes the given observer through HttpUtils.toSubscribe.
 * The API is fetched once in init, and every call on the instance reuses it. The methods return
 * nothing, so results and errors reach the caller only through the observer.
 */
package com.ww.tram.newworkerspace.main.viewmodel

import com.ww.baselibrary.base.bean.BaseData
import com.ww.baselibrary.base.network.HttpUtils
import com.ww.tram.bean.BaseDataAddress
import com.ww.tram.bean.DeviceDetailBean
import com.ww.tram.newworkerspace.bean.device.DeviceCount
import com.ww.tram.newworkerspace.network.MyBaseObserver
import com.ww.tram.newworkerspace.network.MyBaseObserverDefault
import com.ww.tram.newworkerspace.network.RetrofitApi

import java.util.HashMap

class DeviceModel() {
    /**
     * Nullable in type, but init sets it during construction before any method can run, which is
     * why the calls use !!.
     */
    private var api :RetrofitApi? = null

    init {
        // The cast assumes HttpUtils returns a RetrofitApi for this base address; any other type
        // makes construction throw ClassCastException.
        api = HttpUtils.instance.getApi("https://www.tracker.example/") as RetrofitApi
    }

    /**
     * The first three methods take MyBaseObserver with a wrapper type such as BaseData or
     * BaseDataAddress. The rest take MyBaseObserverDefault typed with the response class itself.
     */
    fun queryDeviceList(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<List<Map<String,String>>>>){
        HttpUtils.toSubscribe(api!!.queryDeviceList(map), observer)
    }

    fun queryAddressFromImei(map: HashMap<String,String>, observer: MyBaseObserver<BaseDataAddress<String>>){
        HttpUtils.toSubscribe(api!!.queryAddressFromImei(map), observer)
    }

    fun bindDevices(map: HashMap<String,String>, observer: MyBaseObserver<BaseData<String>>){
        HttpUtils.toSubscribe(api!!.bindDevices(map), observer)
    }

    fun queryDeviceInfo(map: HashMap<String,String>, observer: MyBaseObserverDefault<DeviceDetailBean>){
        HttpUtils.toSubscribe(api!!.queryDeviceInfo(map), observer)
    }

    fun queryDeviceListAll(map: HashMap<String,String>, observer: MyBaseObserverDefault<List<Map<String,String>>>){
        HttpUtils.toSubscribe(api!!.queryDeviceListAll(map), observer)
    }

    fun queryDeviceListCount(map: HashMap<String,String>, observer: MyBaseObserverDefault<DeviceCount>){
        HttpUtils.toSubscribe(api!!.queryDeviceListCount(map), observer)
    }

    fun queryDeviceAlarmCount(map: HashMap<String,String>, observer: MyBaseObserverDefault<Map<String,String>>){
        HttpUtils.toSubscribe(api!!.queryDeviceAlarmCount(map), observer)
    }

    /**
     * Uses the same Map<String,String> result type as queryDeviceAlarmCount.
     */
    fun clearDeviceAlarmCount(map: HashMap<String,String>, observer: MyBaseObserverDefault<Map<String,String>>){
        HttpUtils.toSubscribe(api!!.clearDeviceAlarmCount(map), observer)
    }

}
