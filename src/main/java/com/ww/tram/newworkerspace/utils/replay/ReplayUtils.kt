/*
 * Writes a message to the error log under the ReplayHelper tag, framed by dashed lines.
 */
package com.ww.tram.newworkerspace.utils.replay

import android.util.Log

object ReplayUtils {

    private val TAG = "ReplayHelper"

    fun print(msg: String) {
        Log.e(TAG, "--------------------------------------------")
        Log.e(TAG, "-----------------$msg------------------------")
        Log.e(TAG, "--------------------------------------------")
    }



}
