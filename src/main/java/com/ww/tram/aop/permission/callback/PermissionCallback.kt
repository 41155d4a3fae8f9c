/*
 * Abstract callback with one method per permission outcome: granted, denied with a list, or
 * cancelled.
 */
package com.ww.tram.aop.permission.callback

abstract class PermissionCallback {
    /**
     * 权限被授予
     */
    abstract fun ganted()

    /**
     * 权限被拒绝
     */
    abstract fun denied(requestCode: Int, denyList: List<String>)

    /**
     * 权限请求被取消
     */
    abstract fun cancel()
}
