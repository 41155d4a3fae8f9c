/*
 * Base Activity that builds a shared screen from yf_activity_base (a status bar placeholder, a
 * toolbar and a container) and inflates each subclass layout into that container, with or without
 * data binding. onCreate fixes the order: inject, set layout, size the placeholder and color the
 * status bar, inflate, register with the event bus, then call initData, initUtils, initView and
 * initListener. Event bus traffic arrives on the main thread. Events with either of two reserved
 * codes are throttled, and every other event goes to receiveEvent. Sticky events go to
 * receiveStickyEvent. Registration and unregistration both ask isRegisterEventBus, so its answer
 * must not change over the activity's life.
 */
package com.ww.baselibrary

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.ww.baselibrary.uitls.ArouterUtils
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil
import com.ww.baselibrary.widget.MineToolBar
import com.ww.baselibrary.widget.toolbar.ToolBarConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Activity
 */
abstract class YFBaseActivity : AppCompatActivity() {
    /**
     * Both are set to this in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    //当前APP界面

    protected var baseContainer: RelativeLayout? = null
    /**
     * These views stay null until onCreate finds them after setContentView.
     */
    protected var baseRootView: LinearLayout? = null
    protected var baseToolbar: MineToolBar? = null


    //页码
    protected var pageNo: Int = 1
    protected var pageSize: Int = 20
    //是否需要刷新
    protected var isNeedRefresh: Boolean = false
    /**
     * Non-null only after onCreate takes the data binding path.
     */
    protected var binding: ViewDataBinding? = null
    /**
     * Throws when binding is still null, either before onCreate inflates or when a subclass chose
     * plain inflation.
     */
    open fun getDatabinding(): ViewDataBinding {
        return binding ?: throw RuntimeException("请设置isUseDatabinding()方法")
    }

    /**
     * Defaults to true, so layouts must be wrapped in a data binding layout tag unless a subclass
     * opts out.
     */
    private var isDataBinding = true

    open fun isUseDatabinding(isDataBinding: Boolean) {
        this.isDataBinding = isDataBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (setPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mContext = this
        mActivity = this
        if (ArouterUtils.instance.getIsInit()) {
            ArouterUtils.instance.inject(this)
        }

        // Must come before the findViewById calls and setFitsSystemWindows, which all look up
        // views inside yf_activity_base.
        setContentView(R.layout.yf_activity_base)
        setFitsSystemWindows(true)
        // Default look: the status_bar_black color resource, default status bar icon colors.
        setStatusBar(R.color.status_bar_black, true, false)
        baseContainer = findViewById(R.id.base_container)
        baseRootView = findViewById(R.id.base_root_view)
        baseToolbar = findViewById(R.id.base_toolbar)
        // Passes the current choice through the hook: binding unless a subclass called
        // isUseDatabinding(false) first or overrides it.
        isUseDatabinding(isDataBinding)
        if (isDataBinding) {
            // The container is passed only for layout params (attach is false), so the root is
            // added explicitly on the next line.
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), baseContainer, false)
            baseContainer!!.addView(binding!!.root)
        } else {
            // With a null parent, the root's layout_ attributes are not applied, so the
            // container's default params are used.
            baseContainer!!.addView(LayoutInflater.from(mContext).inflate(getLayoutId(), null))
        }
        // Registered once the layout and binding exist, so a sticky event handed over during
        // registration finds the views.
        registerEventBus()

