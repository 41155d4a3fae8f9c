/*
 * Wraps an empty-state view and edits its parts, found by fixed string tags: background, message
 * text, reload button, and a switch between a no-network layout and a no-data layout. Until init
 * is called, or when a tagged child is absent, every method does nothing because each lookup is
 * null-safe.
 */
package com.ww.baselibrary.recycler

import android.graphics.Color
import androidx.annotation.ColorInt
import android.view.View
import android.widget.TextView

class EmptyViewUtils {
    private var emptyView: View? = null

    public fun init(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun setBgWhite() {
        setBgColor(Color.parseColor("#FFFFFF"))
    }

    fun setBgBlack() {
        setBgColor(Color.parseColor("#151618"))
    }

    fun setNoDataStyle(isConnect: Boolean) {
        val connetView = emptyView?.findViewWithTag<View>(networkLayout)
        val noDataView = emptyView?.findViewWithTag<View>(nodataLayout)
        // true means connected, so only the no-data layout shows; false shows the network layout
        // instead.
        if (isConnect) {
            connetView?.visibility = View.GONE
            noDataView?.visibility = View.VISIBLE
        } else {
            connetView?.visibility = View.VISIBLE
            noDataView?.visibility = View.GONE
        }
    }

    fun setReloadClick(listener: View.OnClickListener) {
        val view = emptyView?.findViewWithTag<View>(reload)
        view?.setOnClickListener(listener)
    }

    fun setBgColor(@ColorInt color: Int) {
        val view = emptyView?.findViewWithTag<View>(rootView)
        view?.setBackgroundColor(color)
    }

    /**
     * 设置emptyView提示信息
     */
    fun setMsg(txt: String?) {
        val view = emptyView?.findViewWithTag<TextView>(EmptyViewUtils.msg)
        view?.setText(txt)
    }

    companion object {
        /**
         * Children of the empty view must carry exactly these tag strings for the lookups to
         * match.
         */
        const val rootView = "rootView"
        const val reload = "reload"
        const val networkLayout = "network_layout"
        const val nodataLayout = "nodata_layout"
        const val msg = "msg"
    }
}
