/*
 * Groups device counts by state (total, online, offline, expired), each starting at zero.
 */
package com.ww.tram.newworkerspace.bean.device

class DeviceCount {
    /**
     * 总数量
     */
    var total: Int = 0

    /**
     * 在线数量
     */
    var onlineTotal: Int = 0

    /**
     * 离线数量
     */
    var offlineTotal: Int = 0

    /**
     * 过期数量
     */
    var expiredTotal: Int = 0
}
