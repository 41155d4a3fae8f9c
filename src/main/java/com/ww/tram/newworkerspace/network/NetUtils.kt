/*
 * Reports whether the device has a network connection, delegating to NetworkUtils.
 */
package com.ww.tram.newworkerspace.network

import com.blankj.utilcode.util.NetworkUtils

/**
 * 网络状态
 */
object NetUtils {
    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}
