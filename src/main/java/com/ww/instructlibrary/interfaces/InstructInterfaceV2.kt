package com.ww.instructlibrary.interfaces

import androidx.lifecycle.LifecycleOwner

/**
 * The host's network calls (V2): the host builds the request and hands back parsed results.
 */
interface InstructInterfaceV2 {
    fun netForInstructViewData(map: HashMap<String, String>, l: ResultInstructRenderInterface, owner: LifecycleOwner?)

    fun netForSendInstruct(map: Map<String, Any?>, l: ResultInstructSendInterface, owner: LifecycleOwner?)

    fun netForInstructRecord(map: HashMap<String, String?>, l: ResultInstructRecordInterface, owner: LifecycleOwner?)
}
