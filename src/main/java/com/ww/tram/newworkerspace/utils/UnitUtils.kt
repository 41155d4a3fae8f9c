/*
 * Formats distances, given in metres, and durations into display strings; each function returns a
 * zero or default string when its input is null.
 */
package com.ww.tram.newworkerspace.utils

class UnitUtils {
    companion object {
        /**
         * 数据单位换算
         * 根据传入数据如果大于1000单位为公里,反之为米
         */
        fun parseUnit(mileage: Float?): String {
            if (mileage == null)
                return "0.0"
            // Above 1000 the value is shown in kilometres with two decimals, so 1534 gives "1.53",
            // while exactly 1000 stays "1000.0"; getUnit uses the same threshold.
            if (mileage > 1000) {
                return String.format("%.2f", mileage / 1000f)
            } else {
                return String.format("%.1f", mileage * 1.0f)
            }
        }

        /**
         * 数据单位换算
         * 返回xx公里
         */
        fun parseUnit2(mileage: Float?): String {
            if (mileage == null)
                return "0.0km"
            // Always converts to kilometres, so 500 gives "0.5km".
            return String.format("%.1fkm", mileage / 1000f)
        }

        fun getHours(mileage: Long?): String {
            if (mileage == null)
                return "0h"
            // Reads the input as seconds: 5400 gives "1.5h".
            return String.format("%.1fh", mileage / 3600f)
        }


        /**
         * 数据单位换算
         * 根据传入数据如果大于1000单位为公里,反之为米
         */
        fun getUnit(mileage: Float?): String {
            if (mileage == null)
                return "km"
            if (mileage > 1000) {
                return "km"
            } else {
                return "m"
            }
        }

        /**
         * Reads the input as milliseconds: 3,723,000 gives "1时2分3秒"; hours are not wrapped at 24.
         */
        fun millis2String(mileage: Long?): String {
            if (mileage == null)
                return "0时0分0秒"
            val l: Long = mileage / 1000 % 60;
            val l1:Long = mileage / 1000 / 60 % 60;
            val l2:Long = mileage / 1000 / 3600
            return "$l2"+"时"+"$l1"+"分"+"$l"+"秒"
        }
    }
}
