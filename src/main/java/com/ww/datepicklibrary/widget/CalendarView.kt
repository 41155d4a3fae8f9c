/*
 * Shows a horizontally paged month calendar that spans 120 months before and 119 after the month
 * of creation, with today preselected and one day selected at a time. The constructor inflates the
 * layout and builds an outer adapter whose pages each hold a seven-column day adapter. It fills
 * renewalList through initDefaultMonth and initDayOfMonth, then jumps to the current month.
 * Swiping, or calling lastMonth, nextMonth, lastYear or nextYear, moves currentPosition, which
 * checkPosition clamps to the list, and each settled scroll runs changeTitle to animate the year
 * and month switchers. All dates are computed from the single Date captured at construction.
 */
package com.ww.datepicklibrary.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.RecyclerViewHelper
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.bean.CalendarDayBean
import com.ww.datepicklibrary.bean.CalendarMonthBean
import com.ww.datepicklibrary.databinding.ItemCalendarBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView : LinearLayout {

    /**
     * Captured once in the constructor; every month offset, every day cell and the meaning of
     * today are computed from it, so the calendar does not advance past midnight while the view
     * lives.
     */
    private lateinit var date: Date
    private var lastPosition = 0
    /**
     * Index into renewalList of the page shown or targeted; the navigation methods change it
     * before scrolling, and changeTitle resets it from the first visible page.
     */
    private var currentPosition = 0
    /**
     * Year and month currently shown in the title switchers; both start at 0, so the first
     * changeTitle treats the shown month as later and sets both texts.
     */
    private var checkedYear: Int = 0
    private var checkedMonth: Int = 0
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    /**
     * The one day bean drawn as selected; initDayOfMonth points it at today's bean, and each day
     * click swaps it.
     */
    var lastSelectDate: CalendarDayBean? = null
    /**
     * One bean per month in chronological order; each bean's index equals its position here, which
     * changeTitle relies on.
     */
    private val renewalList = ArrayList<CalendarMonthBean>()
    private lateinit var adapter: YFCommonAdapter<CalendarMonthBean>
    var dataBinding: ItemCalendarBinding? = null

    constructor(mContext: Context?, attrs: AttributeSet?) : super(mContext, attrs) {
        date = Date()
        val foot = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, null)
        dataBinding = DataBindingUtil.bind(foot)
        dataBinding?.a = this
        foot.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        addView(foot)
        // Each page of the horizontal list is one month, and binding a page builds a fresh day
        // adapter over that month's dayList.
        adapter = object : YFCommonAdapter<CalendarMonthBean>(mContext!!, R.layout.item_calendar_month, renewalList) {
            override fun convertView(holder: MineBaseViewHolder, item: CalendarMonthBean) {

                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                // The day adapter attaches itself to the month page's RecyclerView
                val calendarDateAdapter = object : YFCommonAdapter<CalendarDayBean>(mContext!!, R.layout.item_calendar_date, item.dayList) {
                    override fun convertView(holder: MineBaseViewHolder, item: CalendarDayBean) {
                        val dateText = holder.getView<TextView>(R.id.name)
                        dateText.text = item.day.toString()
                        dateText.isSelected = item.isSelect
                        // A selected day is drawn in white; other days keep the colour
                        // initDayOfMonth chose for in-month or padding days.
                        if (item.isSelect) {
                            dateText.setTextColor(getColor(android.R.color.white))
                        } else {
                            dateText.setTextColor(item.color)
                        }
                        holder.addOnClickListener(R.id.name)
                    }

                    override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                        // The 7 matches the seven cells per week row that initDayOfMonth produces.
                        RecyclerViewHelper.initRecyclerViewG(mContext, recyclerView, false, adapter, 7)
                    }

                    override fun onItemChildClick(view: View, position: Int) {
                        super.onItemChildClick(view, position)
                        // The previous selection may be in another month's list, so the month
                        // pages are refreshed as well as this month's adapter.
                        lastSelectDate?.isSelect = false
                        // If getItem returns null, the old selection is only cleared and no day
                        // stays selected.
                        val item = getItem(position)
                        if (item != null) {
                            item.isSelect = true
                            lastSelectDate = item
                        }
                        this.notifyDataSetChanged()
                        this@CalendarView.adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                // Snapping makes a fling stop on one whole month page, so the first visible item
                // that changeTitle reads is the page shown.
                val pagerSnapHelper = PagerSnapHelper();
                pagerSnapHelper.attachToRecyclerView(dataBinding?.recyclerView);
                RecyclerViewHelper.initRecyclerViewH(mContext, dataBinding?.recyclerView, false, adapter)
            }


        }
        // initCurrentDate must run first, because initDefaultMonth and initDayOfMonth compare
        // against currentYear, currentMonth and currentDay to find the start page and today's
        // bean.
        initCurrentDate()
        initDefaultMonth()

        dataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Updates the title once a swipe or smooth scroll settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    changeTitle()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports zero offsets when a layout pass changes the visible range,
                // so this covers the first layout and instant jumps from scrollToPosition, which
                // never reach an idle settle.
                if (dx == 0) {
                    changeTitle()
                }
            }
        })
        // Jumps without animation to the page initDefaultMonth marked as current; the listener is
        // already attached, so the resulting layout sets the title.
        checkScroll()

        // The switcher builds its alternating child views through this factory, so each of them
        // gets the same text style.
        dataBinding?.yearText?.setFactory {
            val tv = TextView(context)
            tv.textSize = 18f
            tv.setTextColor(Color.parseColor("#ff333333"))
            tv.setSingleLine(true)
            tv.typeface = Typeface.MONOSPACE
            tv.ellipsize = TextUtils.TruncateAt.END
            tv
        }

        dataBinding?.monthText?.setFactory {
            val tv = TextView(context)
            tv.setTextColor(Color.parseColor("#ff333333"))
            tv.textSize = 18f
            tv.typeface = Typeface.MONOSPACE
            tv.setSingleLine(true)
            tv.ellipsize = TextUtils.TruncateAt.END
            tv
        }

    }

    private fun changeTitle() {
        val layoutManager = dataBinding?.recyclerView?.layoutManager as LinearLayoutManager
        var position = layoutManager.findFirstVisibleItemPosition()
        var monthBean = renewalList.get(position)
        currentPosition = monthBean.index

        // A later year uses the forward animations and an earlier year the _tb ones; an unchanged
        // year leaves the text as it is.
        if (monthBean.year > checkedYear) {
            dataBinding?.yearText?.setInAnimation(context, R.anim.message_in_anim)
            dataBinding?.yearText?.setOutAnimation(context, R.anim.message_out_anim)
            dataBinding?.yearText?.setText("" + monthBean.year)
        } else if (monthBean.year < checkedYear) {
            dataBinding?.yearText?.setInAnimation(context, R.anim.message_in_anim_tb)
            dataBinding?.yearText?.setOutAnimation(context, R.anim.message_out_anim_tb)
            dataBinding?.yearText?.setText("" + monthBean.year)
        }

        // Forward animation for a later month in the same year, or a later year with a different
        // month, e.g. 2023-12 to 2024-01. Other month changes animate backward, e.g. 2024-01 to
        // 2023-12, and a nextYear jump from 2023-06 to 2024-06 changes only the year text.
        if ((monthBean.year == checkedYear && monthBean.month > checkedMonth) || (monthBean.year > checkedYear && monthBean.month != checkedMonth)) {
            dataBinding?.monthText?.setInAnimation(context, R.anim.message_in_anim)
            dataBinding?.monthText?.setOutAnimation(context, R.anim.message_out_anim)
            // Pads single-digit months, so 3 becomes 03.
            dataBinding?.monthText?.setText(String.format(Locale.ENGLISH, "%02d", monthBean.month))
        } else {
            if (monthBean.month != checkedMonth) {
                dataBinding?.monthText?.setInAnimation(context, R.anim.message_in_anim_tb)
                dataBinding?.monthText?.setOutAnimation(context, R.anim.message_out_anim_tb)
                dataBinding?.monthText?.setText(String.format(Locale.ENGLISH, "%02d", monthBean.month))
            }

        }
        // Stored after the comparisons so the next call measures direction from the month now
        // shown.
        checkedYear = monthBean.year
        checkedMonth = monthBean.month

        lastPosition = currentPosition
    }

    private fun initDefaultMonth() {
        var index = 0
        // 240 months: offset 0 is the current month, with 120 earlier and 119 later pages.
        for (i in -120..119) {
            val theCalendar = getMonthCalendar(i)
            val monthBean = CalendarMonthBean()
            monthBean.year = theCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based; beans store months as 1 to 12.
            monthBean.month = theCalendar.get(Calendar.MONTH) + 1
            if (monthBean.year == currentYear && monthBean.month == currentMonth) {
                currentPosition = index
                lastPosition = index
            }
            monthBean.index = index++
            initDayOfMonth(monthBean.year, monthBean.month, monthBean.dayList)
            renewalList.add(monthBean)
        }
    }

    /**
     * Offsets i count days from the 1st: startDay is the Sunday on or before the 1st, and endDay2
     * is one past the Saturday on or after the last day, giving whole weeks. For a 31-day month
     * starting on Wednesday, fixDay 4 gives startDay -3, and the last day, a Friday (6), gives
     * endDay2 = 31 + 7 - 6 = 32, so 35 cells.
     */
    private fun initDayOfMonth(year: Int, month: Int, dateList: ArrayList<CalendarDayBean>) {
        val currentDate = date
        val theCalendar = Calendar.getInstance()
        theCalendar.time = currentDate
        theCalendar.set(Calendar.YEAR, year)
        theCalendar.set(Calendar.MONTH, month - 1)
        theCalendar.set(Calendar.DAY_OF_MONTH, theCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        theCalendar.firstDayOfWeek = Calendar.SUNDAY
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so fixDay - 1 padding days come before
        // the 1st.
        var fixDay = theCalendar.get(Calendar.DAY_OF_WEEK)
        theCalendar.set(Calendar.DAY_OF_MONTH, theCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        var endDay = theCalendar.get(Calendar.DAY_OF_WEEK)
        var monthDay = theCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var startDay = -fixDay + 1
        var endDay2 = monthDay + 7 - endDay // 周六
        var i = startDay
        while (i < endDay2) {
            // Each cell starts again from the 1st and adds its offset, so negative and
            // past-the-end offsets roll into the previous or next month, and across a year
            // boundary when needed.
            val dayCalendar = Calendar.getInstance()
            dayCalendar.time = currentDate
            dayCalendar.set(Calendar.YEAR, year)
            dayCalendar.set(Calendar.MONTH, month - 1)
            dayCalendar.set(Calendar.DAY_OF_MONTH, dayCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            dayCalendar.add(Calendar.DAY_OF_MONTH, i)
            val dateData = CalendarDayBean()
            dateData.year = dayCalendar.get(Calendar.YEAR)
            dateData.month = dayCalendar.get(Calendar.MONTH) + 1
            dateData.day = dayCalendar.get(Calendar.DAY_OF_MONTH)
            // Offsets outside 0 until monthDay are padding days from the neighbouring months and
            // get a colour distinct from in-month days.
            if (i < 0 || i >= monthDay) {
                dateData.color = Color.parseColor("#CCCCCC")
            } else {
                dateData.color = Color.parseColor("#333333")
            }
            // Today can also appear as a padding day in a neighbouring month's grid. Only the
            // bean inside its own month is marked, and lastSelectDate keeps it.
            if (i >= 0 && i < monthDay && dateData.year == currentYear && dateData.month == currentMonth && dateData.day == currentDay) {
                dateData.isSelect = true
                lastSelectDate = dateData
            }
            dateList.add(dateData)
            i++
        }
    }

    private fun getMonthCalendar(addMonth: Int): Calendar {
        var currentDate = date
        val theCalendar = Calendar.getInstance()
        theCalendar.time = currentDate
        // add keeps the day within the target month's length, and the day is then reset to the
        // 1st, so the caller only uses the year and month.
        theCalendar.add(Calendar.MONTH, addMonth)
        theCalendar.set(Calendar.DAY_OF_MONTH, theCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return theCalendar
    }

    private fun initCurrentDate() {
        val currentDate = date
        val theCalendar = Calendar.getInstance()
        theCalendar.time = currentDate
        currentYear = theCalendar.get(Calendar.YEAR)
        currentMonth = theCalendar.get(Calendar.MONTH) + 1
        currentDay = theCalendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Single-month steps scroll smoothly, while the year steps jump without animation.
     */
    fun lastMonth() {
        currentPosition--
        checkPosition()
        checkScroll(true)
    }

    fun lastYear() {
        // Twelve pages back is the same month one year earlier, clamped to the first page near the
        // start of the list.
        currentPosition -= 12
        checkPosition()
        checkScroll()
    }

    fun nextYear() {
        currentPosition += 12
        checkPosition()
        checkScroll()
    }

    fun nextMonth() {
        currentPosition++
        checkPosition()
        checkScroll(true)
    }

    private fun checkPosition() {
        // Clamps to 0 until renewalList.size - 1, which is 0..239 for the months built by
        // initDefaultMonth.
        if (currentPosition >= renewalList.size - 1) {
            currentPosition = renewalList.size - 1
        }
        if (currentPosition < 0) {
            currentPosition = 0
        }
    }

    private fun checkScroll(isSmooth: Boolean = false) {
        // Clamps again so the constructor's plain call also stays in range.
        checkPosition()
        if (isSmooth) {
            dataBinding?.recyclerView?.smoothScrollToPosition(currentPosition)
        } else {
            dataBinding?.recyclerView?.scrollToPosition(currentPosition)
        }

    }

    fun getColor(id: Int): Int {
        // Resolves a colour resource id through the view's resources; the day adapter uses it for
        // the selected day's white text.
        return context.resources.getColor(id)
    }

}
