package com.ixbevel.utilslibrary.utils

import android.content.Context

/**
 * Strings by resource id from the context given to init; "" until init runs.
 */
object AppResUtils {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getString(id: Int): String {
        return context?.getString(id) ?: ""
    }

    /**
     * A string of the SDK named [sdkName] (its language table, e.g. "LanguageInstructConst").
     */
    @JvmStatic
    fun getStringBySdk(sdkName: String, id: Int): String {
        return getString(id)
    }
}
