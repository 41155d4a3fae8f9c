/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method's annotation gives the verb and
 * path, and map entries become URL query parameters, except in feedback, which sends a body. Each
 * method returns an RxJava Observable. Return types wrapped in BaseData fit MyBaseObserver's type
 * bound. The others only fit MyBaseObserverDefault, which does not read a status code.
 */
package com.ww.tram.newworkerspace.network

import com.ww.tram.bean.DeviceDetailBean
import com.ww.tram.newworkerspace.bean.device.DeviceCount
import com.ww.tram.newworkerspace.bean.login.TramLoginBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RetrofitApi {

    /**
     * 查询设备实时定位信息
     */
    @GET("/rest/device/realtime/location")
    fun queryDeviceInfo(@QueryMap map: Map<String, String>): Observable<DeviceDetailBean>

    /**
     * 清除报警数
     */
    @GET(" /rest/dclsj/clear/alarmno")
    fun clearDeviceAlarmCount(@QueryMap map: Map<String, String>): Observable<Map<String, String>>

    /**
     * 查询报警数
     */
    @GET("rest/device/alarmno")
    fun queryDeviceAlarmCount(@QueryMap map: Map<String, String>): Observable<Map<String, String>>

    /**
     * 查询设备列表
     */
    @GET("/rest/app/device/page")
    fun queryDeviceList(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<List<Map<String, String>>>>

    /**
     * 查询所有设备列表
     */
    @GET("/rest/device/status/list")
    fun queryDeviceListAll(@QueryMap map: Map<String, String>): Observable<List<Map<String, String>>>

    /**
     * 查询设备数量
     */
    @GET("/rest/app/device/count")
    fun queryDeviceListCount(@QueryMap map: Map<String, String>): Observable<DeviceCount>

    /**
     * 添加设备
     */
    @POST("/rest/dclsj/bind/device")
    fun bindDevices(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<String>>

    /**
     * 解析地址
     */
    @GET("/rest/device/street")
    fun queryAddressFromImei(@QueryMap map: Map<String, String>): Observable<com.ww.tram.bean.BaseDataAddress<String>>

    /**
     * 发送手机验证码
     */
    @GET("/rest/user2c/verification/code")
    fun sendCode(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<Boolean>>

    /**
     * 登录
     */
    @POST("/rest/dclsj/login")
    fun login(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<TramLoginBean>>

    /**
     * 注册
     */
    @POST("/rest/dclsj/register")
    fun register(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<Boolean>>

    /**
     * 忘记密码
     */
    @POST("/rest/dclsj/forgetPassword")
    fun forgetPassword(@QueryMap map: Map<String, String>): Observable<com.ww.baselibrary.base.bean.BaseData<Boolean>>

    /**
     * 意见反馈
     */
    @POST("/rest/app/feedback")
    fun feedback(@Body body: RequestBody): Observable<com.ww.baselibrary.base.bean.BaseData<String>>

}
