/*
 * Builds ready-made NoticeDialog variants (confirm, acknowledge and text input) by chaining
 * Builder calls that fill views by id and attach click handlers, then calling show(). The confirm
 * dialogs use the builder's default layout, while the others select by_show_know or by_show_input.
 * The input variant finishes its setup on the dialog that show() returns: it fills the field,
 * wires the sure button to pass the field's trimmed text to the caller, and applies an optional
 * width. None of these methods closes the dialog in its own code, so closing on click depends on
 * NoticeDialog.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.interfaces.InputInterfaces

class NoticeDialogDemo {
   companion object {

       /**
        * 弹出确定弹框  取消时消失
        */
       fun showSureDialog(mContext: Context?, title: String?, content: String?, colorSure: Int, onClickListener: View.OnClickListener) {
           // This overload returns nothing, so the caller cannot keep a reference to the dialog.
           NoticeDialog.Builder(mContext)

                   .setText(R.id.content, content)
                   .setText(R.id.title, title)
                   .setTextColor(R.id.sure, colorSure)
                   .setOnclickListener(R.id.cancel, View.OnClickListener { })
                   .setOnclickListener(R.id.sure, View.OnClickListener { onClickListener.onClick(it) })
                   .setCanceledOnTouchOutside(false)
                   .show()
       }


       /**
        * 弹出确定弹框  取消时消失
        */
       fun showSureDialog(mContext: Context?, title: String?, content: String?,
                          colorSure: Int, colorCancel: Int, onClickListener: View.OnClickListener): NoticeDialog {
           // Same as the first overload, but it also colours the cancel button and returns the
           // dialog.
           val dialog = NoticeDialog.Builder(mContext)
                   .setText(R.id.content, content)
                   .setText(R.id.title, title)
                   .setTextColor(R.id.sure, colorSure)
                   .setTextColor(R.id.cancel, colorCancel)
                   .setOnclickListener(R.id.cancel,object : View.OnClickListener{
                       override fun onClick(v: View?) {
                       }
                   })
                   .setOnclickListener(R.id.sure, View.OnClickListener { onClickListener.onClick(it) })
                   .setCanceledOnTouchOutside(false)
                   .show()
           return dialog
       }

       /**
        * 知道了弹框  点击消失
        */
       fun showKnowDialog(mContext: Context?, title: String?, content: String?,
                          sureTxt: String?, colorSure: Int, onClickListener: View.OnClickListener): NoticeDialog {
           // The by_show_know layout is given a title, a content view and a single sure button.
           val dialog = NoticeDialog.Builder(mContext)
                   .setLayoutId(R.layout.by_show_know)
                   .setText(R.id.content, content)
                   .setText(R.id.title, title)
                   .setText(R.id.sure, sureTxt)
                   .setTextColor(R.id.sure, colorSure)
                   .setOnclickListener(R.id.sure, View.OnClickListener { onClickListener.onClick(it) })
                   .setCanceledOnTouchOutside(false)
                   .show()
           return dialog
       }

       fun showInput(mContext: Context?, title: String?, hint:String?,
                     defaultTxt: String?, option:DialogFuncOption, onClickListener: InputInterfaces): NoticeDialog {

           val dialog = NoticeDialog.Builder(mContext)
                   .setLayoutId(R.layout.by_show_input)
                   .setHintText(R.id.content, hint)
                   .setText(R.id.title, title)
                   .setText(R.id.sure, option.rightTxt)
                   .setTextColor(R.id.sure, option.rightTxtColor)
                   .setText(R.id.cancel, option.leftTxt)
                   .setTextColor(R.id.cancel, option.leftTxtColor)
                   .setOnclickListener(R.id.cancel,object : View.OnClickListener{
                       override fun onClick(v: View?) {
                       }
                   })
                   .setRootBg(R.id.root_view,option.bg)
                   .setCanceledOnTouchOutside(false)
                   .show()
           // The default text and sure handler are set on the shown dialog rather than through the
           // builder.
           dialog.setText(R.id.content, defaultTxt)
           dialog.setOnclickListener(R.id.sure, View.OnClickListener {
               val textView = dialog.getView(R.id.content)
               // The view is cast to TextView, and surrounding spaces are trimmed, so typing "
               // abc " passes "abc" to result.
               onClickListener.result((textView as TextView).text.toString().trim())
           })
           // A width of 0 (setDialogWidth not called) keeps the default width.
           if (option.dialogWith != 0) dialog.setDialogWith(option.dialogWith)
           return dialog
       }


   }


}
