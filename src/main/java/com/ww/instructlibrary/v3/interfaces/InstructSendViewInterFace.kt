/*
 * Setup calls of the v3 instruction view: the root layout with a callback given its ViewHolder,
 * the row layout, hiding the history button, the device and the instruction list.
 */
package com.ww.instructlibrary.v3.interfaces

import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.v3.view.InstructView

interface InstructSendViewInterFace {
    fun setRootLayoutId(layoutId: Int, view: ((view: InstructView.ViewHolder) -> Unit)? = null)

    fun hideHistoryBtn()

    fun setItemLayoutId(itemLayoutId: Int)

    fun setImei(imei: String?)

    fun setData(data: List<InstructBean>?)
}
