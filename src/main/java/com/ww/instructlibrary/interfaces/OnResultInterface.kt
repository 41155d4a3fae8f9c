package com.ww.instructlibrary.interfaces

/**
 * The answer of a host network call: success, the body, a message and the HTTP or server code
 * (401 = token invalid).
 */
interface OnResultInterface {
    fun result(isSuccess: Boolean, json: String?, msg: String?, code: Int)
}
