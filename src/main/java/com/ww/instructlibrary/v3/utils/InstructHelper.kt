package com.ww.instructlibrary.v3.utils

import com.ww.instructlibrary.bean.InstructBean

/**
 * Holds an instruction list and hands it out by type.
 */
class InstructHelper {
    private var data: List<InstructBean> = ArrayList()

    /** Null when there is no list. */
    fun init(data: List<InstructBean>?): InstructHelper? {
        this.data = data ?: return null
        return this
    }

    fun getInstructByType(type: Int): Collection<InstructBean> = data.filter { it.type == type }
}
