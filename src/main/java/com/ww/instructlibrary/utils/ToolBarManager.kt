package com.ww.instructlibrary.utils

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ww.instructlibrary.R

/**
 * Runs a screen's Toolbar: the centred title (toolbar_title), the right text (toolbar_right)
 * and the back icon that closes the screen.
 */
class ToolBarManager(private val activity: Activity, private val toolbar: Toolbar) {

    fun showBackIcon(show: Boolean) {
        if (show) {
            toolbar.setNavigationIcon(R.mipmap.app_back_black)
            toolbar.setNavigationOnClickListener { activity.finish() }
        } else {
            toolbar.navigationIcon = null
        }
    }

    fun getRightTextView(): TextView = toolbar.findViewById(R.id.toolbar_right)!!

    fun setTitle(title: String?) {
        toolbar.findViewById<TextView>(R.id.toolbar_title)!!.text = title
    }
}
