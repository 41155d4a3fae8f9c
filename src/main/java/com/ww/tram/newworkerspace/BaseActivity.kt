/*
 * Gives subclassing activities a common lifecycle: onCreate locks portrait, injects ARouter fields
 * when the router is ready, sets a shell layout of status-bar spacer, toolbar and container, and
 * places the subclass layout from getLayoutId inside it, with or without data binding. It then
 * registers with EventBus and runs the init hooks in a fixed order. Bus events with an
 * unauthorized or logout code trigger a logout throttled to one per five seconds; other events go
 * to receiveEvent, and sticky ones to receiveStickyEvent. Helpers manage one progress dialog,
 * refresh completion, toolbar styling and clearing stored login data.
 */
package com.ww.tram.newworkerspace

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.wanway.utils.common.Acache
import com.wanway.utils.view.ProgressDialog
import com.ww.baselibrary.base.widget.MineToolBar
import com.ww.tram.R
import com.ww.tram.aop.annotation.PermissionCanceled
import com.ww.tram.aop.annotation.PermissionDenied
import com.ww.tram.aop.permission.bean.CancelInfo
import com.ww.tram.aop.permission.bean.DenyInfo
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil
import com.ww.tram.newworkerspace.widget.toolbar.ToolBarConfig
import com.ww.tram.utils.PushHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

/**
 * 所有Activity的基类
 * 只需继承该类即可
 *
 */

abstract class BaseActivity : AppCompatActivity(), BaseUtils {
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    protected var baseContainer: RelativeLayout? = null
    protected var baseRootView: LinearLayout? = null
    protected var baseToolbar: MineToolBar? = null
    /**
     * Stays null when the subclass opts out of data binding, in which case getDatabinding throws.
     */
    protected var binding:ViewDataBinding? = null

    private var dialog: ProgressDialog? = null
    /**
     * Time in milliseconds of the last logout started from the bus, used to limit unauthorized or
     * logout events to one logout per five seconds.
     */
    private var lastCODE_SUCCESS_Unauthorized: Long = 0

    protected var isNeedRefresh:Boolean = false
    protected var pageNo = 1
    protected var pageSize = 20

    /**
     * Defaults to data binding and is read once in onCreate, right after the isUseDatabinding hook
     * has run.
     */
    private var isDataBinding:Boolean = true

    /**
     * 获取布局id
     *
     * @return
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化Intent数据
     *
     * @param savedInstanceState
     */
    protected open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化工具类
     */
    protected abstract fun initUtils()

    /**
     * 初始化视图View
     */
    protected abstract fun initView()

    /**
     * 初始化监听器
     */
    protected abstract fun initListener()

