/*
 * Shows a NoticeDialog built with the GIF loading layout and starts the frame animation on its
 * image view. dismiss closes the dialog and drops the reference, so the next show builds a new
 * one.
 */
package com.ixbevel.dialoglibrary.interfaces

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.ixbevel.dialoglibrary.ConstDialogStyle
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R

class TestLoading(val mContext: Context) : LoadingDialogInterface {

    private var noticeDialog: NoticeDialog? = null
    override fun getContext(): Context = mContext

    override fun show(msg: String) {
        // 仅在没有正在显示的加载框时才新建
        if (noticeDialog?.isShowing != true) {
            noticeDialog = NoticeDialog.Builder(context, ConstDialogStyle.DEFAULT_LOADING_STYLE)
                .setLayoutId(R.layout.by_dialog_loading_gif)
                .setHideBottomLine(true)
                .setCanceledOnTouchOutside(false)
                .show()
            // The cast requires the background of R.id.img to be an AnimationDrawable; any other
            // drawable throws ClassCastException.
            noticeDialog?.getView<View>(R.id.img)?.apply {
                (background as AnimationDrawable).start()
            }
        }
    }

    override fun show() {
        show("")
    }

    override fun dismiss(delay: Long) {

    }

    override fun dismiss() {
        noticeDialog?.dismiss()
        // Dropping the reference lets the isShowing check in show build a fresh dialog next time.
        noticeDialog = null
    }
}
