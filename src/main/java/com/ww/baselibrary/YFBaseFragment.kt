/*
 * Base Fragment whose onCreateView injects via ArouterUtils when initialized, keeps the context,
 * and inflates the subclass layout, plainly by default or through data binding if chosen. It then
 * registers with the event bus when opted in, runs initData, initUtils, initView and initListener,
 * and returns the view. Event bus registration follows the view lifecycle, ending in
 * onDestroyView. Regular and sticky events are forwarded unfiltered to receiveEvent and
 * receiveStickyEvent on the main thread.
 */
package com.ww.baselibrary

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ww.baselibrary.uitls.ArouterUtils
import com.ww.baselibrary.uitls.eventbus.Event
import com.ww.baselibrary.uitls.eventbus.EventBusUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Fragment
 */
abstract class YFBaseFragment : Fragment() {
    /**
     * 当前界面是否已完成数据加载
     */
    private var isLoaded: Boolean = false
    protected var isNeedRefresh: Boolean = false
    /**
     * Null until onCreateView runs.
     */
    var mContext: Context? = null
    protected var mBaseView: View? = null
    private var dialog: ProgressDialog? = null
    private var binding: ViewDataBinding? = null
    /**
     * Returns null after plain inflation instead of throwing as the activity does.
     */
    open fun getDatabinding(): ViewDataBinding? {

        return binding
    }

    private var isDataBinding = false

    open fun isUseDatabinding(isDataBinding: Boolean) {
        this.isDataBinding = isDataBinding

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (ArouterUtils.instance.getIsInit()) {
            ArouterUtils.instance.inject(this)
        }
        mContext = context
        dialog = ProgressDialog(mContext)
        // Plain inflation, so getDatabinding returns null, unless a subclass called
        // isUseDatabinding(true) first or overrides it.
        isUseDatabinding(isDataBinding)
        if (isDataBinding) {
            // Not attached here; the fragment manager attaches the returned root to the container.
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), container, false)
            mBaseView = binding?.root
        } else {
            mBaseView = inflater.inflate(getLayoutId(), container, false)
        }
        // Registered per view, once it exists, and unregistered in onDestroyView, so a fragment
        // whose view is recreated registers again.
        registerEventBus()
        // Hooks run before onCreateView returns, when getView is still null, so they must use
        // mBaseView or the binding.
        initData()
        initUtils()
        initView()
        initListener()
        return mBaseView
    }

    protected abstract fun initData()
    protected abstract fun initUtils()
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initListener()


    //获取状态栏高度
    protected fun getStatusBarHeight(): Float {
        // A null mContext or a host that is not YFBaseActivity yields 0f.
        if (mContext is YFBaseActivity) {
            return (mContext as YFBaseActivity).getStatusBarHeight()
        } else {
            return 0f
        }
    }


    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        unregisterEventBus()
    }

    /**
     * Does nothing when the fragment has no Activity context.
     */
    protected fun finish() {
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }


    /**
     * Default false, unlike the activity. Override it to return a constant true to receive events.
     */
    open fun isRegisterEventBus(): Boolean {
        return false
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
     * 保证事件在主线程中的响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: Event<Any>) {
        // Unlike the activity, there is no null check and no throttling of reserved codes.
        receiveEvent(event)
    }

    open protected fun receiveEvent(event: Event<Any>?) {}
    /**
     * 接收粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: Event<Any>) {
        receiveStickyEvent(event)
    }

    open protected fun receiveStickyEvent(event: Event<Any>?) {}
}
