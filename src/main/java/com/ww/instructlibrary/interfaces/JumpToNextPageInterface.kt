package com.ww.instructlibrary.interfaces

import android.os.Bundle

/**
 * The host's navigation (V2): an instruction's form page, the history page (type 1) and the
 * quick instructions by subType. The bundle carries "imei" and "data".
 */
interface JumpToNextPageInterface {
    fun toNextPage(bundle: Bundle)

    fun toNextPage(bundle: Bundle, type: Int)

    fun customInstruct(bundle: Bundle, subType: Int)
}
