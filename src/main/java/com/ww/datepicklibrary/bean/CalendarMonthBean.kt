package com.ww.datepicklibrary.bean

/**
 * One page of the calendar: its month, its position in the page list and its grid of days.
 */
class CalendarMonthBean {
    var year: Int = 0
    var month: Int = 0
    var index: Int = 0
    val dayList: ArrayList<CalendarDayBean> = ArrayList()
}
