/*
 * Builds, shows and returns NoticeDialog instances for four cases: a one-button notice, a
 * confirm/cancel pair, a text input and a bottom-anchored selectable list. Each method configures
 * a NoticeDialog.Builder with a layout, texts, colors, backgrounds and click handlers, then calls
 * create(). The input and list methods then apply a DialogFuncOption through setDialogStyle, so
 * option values override what the builder set. The first three builders disable
 * dismiss-on-button-click, so their handlers decide when the dialog closes. The short
 * showListDialog overloads fill in defaults and forward to the full one, which hands adapter setup
 * to NoticeDialogDemoV3.initAdapter.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.ixbevel.dialoglibrary.weidget.MaxLimitRecyclerView
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * v2 的弹窗标准对象 NoticeDialog
 *
 * 目前的版本可兼容以下功能
 * 自定义文案，大标题随意设置
 * 提示类弹窗
 * 确认取消弹窗
 * 输入弹窗， 可设置文本类型，密码、数字等
 * 底部列表弹窗
 */
@Deprecated("NoticeDialogDemoV3")
class NoticeDialogDemoV2 {

    public companion object {


        /**
         * 提示弹窗
         */
        @JvmStatic
        public fun showKnowDialog(
                mContext: Context?,
                title: String?,
                content: String?,
                textSure: String?,
                colorSure: Int = R.color.by_dialog_sure,
                bgSure: Int = R.drawable.by_selector_sure_style,
                onClickListenerSure: View.OnClickListener? = null,
                 layoutId: Int = R.layout.by_dialog_know): NoticeDialog {

            // Touch outside does not cancel, and a button click does not dismiss. The sure button
            // therefore never closes this dialog by itself; the caller must dismiss it from
            // onClickListenerSure or through the returned instance.
            val dialog = NoticeDialog.Builder(mContext)
                    .setLayoutId(layoutId)
                    .setText(R.id.msg, content)
                    .setText(R.id.title, title)
                    .setText(R.id.sure, textSure)
                    .setTextColor(R.id.sure, colorSure)
                    .setRootBg(R.id.sure, bgSure)
                    .setOnclickListener(R.id.sure) {
                        // With a null listener the click does nothing.
                        onClickListenerSure?.onClick(it)
                    }
                    .setClickBtnDismissDialog(false)
                    .setDimAmount(0.6f)
                    .setCanceledOnTouchOutside(false)
                    .create()

            dialog.show()
            return dialog

        }

        /**
         * 确认、取消弹窗
         */
        @JvmStatic
        public fun showSureDialog(mContext: Context?,
                                  title: String?,
                                  content: String?,
                                  textSure: String?,
                                  textCancel: String?,
                                  colorSure: Int = R.color.by_dialog_sure,
                                  colorCancel: Int = R.color.by_dialog_cancel,
                                  bgSure: Int = R.drawable.by_selector_sure_style,
                                  bgCancel: Int = R.drawable.by_selector_cancel_style,
                                  onClickListenerSure: View.OnClickListener? = null,
                                  onClickListenerCancel: View.OnClickListener? = null,
                                  layoutId: Int = R.layout.by_dialog_sure): NoticeDialog {

            // Declared as a nullable var before assignment so the click lambdas can capture it.
            // They only run after create() has assigned it, so dismiss reaches the built dialog.
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(mContext)
                    .setLayoutId(layoutId)
                    .setText(R.id.msg, content)
                    .setText(R.id.title, title)
                    .setText(R.id.sure, textSure)
                    .setText(R.id.cancel, textCancel)
                    .setTextColor(R.id.cancel, colorCancel)
                    .setTextColor(R.id.sure, colorSure)
                    .setRootBg(R.id.sure, bgSure)
                    .setRootBg(R.id.cancel, bgCancel)
                    .setOnclickListener(R.id.cancel) {
                        // The elvis picks the branch. With no listener, the safe call yields null
                        // and the dialog is dismissed. With a listener, onClick yields Unit, which
                        // is non-null, so dismissal is left to that listener.
                        onClickListenerCancel?.onClick(it) ?: dialog?.dismiss()
                    }
                    .setOnclickListener(R.id.sure) {
                        // Unlike cancel, sure has no dismiss fallback.
                        onClickListenerSure?.onClick(it)
                    }
                    .setClickBtnDismissDialog(false)
                    .setDimAmount(0.6f)
                    .setCanceledOnTouchOutside(false)
                    .create()
            dialog.show()
            return dialog
        }


        /**
         * 输入弹窗
         */
        public fun showInputDialog(mContext: Context?,
                                   title: String?,
                                   content: String?,
                                   contentHint: String? = null,
                                   textSure: String?,
                                   textCancel: String?,
                                   colorSure: Int = R.color.by_dialog_sure,
                                   colorCancel: Int = R.color.by_dialog_cancel,
                                   bgSure: Int = R.drawable.by_selector_sure_style,
                                   bgCancel: Int = R.drawable.by_selector_cancel_style,
                                   inputColorCursor: Int = R.drawable.by_shape_color_cursor,
                                   option: DialogFuncOption? = null,
                                   onClickListenerSure: InputInterfacesResult? = null,
                                   onClickListenerCancel: View.OnClickListener? = null): NoticeDialog {

            // When an option is passed in, the caller's object itself is modified: bg, title,
            // colors and cursor are always overwritten, and its texts change whenever textSure or
            // textCancel is non-null.
            val funcOption: DialogFuncOption = option ?: DialogFuncOption()
            funcOption.bg = R.drawable.by_shape_frame_white
            // A null text keeps whatever rightTxt or leftTxt the option already held.
            textSure?.let { funcOption.rightTxt = textSure }
            textCancel?.let { funcOption.leftTxt = textCancel }
            funcOption.titleTxt = title
            funcOption.leftTxtColor = colorCancel
            funcOption.rightTxtColor = colorSure
            funcOption.inputColorCursor = inputColorCursor

            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(mContext)
                    .setLayoutId(R.layout.by_dialog_input)
                    .setText(R.id.msg, content)
                    .setHintText(R.id.msg, contentHint)
                    .setText(R.id.title, title)
                    .setText(R.id.sure, textSure)
                    .setText(R.id.cancel, textCancel)
                    .setTextColor(R.id.cancel, colorCancel)
                    .setTextColor(R.id.sure, colorSure)
                    .setRootBg(R.id.sure, bgSure)
                    .setRootBg(R.id.cancel, bgCancel)
                    .setOnclickListener(R.id.cancel) {
                        onClickListenerCancel?.onClick(it) ?: dialog?.dismiss()
                    }
                    .setOnclickListener(R.id.sure) {
                        // Reads the msg view, which by_dialog_input must provide as an EditText,
                        // and trims it, so "  abc " becomes "abc".
                        val input = (dialog?.getView(R.id.msg) as EditText).text.toString().trim()
                        // Closes only when the listener returns true. With a false result the
                        // dialog stays open for correction, and with a null listener null == true
                        // is false, so sure never closes it.
                        if (onClickListenerSure?.result(input) == true) {
                            dialog?.dismiss()
                        }
                    }
                    .setClickBtnDismissDialog(false)
                    .setDimAmount(0.6f)
                    .setCanceledOnTouchOutside(false)
                    .create()


            // Applied after create() because getView needs the built view hierarchy. The input
            // type comes from the option, such as password or number.
            val inputType = funcOption.inputType
            (dialog.getView(R.id.msg) as EditText).inputType = inputType
            // setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep the
            // default cursor, as does a value of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cursorColorVal = funcOption.inputColorCursor
                if (cursorColorVal != 0) {
                    (dialog.getView(R.id.msg) as EditText).setTextCursorDrawable(cursorColorVal)
                }
            }

            // Runs after the builder calls, so the option's leftTxt and rightTxt replace the
            // cancel and sure texts set above, and its bg is applied to root_view.
            setDialogStyle(dialog, funcOption)
            dialog.show()

            return dialog
        }


