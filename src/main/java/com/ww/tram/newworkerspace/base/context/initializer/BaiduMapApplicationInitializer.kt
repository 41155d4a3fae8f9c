/*
 * Initializes the Baidu map SDK at application start, but only when a stored "Agreement" flag is
 * true. The companion creator ignores its parameter map and builds a fresh instance. initialize
 * sets up the SDK, selects the BD09LL coordinate type and starts a BMapManager whose listener logs
 * the key check. It returns true only when these steps finish without an exception, and false when
 * the flag is unset or a step throws.
 */
package com.ww.tram.newworkerspace.base.context.initializer

import android.app.Application
import android.content.Context
import android.util.Log
import com.baidu.lbsapi.BMapManager
import com.baidu.lbsapi.MKGeneralListener
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.ww.tram.newworkerspace.base.interfaces.ApplicationInitializer
import com.ww.tram.newworkerspace.base.interfaces.ApplicationInitializerCreator
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper

class BaiduMapApplicationInitializer : ApplicationInitializer {
    companion object : ApplicationInitializerCreator<BaiduMapApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any>): BaiduMapApplicationInitializer {
            return BaiduMapApplicationInitializer()
        }
    }

    /**
     * 定义BMapManager
     */
    var mBMapManager: BMapManager? = null

    override fun initialize(application: Application): Boolean {
        val isAgree = SharedPreferenceHelper.getBoolean("Agreement", false)
        if (isAgree) {
            try {
                /***
                 * 初始化百度地图
                 */
                SDKInitializer.initialize(application)
                /***
                 * 设置使用百度坐标系
                 */
                SDKInitializer.setCoordType(CoordType.BD09LL)

                // Runs after the SDK is set up; a false return from the manager's init is only
                // logged, so initialize still returns true.
                initEngineManager(application)

                Log.e(this.javaClass.name, "=========================================================== ")
                Log.e(this.javaClass.name, "百度地图初始化成功")
                Log.e(this.javaClass.name, "=========================================================== ")
                return true

            } catch (e: Exception) {
                Log.e(this.javaClass.name, "=========================================================== ")
                Log.e(this.javaClass.name, "百度地图初始化失败" + e.cause)
                Log.e(this.javaClass.name, "=========================================================== ")
                e.printStackTrace()
            }
        }
        return false
    }

    fun initEngineManager(context: Context) {

        // The manager is created once per initializer and reused, but init is called again on
        // every invocation.
        if (mBMapManager == null) {
            mBMapManager = BMapManager(context)
        }
        if (!mBMapManager!!.init(MyGeneralListener())) {
            Log.e("TAG", "BMapManager  初始化错误!")
        }
    }

    // 授权验证结果监听
    class MyGeneralListener : MKGeneralListener {
        /**
         * Called with the key check result; it only logs and changes no state.
         */
        override fun onGetPermissionState(iError: Int) {
            //非零值表示key验证未通过
            if (iError != 0) {
                //授权Key错误：
                Log.e("----------", "BMapManager "
                        + "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError)
            } else {
                Log.e("----------", "BMapManager " + "key认证成功")
            }
        }
    }
}
