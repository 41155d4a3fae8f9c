/*
 * Answer to the V2 netForInstructViewData call: success, message, the instructions and the code.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBean

interface ResultInstructRenderInterface {
    fun result(isSuccess: Boolean, msg: String?, data: List<InstructBean>?, code: Int)
}
