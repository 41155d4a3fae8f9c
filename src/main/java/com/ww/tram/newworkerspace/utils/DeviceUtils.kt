/*
 * Maps a status code to a marker and background color pair, and formats the time elapsed since a
 * millisecond timestamp using at most two nonzero units.
 */
package com.ww.tram.newworkerspace.utils

import android.graphics.Color

object DeviceUtils {

    /**
     * 返回颜色值 第一个标记颜色 第二个为背景颜色
     */
    fun getStatusColor(status : String?): Pair<Int,Int> {
        // Only the exact string "1" selects the first pair; null or any other value gets the
        // second.
        if("1" == status){
            return Pair(Color.parseColor("#00BA31"),Color.parseColor("#F1FBF4"))
        }else{
            return Pair(Color.parseColor("#0155ff"),Color.parseColor("#F0F5FF"))
        }
    }

    /**
     * 状态时间转换
     */
    fun setStatusTime(time: String?): String {
        time?.let {
            val nowTime = System.currentTimeMillis()
            // A non-numeric string throws NumberFormatException here.
            val timeLong = it.toLong()
            val toMillis: Long = (nowTime - timeLong) / 1000 //换成秒

            val second = toMillis % 60
            val minute = toMillis / 60 % 60
            val hour = toMillis / 3600 % 24
            val day = toMillis / 86400
            val array = arrayListOf(
                    day, hour, minute, second
            )
            var times = arrayListOf("天", "时", "分", "秒")
            var showTime = StringBuilder()
            var count = 0
            // Example: 90061 elapsed seconds is 1 day, 1 hour, 1 minute and 1 second, shown as
            // 1天1时, since only the first two nonzero units are kept, largest first.
            array.forEachIndexed { index, il ->
                if (il != 0L && count < 2) {
                    count++
                    showTime.append(il).append(times[index])
                }
            }
            // When every unit is zero, such as less than a second elapsed, the text is 0秒.
            if (showTime.isEmpty()) {
                showTime.append(array.last()).append(times.last())
            }
            return showTime.toString()
        } ?: kotlin.run {
            return " "
        }
    }
}
