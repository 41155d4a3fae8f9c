package com.ww.instructlibrary.interfaces

import androidx.lifecycle.LifecycleOwner
import com.ww.instructlibrary.bean.InstructBaseBean

/**
 * The host's network calls (V1): the views hand over cookie, URL and parameters, and the host
 * also parses the answers.
 */
interface InstructInterface {
    fun netForPermission(cookie: String, url: String, map: HashMap<String, String>, l: OnResultInterface, owner: LifecycleOwner?)

    fun permissionResult(json: String?): Boolean

    fun netForInstructViewData(cookie: String, url: String, map: HashMap<String, String>, l: OnResultInterface, owner: LifecycleOwner?)

    fun instructViewDataResult(json: String?, cb: InstructParseInstructViewDataInterface, msg: String?)

    fun netForSendInstruct(cookie: String, url: String, params: Map<String, Any?>, l: OnResultInterface, owner: LifecycleOwner?)

    fun instructSendResult(json: String?): InstructBaseBean<*>?
}
