/*
 * A wheel that shows a list around a centre row and lets the user scroll to pick one entry. A drag
 * adds the gesture's distance to offset and redraws. A fling, or a finger lift after a drag, calls
 * settle. settle turns offset into whole rows and moves selectedItem by that many, wrapping when
 * isLoop is set and stopping at the ends otherwise. It then zeroes offset and calls the listener.
 * onDraw places each row from selectedItem shifted by offset, so the two values together make the
 * shown position.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel picker: draws its items around a centre row, scrolls by drag or fling, settles on
 * one item and reports its index to the listener.
 */
class LoopView<T>(context: Context) : View(context) {

    var isLoop = true
    var itemsVisibleCount = 7
    var centerTextColor = Color.BLACK
    private var outerTextColor = Color.GRAY
    private var dividerColor = Color.LTGRAY
    /**
     * Text sizes are held in pixels; the setters convert from sp through sp().
     */
    private var textSize = sp(16f)
    private var outTextSize = sp(16f)
    private var items: List<T> = ArrayList()
    private var listener: ((Int) -> Unit)? = null

    /** The index at the centre row. */
    var selectedItem: Int = 0
        private set

    /** Scroll offset from the selected row, in pixels (positive = finger moved up). */
    private var offset = 0f

    /**
     * Centre alignment makes the x given to drawText the middle of the row.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector go on to report scrolls and flings.
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            offset += dy
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            // A fling travels a further item per 1000 px/s.
            offset -= vy / 1000f * itemHeight()
            // For example, an upward fling at 2000 px/s with 64 px rows adds 128 px, which is two
            // rows. settle applies it at once, with no animation.
            settle()
            return true
        }
    })

    val currentItem: T?
        get() = items.getOrNull(selectedItem)

    fun setItems(items: List<T>) {
        this.items = items
        selectedItem = clamp(selectedItem)
        invalidate()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setInitPosition(position: Int) {
        // With no items the position is kept unclamped; setItems clamps it once a list arrives.
        selectedItem = if (items.isEmpty()) position else clamp(position)
        offset = 0f
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        setInitPosition(position)
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
    }

    fun setTextSize(size: Float) {
        textSize = sp(size)
    }

    fun setOutTextSize(size: Float) {
        outTextSize = sp(size)
    }

    fun setOuterTextColor(color: Int) {
        outerTextColor = color
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        // A fling has already settled and zeroed offset by this point, so only a drag that ends
        // without a fling settles here.
        if (event.action == MotionEvent.ACTION_UP && offset != 0f) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    /** Moves to the row nearest to the offset and reports it. */
    private fun settle() {
        // For example, offset 100 px with 64 px rows is 1.56 rows, which rounds to 2. With 10
        // items at index 9 this gives 1 when looping (floorMod of 11) or 9 when not.
        val steps = (offset / itemHeight()).roundToInt()
        offset = 0f
        // With no items the offset is still dropped, but nothing is reported.
        if (items.isNotEmpty()) {
            selectedItem = if (isLoop) Math.floorMod(selectedItem + steps, items.size) else clamp(selectedItem + steps)
            listener?.invoke(selectedItem)
        }
        invalidate()
    }

    /**
     * An empty list gives the range 0..0, so the result is 0 and coerceIn never gets an inverted
     * range, which would throw.
     */
    private fun clamp(position: Int) = position.coerceIn(0, (items.size - 1).coerceAtLeast(0))

    /**
     * Each row is twice the centre text size in height, and onMeasure asks for itemsVisibleCount
     * such rows.
     */
    private fun itemHeight() = textSize * 2f

    private fun sp(size: Float) = size * resources.displayMetrics.scaledDensity

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight() * itemsVisibleCount).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val h = itemHeight()
        val centerY = height / 2f
        paint.color = dividerColor
        canvas.drawLine(0f, centerY - h / 2, width.toFloat(), centerY - h / 2, paint)
        canvas.drawLine(0f, centerY + h / 2, width.toFloat(), centerY + h / 2, paint)
        // This is one row beyond half the visible count, for example 4 for 7, so rows sliding in
        // during a drag are already drawn.
        val half = itemsVisibleCount / 2 + 1
        for (i in -half..half) {
            var index = selectedItem + i
            // Looping wraps the index, so -1 becomes the last item; otherwise rows past either end
            // are left blank.
            if (isLoop) index = Math.floorMod(index, items.size) else if (index !in items.indices) continue
            val y = centerY + i * h - offset
            // Only a row within half a row of the centre line takes the centre colour and size.
            val center = abs(y - centerY) < h / 2
            paint.color = if (center) centerTextColor else outerTextColor
            paint.textSize = if (center) textSize else outTextSize
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(items[index].toString(), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