    protected open fun initViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        if (setPortrait()) {
            //强制为竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        //设置上下文
        mContext = this
        mActivity = this
        // Injection runs only once the router reports it is initialized, so an activity created
        // before that gets no injected fields.
        if (ArouterUtils.getInstance().getIsInit()) {
            ArouterUtils.getInstance().inject(this)
        }  //ARouter注解注入
        // The shell layout must be set before the findViewById calls below and before
        // setFitsSystemWindows, which looks up the status bar spacer inside it.
        setContentView(R.layout.activity_base)

        setFitsSystemWindows(true)
        setStatusBar(R.color.status_bar_black,true,false)

        baseContainer =  findViewById(R.id.base_container)
        baseRootView =   findViewById(R.id.base_root_view)
        baseToolbar =   findViewById(R.id.base_toolbar)
        // One dialog per activity, reused by the show and hide helpers and hidden again in
        // onDestroy.
        dialog = ProgressDialog(mContext)
        // Passes the current choice through the hook: binding unless a subclass called
        // isUseDatabinding(false) first or overrides it.
        isUseDatabinding(isDataBinding)
        if (isDataBinding){
            // baseContainer is passed only as the parent for layout params with attachToParent
            // false, and the root is added explicitly on the next line.
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), baseContainer, false)
            baseContainer!!.addView(binding!!.root)
        }else{
            // With a null parent, the root's layout_ attributes are not applied, so the view is
            // added with the container's default layout params.
            baseContainer!!.addView(LayoutInflater.from(mContext).inflate(getLayoutId(), null))
        }
        //EventBus注解注册，在布局与binding就绪之后
        registerEventBus()

        // Hooks run in this order: the Bundle overload, then data, utilities, views, listeners and
        // view model; all of them see the inflated layout and an already-registered bus.
        initData(savedInstanceState)
        initData()
        initUtils()
        initView()
        initListener()
        initViewModel()
    }

    protected open fun setFitsSystemWindows(fitsSystemWindows: Boolean) {

        // Height stays 0 when fitsSystemWindows is false, collapsing the spacer so content starts
        // at the top of the window.
        var height: Float = 0f
        if (fitsSystemWindows) {
            height = getStatusBarHeight()
        }
        val baseStatusBarView: View = findViewById(R.id.base_statusbar_view)
        val lp = baseStatusBarView.layoutParams
        // getDimension returns pixels as a float, truncated here; for example a 24dp status bar at
        // density 2.75 gives 66.0, so the spacer becomes 66 px tall.
        lp.height = height.toInt()
        baseStatusBarView.setLayoutParams(lp)
    }

    open fun getStatusBarHeight(): Float {
        var statusBarHeight: Float = 0f
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 means the platform dimension was not found, and the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimension(resourceId)
        }
        return statusBarHeight
    }

    /**
     * 由于4.4以上才有沉浸式
     * 这里进行处理使状态栏变色
     * @param colorStatusBar  状态栏颜色资源
     * @param useThemestatusBarColor true为强制变色 false 为透明
     * @param useStatusBarColor true为强制改变字体颜色 false不变
     */
    protected open fun setStatusBar(colorStatusBar: Int, useThemestatusBarColor: Boolean, useStatusBarColor: Boolean) {
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            // These flags let the layout extend under the status bar, which the spacer view then
            // offsets.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            if (useThemestatusBarColor) {
                window.statusBarColor = resources.getColor(colorStatusBar)//设置颜色
            } else {
                window.statusBarColor = Color.TRANSPARENT//设置透明
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            val localLayoutParams = window.attributes
            // On API 19 and 20 the color arguments are ignored; the status bar only becomes
            // translucent.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
        }
        // Runs after the branch above; when useStatusBarColor is true it overwrites
        // systemUiVisibility, so LAYOUT_STABLE set above is replaced by the light status bar flag
        // together with LAYOUT_FULLSCREEN.
        if(Build.VERSION.SDK_INT >= 23){
            //StatusBar字体变色的核心代码
            val decorView = window.decorView
            if (useStatusBarColor) {
                val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = option
            }
        }
    }

    open fun getDatabinding():ViewDataBinding{
        // Returns the binding, or throws when the subclass opted out of data binding or when
        // called before onCreate has inflated the layout.
        return binding?:throw RuntimeException("请设置isUseDatabinding()方法")
    }

    open fun isUseDatabinding(isDataBinding: Boolean) {
        this.isDataBinding = isDataBinding
    }

    override fun onDestroy() {
        // The dialog is hidden before super.onDestroy, and the bus unregistration after it depends
        // on the same isRegisterEventBus answer as registration.
        hideDialog()
        super.onDestroy()
        unregisterEventBus()
    }

    protected fun getResourcesString(resId: Int): String {
        return mContext.resources.getString(resId)
    }

    /**
     * 显示等待对话框
     */
    protected fun showDialog() {
        if (dialog != null) {
            // dialog is created in onCreate, so both checks pass once the activity is created; the
            // default tip comes from R.string.waitting.
            dialog!!.setTips(mContext.resources.getString(R.string.waitting))
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    protected fun showDialog(tips:String) {
        if (dialog != null) {
            dialog!!.setTips(tips)
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * 隐藏等待对话框
     */
    protected fun hideDialog() {
        if (dialog != null) {
            dialog!!.hide()
        }
    }

    /**
     * 清除
     */
    protected fun clearDialog() {
        if (dialog != null) {
            dialog!!.clear()
        }
    }

    /**
     * 完成 下拉刷新 上拉加载更多
     */
    protected fun finishRefreshAndLoadMore(refreshLayout: RefreshLayout?) {
        if (refreshLayout ==null){
            return
        }
        // Only the operation in progress is finished, with a 10 ms delay; any other state leaves
        // the layout untouched.
        if (refreshLayout.state ==RefreshState.Refreshing){
            refreshLayout.finishRefresh(10)
        }else if (refreshLayout.state ==RefreshState.Loading){
            refreshLayout.finishLoadMore(10)
        }
    }

    /**
     * 注册事件总线
     */
    open fun isRegisterEventBus():Boolean{
        // Subclasses returning false skip both registration and unregistration; the answer must
        // not change between onCreate and onDestroy, or the two calls would not match.
        return true
    }

    private fun registerEventBus() {
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }

    /**
     * 注销事件总线
     */
    private fun unregisterEventBus() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: Event<Any>?) {
        event?.let {
            if (it.code ==EventCode.CODE_SUCCESS_Unauthorized|| it.code ==EventCode.CODE_LOGIN_OUT){
                val currentTimeMillis = System.currentTimeMillis()
                // Example: the first such event passes because the stored time starts at 0; a
                // second one 3000 ms later is dropped, and one 6000 ms after the first logs out
                // again.
                if (currentTimeMillis-lastCODE_SUCCESS_Unauthorized>5*1000){
                    lastCODE_SUCCESS_Unauthorized = currentTimeMillis
                    loginOut()
                }
            }else{
                // Every other code goes to the subclass hook; the two logout codes never reach
                // receiveEvent.
                receiveEvent(it)
            }
        }
    }

    protected fun loginOut() {
        // Removes the session keys and opens the login route with clear-top; unlike
        // clearLoginCache, this neither touches the Acache entries nor disables push.
        SharedPreferenceHelper.remove("cookie")
        SharedPreferenceHelper.remove("isLogin")
        SharedPreferenceHelper.remove("currentPhoneNumber")
        SharedPreferenceHelper.remove("isExperience")
        ArouterUtils.getInstance().navigationWithClearTop(mContext, "/app/Activity_LoginActivity", null)

    }

    /**
     * Sticky events are delivered when registration runs in onCreate, after the layout and binding
     * exist and before initData. Because this is a sticky subscriber, ordinary posts of Event also
     * reach it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: Event<Any>?) {
        // Null events are ignored here, as in onEventBusCome.
        event?.let {
            receiveStickyEvent(event)
        }
    }

    /**
     * 接受注册成功的事件总线
     * @param event
     * void
     */
    protected open fun receiveEvent(event: Event<Any>) {

    }

    /**
     * 接收已经注册成功的事件总线
     * @param event
     * void
     */
    protected open fun receiveStickyEvent(event: Event<Any>) {

    }
    protected fun setPortrait():Boolean{
        // Always true and not open, so the portrait lock in onCreate applies to every subclass.
        return true
    }

    @PermissionDenied
    open fun denied(denyInfo: DenyInfo) {
        // The cancel handler below shows the same message; subclasses override either one to react
        // differently.
        ToastUtils.showShort("权限被拒绝，部分功能无法使用")
    }

    @PermissionCanceled
    open fun cancel(cancelInfo: CancelInfo) {
        ToastUtils.showShort("权限被拒绝，部分功能无法使用")
    }

    @JvmOverloads
    protected fun setTitleBarStyle(toolBarConfig: ToolBarConfig?,
                                   baseToolbar: MineToolBar? = this.baseToolbar): MineToolBar? {
        // A null config leaves both the toolbar and the status bar as they are and returns the
        // given toolbar.
        if (toolBarConfig ==null){
            return baseToolbar
        }
        // Each setter's result feeds the next through safe calls, so a null toolbar, or a setter
        // returning null, skips the rest of the chain.
        baseToolbar?.setLeftIcon(toolBarConfig.finishIcon)
                ?.setLeftVisiable(if (toolBarConfig.finishVisiable) View.VISIBLE else View.GONE)
                ?.setBarTitle(toolBarConfig.titleTxtColor, toolBarConfig.titleTxt)
                ?.setStatusbarTopMargin(toolBarConfig.setFitsSystemWindows)
                ?.setRightClickListener(toolBarConfig.barRightClickListener)
                ?.setBarRight(toolBarConfig.barRightTextColor, toolBarConfig.barRightText, toolBarConfig.barRightTextVisiable)
                ?.setBackgroundColor(mContext.resources.getColor(toolBarConfig.toolbarBg))

        // The status bar spacer and colors are applied even when the toolbar is null.
        setFitsSystemWindows(toolBarConfig.setFitsSystemWindows)
        setStatusBar(toolBarConfig.statusBarColor,toolBarConfig.statusBarColorChange,toolBarConfig.statusBarWordColorChange)
        return baseToolbar
    }

    protected open fun getStringRes(@StringRes resId:Int):String{
        return resources.getString(resId)
    }

    /**
     * 清除缓存和cookie
     */
    fun clearLoginCache() {
        // isLogin and cookie are overwritten with false and an empty string rather than removed;
        // then the Acache login entries are removed and push is disabled, with no navigation.
        SharedPreferenceHelper.put("isLogin", false)
        SharedPreferenceHelper.put("cookie", "")
        Acache.get().remove("accountId")
        Acache.get().remove("accountName")
        Acache.get().remove("isLogin")
        Acache.get().remove("loginCookie")
        Acache.get().remove("realUserId")
        Acache.get().remove("is_device_login")
        Acache.get().remove("device_imei")
        PushHelper.getInstance().pushDisable()
    }
}
