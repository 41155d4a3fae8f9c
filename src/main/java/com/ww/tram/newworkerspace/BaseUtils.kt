/*
 * Default helper methods for implementers: they read the saved language (default zh) and the
 * current user id through SharedPreferenceHelper, and check strings with TextUtils, treating null
 * like empty.
 */
package com.ww.tram.newworkerspace

import android.text.TextUtils

import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper

interface BaseUtils {
    fun getLanguage(): String {
        return SharedPreferenceHelper.getString("APP_LANGUAGE", "zh")
    }


    fun getCurrentUserId(): String {
        return SharedPreferenceHelper.getString("currentUserId", "")
    }


    fun isEmpty(str: String?): Boolean {
        return TextUtils.isEmpty(str)
    }

    fun equals(str: String?, str2: String?): Boolean {
        return TextUtils.equals(str, str2)
    }


    /**
     * Returns msg when str is null or empty, e.g. checkEmpty("", "none") gives "none".
     */
    fun checkEmpty(str: String?, msg: String?): String? {
        return if (TextUtils.isEmpty(str)) msg else str
    }

}
