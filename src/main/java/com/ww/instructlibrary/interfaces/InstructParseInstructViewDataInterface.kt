package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBean

/**
 * The host's parse of the instruction list (V1).
 */
interface InstructParseInstructViewDataInterface {
    fun result(isSuccess: Boolean, data: List<InstructBean>?, msg: String?)
}
