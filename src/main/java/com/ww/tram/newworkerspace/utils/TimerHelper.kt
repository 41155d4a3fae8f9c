/*
 * Wraps a CountDownTimer that reports the remaining whole seconds to a callback. init must run
 * before start, because start and release only act on a timer that init created. start cancels any
 * run in progress and restarts from the full total.
 */
package com.ww.tram.newworkerspace.utils

import android.os.CountDownTimer
import android.util.Log

class TimerHelper {
    private var countDownTimer: CountDownTimer? = null

    fun init(
        totalTime: Long = 10000,
        result: (Int, Boolean) -> Unit,
    ) {
        // Defaults to one-second ticks, matching the seconds conversion in onTick.
        init(totalTime, 1000, result)
    }

    fun init(
        totalTime: Long = 10000,
        countDownInterval: Long,
        result: (Int, Boolean) -> Unit,
    ) {
        countDownTimer = object : CountDownTimer(totalTime, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 9500 ms reports 9, and anything under 1000 ms
                // reports 0 with the finished flag true.
                val timerText: Int = (millisUntilFinished / 1000).toInt()
                Log.e("TAG", "onFinish: ${timerText}")
                result.invoke(timerText, timerText == 0)
            }

            override fun onFinish() {
                Log.e("TAG", "onFinish: ")
                result.invoke(0, true)
            }
        }
    }

    fun start() {
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    fun release() {
        countDownTimer?.cancel()
    }
}
