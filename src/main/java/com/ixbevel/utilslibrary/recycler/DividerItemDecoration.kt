/*
 * Draws the theme's list divider after each child of a RecyclerView and reserves matching space.
 * getItemOffsets adds the divider thickness below each item for vertical lists, or to its right
 * otherwise. onDraw paints the drawable into that gap across the parent's padded width or height.
 */
package com.ixbevel.utilslibrary.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线（系统 listDivider）：orientation 1 为纵向列表（行间横线），0 为横向列表（列间竖线）
 */
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * The TypedArray is recycled after the drawable is read; a theme without listDivider leaves
     * divider null, so nothing is drawn and no space is reserved.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        val d = getDrawable(0)
        recycle()
        d
    }

    /**
     * Thickness comes from the drawable's intrinsic size, at least 1: a drawable reporting -1 gets
     * 1 px, and a null divider gives 0.
     */
    private fun size(): Int = divider?.let { if (orientation == RecyclerView.VERTICAL) it.intrinsicHeight else it.intrinsicWidth }
        ?.coerceAtLeast(1) ?: 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // With a 2 px divider each item gets a 2 px bottom offset, which this fills from
                // child.bottom + bottomMargin down, including below the last item.
                val top = child.bottom + params.bottomMargin
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size())
            } else {
                val left = child.right + params.rightMargin
                d.setBounds(left, parent.paddingTop, left + size(), parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size()) else outRect.set(0, 0, size(), 0)
    }
}
