package com.ww.datepicklibrary.interfaces

/**
 * A quick-range tab of DatePickQuickSelectTime was clicked.
 */
interface OnQuicklyTabChangedListener {
    fun selectIndex(index: Int)
}
