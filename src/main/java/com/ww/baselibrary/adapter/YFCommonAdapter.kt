/*
 * Generic adapter that hands row binding to convertView and turns the library's click listeners
 * into two overridable hooks. At construction it enables the empty view and passes itself to
 * initRecyclerView, so a subclass attaches the adapter there. initRecyclerViewV offers a ready
 * setup through RecyclerViewHelper for a given RecyclerView.
 */
package com.ww.baselibrary.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ww.baselibrary.recycler.RecyclerViewHelper

/**
 * @describe 通用适配器
 */
abstract class YFCommonAdapter<T>(mContext: Context,
                                  @LayoutRes
                                  layoutResId: Int,
                                  data: MutableList<T>?) : MineBaseQuickAdapter<T, BaseViewHolder>(mContext, layoutResId, data) {

    protected var adapterCommon: YFCommonAdapter<T>? = null

    init {
        isUseEmpty(true)
        adapterCommon = this
        // Called from the constructor, so an override runs before the subclass's own property
        // initializers and should not read them.
        initRecyclerView(mContext, adapterCommon!!)
    }

    /**
     * recyclerView初始化
     */
    abstract fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<BaseViewHolder>)

    /**
     * 初始化adapter布局
     */
    abstract fun convertView(holder: BaseViewHolder?, item: T)

    /**
     * After convertView fills the row, both listeners are reassigned on every bind. Each one only
     * forwards the view and adapter position, so a subclass overrides onItemClick and
     * onItemChildClick instead of setting listeners itself.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        convertView(holder, item)

        //item子控件点击事件
        onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                this@YFCommonAdapter.onItemChildClick(view, position)
            }
        }

        //item点击事件
        onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                this@YFCommonAdapter.onItemClick(view, position)
            }



        }
    }

    open fun onItemClick(view: View?, position: Int) {

    }

    open fun onItemChildClick(view: View, position: Int) {

    }

    /**
     * A null recyclerView is ignored.
     */
    open fun initRecyclerViewV(recyclerView: RecyclerView?) {
        recyclerView?.let {
            RecyclerViewHelper.initRecyclerViewV(mContext, it, false, adapterCommon)
        }
    }
}
