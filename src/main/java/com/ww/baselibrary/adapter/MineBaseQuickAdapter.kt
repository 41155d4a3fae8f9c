/*
 * Base list adapter that installs an empty-state view at construction and, once initEmptyViewUtils
 * has run, drives that view through an EmptyViewUtils helper. Each time the empty row is bound,
 * its style is refreshed from the current network connectivity, and the background setters forward
 * to the same helper.
 */
package com.ww.baselibrary.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ww.baselibrary.R
import com.ww.baselibrary.recycler.EmptyViewUtils
import com.ww.baselibrary.uitls.AppResUtils

/**
 * 用到EmptyView的adapter基类
 */
open abstract class MineBaseQuickAdapter<T, K : BaseViewHolder>(
        mContext: Context,
        @LayoutRes
        layoutResId: Int,
        data: MutableList<T>?
) : BaseQuickAdapter<T, K>(layoutResId, data) {

    var emptyViewUtils: EmptyViewUtils? = null

    /**
     * Runs during construction, so an initEmptyView override executes before the subclass's own
     * properties are initialized.
     */
    init {
        this.mContext = mContext
        setEmptyView(initEmptyView())
        setBgWhite()
    }

    open fun initEmptyView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
    }
    /**
     * Must follow setEmptyView, because it wraps whatever emptyView holds at that moment; until it
     * runs, the background and no-data calls do nothing.
     */
    fun initEmptyViewUtils(listener: View.OnClickListener) {
        emptyViewUtils = EmptyViewUtils()
        emptyViewUtils?.init(emptyView)
        emptyViewUtils?.setReloadClick(listener)
        emptyViewUtils?.setMsg(AppResUtils.getString(R.string.yf_string_10001))
    }

    fun setBgBlack() {
        emptyViewUtils?.setBgBlack()
    }

    fun setBgWhite() {
        emptyViewUtils?.setBgWhite()
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        super.onBindViewHolder(holder, position)
        if(holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW) {
            emptyViewUtils?.setNoDataStyle(NetworkUtils.isConnected())
        }
    }
}
