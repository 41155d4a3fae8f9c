/*
 * Base fragment whose onCreateView injects routes when the router is ready, creates a progress
 * dialog, and inflates the layout either through data binding or plainly. It then registers with
 * the event bus if the subclass opts in, and runs the hooks in fixed order: initData, initUtils,
 * initView, initListener, initViewModel. Bus events arrive on the main thread and are forwarded to
 * receiveEvent or receiveStickyEvent. Helpers cover the dialog, finishing refresh or load-more,
 * and clipboard copy, and isLoaded records the first resume while the fragment is visible.
 */
package com.ww.tram.newworkerspace.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.wanway.utils.view.ProgressDialog
import com.ww.tram.R
import com.ww.tram.newworkerspace.BaseActivity
import com.ww.tram.newworkerspace.BaseUtils
import com.ww.tram.newworkerspace.utils.ArouterUtils
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment(): Fragment(), BaseUtils
{

    // Set only in data-binding mode, so getDatabinding returns null for plainly inflated layouts.
    private var binding:ViewDataBinding? = null
    protected var isNeedRefresh : Boolean = false
    // Cleared in onDestroyView, so a recreated view counts as not loaded again.
    protected var isLoaded : Boolean = false
    protected var mBaseView : View? = null
    private var dialog : ProgressDialog? = null

    // Null until onCreateView assigns it.
    var mContext : Context? = null

    protected abstract fun getLayoutId():Int

    override fun onCreateView(inflater: LayoutInflater

                              , container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Skipped when the router was never initialized, as in non-main processes of
        // BaseApplication.
        if (ArouterUtils.getInstance().getIsInit()){
            ArouterUtils.getInstance().inject(this)
        }
        mContext = context
        // Created per view creation; before this the dialog helpers do nothing because dialog is
        // null.
        dialog = ProgressDialog(mContext)
        // Passes the current choice through the hook: binding unless a subclass called
        // isUseDatabinding(false) first or overrides it.
        isUseDatabinding(isDataBinding)
        if (isDataBinding){
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                getLayoutId(), container, false)
            mBaseView = binding?.root
        }else{
            mBaseView = inflater.inflate(getLayoutId(), container, false)
        }
        // Registered once the view exists and unregistered in onDestroyView, so isRegisterEventBus
        // must return the same value both times.
        registerEventBus()
        // Runs after mBaseView is set, so every hook can already look up views.
        initData()
        initUtils()
        initView()
        initListener()
        initViewModel()
        return mBaseView
    }

    protected open fun initViewModel(){}

    protected abstract fun initData()

    protected abstract fun initListener()

    protected abstract fun initUtils()

    protected abstract fun initView()

    open fun getDatabinding() = binding

    private var isDataBinding:Boolean = true

    open fun isUseDatabinding(isDataBinding:Boolean){
        this.isDataBinding = isDataBinding
    }


    // Returns 0f when the host is not a BaseActivity.
    protected fun getStatusBarHeight():Float = if (mContext is BaseActivity) (mContext as BaseActivity).getStatusBarHeight() else 0f


    override fun onResume() {
        super.onResume()
        // A resume while hidden leaves isLoaded false, so the next visible resume marks the first
        // load.
        if (!isLoaded) {
            if (isHidden) {
                return
            }
            isLoaded = true
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        unregisterEventBus()
    }



    open fun isRegisterEventBus(): Boolean {
        return false
    }

    protected open fun receiveEvent(event: Event<Any>) {

    }

    protected open fun receiveStickyEvent(event: Event<Any>) {

    }

    // Sets the tips before showing, so the dialog shows the new text.
    protected fun showDialog(tips: String) {
        if (dialog != null) {
            dialog!!.setTips(tips)
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    fun showDialog() {
        if (dialog != null) {
            // Uses the shared waiting string as the tips text.
            dialog!!.setTips(mContext!!.resources.getString(R.string.waitting))
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    fun hideDialog(){
        if (dialog != null) {
            dialog!!.hide()
        }
    }


    protected fun clearDialog(){
        if (dialog!= null){
            dialog!!.clear()
        }
    }

    // Does nothing when the context is not an Activity.
    protected fun finish(){
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

    private fun registerEventBus(){
        if (isRegisterEventBus()) {
            EventBusUtil.register(this)
        }
    }


    private fun unregisterEventBus(){
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    // EventBus needs a @Subscribe method on any registered class; these two satisfy that for
    // subclasses, which override the receive hooks.
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: com.ww.tram.newworkerspace.utils.eventbus.Event<Any>) {
        receiveEvent(event)
    }

    // Sticky events posted before registration are delivered as soon as registerEventBus runs.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: com.ww.tram.newworkerspace.utils.eventbus.Event<Any>) {
        receiveStickyEvent(event)
    }

    protected fun finishRefreshAndLoadMore(refreshLayout: RefreshLayout?) {
        if (refreshLayout != null) {
            // Only a refresh or load-more in progress is finished, with a 10 ms delay; any other
            // state is left unchanged.
            if (refreshLayout.getState() === RefreshState.Refreshing) {
                //刷新成功（完全刷新）
                refreshLayout.finishRefresh(10)
            } else if (refreshLayout.getState() === RefreshState.Loading) {
                refreshLayout.finishLoadMore(10)
            }
        }
    }


    /**
     * 刷新和加载更多完成
     */
    fun finishRefreshAndLoadMore(
        refreshLayout: RefreshLayout?,
        isAnimal: Boolean
    ) {
        // 10 ms delay with animation, 1 ms without.
        val i: Int = if (isAnimal) {
            10
        } else {
            1
        }
        if (refreshLayout != null) {
            if (refreshLayout!!.getState() === RefreshState.Refreshing) {
                //刷新成功（完全刷新）
                refreshLayout!!.finishRefresh(i)
            } else if (refreshLayout!!.getState() === RefreshState.Loading) {
                refreshLayout!!.finishLoadMore(i)
            }
        }
    }

    @Suppress("deprecated")
    protected fun copy(data: String?, msg: String?) {
        try {
            // When mContext is null, cm is null, the !! below throws into the catch, and nothing
            // is copied or toasted.
            val cm = if (mContext != null) mContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager else null
            // 创建普通字符型ClipData
            val clipData = ClipData.newPlainText(null, data)
            // 将ClipData内容放到系统剪贴板里。
            cm!!.setPrimaryClip(clipData)
            // The toast appears only when isEmpty(msg) is false.
            if (!isEmpty(msg)) {
                ToastUtils.showShort(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
