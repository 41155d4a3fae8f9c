/*
 * Shows a web page inside an activity opened by route path, with url and mTitle filled from the
 * intent extras. initView sets up the toolbar, the WebView settings and a JavaScript bridge, then
 * loads the page and wires up progress, title and alert handling. Page scripts set type through
 * the bridge, and jsOperate reads type to go back in history, log out, or close the activity.
 * nativeBackTypeImmediately acts at once on the UI thread, while nativeBackType waits for the next
 * back key press.
 */
package com.ww.tram.newworkerspace.common

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.ww.tram.R
import com.ww.tram.databinding.ActivityWebViewBinding
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.utils.ArouterConst
import com.ww.tram.newworkerspace.utils.ArouterUtils

@Route(path = ArouterConst.Activity_WebViewActivity)
class WebViewActivity : BaseActivity() {

    /**
     * Set in initUtils; every later access uses !!, so it throws if it is still null.
     */
    private var dataBinding: ActivityWebViewBinding? = null

    @JvmField
    var url = ""

    @JvmField
    var mTitle = ""

    /**
     * Back behaviour chosen by the page: 0 goes back in history, 1 logs out, 2 finishes, and any
     * other value leaves back handling to the default.
     */
    private var type = 0

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initUtils() {
        dataBinding = getDatabinding() as ActivityWebViewBinding
        dataBinding!!.activity = this
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        //设置标题
        baseToolbar!!.setBarTitle(R.color.black, mTitle).setLeftIcon(R.mipmap.app_back_black)
                .setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        //状态栏设置

        setStatusBar(R.color.colorWhite, true, true)
        //支持js调用native方法
        dataBinding!!.webview.addJavascriptInterface(this, "android")
        val settings = dataBinding!!.webview.settings
        //不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //支持缩放
        settings.setSupportZoom(true)
        //设置内置控件可以显示
        settings.builtInZoomControls = true
        //启用js
        settings.javaScriptEnabled = true
        //不显示webView缩放按钮
        settings.displayZoomControls = false
        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true
        // 开启 Database storage API 功能
        settings.databaseEnabled = true

        Log.e("TAG", "initView: $url")

        //加载url路由地址
        dataBinding!!.webview.loadUrl(url)
        dataBinding!!.webview.webChromeClient = object : WebChromeClient() {
            // Shows the script's alert as a native dialog and confirms the JsResult at once, so
            // the script goes on without waiting for the button. Returning true suppresses the
            // default dialog.
            override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
                val builder = AlertDialog.Builder(view.context)
                builder.setMessage(message)
                        .setPositiveButton("确定", null)
                builder.setCancelable(false)
                builder.create().show()
                result.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                // An explicit title from the intent wins; the page title is shown only when mTitle
                // is empty.
                if (TextUtils.isEmpty(mTitle)) {
                    //如果title为空,则显示H5页面的title
                    baseToolbar!!.setBarTitle(R.color.black, title)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                dataBinding!!.progressbar.progress = newProgress
            }
        }

        dataBinding!!.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dataBinding!!.progressbar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                dataBinding!!.progressbar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Bridge calls arrive on a WebView background thread, so the action is posted to the UI
     * thread.
     */
    @JavascriptInterface
    fun nativeBackTypeImmediately(type: Int) {
        this.type = type
        runOnUiThread { jsOperate() }
    }

    /**
     * Only records the choice; it takes effect when the back key is next pressed.
     */
    @JavascriptInterface
    fun nativeBackType(type: Int) {
        this.type = type
    }

    /**
     * Returns true only when it handled the action. For type 0 with no history it returns false,
     * so on the first page onKeyDown passes the key to the default handling, which closes the
     * activity.
     */
    private fun jsOperate(): Boolean {
        when (type) {
            0 -> {
                if (dataBinding!!.webview.canGoBack()) {
                    dataBinding!!.webview.goBack()
                    return true
                }
            }

            1 -> {
                logout()
                return true
            }

            2 -> {
                finish()
                return true
            }

            else -> {
                return false
            }
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && jsOperate()) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun initListener() {

    }

    /**
     * Releases the WebView after the base teardown; the binding must still be set at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataBinding!!.webview.destroy()
    }

    /**
     * Clears stored login data, then opens the login route.
     */
    private fun logout() {
        clearLoginCache()
        ArouterUtils.getInstance()
                .navigationWithClearTop(
                        mContext,
                        "/app/Activity_LoginActivity",
                        null
                )
    }
}
