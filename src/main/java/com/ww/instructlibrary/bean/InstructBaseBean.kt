package com.ww.instructlibrary.bean

/**
 * The server's answer to a sent instruction: resultBean.code 0 means delivered, otherwise
 * resultBean.result tells why not.
 */
class InstructBaseBean<T> {
    @JvmField
    var resultBean: ResultBean? = null

    class ResultBean {
        var code: Int = 0
        var result: String? = null
    }
}
