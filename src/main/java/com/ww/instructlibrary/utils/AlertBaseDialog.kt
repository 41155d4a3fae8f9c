/*
 * Builds a confirmation dialog through chained calls. builder must run first, because it creates
 * the dialog that setTitle, setMsg and show use; calling those earlier throws on the unset
 * lateinit. Both buttons dismiss the dialog, and sure then runs the listener. The listener is read
 * at click time, so it may be set after builder.
 */
package com.ww.instructlibrary.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ww.instructlibrary.R

/**
 * A confirmation dialog: title, message, a cancel button and a sure button that runs the
 * right-click listener. Both buttons close it.
 */
class AlertBaseDialog(private val context: Context) {
    private lateinit var dialog: Dialog
    private var onRightClick: View.OnClickListener? = null

    fun builder(): AlertBaseDialog {
        dialog = Dialog(context)
        dialog.setContentView(R.layout.instruct_dialog_alert)
        dialog.findViewById<View>(R.id.cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.sure)!!.setOnClickListener {
            dialog.dismiss()
            onRightClick?.onClick(it)
        }
        return this
    }

    fun setTitle(title: String): AlertBaseDialog {
        dialog.findViewById<TextView>(R.id.title)!!.text = title
        return this
    }

    fun setMsg(msg: String): AlertBaseDialog {
        dialog.findViewById<TextView>(R.id.msg)!!.text = msg
        return this
    }

    fun setOnRightClickListener(listener: View.OnClickListener): AlertBaseDialog {
        onRightClick = listener
        return this
    }

    fun show() {
        dialog.show()
    }
}
