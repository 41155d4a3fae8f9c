/*
 * Shows the app version and opens the privacy and user agreement pages. It binds itself into the
 * layout so the layout can call the jump methods. Both pages open on the same web view route, and
 * each gets a title and a url in a Bundle.
 */
package com.ww.tram.newworkerspace.mine

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.ww.tram.R
import com.ww.tram.databinding.ActivityAboutTramBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class AboutActivity : BaseActivity() {
    var dataBinding: ActivityAboutTramBinding? = null
    override fun initData() {
        // initData must run before initUtils, which dereferences dataBinding with !!.
        dataBinding = getDatabinding() as ActivityAboutTramBinding
        dataBinding!!.activity = this
    }

    override fun initUtils() {
        // The version name is read at runtime and placed after a fixed prefix, so a version name
        // of 2.3 is shown as 版本V2.3.
        dataBinding!!.appVersionTv.text = "版本V${AppUtils.getAppVersionName()}"
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("关于我们"))
    }

    override fun initListener() {
    }

    /**
     * The privacy page loads from a remote address, while jumpToUserAgreement loads a page bundled
     * in the app's assets. Both methods throw if mContext is null.
     */
    fun jumpToPrivacy() {
        val bundle = Bundle()
        bundle.putString("title", "个人隐私")
        bundle.putString("url", "https://www.fleet-app.example/privacy/风控行车隐私协议.html")
        ArouterUtils.getInstance().navigation(mContext!!, "/app/Activity_WebViewActivity", bundle)
    }

    fun jumpToUserAgreement() {
        val bundle = Bundle()
        bundle.putString("title","用户协议")
        bundle.putString("url","file:///android_asset/user_agreement.html")
        ArouterUtils.getInstance().navigation(mContext!!,"/app/Activity_WebViewActivity",bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_tram
    }

}