        // 底部列表弹窗，根布局固定为 @layout/by_show_list_dialog
        public fun <T> showListDialog(mContext: Context?,
                                      list: ArrayList<DialogCommonSelectBean<T>>,
                                      itemLayoutId: Int = R.layout.by_item_single_list,
                                      option: DialogFuncOption? = null,
                                      onClickListenerCancel: View.OnClickListener? = null,
                                      selectListener: ItemSelectInterface<DialogCommonSelectBean<T>>?): NoticeDialog {
            // The layout is fixed and no builder click handlers are set. Cancel and item clicks
            // are wired after create() instead.
            val dialog: NoticeDialog
            val dialogOption = option ?: DialogFuncOption()
            dialog = NoticeDialog.Builder(mContext)
                    .setLayoutId(R.layout.by_show_list_dialog)
                    .setHideBottomLine(true)
                    .setWindowAnimations(R.style.by_AnimBottom)
                    .create()

            // The same reference is also held as the val view so the delayed lambda captures a
            // stable value.
            var viewT: MaxLimitRecyclerView? = dialog.getViewT(R.id.recyclerview)
            val view = viewT
            // Posting 20 ms later lets the list be shown before scrolling. Every selected item
            // triggers a scroll in order, so the last one wins: with items 2 and 5 selected, the
            // list ends at 5. An empty list or no selection means no scroll.
            Handler(Looper.getMainLooper()).postDelayed({
                list.forEachIndexed { i, item ->
                    if (item.select) {
                        view?.scrollToPosition(i)
                    }
                }
            }, 20)

            // Anchored at the bottom at full screen width. The list is capped at half the screen
            // height, so on a 2400 px screen it is capped at 1200 px.
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setDialogWith(ScreenUtils.getScreenWidth())
            viewT?.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
            // Here cancel always dismisses first and only then notifies the optional listener.
            dialog.setOnclickListener(R.id.cancel) {
                dialog.dismiss()
                onClickListenerCancel?.onClick(it)
            }

            // The position indexes the same list handed to the adapter, so list[position] is the
            // clicked bean. The listener is notified before the dialog closes.
            initAdapter(mContext, viewT, list, itemLayoutId) { _, _, position ->
                val bean = list[position]
                if (selectListener != null) {
                    selectListener.select(bean)
                }
                dialog.dismiss()
            }
            // A non-zero option.dialogWith overrides the full screen width set above.
            setDialogStyle(dialog, dialogOption)
            dialog.show()

            return dialog
        }


