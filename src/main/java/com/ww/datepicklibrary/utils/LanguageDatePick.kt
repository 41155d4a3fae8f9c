/*
 * Supplies the string resource ids for picker labels; sureString and cancelString can be
 * reassigned, and DatePickDialog reads them each time it shows.
 */
package com.ww.datepicklibrary.utils

import com.ww.datepicklibrary.R

/**
 * The string resources the pickers show.
 */
object LanguageDatePick {
    var sureString = R.string.p_sure
    var cancelString = R.string.p_cancel

    fun getYearString(): Int = R.string.p_year
    fun getMonthString(): Int = R.string.p_month
    fun getDayString(): Int = R.string.p_day
    fun getHourString(): Int = R.string.p_hour
    fun getMinuteString(): Int = R.string.p_minute
    fun getSecondString(): Int = R.string.p_second
}
