/*
 * Handles LiveData updates of BaseProcessData by sending each one to the success or faild hook
 * based on isSuccess. A hook that returns true lets onResult run next. A null update is ignored.
 */
package com.ww.tram.newworkerspace.network

import androidx.lifecycle.Observer
import android.text.TextUtils

import com.ww.baselibrary.base.bean.BaseProcessData

abstract class MyBaseResultObserver<T : BaseProcessData<*>> : Observer<T> {
    override fun onChanged(data: T?) {
        data?.let {
            var msg = data.msg
            if (TextUtils.isEmpty(msg))
                // Turns a null message into an empty string, so the msg!! calls below cannot
                // throw.
                msg = ""
            if (data.isSuccess) {
                // Override success or faild to return false and onResult is skipped for that
                // update.
                if (success(data, msg!!))
                    onResult(data.isSuccess, data, msg)
            } else {
                if (faild(data, msg!!))
                    onResult(data.isSuccess, data, msg)
            }
        }
    }

    /**
     * 成功
     */
    open fun success(t: T, msg: String): Boolean {
        return true
    }

    /**
     * 失败
     */
    open fun faild(t: T, msg: String): Boolean {
        return true
    }

    /**
     * 成功或者失败
     */
    open fun onResult(isSuccess: Boolean, t: T, msg: String){

    }
}