        // Subclass hooks run once, in this order, after the views and event bus registration
        // exist.
        initData()
        initUtils()
        initView()
        initListener()
    }

    //设置标题栏样式
    protected fun setTitleBarStyle(toolBarConfig: ToolBarConfig?): MineToolBar? {
        // Uses the toolbar from the base layout.
        return setTitleBarStyle(toolBarConfig, baseToolbar)
    }

    //设置标题栏样式
    protected fun setTitleBarStyle(toolBarConfig: ToolBarConfig?, baseToolbar: MineToolBar?): MineToolBar? {
        // A null config leaves the toolbar, placeholder and status bar as they are.
        if (toolBarConfig == null) {
            return baseToolbar
        }
        // Safe calls skip the whole chain when the toolbar is null, but the placeholder and status
        // bar below are still applied. toolbarBg is a color resource id, resolved through
        // getColor.
        baseToolbar?.setLeftIcon(toolBarConfig.finishIcon)?.setLeftVisiable(
                if (toolBarConfig.finishVisiable) View.VISIBLE else View.GONE
        )?.setBarTitle(toolBarConfig.titleTxtColor, toolBarConfig.titleTxt)
                ?.setStatusbarTopMargin(toolBarConfig.setFitsSystemWindows)
                ?.setRightClickListener(toolBarConfig.barRightClickListener)
                ?.setBarRight(
                        toolBarConfig.barRightTextColor, toolBarConfig.barRightText,
                        toolBarConfig.barRightTextVisiable
                )
                ?.setBarRightTextSize(toolBarConfig.barRightTextSize)
                ?.setBackgroundColor(mContext.getResources().getColor(toolBarConfig.toolbarBg))
        setFitsSystemWindows(toolBarConfig.setFitsSystemWindows)
        setStatusBar(
                toolBarConfig.statusBarColor, toolBarConfig.statusBarColorChange,
                toolBarConfig.statusBarWordColorChange
        )
        return baseToolbar
    }

    //设置状态栏占位高度
    protected open fun setFitsSystemWindows(fitsSystemWindows: Boolean) {
        // Pixel height as a float. For example, a 24dp dimension at density 3 gives 72f, and
        // passing false collapses the placeholder to 0.
        var height = getStatusBarHeight()
        if (!fitsSystemWindows) {
            height = 0f
        }
        // Throws if the layout has no base_statusbar_view, so this may only be called after
        // setContentView.
        val statusView = findViewById<View>(R.id.base_statusbar_view)!!
        var lParam = statusView.layoutParams
        // toInt truncates, so 72.9f becomes 72.
        lParam.height = height.toInt()
        statusView.layoutParams = lParam
    }

    open fun getStatusBarHeight(): Float {
        var result = 0f
        // Looks up the platform dimen by name. Zero means not found, and the result then stays 0f.
        val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = this.resources.getDimension(resourceId)
        }
        return result
    }

    /**
     * colorStatusBar is a color resource id, used only when useThemestatusBarColor is true.
     * useStatusBarColor asks for dark status bar icons on API 23 and up.
     */
    protected open fun setStatusBar(
            colorStatusBar: Int,
            useThemestatusBarColor: Boolean, useStatusBarColor: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            val decorView = window.decorView
            // Content is drawn under the status bar, which is why the placeholder view is sized to
            // the status bar height.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (useThemestatusBarColor) {
                window.statusBarColor = resources
                        .getColor(colorStatusBar)
            } else {
                window.statusBarColor = Color.TRANSPARENT
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19–20 only the translucent flag is set, and both color arguments are ignored.
            val winParams = window.attributes
            val statusbits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            winParams.flags = winParams.flags or statusbits
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useStatusBarColor) {
                val decorView = window.decorView
                // This assignment replaces the flags set above, leaving LAYOUT_FULLSCREEN plus
                // LIGHT_STATUS_BAR without LAYOUT_STABLE.
                var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                option = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = option
            }
        }
    }


    protected abstract fun initData()
    protected abstract fun initUtils()
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initListener()


    /**
     * Unregistration is skipped when isRegisterEventBus returns false, matching registration in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterEventBus()
    }


    /**
     * Milliseconds of the last handled reserved-code event. Starting at 0 lets the first one
     * always pass.
     */
    private var lastCODE_SUCCESS_Unauthorized = 0L
    /**
     * 保证事件在主线程中的响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: Event<Any>?) {
        if (event != null) {
            //登录失效类事件，5秒内只处理一次
            if (event.code == 99999999 || event.code == 99999998) {
                var nowtime = System.currentTimeMillis()
                // Strictly more than 5000 ms must pass. If one is handled at 10000, one at 15000
                // is ignored and one at 15001 is handled.
                if (nowtime - lastCODE_SUCCESS_Unauthorized > 5000) {
                    lastCODE_SUCCESS_Unauthorized = nowtime
                    loginOut()
                }
            } else {
                // Subclasses override receiveEvent rather than onEventBusCome, which keeps the
                // throttling of the reserved codes.
                receiveEvent(event)
            }
        }
    }

    private fun loginOut() {
    }


    open protected fun receiveEvent(event: Event<Any>?) {}

    /**
     * Default true. An override must return a constant, because both register and unregister
     * consult it.
     */
    open fun isRegisterEventBus(): Boolean {
        return true
    }

    private fun registerEventBus() {
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }

    private fun unregisterEventBus() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this)
        }
    }


    /**
     * 接收粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: Event<Any>?) {
        // Null sticky events are dropped before reaching subclasses.
        if (event != null) {
            receiveStickyEvent(event)
        }
    }

    open protected fun receiveStickyEvent(event: Event<Any>?) {}

    //竖屏锁定
    protected fun setPortrait(): Boolean {
        return true
    }


    /**
     * Goes through mContext, so it works only after onCreate.
     */
    protected fun getResourcesString(stringId: Int): String {
        return mContext.getResources().getString(stringId)
    }


}
