/*
 * Binds device rows held as string maps: convert sets name and address, builds a status line,
 * colours it, and picks an icon. An arrears flag of "1" takes priority over the state code, while
 * other rows get a state label plus, for most states, an elapsed time from setStatusTime. The icon
 * comes from the parsed state code and icon variant, with a default icon when parsing fails.
 */
package com.ww.tram.newworkerspace.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.ww.tram.R
import com.ww.tram.newworkerspace.base.adapter.MineBaseQuickAdapter
import com.ww.tram.utils.ConvertUtils
import com.ww.tram.utils.VehicleIconUtils

/**
 * Binds each device row from a map keyed by numeric strings: "2" name, "52" address, "4" state
 * code, "13" speed, "8" elapsed seconds, "17" icon variant, "21" arrears flag.
 */
class DeviceAdapter(mContext: Context, layoutResId: Int, data: MutableList<Map<String, String>>?) :
    MineBaseQuickAdapter<Map<String, String>, BaseViewHolder>(layoutResId, data) {
    init {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null)
        setBgWhite()
        isUseEmpty(false)
    }


    /**
     * Returns msg in place of a null or empty string, otherwise the string itself.
     */
    private fun emptyCheck(string: String?, msg: String):String? {
        return if (TextUtils.isEmpty(string)){
            msg
        }else{
            string
        }
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Map<String, String>) {
        //设备名称
        holder.setText(R.id.name,item.get("2"))
        //当前位置
        holder.setText(R.id.address,item.get("52"))
        // Reset on every bind because holders are recycled, so a row last bound as arrears does
        // not keep the arrears colour.
        holder.setTextColor(R.id.statu, Color.parseColor("#0155ff"))
        val buffer = StringBuffer()
        //获取欠费状态
        if (TextUtils.equals(item.get("21"),"1")){
            buffer.append("欠费")
            // Blanks the address set above, so an arrears row shows only the arrears label in the
            // status field.
            holder.setText(R.id.address,"")
            holder.setTextColor(R.id.statu, Color.parseColor("#FF3B30"))
        }else{
            // True means the elapsed time is appended; only state codes 1 and 20 clear it, so a
            // missing or non-numeric "4" still yields a status of just the time.
            var status:Boolean = true
            if (item.get("4")?.let { it.isNotEmpty() && TextUtils.isDigitsOnly(it) } == true){
                val type:Int? = item.get("4")?.let { Integer.parseInt(it) }
                if (type?.let { it == 1 } == true) {
                    // Speed from "13" is concatenated unchanged: code "1" with speed "35" gives
                    // "行驶中·35km/h" and no time.
                    buffer.append("行驶中·" + item["13"] + "km/h")
                    status = false
                } else if (type?.let { it == 0 } == true) {
                    buffer.append("静止·")
                } else if (type?.let { it == 2 } == true) {
                    buffer.append("休眠·")
                } else if (type?.let { it == 20 } == true) {
                    buffer.append("未启用")
                    status = false
                } else if (type?.let { it == 30 } == true) {
                    buffer.append("已过期·")
                } else if (type?.let { it == 10 } == true) {
                    buffer.append("离线·")
                } else {
                    // Any other numeric code, such as 5, gets this label and still gets the time
                    // appended.
                    buffer.append("未知")
                }
            }
            if (status){
                buffer.append(setStatusTime(item, "8"))
            }
        }
        holder.setText(R.id.statu, buffer.toString())
        val icon = holder.getView<ImageView>(R.id.icon)
        try {
            // Defaults to 0 when "17" is absent or empty.
            var equipUse :Int = 0
            if (item.containsKey("17") && item["17"] != "") {
                equipUse = Integer.parseInt(item["17"]!!)
            }
            // A missing or non-numeric "4" (or "17") throws here and lands in the catch, which
            // shows R.mipmap.icon_devices instead.
            icon.setImageResource(
                VehicleIconUtils.getResIdForVehicleList(
                    Integer.parseInt(item["4"]!!),
                    equipUse
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            icon.setImageResource(R.mipmap.icon_devices)
        }
    }

    /**
     * Returns a single space when the key is absent, so the status keeps its label.
     */
    private fun setStatusTime(m:Map<String,String>,key:String):String{
        return if (m.containsKey(key)) {
            val second = m.getValue(key).toLong()
            val day = ConvertUtils.getPeriodTime(second, "days")
            // Any day count other than 0, above 60 or not, renders as days; only day 0 falls
            // through to hours, and to minutes when hours are below 1.
            if (day <= 60) {
                if (day == 0) {
                    val HH = ConvertUtils.getPeriodTime(second, "hours")
                    if (HH < 1) {
                        ConvertUtils.getPeriodTime(second, "minutes").toString() + "分"
                    } else {
                        HH.toString() + "时"
                    }
                } else {
                    day.toString() + "天"
                }
            } else {
                day.toString() + "天"
            }
        } else {
            " "
        }
    }
}
