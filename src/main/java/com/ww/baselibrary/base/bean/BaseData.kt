package com.ww.baselibrary.base.bean

/**
 * The envelope of every server answer. -999 means "not sent by the server" (see MyBaseObserver.onNext).
 */
open class BaseData<T> {
    var code: Int = -999
    var status: Int = -999
    var result: String? = null
    var message: String? = null
    var resultStatusBean: ResultStatusBean? = null
    var data: T? = null

    class ResultStatusBean {
        var code: Int = -999
    }
}
