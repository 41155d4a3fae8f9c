package com.ww.datepicklibrary.bean

/**
 * A wheel entry: the text shown and the id (the bare number) read back.
 */
class WheelViewBean(var text: String, var id: String?) {
    override fun toString(): String = text
}
