package com.ww.instructbaselibrary.interfaces

import android.os.Bundle
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.instructlibrary.bean.InstructBean

/**
 * The host's hooks into the v3 InstructView. A method returning true has handled the case and
 * the view's default is skipped. type: 0 quick, 1 setting, 2 control, 3 query, 4 custom.
 */
interface ItemInstructRenderInterface {
    fun renderItemView(holder: MineBaseViewHolder, item: InstructBean, type: Int): Boolean

    fun itemClick(item: InstructBean, type: Int): Boolean

    fun operateCommon(item: InstructBean, type: Int)

    fun operateJump(item: InstructBean, type: Int, bundle: Bundle): Boolean

    fun operateDialog(item: InstructBean, type: Int, params: HashMap<String, Any>): Boolean

    fun sendInstruct(params: HashMap<String, Any>)

    fun jump2HistoryPage(imei: String?)
}
