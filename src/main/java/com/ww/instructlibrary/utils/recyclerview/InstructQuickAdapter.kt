/*
 * Base quick adapter that inflates a white empty-data layout at construction and can swap in
 * another one. It can attach an EmptyViewUtils helper for a reload click and background style.
 * Whenever the empty row is bound, it restyles that row to match the current network state.
 */
package com.ww.instructlibrary.utils.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.MyBaseQuickAdapter
import com.ixbevel.utilslibrary.R
import com.ixbevel.utilslibrary.recycler.EmptyViewUtils
import com.blankj.utilcode.util.NetworkUtils

/**
 * Adapter封装
 */
abstract class InstructQuickAdapter<T, k : MineBaseViewHolder> constructor(mContext: Context, layoutResId: Int, data: List<T>?): MyBaseQuickAdapter<T, k>(layoutResId, data) {

    // 空数据页布局工具类
    var emptyViewUtils: EmptyViewUtils? = null

    init {
        // mContext is assigned first because initEmptyView inflates with it.
        this.mContext = mContext

        // 添加空数据显示View
        val emptyView = initEmptyView()
        setEmptyView(emptyView)

        // emptyViewUtils is still null here, so this call only has an effect once
        // initEmptyViewUtils has created the helper.
        setBgWhite()
    }

    /**
     * 初始话空数据布局
     */
    open fun initEmptyView() : View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
    }

    /**
     * 自定义空数据布局
     */
    open fun addEmptyView(@LayoutRes resId : Int) {
        // Inflates with a null parent and replaces whatever empty view was set before.
        val emptyView = LayoutInflater.from(mContext).inflate(resId, null)
        setEmptyView(emptyView)
    }

    /**
     * 初始化 空布局辅助类
     */
    fun initEmptyViewUtils(listener: View.OnClickListener) {
        emptyViewUtils = EmptyViewUtils()
        // Binds the helper to the adapter's current emptyView. Call this after any addEmptyView
        // call that should be covered.
        emptyViewUtils!!.init(emptyView)
        emptyViewUtils?.setReloadClick(listener)
    }

    fun setBgBlack() {
        emptyViewUtils?.setBgBlack()
    }

    fun setBgWhite() {
        emptyViewUtils?.setBgWhite()
    }

    override fun onBindViewHolder(holder: k, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only the empty-view row triggers this, so the no-data style is refreshed on every bind
        // while the list is empty.
        if (holder.itemViewType == EMPTY_VIEW) {
            emptyViewUtils?.setNoDataStyle(NetworkUtils.isConnected())
        }
    }
}
