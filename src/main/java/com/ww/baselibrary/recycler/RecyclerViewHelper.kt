/*
 * Sets a vertical LinearLayoutManager, a default item animator and an androidx vertical divider
 * when isDivided is true and a context exists, then the adapter.
 */
package com.ww.baselibrary.recycler

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list set-up: layout manager, optional divider, adapter.
 */
object RecyclerViewHelper {
    @JvmStatic
    fun initRecyclerViewV(context: Context?, view: RecyclerView, isDivided: Boolean, adapter: RecyclerView.Adapter<*>?) {
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.itemAnimator = DefaultItemAnimator()
        // Without a context no divider is added, though the list is still set up.
        if (isDivided && context != null) {
            view.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        view.adapter = adapter
    }
}
