/*
 * Collects string keys for preference storage: privacy consent, login state and time, current
 * user, phone and push token, tracked device, cookie, login and account type, language, and
 * whether the fence tips were shown. Callers read them as compile-time constants from the
 * companion object, so changing a value changes which stored entry is read or written.
 */
package com.ww.tram.newworkerspace.common

class Const {

    companion object {

        // SharedPreference 相关
        const val hasAgreePrivacyAgreement = "Agreement"        //用户是否同意过隐私协议
        const val isLogin = "isLogin"                           //用户是否已经注册登录成功过
        const val loginName = "loginName"                       //登录名称手机号码
        const val loginTime = "loginTime"                       //用户最近一次登录时间
        const val currentUserId = "currentUserId"               //当前登录用户id
        const val currentPhoneNumber = "currentPhoneNumber"     //当前登录用户手机号
        const val currentPushToken = "currentPushToken"         //当前登录用户推送token
        const val currentDeviceIMEI = "currentDeviceIMEI"       //当前跟踪的设备号
        const val currentDeviceName = "currentDeviceName"       //当前跟踪的设备名称
        const val isExperience = "isExperience"                 //是否体验过
        const val cookie = "cookie"
        const val loginType = "loginType"
        const val accountType = "accountType"
        const val APP_LANGUAGE = "APP_LANGUAGE"                 //多语言

        /**
         * Flags for whether the circle and polygon fence hints have already been shown.
         */
        const val showCircleFenceTips = "showCircleFenceTips"
        const val showPolygonFenceTips = "showPolygonFenceTips"
        const val privacy = "privacy" // app隐私协议同意情况
    }

}
