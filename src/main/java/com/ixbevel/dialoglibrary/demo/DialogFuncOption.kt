/*
 * Holds the button texts and colours, background drawable, title and input settings for a function
 * dialog. Its chained setters return the same instance, so options can be set in one expression.
 */
package com.ixbevel.dialoglibrary.demo

import android.graphics.Color
import android.text.InputType

import com.ixbevel.dialoglibrary.R

class DialogFuncOption {
    var leftTxt:String?="取消"
    var rightTxt:String?="确定";
    /**
     * The colour strings are parsed into ARGB ints each time an instance is created.
     */
    var leftTxtColor:Int= Color.parseColor("#808080")
    var rightTxtColor:Int= Color.parseColor("#FABE1B");
    var bg:Int= R.drawable.by_shape_frame_white
    var titleTxt:String?=null
    var titleTxtColor:Int= Color.parseColor("#333333")
    var inputType:Int= InputType.TYPE_CLASS_TEXT
    /**
     * Drawable resource id of the input cursor; 0 keeps the default.
     */
    var inputColorCursor:Int= 0
    fun setLeftTxt(leftTxt: String?):DialogFuncOption {
        this.leftTxt = leftTxt
        return this
    }

    fun setRightTxt(rightTxt: String?) :DialogFuncOption{
        this.rightTxt = rightTxt
        return this
    }

    fun setLeftTxtColor(leftTxtColor: Int) :DialogFuncOption{
        this.leftTxtColor = leftTxtColor
        return this
    }

    fun setRightTxtColor(rightTxtColor: Int) :DialogFuncOption{
        this.rightTxtColor = rightTxtColor
        return this
    }

    fun setDialogBg(bg: Int) :DialogFuncOption{
        this.bg = bg
        return this
    }
    /**
     * showInput treats 0 as a request to keep the dialog's default width.
     */
    var dialogWith= 0
    fun setDialogWidth(width:Int):DialogFuncOption{
        this.dialogWith=width
        return this
    }
}
