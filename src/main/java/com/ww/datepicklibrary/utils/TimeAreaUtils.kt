package com.ww.datepicklibrary.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Quick time ranges as [startMs, endMs], ending now; each is computed when read.
 */
object TimeAreaUtils {
    /** The last 30 days. */
    val day30: Array<Long> get() = daysBack(29)

    /** The last 7 days. */
    val day7: Array<Long> get() = daysBack(6)

    /** From midnight today. */
    val today: Array<Long> get() = daysBack(0)

    /** The last hour. */
    val hour: Array<Long>
        get() {
            val now = System.currentTimeMillis()
            return arrayOf(now - 3600_000L, now)
        }

    /** Starts at midnight [days] days before today. */
    private fun daysBack(days: Int): Array<Long> {
        val now = System.currentTimeMillis()
        val c = Calendar.getInstance()
        c.timeInMillis = now
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.add(Calendar.DAY_OF_MONTH, -days)
        return arrayOf(c.timeInMillis, now)
    }

    fun parseDate(pattern: String, mills: Long): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(mills))
    }
}
