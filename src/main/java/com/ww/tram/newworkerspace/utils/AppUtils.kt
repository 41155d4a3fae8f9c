/*
 * Two static helpers: one fires a long-press haptic pulse on a view, and the other reads a raw
 * resource into a single string.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View

import java.io.BufferedReader
import java.io.InputStreamReader

class AppUtils {

    companion object {

        fun performHapticFeedback(view: View?) {
            // A null view makes this a no-op, and FLAG_IGNORE_GLOBAL_SETTING requests the pulse
            // even when haptics are turned off system-wide.
            view?.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }

        /**
         * mContext must be non-null or !! throws. Lines are appended without separators, so a
         * two-line file "a", "b" returns "ab". A read error returns "" rather than the text read
         * so far.
         */
        fun getRawFile(mContext: Context?, raw: Int): String {
            val inputStream = mContext!!.resources.openRawResource(raw)
            val inputStreamReader = InputStreamReader(inputStream)
            val result = StringBuilder()
            val bufferedReader = BufferedReader(inputStreamReader)
            var line: String?

            try {
                while (true) {
                    line = bufferedReader.readLine()
                    if (!(line != null)) break
                    result.append(line)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            } finally {
                runCatching { bufferedReader.close() }
            }

            return result.toString()
        }

    }
}
