/*
 * Puts a vertical LinearLayoutManager, reversed when asked, on a RecyclerView and then attaches
 * the adapter; a null adapter leaves the list without one.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 初始化
 */
object RecyclerViewHelper {
    /** 竖向列表，reverseLayout 为 true 时倒序排列 */
    @JvmStatic
    fun initRecyclerViewV(context: Context?, recyclerView: RecyclerView, reverseLayout: Boolean, adapter: RecyclerView.Adapter<*>?) {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
        recyclerView.adapter = adapter
    }
}
