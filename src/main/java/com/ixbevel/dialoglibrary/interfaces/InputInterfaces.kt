/*
 * Callback contract that hands any number of string values to result.
 */
package com.ixbevel.dialoglibrary.interfaces

interface InputInterfaces {
    fun result(vararg obj: String)
}
