package com.ww.instructlibrary.bean

/**
 * One option of a select row: the label (key) and the value sent.
 */
class InstructionSelectItem {
    var key: String? = null
    var value: String? = null
    var isSelect: Boolean = false
}
