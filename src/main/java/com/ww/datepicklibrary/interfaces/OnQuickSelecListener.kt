package com.ww.datepicklibrary.interfaces

/**
 * Sure in DatePickQuickSelectTime: the chosen start and end, in milliseconds.
 */
interface OnQuickSelecListener {
    fun select(start: Long, end: Long)
}
