/*
 * show creates the dialog through NoticeDialog.Builder first so its views exist. It then sets the
 * button texts from LanguageDatePick, full screen width, bottom gravity, the picker's wheels and
 * its start time, and only then shows the dialog. Cancel only dismisses.
 */
package com.ww.datepicklibrary.demo

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.datepicklibrary.widget.DatePickView

/**
 * A bottom dialog with a DatePickView: sure hands the picked time to the listener.
 */
class DatePickDialog {
    companion object {
        /** Year, month, day, hour and minute wheels; no seconds. */
        val YYYY_MM_DD_HH_mm = arrayOf(true, true, true, true, true, false)

        /** The wheels shown follow [style] (year..second); the picker starts at [mills]. */
        fun show(ctx: Context?, mills: Long, style: Array<Boolean>, l: OnDateSelectListener): NoticeDialog {
            // Declared before the builder chain so the click lambdas can capture it; they read it
            // only on a click, after the assignment below.
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(ctx)
                .setLayoutId(R.layout.by_dialog_date_pick)
                .setOnclickListener(R.id.cancel) { dialog?.dismiss() }
                .setOnclickListener(R.id.sure) {
                    // By the time this runs the builder's click wrapper has already called
                    // dismiss, since clickBtnDismissDialog defaults to true.
                    val view = dialog?.getView(R.id.date_pick_view) as DatePickView
                    l.onSelectDate(view.getCurrentMills())
                    dialog?.dismiss()
                }
                .create()
            dialog.setText(R.id.sure, ctx?.getString(LanguageDatePick.sureString))
            dialog.setText(R.id.cancel, ctx?.getString(LanguageDatePick.cancelString))
            dialog.setWidth(ScreenUtils.getScreenWidth())
            dialog.setGravity(Gravity.BOTTOM)
            val view = dialog.getView(R.id.date_pick_view) as DatePickView
            // style must hold at least six entries, read as year, month, day, hour, minute and
            // second; fewer throws ArrayIndexOutOfBoundsException.
            view.setDateStyle(style[0], style[1], style[2], style[3], style[4], style[5])
            view.setDefaultDate(mills)
            dialog.show()
            return dialog
        }

        fun show(ctx: Context?, year: Boolean, month: Boolean, day: Boolean, hour: Boolean, minute: Boolean,
                 second: Boolean, l: OnDateSelectListener): NoticeDialog {
            // Starts the picker at the current time.
            return show(ctx, System.currentTimeMillis(), arrayOf(year, month, day, hour, minute, second), l)
        }
    }
}
