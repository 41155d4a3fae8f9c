/*
 * Carries one request result: success flag, payload, message, request type and, optionally, the
 * full BaseData response.
 */
package com.ww.baselibrary.base.bean

class BaseProcessData<T>(var isSuccess: Boolean, var data: T?, var msg: String?, var mRequestType: String) {

    var t: BaseData<T>? = null

    constructor(isSuccess: Boolean, data: T?, msg: String?, mRequestType: String, t: BaseData<T>?) : this(isSuccess, data, msg, mRequestType) {
        this.t = t
    }

}
