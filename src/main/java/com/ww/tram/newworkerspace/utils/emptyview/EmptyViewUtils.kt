/*
 * Styles and wires up a placeholder view shown when a screen has nothing to display. init stores
 * the view; every later call looks up a descendant by one of the companion tags and does nothing
 * if init was never called or no view carries that tag. setNoDataStyle switches between a
 * network-error part and a no-data part.
 */
package com.ww.tram.newworkerspace.utils.emptyview

import android.graphics.Color
import android.view.View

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
     * When connected, the no-data part shows and the network part hides; when not connected, it is
     * the other way round.
     */
    fun setNoDataStyle(isConnect: Boolean) {
        val mNetwork = emptyView?.findViewWithTag<View>(networkLayout)
        val mNoData = emptyView?.findViewWithTag<View>(nodataLayout)
        if (isConnect) {
            mNetwork?.visibility = View.GONE
            mNoData?.visibility = View.VISIBLE
        } else {
            mNetwork?.visibility = View.VISIBLE
            mNoData?.visibility = View.GONE
        }
    }

    fun setReloadClick(listener: View.OnClickListener) {
        val mReload = emptyView?.findViewWithTag<View>(reload)
        mReload?.setOnClickListener(listener)
    }

    fun setBgColor(color: Int) {
        val mRootView = emptyView?.findViewWithTag<View>(rootView)
        mRootView?.setBackgroundColor(color)
    }


    companion object {
        const val networkLayout = "network_layout"
        const val nodataLayout = "nodata_layout"
        const val rootView = "rootView"
        const val reload = "reload"
    }
}
