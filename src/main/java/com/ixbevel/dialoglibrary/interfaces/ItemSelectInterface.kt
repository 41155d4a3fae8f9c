/*
 * Callback receiving a selected item, possibly null, and returning a Boolean.
 */
package com.ixbevel.dialoglibrary.interfaces

interface ItemSelectInterface<T> {
    fun select(t: T?): Boolean
}
