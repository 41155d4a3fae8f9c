package com.ww.instructlibrary.v3.interfaces

import android.view.View
import com.ww.instructlibrary.bean.InstructionRecordBean

interface InstructHistoryInterFace {
    /** The request parameters for the first page. */
    fun refresh(): HashMap<String, Any>

    /** The request parameters for the next page. */
    fun nextPage(): HashMap<String, Any>

    fun isCanLoadMore(): Boolean

    fun itemClick(resultListener: ((View, InstructionRecordBean) -> Unit)?)

    fun setImei(imei: String?)
}
