/*
 * Hosts the settings screen: a switch that stores a map refresh flag in Acache, links to account
 * security and alarm settings, and a logout action. Logout sends the push token to the server.
 * Whatever the server answers, it then clears the local login cache and returns to the login
 * screen with the back stack cleared.
 */
package com.ww.tram.newworkerspace.mine

import android.content.Intent

import com.wanway.utils.common.Acache
import com.ww.tram.R
import com.ww.tram.activity.AlarmSettingActivity
import com.ww.tram.aop.annotation.AspectNotice
import com.ww.tram.databinding.ActivitySettingTramBinding
import com.ww.tram.net.utils.BaseObserver
import com.ww.tram.net.utils.RetrofitUtil
import com.ww.tram.net.utils.RxHelper
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils
import com.ww.tram.through.EnvUtil
import com.ww.tram.utils.CommonUtils

import okhttp3.ResponseBody

class SettingActivity : BaseActivity() {
    private var isPerLogin: Boolean = false
    private var mData: Data? = null
    private var dataBinding: ActivitySettingTramBinding? = null
    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivitySettingTramBinding?
        dataBinding?.activity = this
        dataBinding?.mData = mData
        val loginType = SharedPreferenceHelper.getString("loginType", "LOGIN_TYPE_USER")
        isPerLogin = (loginType == "LOGIN_TYPE_USER")
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("设置"))

        // The switch is on only when the cached value is exactly -1; a missing entry or 0 leaves
        // it off.
        val mapRefresh = Acache.get().getInt("map_refresh")
        dataBinding?.switchBtn?.isChecked = (mapRefresh != null && mapRefresh == -1)

    }

    override fun initListener() {
        dataBinding?.switchBtn?.setOnClickListener { button, isChecked ->
            button.isChecked = !isChecked
            // Writes -1 when the callback's isChecked is false and 0 otherwise, matching the -1
            // check in initView.
            Acache.get().setCache("map_refresh", if (!isChecked) -1 else 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_tram

    override fun initUtils() {

    }

    @AspectNotice(message = "确定退出登录吗？")
    fun clickLoginOut() {
        logout()
    }


    private fun logout() {
        val deviceToken = Acache.get().getString("deviceToken")
        val deviceTokenFcm = Acache.get().getString("deviceToken_fcm")
        // Outside the domestic environment the FCM token is sent. For example, when
        // EnvUtil.isDomestic() is false, the value cached under deviceToken_fcm is used.
        val token = if (!EnvUtil.isDomestic()) deviceTokenFcm else deviceToken
        val url = "/rest/auth/logout?token=" + token + "&appType=44"

        val noCacheURL = CommonUtils.getNoCacheURL(url)
        RetrofitUtil.getNetSrvice().logout(noCacheURL)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : BaseObserver<ResponseBody>() {
                    // Both branches clear the cache and navigate the same way, so a failed server
                    // logout still signs the user out locally.
                    override fun onSuccess(data: ResponseBody?) {
                        clearLoginCache()
                        ArouterUtils.instance!!.navigationWithClearTop(mContext, "/app/Activity_LoginActivity", null)
                    }

                    override fun onFailure(errorMsg: String?) {
                        clearLoginCache()
                        ArouterUtils.instance!!.navigationWithClearTop(mContext, "/app/Activity_LoginActivity", null)
                    }
                })
    }

    /**
     * 1 账号安全 2 报警设置
     * @param type
     */
    fun clickView(type: Int) {
        // Account security opens through the router, while alarm settings start with an explicit
        // Intent. Other values are ignored.
        when (type) {
            1 -> ArouterUtils.instance!!.navigation(mContext, "/app/Activity_AccountSecurityActivity", null)
            2 -> startActivity(Intent(mContext, AlarmSettingActivity::class.java))
        }
    }

    /**
     * An empty holder that is passed to the layout binding as mData.
     */
    inner class Data

}
