/*
 * Single-layout adapter on MineBaseQuickAdapter that switches the empty view on. During
 * construction it hands itself to the subclass to attach to a RecyclerView and routes item and
 * child clicks to hooks that subclasses can override. Binding goes from convert to convertView.
 * initRecyclerViewV passes a RecyclerView and this adapter to RecyclerViewHelper.
 */
package com.ixbevel.utilslibrary.recycler.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.RecyclerViewHelper

abstract class YFCommonAdapter<T>(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<T>
) : MineBaseQuickAdapter<T, MineBaseViewHolder>(mContext, layoutResId, data) {
    /**
     * Set to this in init before initRecyclerView reads it, so the non-null assertion there holds.
     */
    protected var adapterCommon: YFCommonAdapter<T>? = null

    /**
     * The superclass init has already installed the empty view; the hooks below run before
     * subclass property initializers.
     */
    init {
        isUseEmpty(true)
        adapterCommon = this
        initRecyclerView(mContext, adapterCommon!!)
        setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        setOnItemClickListener { _, view, position -> onItemClick(view, position) }
    }


    override fun convert(holder: MineBaseViewHolder, item: T) {
        convertView(holder, item)
    }

    abstract fun initRecyclerView(
        mContext: Context,
        adapter: RecyclerView.Adapter<MineBaseViewHolder>
    )

    abstract fun convertView(holder: MineBaseViewHolder, item: T)

    open fun onItemChildClick(view: View, position: Int) {}

    open fun onItemClick(view: View?, position: Int) {}

    open fun initRecyclerViewV(recyclerView: RecyclerView?) {
        // A null RecyclerView is ignored.
        recyclerView?.let { RecyclerViewHelper.initRecyclerViewV(mContext, it, false, adapterCommon) }
    }
}
