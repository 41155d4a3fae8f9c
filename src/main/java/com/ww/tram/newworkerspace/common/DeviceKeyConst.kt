package com.ww.tram.newworkerspace.common

class DeviceKeyConst {
    companion object {
        const val key_marker = "marker"//  Marker 点标记
        const val key_imei = "1"//   设备序列号
        const val key_name = "2"//  设备名称
        const val key_isWireless = "3"//  是否为无线设备 1:有线 2：无线
        const val key_status = "4"//  设备状态：1：在线 2：超时 3:离线 4:过期 5:未定义或未知
        const val key_gpsTime = "5"//     gps时间 long 时间戳
        const val key_heartTime = "7"//    心跳绑时间 long 时间戳
        const val key_statusTime = "8"//    状态时间 long 时间戳
        const val key_lat = "9"//   设备纬度
        const val key_lng = "10"//   设备经度
        const val key_locationType = "11"//  位置类型： GPS百度LBS GPS GOOGLE LAB BASE CELL WIFI UNKNOWN
        const val key_course = "12"//  航向：方向角度
        const val key_speed = "13"//  速度
        const val key_accStatus = "14"//  acc状态  0:关 1：开
        const val key_accTime = "15"//  acc开时间
        const val key_chargePercentage = "16"//  充电百分比
        const val key_iconType = "17"//  图标类型车、摩、T、U、自定义
        const val key_licenseNumber = "18"//   车牌号
        const val key_carOwner = "20"//  车主
        const val key_isNeedPay = "21"//  是否需要缴费
        const val key_vin = "23"//  车身架号码（唯一标识）
        const val key_gpsNum = "25"//  gps数量
        const val key_address = "52"

    }

}
