/*
 * Sends error logs to Log.e, writing null for a missing message.
 */
package com.ixbevel.utilslibrary

import android.util.Log

/**
 * 日志
 */
object MLog {
    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
