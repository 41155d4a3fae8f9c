/*
 * Compile-time replay error codes, inlined wherever they are used.
 */
package com.ww.tram.newworkerspace.utils.replay

object ReplayErrorCode {
    const val ERROR_TYPE_COMMON = 0
}
