package com.ixbevel.dialoglibrary.interfaces

interface InputInterfacesResult {
    /**
     * @return true 关闭弹窗
     */
    fun result(input: String): Boolean
}
