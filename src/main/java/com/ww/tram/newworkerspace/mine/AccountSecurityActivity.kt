/*
 * Account security screen. It exposes a flag saying whether the current login is a user login, and
 * it routes clicks either to the password change screen or to a web page. That page gets a URL
 * built from the stored cookie token and the cached account name. The layout receives both the
 * activity and the Data holder, so its clicks and visibility come from these fields.
 */
package com.ww.tram.newworkerspace.mine

import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableField
import android.os.Bundle
import com.wanway.utils.common.Acache
import com.ww.tram.R
import com.ww.tram.activity.ModifyPasswordActivity
import com.ww.tram.databinding.ActivityAccountSecurityBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.widget.toolbar.ToolbarUtils

class AccountSecurityActivity : BaseActivity() {

    private var dataBinding: ActivityAccountSecurityBinding? = null

    private var isPerLogin = false

    private var mData: Data? = null
    override fun initData() {
        mData = Data()
        dataBinding = getDatabinding() as ActivityAccountSecurityBinding?
        dataBinding?.activity = this
        dataBinding?.mData = mData
        // The stored default equals the compared value, so the flag is true when no loginType has
        // been saved.
        isPerLogin =
            SharedPreferenceHelper.getString("loginType", "LOGIN_TYPE_USER") == "LOGIN_TYPE_USER"
        mData?.isPerLogin?.set(isPerLogin)
    }

    override fun initUtils() {
    }

    override fun initView() {
        setTitleBarStyle(ToolbarUtils.getTramDefaultToolbar("账号安全"))
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    /**
     * Type 1 opens password change, and type 2 opens the account-out web page with an empty title.
     * Any other value does nothing.
     */
    fun clickView(type: Int) {
        when (type) {
            1 -> {
                startActivity(Intent(mContext, ModifyPasswordActivity::class.java))
            }

            2 -> {
                val bundle = Bundle()
                bundle.putString("title", "")
                bundle.putString("url", getAccountOutUrl())
                ArouterUtils.getInstance()
                    .navigation(mContext!!, "/app/Activity_WebViewActivity", bundle)
            }
        }
    }

    private fun getAccountOutUrl(): String {
        // The cookie is read on every call, so the URL reflects the latest stored token.
        val cookie = SharedPreferenceHelper.getString("cookie", "")
        var accountName = Acache.get().getString("accountName")
        // Every occurrence of the exact, case-sensitive prefix is removed. For example,
        // USER_TOKEN=abc becomes abc. A cookie without the prefix passes through unchanged.
        val token = cookie.replace("USER_TOKEN=", "", false)
        return String.format(
            "https://wx.fleet-app.example/loginouth5/loginOut.html?appplat=%s&token=%s&phone=%s&color=%s&appType=%s"
            ,
            "1",
            Uri.encode(token),
            Uri.encode(accountName ?: ""),
            "0155FF",
            "30"
        )
    }

    /**
     * Holds the observable state bound to the layout. It starts as true until initData sets the
     * real login type.
     */
    inner class Data {
        val isPerLogin = ObservableField<Boolean>(true)!!
    }
}
