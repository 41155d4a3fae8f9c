package com.ww.datepicklibrary.bean

/**
 * One cell of a month grid: its date, text colour and whether it is the selected day.
 */
class CalendarDayBean {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var color: Int = 0
    var isSelect: Boolean = false
}
