/*
 * Interpolates linearly between two coordinates for property animators. For example, fraction 0.5
 * between (30, 120) and (32, 122) yields (31, 121).
 */
package com.ww.tram.newworkerspace.utils.replay

import android.animation.TypeEvaluator

open class LatLngEvaluator : TypeEvaluator<LatLngCommon> {
    override fun evaluate(
        fraction: Float, startValue: LatLngCommon, endValue: LatLngCommon
    ): LatLngCommon {

        return LatLngCommon(
            startValue.latitude + (endValue.latitude - startValue.latitude) * fraction,
            startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
        )
    }

}
