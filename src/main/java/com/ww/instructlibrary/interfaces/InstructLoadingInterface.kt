package com.ww.instructlibrary.interfaces

/**
 * The older loading callbacks of InstructView.
 */
interface InstructLoadingInterface {
    fun showLoading(msg: String)

    fun hideLoading(isSuccess: Boolean, msg: String?)
}
