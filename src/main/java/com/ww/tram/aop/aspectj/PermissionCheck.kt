/*
 * Reports whether a context holds every permission in a list, and returns false when no context is
 * given.
 */
package com.ww.tram.aop.aspectj

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionCheck {

    /**
     * 检查权限
     * @param permissions 待检查的权限
     * @return 全部已授予时返回true
     */
    fun checkPermissions(mContext: Context?, permissions: ArrayList<String>): Boolean {
        if (mContext == null) {
            return false
        }
        // Collects the permissions not yet granted, so the result is true only when none were
        // collected, which includes an empty input list.
        val permissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission)
                != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission)
            }
        }
        return permissionList.isEmpty()
    }
}
