/*
 * Caches where a cancelled segment stopped; checkStartPoint returns that position once, and only
 * for the same index and start point.
 */
package com.ww.tram.newworkerspace.utils.replay

class TempBean {
    var isCache = false
    var index = -1
    var tempPoint: LatLngCommon? = null
    var startPoint: LatLngCommon? = null

    fun initData(index: Int, startPoint: LatLngCommon?, tempPoint: LatLngCommon?) {
        isCache = true
        this.index = index
        this.tempPoint = tempPoint
        this.startPoint = startPoint
    }

    fun checkStartPoint(index: Int, startPoint: LatLngCommon?): LatLngCommon? {
        if (!isCache) {
            return startPoint
        }
        // Cleared before the comparison, so a mismatch also discards the cache.
        isCache = false
        if (index == this.index && startPoint == this.startPoint) {
            ReplayUtils.print("使用了缓存的起点")
            return this.tempPoint
        }
        return startPoint
    }
}
