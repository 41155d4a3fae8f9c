/*
 * Holds one device's status and location report for Gson, which maps each field to the numeric
 * JSON key in its @SerializedName; coordinates arrive as strings and times as Long values.
 */
package com.ww.tram.bean

import com.google.gson.annotations.SerializedName

class DeviceStatus {

    @SerializedName("1")
    var accStatus = 0

    @SerializedName("4")
    var course = 0

    @SerializedName("7")
    var gpsTime: Long = 0

    @SerializedName("8")
    var heartTime: Long = 0

    //坐标
    @SerializedName("9")
    var lat: String? = null

    @SerializedName("10")
    var lng: String? = null


    @SerializedName("11")
    var locationType = 0

    @SerializedName("12")
    var speed = 0

    @SerializedName("13")
    var status = 0

    @SerializedName("15")
    var mAddress: String? = null

    @SerializedName("16")
    var stayFlag = 0

    @SerializedName("17")
    var stayDuration: Long = 0

    @SerializedName("18")
    var stayStartTime: Long = 0

    @SerializedName("19")
    var stayEndTime: Long = 0

    var stopNum = 0
}
