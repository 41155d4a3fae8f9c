package com.ixbevel.dialoglibrary.bean

/**
 * 列表弹窗的一项：name 显示，id 为取值，t 为原数据，select 为是否选中
 */
class DialogCommonSelectBean<T>(var t: T, var id: String?, var name: String?) {
    var select: Boolean = false
}
