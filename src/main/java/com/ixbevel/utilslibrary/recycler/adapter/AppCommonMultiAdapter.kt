/*
 * Base for adapters that show several item types through BaseMultiItemQuickAdapter. The
 * constructor stores the context and lets the subclass register its item types. It then hands the
 * adapter to the subclass to attach to a RecyclerView and routes item and child clicks to hooks
 * that subclasses can override. An empty view is installed but left switched off. Binding goes
 * from convert to the abstract convertView.
 */
package com.ixbevel.utilslibrary.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多功能适配器
 * */
abstract class AppCommonMultiAdapter<T : AppCommonMultiAdapter.AppMultiItemEntity>
    (mContext: Context, data: List<T>)
    : BaseMultiItemQuickAdapter<T, MineBaseViewHolder>(data) {

    /**
     * These hooks run from the base constructor, before subclass property initializers, so
     * overrides must not rely on subclass fields.
     */
    init {
        this.mContext = mContext
        initItemType()
        initRecyclerView(mContext, this)
        setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        setOnItemClickListener { _, view, position -> onItemClick(view, position) }
        this.setEmptyView(initEmptyView())
        // The empty view is prepared but hidden until a subclass turns isUseEmpty back on.
        this.isUseEmpty(false)
    }

    open fun initEmptyView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
    }

    override fun convert(helper: MineBaseViewHolder, item: T) {
        convertView(helper, item)
    }

    /**
     * Called before initRecyclerView, so item types are registered before the adapter is attached.
     */
    open fun initItemType() {

    }

    abstract fun convertView(holder: MineBaseViewHolder, item: T)

    abstract fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>)

    open fun onItemChildClick(view: View, position: Int) {}

    open fun onItemClick(view: View?, position: Int) {}

    /**
     * Entities implement this so the adapter can read each item's type through MultiItemEntity.
     */
    interface AppMultiItemEntity : MultiItemEntity
}
