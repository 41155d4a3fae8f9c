/*
 * Extends the quick adapter with an optional empty-view helper. initEmptyViewUtils builds the
 * helper around emptyView and its reload listener; after that, the background setters and row
 * binding reach it, and until then they do nothing.
 */
package com.ww.tram.newworkerspace.base.adapter

import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ww.tram.newworkerspace.utils.emptyview.EmptyViewUtils

abstract class MineBaseQuickAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) : BaseQuickAdapter<T, VH>(layoutResId, data) {
    var emptyViewUtils: EmptyViewUtils? = null
    fun initEmptyViewUtils(listener: View.OnClickListener) {
        emptyViewUtils = EmptyViewUtils()
        emptyViewUtils?.init(emptyView)
        emptyViewUtils?.setReloadClick(listener)
    }

    fun setBgBlack() {
        emptyViewUtils?.setBgBlack()
    }

    fun setBgWhite() {
        emptyViewUtils?.setBgWhite()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        // When the empty layout is bound, the helper is switched between its no-data and
        // no-network look by the current connection state.
        when (holder.itemViewType) {
            // 空布局的 itemViewType
            1365 -> {
                val connected = NetworkUtils.isConnected()
                emptyViewUtils?.setNoDataStyle(connected)
            }
        }
    }
}
