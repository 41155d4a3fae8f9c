package com.ww.instructlibrary.interfaces

/**
 * The host's own confirmation dialog: onSure runs when the user confirms.
 */
interface DialogInstructNoticeInterface {
    fun showTips(title: String, msg: String, onSure: () -> Unit)
}
