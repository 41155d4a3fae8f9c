/*
 * Holds the route path strings that ArouterUtils hands to ARouter.build. ARouter takes the first
 * path segment as the group, so activity and fragment routes fall in the "app" group and the push
 * helper service in "pushlibrary".
 */
package com.ww.tram.newworkerspace.utils

class ArouterConst {
    /**
     * const val makes these compile-time constants, so they work inside annotation arguments as
     * well as in ordinary calls.
     */
    companion object {

        //*************Activity**************

        const val Activity_HomeActivity = "/app/Activity_HomeActivity"

        const val Activity_LoginActivity = "/app/Activity_LoginActivity"

        const val Activity_CodeLoginActivity = "/app/Activity_CodeLoginActivity"

        const val Activity_TravelPlaybackActivity = "/app/Activity_TravelPlaybackActivity"

        const val Activity_DeviceInfoActivity = "/app/Activity_DeviceInfoActivity"

        const val Activity_BindDevicesActivity = "/app/Activity_BindDevicesActivity"

        const val Activity_RegisterAccountActivity = "/app/Activity_RegisterAccountActivity"

        const val Activity_ForgetPasswordActivity = "/app/Activity_ForgetPasswordActivity"

        const val Activity_MineActivity = "/app/Activity_MineActivity"

        const val Activity_WebViewActivity = "/app/Activity_WebViewActivity"

        const val Activity_SettingActivity = "/app/Activity_SettingActivity"

        const val Activity_AboutActivity = "/app/Activity_AboutActivity"

        const val Activity_FeedbackActivity = "/app/Activity_FeedbackActivity"

        const val Activity_ScanQRcodeActivity = "/app/Activity_ScanQRcodeActivity"

        const val Activity_ScanQRcodeLoginActivity = "/app/Activity_ScanQRcodeLoginActivity"

        const val Activity_AlarmMsgActivity = "/app/Activity_AlarmMsgActivity"

        const val Activity_PanoramaActivityMain = "/app/Activity_PanoramaActivityMain"

        const val Activity_AccountSecurityActivity = "/app/Activity_AccountSecurityActivity"

        const val Activity_DeviceSettingActivity = "/app/Activity_DeviceSettingActivity"

        const val Activity_DeviceChangeActivity = "/app/Activity_DeviceChangeActivity"

        //******************Fragment********************

        const val Fragment_ListFragment = "/app/Fragment_ListFragment"


        // 推送帮助类接口
        const val service_push_helper = "/pushlibrary/PushHelperInterfacesImpl"

    }
}
