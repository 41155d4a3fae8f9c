/*
 * Base for adapters with a single layout on MyBaseQuickAdapter; it installs a white empty view
 * during construction. initEmptyViewUtils wraps that view in EmptyViewUtils with a reload click
 * and a message. After that, setBgBlack and setBgWhite recolour it. Whenever the empty view is
 * bound, its no-data style is switched according to network connectivity.
 */
package com.ixbevel.utilslibrary.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.MyBaseQuickAdapter
import com.ixbevel.utilslibrary.R
import com.ixbevel.utilslibrary.recycler.EmptyViewUtils
import com.ixbevel.utilslibrary.utils.AppResUtils
import com.blankj.utilcode.util.NetworkUtils

/**
 * 单布局适配器
 * */
abstract class MineBaseQuickAdapter<T, k : MineBaseViewHolder>(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<T>
) : MyBaseQuickAdapter<T, k>(layoutResId, data) {
    /**
     * Null until initEmptyViewUtils runs, and every use is null-safe, so the style calls do
     * nothing before then.
     */
    var emptyViewUtils: EmptyViewUtils? = null

    init {
        this.mContext = mContext
        //默认空显示白色
        this.emptyView = initEmptyView()
        setBgWhite()
    }

    open fun initEmptyView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
    }

    /**
     * Wraps whatever emptyView is set at call time; a later replacement of emptyView is not picked
     * up.
     */
    fun initEmptyViewUtils(listener: View.OnClickListener) {
        emptyViewUtils = EmptyViewUtils().apply {
            init(this@MineBaseQuickAdapter.emptyView)
            setReloadClick(listener)
            setMsg(AppResUtils.getString(R.string.yf_string_10001))
        }
    }

    fun setBgBlack() {
        emptyViewUtils?.setBgBlack()
    }

    fun setBgWhite() {
        emptyViewUtils?.setBgWhite()
    }

    override fun onBindViewHolder(holder: k, position: Int) {
        super.onBindViewHolder(holder, position)
        // The style is refreshed on each bind of the empty view, so it reflects connectivity at
        // that moment.
        if (EMPTY_VIEW == holder.itemViewType) {
            emptyViewUtils?.setNoDataStyle(NetworkUtils.isConnected())
        }

    }
}
