/*
 * Passes debug messages with their tag straight to Log.d.
 */
package com.ixbevel.dialoglibrary

import android.util.Log

object LogUtil {
    fun D(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
