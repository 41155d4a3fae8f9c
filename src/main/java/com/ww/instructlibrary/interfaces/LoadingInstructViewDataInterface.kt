/*
 * Loading callbacks: showLoading when work starts, then dismiss with success, message and code.
 */
package com.ww.instructlibrary.interfaces

interface LoadingInstructViewDataInterface {
    fun showLoading()

    fun dismiss(isSuccess: Boolean, msg: String?, code: Int)
}
