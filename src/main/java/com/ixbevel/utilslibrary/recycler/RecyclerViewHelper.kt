/*
 * Configures a RecyclerView as a vertical list, a horizontal list or a grid. Each of the three
 * public entry points builds a layout manager and passes it to init. init sets the manager and a
 * default item animator, adds this package's DividerItemDecoration when asked and a context is
 * given, and sets the adapter last.
 */
package com.ixbevel.utilslibrary.recycler

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a layout manager, an optional divider and the adapter on a RecyclerView.
 */
object RecyclerViewHelper {

    @JvmStatic
    fun initRecyclerViewV(context: Context?, view: RecyclerView?, isDivided: Boolean, adapter: RecyclerView.Adapter<*>?) {
        init(context, view, isDivided, adapter, LinearLayoutManager(context, RecyclerView.VERTICAL, false))
    }

    @JvmStatic
    fun initRecyclerViewH(context: Context?, view: RecyclerView?, isDivided: Boolean, adapter: RecyclerView.Adapter<*>?) {
        init(context, view, isDivided, adapter, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
    }

    @JvmStatic
    fun initRecyclerViewG(context: Context?, view: RecyclerView?, isDivided: Boolean, adapter: RecyclerView.Adapter<*>?, spanCount: Int) {
        // GridLayoutManager is a LinearLayoutManager, so it fits init; its orientation is vertical
        // here, so divider lines run between rows.
        init(context, view, isDivided, adapter, GridLayoutManager(context, spanCount))
    }

    private fun init(context: Context?, view: RecyclerView?, isDivided: Boolean, adapter: RecyclerView.Adapter<*>?,
                     layoutManager: LinearLayoutManager) {
        // A null view ends the call with nothing set.
        view ?: return
        view.layoutManager = layoutManager
        view.itemAnimator = DefaultItemAnimator()
        if (isDivided && context != null) {
            // The divider takes its orientation from the layout manager: 1 for vertical, 0 for
            // horizontal.
            view.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        }
        view.adapter = adapter
    }
}
