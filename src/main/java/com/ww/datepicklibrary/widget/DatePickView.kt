/*
 * Builds a horizontal row of six scroll wheels, one each for year, month, day, hour, minute and
 * second, and turns the selection into epoch milliseconds. setDateStyle must run first: it creates
 * the wheels, stores them in map under the companion keys, hides the unwanted ones, and hooks the
 * year and month wheels so the day list is rebuilt. It then selects the current time.
 * setDefaultDate turns calendar values into list positions, and getCurrentMills reads each wheel's
 * id back and parses the ids as a local date-time. Labels take their suffixes from the resource
 * ids that setLanguage sets, read whenever a list is built.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.bean.WheelViewBean
import com.ww.datepicklibrary.utils.LanguageDatePick
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class DatePickView : LinearLayout {

    companion object {
        /**
         * Keys into map and the type passed to initView and initData; initData treats any value
         * other than 1 to 5 as SECOND.
         */
        val YEAR = 1
        val MONTH = 2
        val DAY = 3
        val HOUR = 4
        val MINUTE = 5
        val SECOND = 6
    }

    /**
     * Resource ids of the unit suffixes appended to each label; setLanguage replaces them in the
     * constructor, and a later change shows only in lists built afterwards.
     */
    private var yearString = R.string.p_year
    private var monthString = R.string.p_month
    private var dayString = R.string.p_day
    private var hourString = R.string.p_hour
    private var minuteString = R.string.p_minute
    private var secondString = R.string.p_second
    /**
     * First year on the year wheel, so a year's list index is the year minus this value.
     */
    private val defaultStartYear = 1970

    /**
     * Empty until setDateStyle runs, so every lookup before then gives null and the !! reads in
     * getCurrentMills would throw.
     */
    private var map: HashMap<Int, LoopView<WheelViewBean>> = HashMap()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        setLanguage()
    }

    fun setDateStyle(
        year: Boolean,
        month: Boolean,
        day: Boolean,
        hour: Boolean,
        minutes: Boolean,
        second: Boolean
    ) {
        // Clearing first lets setDateStyle be called again without stacking a second set of
        // wheels.
        removeAllViews()
        map.clear()
        map[YEAR] = initView(YEAR)
        map[MONTH] = initView(MONTH)
        map[DAY] = initView(DAY)
        map[HOUR] = initView(HOUR)
        map[MINUTE] = initView(MINUTE)
        map[SECOND] = initView(SECOND)
        // Hidden wheels stay in map and still feed getCurrentMills, so a hidden field keeps the
        // value set by setDefaultDate, which is the current time unless changed.
        map[YEAR]?.visibility = if (year) VISIBLE else GONE
        map[MONTH]?.visibility = if (month) VISIBLE else GONE
        map[DAY]?.visibility = if (day) VISIBLE else GONE
        map[HOUR]?.visibility = if (hour) VISIBLE else GONE
        map[MINUTE]?.visibility = if (minutes) VISIBLE else GONE
        map[SECOND]?.visibility = if (second) VISIBLE else GONE

        // Day count depends on the year (leap February) as well as the month, so both listeners
        // rebuild the day list. An old day position past the new list is capped to its last day.
        map[YEAR]?.setListener {
            val year = map[YEAR]?.currentItem!!.id
            val month = map[MONTH]?.currentItem!!.id
            val dayList = initDay(year!!.toInt(), month!!.toInt())
            val old = map[DAY]?.selectedItem!!
            map[DAY]?.setItems(dayList)
            // For example, day 31 at index 30 moving to a non-leap February, whose list has 28
            // entries, lands on index 27, the 28th.
            map[DAY]?.setCurrentPosition(if (old >= dayList.size) dayList.size - 1 else old)
        }
        map[MONTH]?.setListener {
            val year = map[YEAR]?.currentItem!!.id
            val month = map[MONTH]?.currentItem!!.id
            val dayList = initDay(year!!.toInt(), month!!.toInt())
            val old = map[DAY]?.selectedItem!!
            map[DAY]?.setItems(dayList)
            map[DAY]?.setCurrentPosition(if (old >= dayList.size) dayList.size - 1 else old)

        }

        // Every call moves all wheels to the present moment, so a selection made before a repeat
        // call is lost.
        setDefaultDate(System.currentTimeMillis())


    }

    fun setDefaultDate(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        currentHour: Int,
        currentMinute: Int,
        currentSecond: Int
    ) {

        // Calendar values become list indexes: year 2024 becomes 54, and month and day shift to
        // zero-based. Hour, minute and second lists start at 0. The day list follows the month.
        map[DAY]?.setItems(initDay(currentYear, currentMonth))
        map[YEAR]?.setInitPosition(currentYear - defaultStartYear)
        // currentMonth runs 1 to 12 here, unlike Calendar.MONTH.
        map[MONTH]?.setInitPosition(currentMonth - 1)
        map[DAY]?.setInitPosition(currentDay - 1)
        map[HOUR]?.setInitPosition(currentHour)
        map[MINUTE]?.setInitPosition(currentMinute)
        map[SECOND]?.setInitPosition(currentSecond)


    }

    fun setDefaultDate(timeMills:Long){
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeMills)
        // Calendar.MONTH counts from 0, so 1 is added because the Int overload expects 1 to 12 and
        // subtracts 1 itself; HOUR_OF_DAY gives 0 to 23, matching the hour list's index, and
        // fields are read in the default time zone.
        setDefaultDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH)+1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    fun setDefaultDate(date:Date){
        setDefaultDate(date.time)
    }

    /**
     * Creates one non-looping wheel of seven visible rows for the given type and appends it to
     * this layout; width 0 with weight 1 splits the row equally among the wheels that are not
     * GONE.
     */
    private fun initView(type: Int): LoopView<WheelViewBean> {
        val loopView = LoopView<WheelViewBean>(context)
        // Position 4 holds only until setDefaultDate, called from setDateStyle, moves the wheel.
        loopView.setInitPosition(4)
        loopView.isLoop = false
        loopView.itemsVisibleCount = 7
        loopView.setTextSize(16F)
        loopView.centerTextColor = context.resources.getColor(android.R.color.black)

        val params = LayoutParams(
            0,
            SizeUtils.dp2px(180F)
        )
        loopView.layoutParams = params
        params.weight = 1f

        loopView.setItems(initData(type))

        addView(loopView)
        return loopView
    }

    private fun initData(type: Int): ArrayList<WheelViewBean> {
        return when (type) {
            YEAR -> {
                initYear()
            }
            MONTH -> {
                initMonth()
            }
            DAY -> {
                // Gives 31 entries until setDefaultDate replaces the list with the one for the
                // chosen year and month.
                initDay(2021, 12)
            }

            HOUR -> {
                initHour()
            }
            MINUTE -> {
                initMinute()
            }
            else -> {
                initSecond()
            }

        }
    }

    /**
     * Labels are zero-padded, such as 07 plus the hour suffix, while ids are unpadded, such as 7;
     * the index equals the value, so setDefaultDate passes the hour straight in as the position.
     */
    private fun initHour(): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        for (i in 0 until 24) {
            dataList.add(
                (
                        WheelViewBean(
                            String.format(
                                "%02d",
                                i
                            ) + getString(hourString), i.toString()
                        )
                        )
            )
        }
        return dataList
    }

    /**
     * Same scheme as initHour with 60 entries, so a minute's index is the minute itself;
     * initSecond does the same for seconds.
     */
    private fun initMinute(): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        for (i in 0 until 60) {
            dataList.add(
                (
                        WheelViewBean(
                            String.format(
                                "%02d",
                                i
                            ) + getString(minuteString), i.toString()
                        )
                        )
            )
        }
        return dataList
    }

    private fun initSecond(): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        for (i in 0 until 60) {
            dataList.add(
                (
                        WheelViewBean(
                            String.format(
                                "%02d",
                                i
                            ) + getString(secondString), i.toString()
                        )
                        )
            )
        }
        return dataList
    }

    /**
     * Builds entries from 1 to the month's length with matching ids; month is 1 to 12, so February
     * of a leap year gives 29 entries and of any other year 28.
     */
    private fun initDay(year: Int, month: Int): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        val calendar = Calendar.getInstance()
        // Clearing drops the current time's fields, including the day of month, so only the year
        // and month set below decide the maximum.
        calendar.clear()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        //获取某月最大天数
        val lastDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..lastDay) {
            dataList.add(
                (
                        WheelViewBean(
                            String.format(
                                "%02d",
                                i
                            ) + getString(dayString), i.toString()
                        )
                        )
            )
        }
        return dataList
    }

    private fun initMonth(): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        // Ids run 1 to 12, so a month's index is its number minus 1.
        for (i in 1 until 13) {
            dataList.add(
                (
                        WheelViewBean(
                            String.format(
                                "%02d",
                                i
                            ) + getString(monthString), i.toString()
                        )
                        )
            )
        }

        return dataList
    }

    private fun initYear(): ArrayList<WheelViewBean> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The list ends 20 years past the current year, so it holds the current year minus 1970
        // plus 21 entries.
        return initYear(defaultStartYear, currentYear + 20)
    }

    private fun initYear(startYear: Int, endYear: Int): ArrayList<WheelViewBean> {
        val dataList = ArrayList<WheelViewBean>()
        for (i in startYear..endYear) {
            dataList.add(
                (
                        WheelViewBean(
                            i.toString() + getString(yearString), i.toString()
                        )
                        )
            )
        }
        return dataList
    }

    private fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * 获取时间数
     */
    fun getCurrentMills(): Long {
        // Ids are the unpadded numbers, so month 3, day 5 at 9:07:02 produce a string ending in
        // -3-5 9:7:2 for the parse below.
        val year = map[YEAR]?.currentItem!!.id
        val month = map[MONTH]?.currentItem!!.id
        val day = map[DAY]?.currentItem!!.id
        val hour = map[HOUR]?.currentItem!!.id
        val minute = map[MINUTE]?.currentItem!!.id
        val second = map[SECOND]?.currentItem!!.id

        // Parsing uses the default time zone, so the same wheel values give different milliseconds
        // on devices set to different zones.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format = String.format("%s-%s-%s %s:%s:%s", year, month, day, hour, minute, second)
        val time = sdf.parse(format)
        return time!!.time
    }

    /**
     * Takes the unit-suffix resource ids from LanguageDatePick; wheels already built keep their
     * labels until setDateStyle rebuilds them or a year or month change rebuilds the day list.
     */
    fun setLanguage() {
        yearString = LanguageDatePick.getYearString()
        monthString = LanguageDatePick.getMonthString()
        dayString = LanguageDatePick.getDayString()
        hourString = LanguageDatePick.getHourString()
        minuteString = LanguageDatePick.getMinuteString()
        secondString = LanguageDatePick.getSecondString()
    }

}
