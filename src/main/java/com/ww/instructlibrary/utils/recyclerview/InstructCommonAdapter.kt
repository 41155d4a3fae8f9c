/*
 * Builds a list adapter that attaches itself to a RecyclerView while it is being constructed and
 * sends item clicks and child-view clicks to hooks that subclasses can override. Subclasses must
 * supply initRecyclerView, which the init block calls, and convertView, which convert calls for
 * each bound item.
 */
package com.ww.instructlibrary.utils.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder

/**
 * Adapter封装
 */
abstract class InstructCommonAdapter<T> constructor(mContext: Context, layoutResId: Int, data: List<T>?): InstructQuickAdapter<T, MineBaseViewHolder>(mContext, layoutResId, data) {

    /**
     * Holds this adapter so that initRecyclerViewV(recyclerView) can pass it on. It is assigned
     * before initRecyclerView runs for that reason.
     */
    protected var adapterCommon: InstructCommonAdapter<T>? = null

    init {
        isUseEmpty(true)
        adapterCommon = this
        // This runs from the constructor, so a subclass override runs before that subclass's own
        // properties are initialized.
        initRecyclerView(mContext, this)
        setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(view, position)
        }
        setOnItemClickListener { adapter, view, position ->
            onItemClick(view, position)
        }
    }

    abstract fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>)

    /**
     * 初始化RecyclerView
     */
    open fun initRecyclerViewV(recyclerView: RecyclerView?) {
        // A null RecyclerView is ignored and nothing is attached.
        if (recyclerView != null) {
            initRecyclerViewV(mContext, recyclerView, adapterCommon)
        }
    }

    /**
     * 初始化RecyclerView
     */
    open fun initRecyclerViewV(context: Context?, view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // Sets up a vertical linear list with the default item animator, then attaches the given
        // adapter.
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        view.layoutManager = manager
        view.itemAnimator = DefaultItemAnimator()
        view.adapter = adapter
    }

    override fun convert(holder: MineBaseViewHolder, item: T) {
        convertView(holder, item)
    }

    abstract fun convertView(holder: MineBaseViewHolder, item: T)

    /**
     * 条目子View点击
     */
    open fun onItemChildClick(view: View, position: Int) {

    }

    /**
     * 条目Item点击
     */
    open fun onItemClick(view: View?, position: Int) {

    }
}
