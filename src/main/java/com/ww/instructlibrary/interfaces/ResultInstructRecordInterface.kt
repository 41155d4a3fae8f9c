/*
 * Answer to the V2 netForInstructRecord call: success, message, the records and the code.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructionRecordBean

interface ResultInstructRecordInterface {
    fun result(isSuccess: Boolean, msg: String?, data: MutableList<InstructionRecordBean>?, code: Int)
}
