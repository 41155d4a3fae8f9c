/*
 * Builds title-and-content PermissionRemindBean objects for the location, scan, push and Bluetooth
 * permission prompts. Each factory turns two string resource ids into text through getString, so a
 * bean holds resolved text rather than ids. Default arguments supply the standard wording.
 * JvmOverloads plus JvmStatic let Java callers call each factory as a static method with zero, one
 * or both ids.
 */
package com.ww.tram.newworkerspace.utils

import androidx.annotation.StringRes
import com.ww.tram.R
import com.ww.tram.aop.permission.bean.PermissionRemindBean
import kotlin.jvm.JvmStatic

object PermissionRemindConst {
    @JvmStatic
    @JvmOverloads
    fun getLocationBean(
        @StringRes title: Int = R.string.title_location_permission,
        @StringRes content: Int = R.string.content_location_permission,
    ): PermissionRemindBean {
        return PermissionRemindBean(
            getString(title),
            getString(content),
        )
    }

    @JvmStatic
    @JvmOverloads
    fun getScanBean(
        @StringRes title: Int = R.string.title_scan_permission,
        @StringRes content: Int = R.string.content_scan_permission,
    ): PermissionRemindBean {
        return PermissionRemindBean(
            getString(title),
            getString(content),
        )
    }

    @JvmStatic
    @JvmOverloads
    fun getPushBean(
        @StringRes title: Int = R.string.title_push_permission,
        @StringRes content: Int = R.string.content_push_permission,
    ): PermissionRemindBean {
        return PermissionRemindBean(
            getString(title),
            getString(content),
        )
    }

    @JvmStatic
    @JvmOverloads
    fun getBluetoothBean(
        @StringRes title: Int = R.string.title_bluetooth_permission,
        @StringRes content: Int = R.string.content_bluetooth_permission,
    ): PermissionRemindBean {
        return PermissionRemindBean(
            getString(title),
            getString(content),
        )
    }

    /**
     * The result is nullable and goes straight into the bean constructors, so a bean's title or
     * content can be null.
     */
    fun getString(@StringRes resId: Int): String? {
        return CurrentAppResUtils.getString(resId)
    }
}
