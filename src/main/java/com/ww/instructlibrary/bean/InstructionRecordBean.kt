package com.ww.instructlibrary.bean

/**
 * One sent instruction in the history. status: 1, 0 or -1 (see the status labels).
 */
class InstructionRecordBean {
    var instructionName: String? = null
    var imei: String? = null
    var sendTime: Long = 0
    var senderRiskAccount: String? = null
    var status: Int = 0
    var request: String? = null
    var response: String? = null
    var responseTime: Long = 0
}
