/*
 * Passes show and dismiss calls on to another LoadingDialogInterface on the UI thread, and lets a
 * delayed dismiss be cancelled. show clears any pending dismiss timer, then posts the inner show
 * to the Activity's UI thread, but only if the dialog's context is an Activity that is not
 * finishing or destroyed. dismiss(delay) replaces the timer with a new one. Its task posts to the
 * main looper and dismisses only if that timer is still the current one, so a show call made
 * during the delay keeps the dialog open.
 */
package com.ixbevel.dialoglibrary.interfaces

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class LoadingDialogUtils(private val loading: LoadingDialogInterface) : LoadingDialogInterface {
    /**
     * Timer of the pending delayed dismiss, or null when none is pending; its identity decides
     * whether a fired task may dismiss.
     */
    private var timer: Timer? = null
    override fun show() {
        show("")
    }

    override fun show(msg: String) {
        // Clearing the field makes a task that already fired see timer !== its own Timer, so it
        // skips the dismiss.
        timer?.cancel()
        timer = null
        val mContext = context
        val activity = getActivity(mContext)
        // A context that is not an Activity gives null here, so nothing is shown.
        activity?.runOnUiThread {
            if (!isFinish(activity)) {
                loading.show(msg)
            }
        }
    }

    override fun dismiss(delay: Long) {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        try {
            // Each call gets a fresh Timer, so the identity check below can tell this call's task
            // from an older one.
            timer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's own thread, so the dismiss is handed to the UI thread.
                        it.cancel()
                        Handler(Looper.getMainLooper()).post {
                            // Runs on the main thread, where show also changes the field, so a
                            // later show or dismiss call makes this check false.
                            if (timer === it) {
                                loading.dismiss()
                                timer = null
                            }
                        }
                    }
                }, delay)
            }
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        // A zero delay is still asynchronous: the timer thread fires and then posts to the main
        // looper.
        dismiss(0)
    }

    override fun getContext(): Context {
        return loading.context
    }

    private fun getActivity(mContext: Context?): Activity? {
        if (mContext == null) {
            return null
        }
        return mContext as? Activity
    }

    private fun isFinish(activity: Activity?): Boolean {
        // Activity.isDestroyed only exists from API 17, so older versions can check only
        // isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                return true
            }
        } else {
            if (activity?.isFinishing == true) {
                return true
            }
        }
        return false
    }
}
