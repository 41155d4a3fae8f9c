/*
 * Wraps ARouter behind a lazily built singleton. init registers routes and starts ARouter. After
 * that, the navigation methods turn an ArouterConst path into a Postcard, attach a Bundle and,
 * where needed, task flags, and then navigate.
 */
package com.ww.tram.newworkerspace.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class ArouterUtils private constructor() {

    companion object {
        /**
         * Only init sets this, and nothing resets it. Because it is set before registration and
         * ARouter.init run, it records that init was called, not that it succeeded.
         */
        var isInit = false
        val instance: ArouterUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArouterUtils() }
        /**
         * JvmName avoids a JVM clash with the getInstance getter generated for the instance
         * property, so Java callers use instanceOf().
         */
        @JvmName("instanceOf") fun getInstance(): ArouterUtils = instance
    }


    fun init(application: Application) {
        isInit = true
        com.ww.tram.newworkerspace.common.RouterBoot.registerGenerated()
        ARouter.init(application)
    }

    fun getIsInit(): Boolean {
        return isInit
    }


    /**
     * Log  开关
     */
    fun openLog() {
        // ARouter expects these switches before ARouter.init, so call openLog ahead of init.
        ARouter.openLog()     // 打印日志
        ARouter.openDebug()   // 开启调试模式
    }

    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }


    /**
     * 带返回值
     */
    fun navigation(context: Context, path: String, bundle: Bundle?): Any? {
        val postcard = getPostcard(path)
        postcard?.with(bundle)
        val result = postcard?.navigation()
        // arouter-api hands the extras only to platform and support-library fragments, not to AndroidX ones
        if (result is androidx.fragment.app.Fragment) result.arguments = postcard.extras
        return result
    }


    fun navigation(context: Context, path: String, bundle: Bundle?, reqCode: Int): Any? {
        val postcard = getPostcard(path)
        postcard?.with(bundle)
        // context must be an Activity, because the cast throws for any other non-null Context.
        // reqCode comes back in that activity's onActivityResult.
        return postcard?.navigation(context as Activity?, reqCode)
    }

    fun getPostcard(path: String?): Postcard? {
        return ARouter.getInstance().build(path)
    }

    fun navigationWithClearTop(context: Context, path: String?, bundle: Bundle?) {
        val postcard = ARouter.getInstance().build(path)
        postcard.with(bundle)
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so the
        // target becomes the task's only activity.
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
