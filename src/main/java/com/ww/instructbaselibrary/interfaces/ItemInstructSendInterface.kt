package com.ww.instructbaselibrary.interfaces

import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ww.instructlibrary.bean.InstructionSelectItem

/**
 * The host's hooks into the v3 InstructSendView. The dialog hooks return true when the host
 * shows its own picker and reports through onResult; sendInstruct gets the finished parameters.
 */
interface ItemInstructSendInterface {
    fun operateListDialog(
        key: String,
        list: ArrayList<DialogCommonSelectBean<InstructionSelectItem>>,
        onResult: (DialogCommonSelectBean<InstructionSelectItem>?) -> Unit
    ): Boolean

    fun operateTimeDialog(mills: Long, onResult: (Long) -> Unit): Boolean

    fun sendInstruct(params: HashMap<String, Any?>)
}
