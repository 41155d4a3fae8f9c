/*
 * RecyclerView whose measured height is capped by setMaxHeight; the default of -1 leaves the
 * measurement from super unchanged.
 */
package com.ixbevel.dialoglibrary.weidget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 限制最大高度的 RecyclerView
 */

class MaxLimitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    private var mMaxHeight = -1
    private var mMaxWidth = -1
    fun setMaxHeight(mMaxHeight: Int) {
        this.mMaxHeight = mMaxHeight
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // When both limits are negative, the size measured by super is kept as it is.
        if(mMaxHeight < 0 && mMaxWidth < 0){return}
        var measuredHeight = measuredHeight
        // For example, a measured height of 800 with a cap of 500 becomes 500, and a measured
        // height of 300 stays 300.
        measuredHeight = if (measuredHeight > mMaxHeight){mMaxHeight}else {measuredHeight}
        var measuredWidth = measuredWidth
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

}
