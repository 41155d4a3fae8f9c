/*
 * Gives implementers a shared progress dialog: they supply storage for the dialog and its context,
 * initDialog creates both, and the show, hide and clear defaults act on that dialog. While the
 * dialog property is null, every helper does nothing.
 */
package com.ww.tram.newworkerspace

import android.content.Context

import com.wanway.utils.view.ProgressDialog
import com.ww.tram.R

interface BaseDialog {

    var mBaseDialog: ProgressDialog?

    var mBaseContext: Context?

    fun initDialog(mContext: Context) {
        mBaseContext = mContext
        mBaseDialog = ProgressDialog(mContext)
    }

    fun showDialog() {
        if (mBaseDialog != null) {
            mBaseDialog!!.setTips(mBaseContext!!.resources.getString(R.string.waitting))
        }
        if (mBaseDialog != null) {
            mBaseDialog!!.show()
        }
    }

    fun showDialog(tips:String) {
        if (mBaseDialog != null) {
            mBaseDialog!!.setTips(tips)
        }
        if (mBaseDialog != null) {
            mBaseDialog!!.show()
        }
    }

    fun hideDialog() {
        if (mBaseDialog != null) {
            mBaseDialog!!.hide()
        }
    }

    fun clearDialog(){
        mBaseDialog?.clear()

    }

}
