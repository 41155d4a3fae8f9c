/*
 * Answer to the V2 netForSendInstruct call: success, message, the server's answer and the code.
 */
package com.ww.instructlibrary.interfaces

import com.ww.instructlibrary.bean.InstructBaseBean

interface ResultInstructSendInterface {
    fun result(isSuccess: Boolean, msg: String?, data: InstructBaseBean<String>?, code: Int)
}
