package com.ixbevel.utilslibrary.recycler

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Finds the parts of the empty view by the tags below; every call does nothing until init gets a view.
 */
class EmptyViewUtils {
    private var emptyView: View? = null

    fun init(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun setBgWhite() {
        setBgColor(Color.parseColor("#FFFFFF"))
    }

    fun setBgBlack() {
        setBgColor(Color.parseColor("#151618"))
    }

    /**
     * true shows the no-data view and hides the network view; false the reverse.
     */
    fun setNoDataStyle(isConnect: Boolean) {
        emptyView?.findViewWithTag<View>(networkLayout)?.visibility = if (isConnect) View.GONE else View.VISIBLE
        emptyView?.findViewWithTag<View>(nodataLayout)?.visibility = if (isConnect) View.VISIBLE else View.GONE
    }

    fun setReloadClick(listener: View.OnClickListener) {
        emptyView?.findViewWithTag<View>(reload)?.setOnClickListener(listener)
    }

    fun setBgColor(@ColorInt color: Int) {
        emptyView?.findViewWithTag<View>(rootView)?.setBackgroundColor(color)
    }

    fun setMsg(txt: String?) {
        emptyView?.findViewWithTag<TextView>(msg)?.text = txt
    }

    companion object {
        const val rootView = "rootView"
        const val reload = "reload"
        const val networkLayout = "network_layout"
        const val nodataLayout = "nodata_layout"
        const val msg = "msg"
    }
}
