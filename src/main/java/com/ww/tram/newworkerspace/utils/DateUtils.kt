/*
 * Builds time ranges as two-element arrays of epoch milliseconds in the default time zone, with
 * the start first and the end second. Each call reads the clock once and derives both ends from
 * that instant with two Calendar objects. Some ranges end at the current time and others at a
 * midnight boundary.
 */
package com.ww.tram.newworkerspace.utils

import java.util.Calendar
import java.util.Date

class DateUtils {

    companion object {
        /**
         * Returns [now minus seven days, now]. At 15:30 the start is 15:30 seven days earlier, not
         * midnight.
         */
        fun getWeek(): Array<Long> {
            val date = Date()   // 获得当前时间
            val cal = Calendar.getInstance()
            cal.time = date
            val cale = Calendar.getInstance()
            cale.timeInMillis = date.time
            cale.add(Calendar.DATE, -7)
            return arrayOf(cale.timeInMillis, cal.timeInMillis)
        }

        /**
         * Returns [yesterday 00:00:00.000, yesterday 23:59:59.000], so the final second of
         * yesterday is not covered. currentYesterday ends at today's midnight instead. The element
         * type is nullable, but no element is null.
         */
        val yesterday: Array<Long?>
            get() {
                val date = Date() // 获得当前时间
                val cal = Calendar.getInstance()
                cal.time = date
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                // Trace from 15:30:12.345: zeroing hour, minute and second gives 00:00:00.345
                // today. Minus one second gives 23:59:59.345 yesterday, and clearing milliseconds
                // leaves 23:59:59.000.
                cal.add(Calendar.SECOND, -1)
                cal[Calendar.MILLISECOND] = 0
                val cale = Calendar.getInstance()
                cale.timeInMillis = date.time
                cale.add(Calendar.DATE, -1)
                cale[Calendar.HOUR_OF_DAY] = 0
                cale[Calendar.MINUTE] = 0
                cale[Calendar.SECOND] = 0
                cale[Calendar.MILLISECOND] = 0
                return arrayOf(cale.timeInMillis, cal.timeInMillis)
            }

        /**
         * Returns [today 00:00, now]. It matches currentToday except for the nullable element
         * type.
         */
        val today: Array<Long?>
            get() {
                val date = Date() // 获得当前时间
                val cal = Calendar.getInstance()
                cal.time = date
                val cale = Calendar.getInstance()
                cale.timeInMillis = date.time
                cale[Calendar.HOUR_OF_DAY] = 0
                cale[Calendar.MINUTE] = 0
                cale[Calendar.SECOND] = 0
                cale[Calendar.MILLISECOND] = 0
                return arrayOf(cale.timeInMillis, cal.timeInMillis)
            }

        /**
         * Returns [now minus one hour, now], a rolling hour with no rounding.
         */
        fun getHour(): Array<Long> {
            val date = Date() // 获得当前时间
            val cal = Calendar.getInstance()
            cal.time = date
            val cale = Calendar.getInstance()
            cale.timeInMillis = date.time
            cale.add(Calendar.HOUR_OF_DAY, -1)
            return arrayOf(cale.timeInMillis, cal.timeInMillis)
        }

        /**
         * Returns [Monday 00:00 of the previous week, Monday 00:00 of this week], with weeks
         * starting on Monday.
         */
        fun getLastWeek(): Array<Long> {
            val date = Date() // 获得当前时间
            val cal = Calendar.getInstance()
            cal.clear()
            cal.time = date
            cal.firstDayOfWeek = Calendar.MONDAY
            // With Monday as the first day, setting DAY_OF_WEEK stays within the current week.
            // SUNDAY is therefore that week's last day, and minus six days lands on this week's
            // Monday. On a Wednesday, that is two days back.
            cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            cal.add(Calendar.DATE, -6)
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val cale = Calendar.getInstance()
            cale.clear()
            cale.time = date
            cale.firstDayOfWeek = Calendar.MONDAY
            cale[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            // This week's Monday minus seven days gives the previous week's Monday, which is the
            // range start.
            cale.add(Calendar.DATE, -7)
            cale[Calendar.HOUR_OF_DAY] = 0
            cale[Calendar.MINUTE] = 0
            cale[Calendar.SECOND] = 0
            cale[Calendar.MILLISECOND] = 0
            return arrayOf(cale.timeInMillis, cal.timeInMillis)
        }

        /**
         * Returns [Monday 00:00 of the current Monday-first week, now]. On a Monday at 09:00 the
         * range spans nine hours.
         */
        val currentWeek: Array<Long>
            get() {
                val date = Date() // 获得当前时间
                val cal = Calendar.getInstance()
                cal.clear()
                cal.time = date
                val cale = Calendar.getInstance()
                cale.clear()
                cale.time = date
                cale.firstDayOfWeek = Calendar.MONDAY
                cale[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                cale[Calendar.HOUR_OF_DAY] = 0
                cale[Calendar.MINUTE] = 0
                cale[Calendar.SECOND] = 0
                cale[Calendar.MILLISECOND] = 0
                return arrayOf(cale.timeInMillis, cal.timeInMillis)
            }

        /**
         * Returns [yesterday 00:00, today 00:00], a full day that ends exactly at the next
         * midnight.
         */
        val currentYesterday: Array<Long>
            get() {
                val date = Date() // 获得当前时间
                val cal = Calendar.getInstance()
                cal.clear()
                cal.time = date
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                val cale = Calendar.getInstance()
                cale.clear()
                cale.time = date
                cale.add(Calendar.DATE, -1)
                cale[Calendar.HOUR_OF_DAY] = 0
                cale[Calendar.MINUTE] = 0
                cale[Calendar.SECOND] = 0
                cale[Calendar.MILLISECOND] = 0
                return arrayOf(cale.timeInMillis, cal.timeInMillis)
            }

        val currentToday: Array<Long>
            get() {
                val date = Date() // 获得当前时间
                val cal = Calendar.getInstance()
                cal.time = date
                val cale = Calendar.getInstance()
                cale.time = date
                cale[Calendar.HOUR_OF_DAY] = 0
                cale[Calendar.MINUTE] = 0
                cale[Calendar.SECOND] = 0
                cale[Calendar.MILLISECOND] = 0
                return arrayOf(cale.timeInMillis, cal.timeInMillis)
            }

        /**
         * Returns [the same clock time one day earlier, now]. Day arithmetic keeps the wall-clock
         * time, so across a DST change the span is not exactly 24 hours.
         */
        fun getCurrentNearby(): Array<Long> {
            val date = Date() // 获得当前时间
            val cal = Calendar.getInstance()
            cal.time = date
            val cale = Calendar.getInstance()
            cale.time = date
            cale.add(Calendar.DATE, -1)
            return arrayOf(cale.timeInMillis, cal.timeInMillis)
        }
    }
}
