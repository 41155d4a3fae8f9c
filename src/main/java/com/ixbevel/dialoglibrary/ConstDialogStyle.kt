/*
 * Default dialog style resources; NoticeDialog's single-argument constructor uses DEFAULT_STYLE.
 */
package com.ixbevel.dialoglibrary

/**
 * 弹窗默认主题
 */
object ConstDialogStyle {
    val DEFAULT_STYLE = R.style.by_dialog_style
    val DEFAULT_LOADING_STYLE = R.style.by_dialog_loading_style
}
