/*
 * Holds one Context in a static field so resource strings, colors and drawables can be read
 * without passing a context around; init must run first, and until then every getter returns null.
 * getRawFile instead takes its own context and reads a raw resource into one string.
 */
package com.ww.tram.newworkerspace.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader

class CurrentAppResUtils {
    companion object {
        private var context: Context? = null

        @JvmStatic
        fun init(context: Context) {
            CurrentAppResUtils.context = context
        }

        @JvmStatic
        fun getString(id: Int): String? {
            return context?.resources?.getString(id)
        }

        @JvmStatic
        fun getColor(id: Int): Int? {
            // From API 23 the overload taking a theme is used with a null theme; older versions
            // fall back to the single-argument call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context?.resources?.getColor(id,null)
            } else {
                context?.resources?.getColor(id)
            }
        }

        @JvmStatic
        fun getDrawable(id: Int): Drawable? {
            // getDrawable(id, theme) exists from API 21, so older versions use the single-argument
            // form.
            return if (Build.VERSION.SDK_INT >= 21) {
                context?.resources?.getDrawable(id, null)
            } else {
                context?.resources?.getDrawable(id)
            }
        }

        fun getRawFile(mContext : Context?, raw : Int) : String{
            // A null mContext throws here, outside the try, so the caller gets a
            // NullPointerException rather than an empty string.
            val inputStream = mContext!!.resources.openRawResource(raw)
            val inputStreamReader = InputStreamReader(inputStream)
            val reader = BufferedReader(inputStreamReader)
            val jsonString = StringBuilder()
            try {
                var line: String? = null
                while ((reader.readLine().also { line = it }) != null) {
                    // readLine strips line terminators, so lines are joined with no separator:
                    // lines "{" and "}" give "{}".
                    jsonString.append(line)
                }
                return jsonString.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                runCatching { reader.close() }
            }
            // Reached only when reading throws; the stack trace is printed and an empty string is
            // returned.
            return ""
        }
    }
}
