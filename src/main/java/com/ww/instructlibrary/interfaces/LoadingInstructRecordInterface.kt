/*
 * Loading callbacks: showLoading when work starts, then dismiss with success, message and code.
 */
package com.ww.instructlibrary.interfaces

interface LoadingInstructRecordInterface {
    fun showLoading()

    fun dismiss(isSuccess: Boolean, msg: String?, code: Int)
}
