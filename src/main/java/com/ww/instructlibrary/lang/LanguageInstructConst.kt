package com.ww.instructlibrary.lang

import com.ww.instructlibrary.R

/**
 * The string resources of the v3 instruction views.
 */
object LanguageInstructConst {
    /** Password empty. */
    val instructString10001 = R.string.instruct_rs10021
    /** Instructions 24/39: no day checked. */
    val instructString10002 = R.string.instruct_rs10101
    /** Instructions 24/39: no time picked. */
    val instructString10003 = R.string.instruct_rs10052
    val instructString10004 = R.string.tips_sos
    val instructString10005 = R.string.tips_center_phone_setting
    /** Placeholder of a select or time row. */
    val instructString10007 = R.string.instruct_please_choose
    val instructString10008 = R.string.instruct_input_hint
    val instructString10009 = R.string.instruct_password
    val instructString10010 = R.string.instruct_password_hint
    val instructString10011 = R.string.instruct_cancel
    /** History status 0, 1 and -1. */
    val instructString10012 = R.string.instruct_rs10120
    val instructString10013 = R.string.instruct_rs10121
    val instructString10014 = R.string.instruct_rs10122
    /** History field labels. */
    val instructString10015 = R.string.instruct_label_name
    val instructString10016 = R.string.instruct_label_imei
    val instructString10017 = R.string.instruct_label_time
    val instructString10018 = R.string.instruct_label_send
    val instructString10019 = R.string.instruct_label_status
    val instructString10020 = R.string.instruct_label_style
    val instructString10021 = R.string.instruct_label_response_msg
    val instructString10022 = R.string.instruct_label_response_time
}