        private fun <T> initAdapter(
                mContext: Context?,
                mRecyclerView: RecyclerView?,
                list: ArrayList<DialogCommonSelectBean<T>>,
                itemLayoutId: Int,
                listener: BaseQuickAdapter.OnItemChildClickListener?
        ): YFCommonAdapter<DialogCommonSelectBean<T>>? {
            // Forwards all arguments unchanged to NoticeDialogDemoV3.initAdapter.
            return NoticeDialogDemoV3.initAdapter(mContext, mRecyclerView, list, itemLayoutId, listener)
        }


        /**
         * A null option changes nothing. Otherwise text and background fields apply only when
         * non-null, while the three colors are always applied, even when left at their defaults.
         */
        private fun setDialogStyle(dialog: NoticeDialog?, option: DialogFuncOption?) {

            option?.dialogWith?.let {
                // A width of 0 means the dialog keeps its current width.
                if (it != 0) {
                    dialog?.setDialogWith(it)
                }
            }
            option?.bg?.let {
                dialog?.setRootBg(R.id.root_view, it)
            }
            option?.titleTxt?.let {
                dialog?.setText(R.id.title, it)
            }
            option?.let {
                dialog?.setTextColor(R.id.title, it.titleTxtColor)
            }
            option?.let {
                dialog?.setTextColor(R.id.cancel, it.leftTxtColor)
            }
            option?.let {
                dialog?.setTextColor(R.id.sure, it.rightTxtColor)
            }
            option?.leftTxt?.let {
                dialog?.setText(R.id.cancel, it)
            }
            option?.rightTxt?.let {
                dialog?.setText(R.id.sure, it)
            }
        }



        /**
         * Same as the full version without a cancel listener, so cancel only dismisses.
         */
        public fun <T> showListDialog(context: Context?, list: ArrayList<DialogCommonSelectBean<T>>, itemLayoutId: Int, option: DialogFuncOption?, isi: ItemSelectInterface<DialogCommonSelectBean<T>>?): NoticeDialog {
            return showListDialog(context, list, itemLayoutId, option, null, isi)
        }


        /**
         * Uses no option, so setDialogStyle gets a default DialogFuncOption.
         */
        public fun <T> showListDialog(context: Context?, list: ArrayList<DialogCommonSelectBean<T>>, itemLayoutId: Int, isi: ItemSelectInterface<DialogCommonSelectBean<T>>?): NoticeDialog {
            return showListDialog(context, list, itemLayoutId, null, null, isi)
        }


        /**
         * Uses the default single-item layout, with no option and no cancel listener.
         */
        public fun <T> showListDialog(context: Context?, list: ArrayList<DialogCommonSelectBean<T>>, isi: ItemSelectInterface<DialogCommonSelectBean<T>>?): NoticeDialog {
            return showListDialog(context, list, R.layout.by_item_single_list, null, null, isi)
        }
    }
}
