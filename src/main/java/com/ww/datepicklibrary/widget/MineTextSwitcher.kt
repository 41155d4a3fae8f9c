/*
 * Extends TextSwitcher with setLast, which swaps in new text through showPrevious instead of
 * showNext.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView

class MineTextSwitcher : TextSwitcher {

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    override fun setText(text: CharSequence?) {
        super.setText(text)
    }

    /**
     * Fills the hidden child first; with a switcher's two children the previous child is that same
     * one.
     */
    fun setLast(text: CharSequence?) {
        (nextView as TextView).text = text
        showPrevious()
    }


}
