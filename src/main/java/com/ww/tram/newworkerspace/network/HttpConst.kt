/*
 * Holds the app's shared network constants: the base addresses that request paths and photo paths
 * are built on, page addresses, format templates, and string keys for account kinds and login
 * types. Each value is a compile-time constant.
 */
package com.ww.tram.newworkerspace.network

class HttpConst {
    companion object {
        const val User_Agreement_URL = "file:///android_asset/user_agreement.html"
        const val Privacy_Agreement_URL = "https://www.tracker-web.example/privacy/风控行车隐私协议.html"
        const val BASE_URL = "https://www.tracker-api.example/"
        /**
         * Built from BASE_URL by a string template at compile time, so changing BASE_URL also
         * moves the photo root.
         */
        const val BASE_PHOTO_URL = "${BASE_URL}ebike2c/file/service/"
        const val WEB_BASE_URL = "https://wx.tracker-web.example/"
        const val default_share_image = "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif"
        /**
         * Format template with five %s slots filled in this order: appplat, token, phone, color,
         * appType. A caller formatting it must pass exactly five arguments in that order, or the
         * query string shifts.
         */
        const val ACCOUNT_SECURITY =
            "${WEB_BASE_URL}loginouth5/loginOut.html?appplat=%s&token=%s&phone=%s&color=%s&appType=%s"

        const val ACCOUNT_IMEI = "ACCOUNT_IMEI"
        const val ACCOUNT_OTHER = "ACCOUNT_OTHER"

        /**
         * QQ应用ID
         */
        const val QQ_APPID = "YOUR_QQ_APP_ID"
        /**
         * 用户账号
         */
        const val LOGIN_TYPE_USER = "LOGIN_TYPE_USER"
        /**
         * 公司账号
         */
        const val LOGIN_TYPE_COMPANY = "LOGIN_TYPE_COMPANY"
    }
}
