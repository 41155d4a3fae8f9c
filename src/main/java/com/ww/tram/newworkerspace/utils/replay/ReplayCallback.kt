/*
 * Base replay listener with empty defaults, so subclasses override only the events they need.
 */
package com.ww.tram.newworkerspace.utils.replay

import android.animation.Animator

abstract class ReplayCallback {
    open fun errorEnd(code: Int, msg: String?) {

    }

    open fun firstPoint(pointIndex: Int, point: LatLngCommon?) {}

    open fun lastPoint(pointIndex: Int, point: LatLngCommon?) {}

    /**
     * Null means no rotation animation; a non-null animator is for the caller to run.
     */
    open fun rotate(endPointCourse: Int, calculateCourse: Int): Animator? {
        return null
    }

    open fun currentReplayVirtualPoint(
        pointIndex: Int,
        startPoint: LatLngCommon?,
        toPoint: LatLngCommon?,
        tempVirtualPoint: LatLngCommon,
        isFirstVirtualPoint: Boolean
    ) {
    }

    open fun currentRePlayPoint(pointIndex: Int, startPoint: LatLngCommon?, toPoint: LatLngCommon?) {

    }

    open fun virtualPointEnd(pointIndex: Int) {}

    open fun replayCancel(pointIndex: Int) {}

    open fun dragToProgress(index: Int) {}
}
