/*
 * Holds one result code, which stays -999 until it is assigned.
 */
package com.ww.tram.newworkerspace.base.bean

class ResultStatusBean {
    /**
     * 错误码
     */
    var code: Int = -999
}
