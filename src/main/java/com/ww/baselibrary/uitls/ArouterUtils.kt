/*
 * A singleton wrapper around ARouter: init sets a flag and initializes the library, and the
 * navigation methods build a Postcard for a route path, attach a Bundle and start it. isInit lives
 * in the companion, so it is shared by all callers and stays false until init runs. ARouter must
 * be initialized before inject or navigation is used.
 */
package com.ww.baselibrary.uitls

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

import kotlin.LazyThreadSafetyMode

class ArouterUtils private constructor() {

    companion object {
        var isInit = false

        /**
         * The synchronized lazy delegate creates exactly one instance, on first access, even with
         * concurrent callers.
         */
        val instance: ArouterUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ArouterUtils()
        }
    }

    fun init(application: Application) {
        isInit = true
        ARouter.init(application)
    }

    fun getIsInit(): Boolean {
        return isInit
    }

    fun openLog() {
        ARouter.openLog()     // 打印日志
        ARouter.openDebug()   // 开启调试模式
    }

    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }

    fun navigation(context: Context, path: String, bundle: Bundle?): Any? {
        val postcard = getPostcard(path)
        postcard?.with(bundle)
        // Returns whatever ARouter's navigation returns, or null if no postcard was built.
        return postcard?.navigation()
    }

    fun navigation(context: Context, path: String, bundle: Bundle?, reqCode: Int): Any? {
        val postcard = getPostcard(path)
        postcard?.with(bundle)
        // The context is cast to Activity because a request code needs an Activity to deliver the
        // result; a non-Activity context throws ClassCastException.
        return postcard?.navigation(context as Activity?, reqCode)
    }

    fun getPostcard(path: String?): Postcard? {
        return ARouter.getInstance().build(path)
    }

    /**
     * 跳转时候flag = FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK)
     * 清楚之前的跑转，进行新的跳转
     */
    fun navigationWithClearTop(context: Context, path: String?, bundle: Bundle?) {
        val postcard = ARouter.getInstance().build(path)
        postcard.with(bundle)
        // CLEAR_TASK only works together with NEW_TASK; combined, they clear the existing task so
        // the target becomes its root.
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation()

    }

    fun navigationWithClearTop(path: String?, bundle: Bundle?) {
        val postcard = ARouter.getInstance().build(path)
        postcard.with(bundle)
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        postcard.navigation()

    }
}
