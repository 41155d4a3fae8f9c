package com.ww.instructlibrary.utils

import com.ww.instructlibrary.interfaces.InstructInterface
import com.ww.instructlibrary.interfaces.InstructInterfaceV2

/**
 * What the host sets up before showing the instruction views: the network interface (V1, or
 * V2 when isV2), the account, language, cookie and the endpoint URLs of the V1 calls
 * (apiInstructList gets the IMEI appended).
 */
class InstructConstUtils {
    companion object {
        var isV2: Boolean = false
        var instructInterface: InstructInterface? = null
        var instructInterfaceV2: InstructInterfaceV2? = null
        var accountId: String = ""
        var lang: String = ""
        var cookie: String = ""
        var apiPermission: String = ""
        var apiInstructList: String = ""
        var apiSendInstructList: String = ""
        var apiInstructRecord: String = ""
    }
}
