/*
 * Application base that sets up shared utilities and preferences in every process of the app, then
 * initializes routing and the map SDK only in the process whose name equals the package name.
 * MultiDex is installed in attachBaseContext, before onCreate runs any of this setup.
 */
package com.ww.tram.newworkerspace.base

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.multidex.MultiDex

import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper

open class BaseApplication :Application(){


    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext : Application

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes in secondary dex files can be loaded by the setup there.
        MultiDex.install(this)
    }



    override fun onCreate() {
        super.onCreate()
        mContext = this
        Utils.init(mContext)
        SharedPreferenceHelper.init(mContext,AppUtils.getAppPackageName())

        //获取包名
        val processName = packageName
        //判断进程是否是本地的Application
        val localAppProcess = isLocalAppProcess(processName)
        // Any process whose name differs from the package name stops here, skipping router and map
        // SDK setup.
        if (!localAppProcess) {
            return
        }
        ArouterUtils.getInstance().init(mContext)

        SDKInitializer.initialize(mContext)
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }

    @Suppress("DEPRECATION")
    private fun isLocalAppProcess(packName:String):Boolean{
        // Looks up this pid among running processes; when the list is null or the pid is absent,
        // info stays null and the result is false, so main-process setup is skipped.
        val pid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var info:RunningAppProcessInfo? = null
        val processes = activityManager.runningAppProcesses
        if (processes != null){
            for (item in processes){
                if (item.pid == pid){
                    info = item
                    break
                }
            }
        }
        return  info?.processName == packName
    }
}
