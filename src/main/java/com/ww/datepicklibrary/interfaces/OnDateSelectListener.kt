package com.ww.datepicklibrary.interfaces

/**
 * The time picked in DatePickDialog, in milliseconds.
 */
interface OnDateSelectListener {
    fun onSelectDate(mills: Long)
}
