/*
 * Application entry point that sets up shared helpers, the network layer, push and the map engine
 * on startup. It publishes itself, its context, a Handler and the startup screen density through
 * companion fields for static access. Push SDK start depends on the stored Agreement flag written
 * by MainActivity's consent dialog. The companion init block registers the pull-to-refresh header
 * and footer factories when the class is first loaded.
 */
package com.ww.tram.newworkerspace

import android.content.Context
import android.os.Handler
import android.os.Process
import android.util.Log

import com.baidu.lbsapi.BMapManager
import com.baidu.lbsapi.MKGeneralListener
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.wanway.utils.common.Acache
import com.wanway.utils.common.AppConfig
import com.ww.baselibrary.base.network.HttpUtils
import com.ww.tram.R
import com.ww.tram.aop.permission.utils.JPermissionHelper
import com.ww.tram.newworkerspace.base.BaseApplication
import com.ww.tram.newworkerspace.network.RetrofitApi
import com.ww.tram.newworkerspace.utils.CurrentAppResUtils
import com.ww.tram.newworkerspace.utils.ImageUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.utils.ExceptionCrashHandler
import com.ww.tram.utils.PushHelper

class MineApplication : BaseApplication() {
    var mBMapManager: BMapManager? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the following calls dereference context with !!.
        context = this
        app = this
        ImageUtils.init(context!!)
        CurrentAppResUtils.init(context!!)
        JPermissionHelper.injectContext(context!!)
        ExceptionCrashHandler.getInstance().init(context!!)
        AppConfig.getInstance().init(this)
        Acache.get().init(context!!)
        // Holds the value of Process.myPid(), which is the current process id.
        mainThreadId = Process.myPid()
        // A Handler built with no Looper binds to the calling thread's looper, and onCreate runs
        // on the main thread.
        mHandler = Handler()
        val resources = context!!.resources
        oriDensityDpi = resources.displayMetrics.densityDpi

        // 配置网络请求
        HttpUtils.instance.setContext(context!!).setApi(RetrofitApi::class.java)
        // Writes zh as the cached language on every start, replacing any earlier value.
        Acache.get().setCache("language", "zh")
        PushHelper.getInstance().preInit(context!!)

        initPushSDK()
        initEngineManager(this)
    }

    private fun initPushSDK() {
        if (SharedPreferenceHelper.getBoolean("Agreement", false)) {
            if (PushHelper.isMainProcess(this)) {
                // Only the main process starts push, and it does so on a new thread so that
                // onCreate does not wait for init.
                Thread { PushHelper.getInstance().init(applicationContext) }.start()
            }
        }
    }

    fun initEngineManager(context: Context) {
        // Creates the manager once and reuses it on later calls, though init still runs each time.
        if (mBMapManager == null) {
            mBMapManager = BMapManager(context)
        }

        if (!mBMapManager!!.init(
                        MyGeneralListener())) {
            // A false result from init only shows a toast; startup carries on.
            ToastUtils.showShort("BMapManager  初始化错误!")
        }
    }

    class MyGeneralListener : MKGeneralListener {
        override fun onGetPermissionState(iError: Int) {
            // A nonzero iError means key authentication failed; both outcomes are only logged.
            if (iError != 0) {
                Log.e("----------", "BMapManager 请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: $iError")
            } else {
                Log.e("----------", "BMapManager key认证成功")
            }
        }
    }


    companion object {
        var app: MineApplication? = null
        var context: Context? = null
        var mHandler: Handler? = null
        var mainThreadId: Int = 0
        var oriDensityDpi: Int = 0

        init {
            // 下拉刷新的默认头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                layout.setPrimaryColorsId(R.color.colorWhite, R.color.gray)
                ClassicsHeader(context)
            }
            // 上拉加载的默认底部
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }

        /**
         * Works only after onCreate has set context; before that the !! throws.
         */
        fun getStringRes(resId: Int): String {
            return MineApplication.context!!.resources.getString(resId)
        }
    }
}
