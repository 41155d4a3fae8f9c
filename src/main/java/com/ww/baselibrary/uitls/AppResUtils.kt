/*
 * Holds one Context in a companion object and resolves strings, colors and drawables through it;
 * before init every getter returns null.
 */
package com.ww.baselibrary.uitls

import android.content.Context
import android.graphics.drawable.Drawable

class AppResUtils {
    companion object {
        private var context: Context? = null

        fun init(context: Context) {
            this.context = context
        }

        fun getString(id: Int): String? {
            return context?.resources?.getString(id)
        }

        fun getColor(id: Int): Int? {
            // The theme-taking getColor needs API 23 and getDrawable API 21.
            return context?.resources?.getColor(id, null)
        }

        fun getDrawable(id: Int): Drawable? {
            return context?.resources?.getDrawable(id, null)
        }
    }
}
