/*
 * Shows a single loading dialog on the host Activity's UI thread and closes it on its own after a
 * delay. Both show variants build a dialog only when none is visible; if one is already showing,
 * they restart the 30-second countdown instead. dismiss(delay) replaces any pending Timer with a
 * new one whose task closes the dialog, and that task first checks, under the object's lock, that
 * its Timer is still the current one. A dismiss listener sends every close, whether by the user or
 * the timer, back through dismiss(), which cancels the pending timer. The show and dismiss paths
 * cast mContext to Activity.
 */
package com.ixbevel.dialoglibrary

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import java.util.Timer
import java.util.TimerTask

class LoadingDialogUtils(var mContext: Context?) {
    private var dialogTimeOutMills: Long = 30000
    /**
     * The pending auto-dismiss timer; a running task compares its own Timer with this field to
     * learn whether a later call has replaced it.
     */
    internal var timer: Timer? = null
    var noticeDialog: NoticeDialog? = null
    fun show() {
        // An empty message goes into R.id.tips.
        show("")
    }

    fun show(msg: String?) {
        (mContext as Activity).runOnUiThread(object : Runnable {
            override fun run() {
                // A visible dialog is reused and only its countdown is restarted; for example,
                // calling show at 0 s and again at 20 s closes the dialog at about 50 s.
                if (noticeDialog != null && noticeDialog!!.isShowing) {
                    dismiss(30000)
                    return
                }
                noticeDialog = NoticeDialog.Builder(mContext!!, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                        .setLayoutId(R.layout.by_dialog_loading)
                        .setCanceledOnTouchOutside(false)
                        .setText(R.id.tips, msg)
                        .show()
                // Any close, including a user cancel, calls dismiss() so the pending timer is
                // cancelled.
                if (noticeDialog != null) {
                    noticeDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            LogUtil.D("showDismissListener", "onDismiss")
                            dismiss()
                        }
                    })
                }
                // Starts the 30-second auto-dismiss for the newly shown dialog.
                dismiss(30000)
            }
        })
    }

    fun showFull() {
        (mContext as Activity).runOnUiThread(object : Runnable {
            override fun run() {
                if (noticeDialog != null && noticeDialog!!.isShowing) {
                    dismiss(30000)
                    return
                }
                noticeDialog = NoticeDialog.Builder(mContext!!, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                        .setLayoutId(R.layout.by_dialog_loading)
                        .setHideBottomLine(true)
                        .setCanceledOnTouchOutside(false)
                        .show()
                if (noticeDialog != null) {
                    noticeDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            LogUtil.D("LoadingDialogUtils", "onDismiss===========================")
                            dismiss()
                        }
                    })
                }
                dismiss(30000)
            }
        })
    }

    /**
     * @param timeOut 仅保存，当前未被使用
     */
    fun setDefaultHideTime(timeOut: Long) {
        dialogTimeOutMills = timeOut
    }

    /**
     * Cancels the timer on the calling thread, then hides the dialog on the UI thread; any
     * exception, such as a failed Activity cast, is caught and ignored.
     */
    fun dismiss() {
        try {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            (mContext as Activity).runOnUiThread(object : Runnable {
                override fun run() {
                    // The reference is cleared only when the dialog was still showing.
                    if (noticeDialog != null && noticeDialog!!.isShowing) {
                        if (noticeDialog != null) noticeDialog!!.dismiss()
                        noticeDialog = null
                    }
                }
            })
        } catch (e: Exception) {
        }

    }

    /**
     * Synchronized so that replacing the timer and the task's check of the timer use the same
     * lock.
     */
    @Synchronized
    fun dismiss(delay: Long) {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        try {
            // Starts no timer when no dialog is visible, though any earlier timer has already been
            // cancelled.
            if (noticeDialog != null && noticeDialog!!.isShowing) {
                val t = Timer()
                timer = t
                t.schedule(object : TimerTask() {
                    override fun run() {
                        synchronized(this@LoadingDialogUtils) {
                            // A stale task exits here: if dismiss(30000) runs at 0 s and again at
                            // 10 s, the first Timer no longer matches the field, so its task does
                            // nothing.
                            if (timer !== t) return
                            dismiss()
                            timer = null
                        }
                    }
                }, delay)
            }
        } catch (e: Exception) {
        }

    }
}
