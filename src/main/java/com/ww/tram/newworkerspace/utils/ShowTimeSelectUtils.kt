/*
 * Drives a popup filter for choosing a time range and a location mode. It keeps start and end Date
 * objects that are changed in place. showAlarmTimeWindow builds the popup and wires every
 * listener. Preset radio buttons go through initCheckTime, hand-picked dates go through the date
 * pickers, and showDate redraws the fields. On confirm the range is checked, a label is sent to
 * TimeSelectListener.startReplay, and the chosen location code is left in locationParam for
 * callers to read.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.tram.R
import com.ww.tram.newworkerspace.utils.popwindow.PopwindowShowTimeFilter
import com.wheelpicker.DataPicker
import com.wheelpicker.IDateTimePicker
import com.wheelpicker.OnDataPickListener
import com.wheelpicker.OnDatePickListener
import com.wheelpicker.PickOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShowTimeSelectUtils(var mContext: Context) {
    private var popwindowShowTimeFilter: PopwindowShowTimeFilter? = null
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Keeps the checked preset between openings of the popup; starting at time_5 means the first
     * opening applies that preset's range.
     */
    private var currentCheckId = R.id.time_5
    /**
     * Assigned each time showAlarmTimeWindow runs; until then setName only stores the name.
     */
    private var nameDevice: TextView? = null
    private var name: String? = null
    /**
     * Set when either end is picked by hand and cleared by any preset change; it decides whether
     * the confirm label is a preset name or an MM.dd range.
     */
    var isCustom = false
    val locationData = arrayListOf("北斗+GPS", "北斗+GPS+WIFI", "北斗+GPS+WIFI+基站定位")
    /**
     * Parallel to locationData: index i here is the code for the option at index i there, so both
     * lists must keep the same length and order.
     */
    val locationDataParams = arrayListOf("0011", "0111", "1111")
    var defaultLoctionIndex = 0
    /**
     * Starts from index 0 and changes only when the user picks a location option.
     */
    var locationParam = locationDataParams[defaultLoctionIndex]

    fun setName(name: String?) {
        this.name = name
        if (nameDevice != null)
            nameDevice?.setText(name)
    }

    var timeSelectListener: TimeSelectListener? = null

    interface TimeSelectListener {
        fun startReplay(msg: String)
        fun switchDevice()
    }

    /**
     * Both dates start at the current time; opening the popup then overwrites them with the saved
     * preset's range.
     */
    init {
        popwindowShowTimeFilter = PopwindowShowTimeFilter(mContext)
        startDate = Date()
        endDate = Date()
    }


    /**
     * Because init always sets both dates, the null branch only runs if a caller has set one of
     * them to null.
     */
    fun showAlarmTimeWindow(view: View) {
        if (startDate == null || endDate == null) {
            val currentNearby = DateUtils.getCurrentNearby()
            startDate = Date()
            endDate = Date()
            startDate?.time = currentNearby[0]
            endDate?.time = currentNearby[1]
        }
        // If the popup helper yields no view, nothing is wired and the method returns.
        val ui = popwindowShowTimeFilter?.showChoose(view) ?: return
        val startTime = ui.rootView.findViewById<TextView>(R.id.start_time)
        val endTime = ui.rootView.findViewById<TextView>(R.id.end_time)
        val group = ui.rootView.findViewById<RadioGroup>(R.id.radio_gp)
        nameDevice = ui.rootView.findViewById<TextView>(R.id.name_device)
        setName(name)
        val changeDevice = ui.rootView.findViewById<TextView>(R.id.change_device)
        // The saved preset is applied before the listener is attached, so no change callback
        // fires; initCheckTime still overwrites any hand-picked dates from an earlier opening.
        group.check(currentCheckId)
        initCheckTime(currentCheckId)
        showDate(startTime, endTime)
        ui.text1.text = locationData[defaultLoctionIndex]
        // A new preset recomputes both dates, drops custom mode, and redraws both fields.
        group.setOnCheckedChangeListener { radioGroup, checkid ->
            currentCheckId = checkid
            initCheckTime(checkid)
            isCustom = false
            showDate(startTime, endTime)
        }
        startTime.setOnClickListener {
            val option = PickOption.getPickDefaultOptionBuilder(mContext).setMiddleTitleText("请选择时间").setLeftTitleText("取消")
                .setRightTitleText("确定").setLeftTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setRightTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setDateWitchVisible(62)
                .setAheadYears(100).setAfterYears(100)
                .build()
            // The picker opens at the current start; the result is written into the same Date
            // object, and only the start field is redrawn.
            DataPicker.pickDate(mContext, startDate,
                option, object : OnDatePickListener {
                    override fun onDatePicked(picker: IDateTimePicker) {
                        isCustom = true
                        startDate!!.setTime(picker.time)
                        showDate(startTime, null)
                    }
                })
        }
        changeDevice.setOnClickListener {
            timeSelectListener?.switchDevice()
        }
        endTime.setOnClickListener {
            val option = PickOption.getPickDefaultOptionBuilder(mContext).setMiddleTitleText("请选择时间").setLeftTitleText("取消")
                .setRightTitleText("确定").setLeftTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setRightTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setDateWitchVisible(62)
                .setAheadYears(100).setAfterYears(100)
                .build()
            // Mirrors the start picker, but writes into endDate and redraws only the end field.
            DataPicker.pickDate(mContext, endDate,
                option, object : OnDatePickListener {
                    override fun onDatePicked(picker: IDateTimePicker) {
                        isCustom = true
                        endDate!!.setTime(picker.time)
                        showDate(null, endTime)
                    }
                })
        }
        ui.text1.setOnClickListener {
            val option = PickOption.getPickDefaultOptionBuilder(mContext).setMiddleTitleText("请选择时间").setLeftTitleText("取消")
                .setRightTitleText("确定").setLeftTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setRightTitleColor(mContext.resources.getColor(R.color.colorBlack))
                .setDateWitchVisible(62)
                .setAheadYears(100).setAfterYears(100)
                .build()
            // The picked index also selects the matching code from locationDataParams, so the
            // label and the code stay in step.
            DataPicker.pickData(mContext, locationData[defaultLoctionIndex], locationData,
                option, object : OnDataPickListener<String?> {
                    override fun onDataPicked(index: Int, value: String?, data: String?) {
                        defaultLoctionIndex = index
                        ui.text1.text = data
                        locationParam = locationDataParams[defaultLoctionIndex]
                    }
                })
        }
        // Two checks run before the popup closes, and a failed check leaves it open. A span over
        // 1000*60*60*24*15 = 1,296,000,000 ms is rejected, so 15 days plus one minute fails. An
        // end before the start is also rejected. Equal times pass both checks.
        ui.sure.setOnClickListener { v ->
            if (endDate!!.time!! - startDate!!.time!! > 1000 * 60 * 60 * 24 * 15) {
                ToastUtils.showShort("时间跨度不得大于15天")
                return@setOnClickListener
            }
            if (endDate!!.time!! - startDate!!.time!! < 0) {
                ToastUtils.showShort("开始时间不能大于结束时间")
                return@setOnClickListener
            }
            ui.popupWindow.dismiss()
            var s = ""
            // Maps the preset to its label; an id not listed here leaves s empty.
            when (currentCheckId) {
                R.id.time_1 -> s = "上周"
                R.id.time_2 -> s = "本周"
                R.id.time_3 -> s = "昨天"
                R.id.time_4 -> s = "今天"
                R.id.time_5 -> s = "最近"
            }
            // Hand-picked dates replace the preset label with a "MM.dd-MM.dd" range formatted in
            // Locale.CHINA.
            if (isCustom) {
                s = TimeUtils.millis2String(
                    startDate!!.time,
                    SimpleDateFormat("MM.dd", Locale.CHINA)
                ) + "-" + TimeUtils.millis2String(endDate!!.time, SimpleDateFormat("MM.dd", Locale.CHINA))
            }

            timeSelectListener?.startReplay(s)
        }
    }

    /**
     * Passing null for one view redraws only the other. Both use yyyy-MM-dd HH:mm:ss in the
     * default locale.
     */
    internal fun showDate(startTime: TextView?, endTime: TextView?) {
        if (startTime != null) {
            startTime.text =
                TimeUtils.millis2String(
                    startDate!!.time,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                )
        }
        if (endTime != null)
            endTime.text =
                TimeUtils.millis2String(
                    endDate!!.time,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                )
    }

    /**
     * Takes a [start, end] millisecond pair from DateUtils for the preset and copies it into the
     * existing Date objects; an unknown id leaves both dates unchanged.
     */
    private fun initCheckTime(checkedId: Int) {
        var ls: Array<Long>? = null
        when (checkedId) {
            R.id.time_5 -> {
                ls = DateUtils.getCurrentNearby()
            }
            R.id.time_4 -> {
                //今天 昨天 上周 本周
                ls = DateUtils.currentToday
            }
            R.id.time_3 -> {
                ls = DateUtils.currentYesterday
            }
            R.id.time_2 -> {
                ls = DateUtils.currentWeek
            }
            R.id.time_1 -> {
                ls = DateUtils.getLastWeek()
            }
        }
        ls?.let {
            startDate!!.time = it[0]
            endDate!!.time = it[1]
        }
    }
}
