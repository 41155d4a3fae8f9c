/*
 * EditText with a clear icon on its right. updateClearIcon runs on focus changes, after every text
 * change and once at creation. It puts the icon in the right compound slot only while the field is
 * focused and not empty, and keeps the other three slots. onTouchEvent treats a lift inside the
 * icon's horizontal band as a tap, which empties the text and so hides the icon.
 */
package com.ww.instructlibrary.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that shows a clear icon on the right while it has focus and text; a tap on the
 * icon empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The icon is a square 1.2 times the text size, for example 48 px for 40 px text.
     * setCompoundDrawables draws only drawables whose bounds are set.
     */
    private val clearDrawable: Drawable = resources.getDrawable(android.R.drawable.ic_menu_close_clear_cancel).apply {
        setBounds(0, 0, (textSize * 1.2f).toInt(), (textSize * 1.2f).toInt())
    }

    init {
        // A focus listener set later by a caller replaces this one, and focus changes then stop
        // updating the icon.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], if (show) clearDrawable else null, compoundDrawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The band runs from the start of the total right padding, which includes the icon, to the
        // inner edge of the plain right padding. A lift anywhere in that band clears the text
        // without passing the event on.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null
            && event.x >= width - totalPaddingRight && event.x <= width - paddingRight) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
