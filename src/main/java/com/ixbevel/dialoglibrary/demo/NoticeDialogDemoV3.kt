/*
 * Builds, shows and returns ready-made NoticeDialog instances: a two-button confirm dialog, a
 * one-button acknowledgement dialog, a text-input dialog and a bottom-anchored selectable list.
 * Each method picks a themed or default Builder, fills the layout's views by id, creates the
 * dialog and calls show before returning it. The input and list dialogs then pass a
 * DialogFuncOption through setDialogStyle, which rewrites view properties after creation, so
 * option values override what the builder set. initAdapter binds the list items and forwards item
 * clicks to a listener, which the list dialog uses to report the chosen bean.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.ixbevel.dialoglibrary.weidget.MaxLimitRecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

/**
 * 通用弹窗
 *
 * Jvm 注解主要解决 会调用 这个类中的 static 方法，用法就像java 静态类 一样
 */
class NoticeDialogDemoV3 {

    companion object{
        /**
         * @param mContext
         * @param theme                 主题
         * @param title                 标题
         * @param content               提示信息
         * @param colorCancel           取消按钮字体颜色
         * @param onClickListenerCancel 点击事件,默认dismiss，设置后自己处理
         */
        @JvmStatic
        @JvmOverloads
        fun showSureDialog(
            mContext: Context?,
            theme: Int = -1,
             title: String?,
             content: String?,
             textSure: String?,
             textCancel: String?,
            @ColorRes colorSure: Int = R.color.by_dialog_sure,
            @ColorRes colorCancel: Int = R.color.by_dialog_cancel,
            @DrawableRes bgSure: Int = R.drawable.by_selector_sure_style,
            @DrawableRes bgCancel: Int = R.drawable.by_selector_cancel_style,
            onClickListenerSure: View.OnClickListener? = null,
            onClickListenerCancel: View.OnClickListener? = null,
            @LayoutRes layoutId: Int = R.layout.by_dialog_sure
        ): NoticeDialog {
            // -1 selects the one-argument Builder so the default theme applies; any other value,
            // including 0, is passed on as a theme id.
            val builder = if (theme == -1) NoticeDialog.Builder(mContext) else NoticeDialog.Builder(mContext, theme)

            // Declared as a nullable var before the chain so the cancel lambda can capture it; the
            // lambda only runs on a click, after create has assigned it.
            var dialog: NoticeDialog? = null
            // On cancel, onClick returns Unit (not null) when a listener is given, so the elvis
            // falls through to dismiss only when onClickListenerCancel is null; a supplied
            // listener must dismiss the dialog itself.
            dialog = builder.setLayoutId(layoutId)
                .setText(R.id.msg, content)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure)
                .setText(R.id.cancel, textCancel)
                .setTextColor(R.id.cancel, colorCancel)
                .setTextColor(R.id.sure, colorSure)
                .setRootBg(R.id.sure, bgSure)
                .setRootBg(R.id.cancel, bgCancel)
                .setOnclickListener(R.id.cancel) { view ->
                    onClickListenerCancel?.onClick(view) ?: dialog?.dismiss()
                }

                .setOnclickListener(R.id.sure, object : View.OnClickListener {
                    // Nothing here dismisses the dialog; with no sure listener the click is only
                    // forwarded to null and has no effect in this method.
                    override fun onClick(view: View?) {
                        onClickListenerSure?.onClick(view)
                    }
                })
                .setClickBtnDismissDialog(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false)
                .create()
            // Shown before returning so the caller gets a visible dialog it can keep and dismiss
            // later.
            dialog.show()
            return dialog
        }

        @JvmOverloads
        @JvmStatic
        fun showKnowDialog(
            mContext: Context?,
            theme: Int = -1,
            title: String?,
            content: String?,
            textSure: String?,
            @ColorRes colorSure: Int = R.color.by_dialog_sure,
            @DrawableRes bgSure: Int = R.drawable.by_selector_sure_style,
            onClickListenerSure: View.OnClickListener? = null,
            @LayoutRes layoutId: Int = R.layout.by_dialog_know
        ): NoticeDialog {
            val builder = if (theme == -1) NoticeDialog.Builder(mContext) else NoticeDialog.Builder(mContext, theme)
            // Same setup as showSureDialog but with only the sure button and the by_dialog_know
            // layout.
            val dialog = builder.setLayoutId(layoutId)
                .setText(R.id.msg, content)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure)
                .setTextColor(R.id.sure, colorSure)
                .setRootBg(R.id.sure, bgSure)
                .setOnclickListener(R.id.sure, object : View.OnClickListener {
                    // As in showSureDialog, closing the dialog on this click is left to the
                    // caller's listener.
                    override fun onClick(view: View?) {
                        onClickListenerSure?.onClick(view)
                    }
                })
                .setClickBtnDismissDialog(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false)
                .create()
            dialog.show()
            return dialog
        }

        /**
         * @param mContext              Context
         * @param theme                 主题
         * @param title                 标题
         * @param content               提示信息
         * @param contentHint           提示信息
         * @param textSure              确认提示
         * @param textCancel            取消提示
         * @param colorSure             确认按钮字体颜色
         * @param colorCancel           取消按钮字体颜色
         * @param bgSure                确认背景
         * @param bgCancel              取消背景
         * @param inputColorCursor      光标颜色
         * @param option                通用参数设置
         * @param onClickListenerSure   确认点击事件
         * @param onClickListenerCancel 取消点击事件
         */
        @JvmOverloads
        fun showInputDialog(
            mContext: Context?,
            theme: Int = -1,
            title: String?,
            content: String?,
            contentHint: String? = null,
            textSure: String?,
            textCancel: String?,
            @ColorRes colorSure: Int = R.color.by_dialog_sure,
            @ColorRes colorCancel: Int = R.color.by_dialog_cancel,
            @DrawableRes bgSure: Int = R.drawable.by_selector_sure_style,
            @DrawableRes bgCancel: Int = R.drawable.by_selector_cancel_style,
            @DrawableRes inputColorCursor: Int = R.drawable.by_shape_color_cursor,
            option: DialogFuncOption? = null,
            onClickListenerSure: InputInterfacesResult? = null,
            onClickListenerCancel: View.OnClickListener? = null,
        ): NoticeDialog? {
            // When the caller passes an option, that same object is mutated: its bg is always
            // replaced with by_shape_frame_white and its title, colors and cursor are overwritten
            // below.
            val option01 = option ?: DialogFuncOption()
            option01.bg = R.drawable.by_shape_frame_white
            // Button texts are copied only when non-null, so an option's own leftTxt or rightTxt
            // survives a null argument, while titleTxt is assigned even when null.
            if (textSure != null) {
                option01.rightTxt = textSure
            }
            if (textCancel != null) {
                option01.leftTxt = textCancel
            }
            option01.titleTxt = title
            option01.leftTxtColor = colorCancel
            option01.rightTxtColor = colorSure
            option01.inputColorCursor = inputColorCursor

            // Same capture pattern as showSureDialog, so the cancel and sure lambdas can reach the
            // created dialog.
            var dialog: NoticeDialog? = null
            val builder = if (theme == -1) NoticeDialog.Builder(mContext) else NoticeDialog.Builder(mContext, theme)
            dialog = builder.setLayoutId(R.layout.by_dialog_input)
                .setText(R.id.msg, content)
                .setHintText(R.id.msg, contentHint)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure)
                .setText(R.id.cancel, textCancel)
                .setTextColor(R.id.cancel, colorCancel)
                .setTextColor(R.id.sure, colorSure)
                .setRootBg(R.id.sure, bgSure)
                .setRootBg(R.id.cancel, bgCancel)
                .setOnclickListener(R.id.cancel) { view ->
                    onClickListenerCancel?.onClick(view) ?: dialog?.dismiss()
                }
                .setOnclickListener(R.id.sure) {
                    // 拿到输入的参数
                    val editText = dialog?.getView(R.id.msg) as EditText
                    // Surrounding whitespace is removed before the text is handed on, e.g. "  abc
                    // " is passed as "abc".
                    val string = editText.text.toString().trim()
                    // Dismisses only when result returns true; false keeps the dialog open, and a
                    // null listener gives null == true, which is false, so sure never closes it.
                    if (onClickListenerSure?.result(string) == true) {
                        dialog?.dismiss()
                    }
                }
                .setClickBtnDismissDialog(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false)
                .create()

            // The input type is applied after create, once the EditText exists in the dialog.
            option01.inputType.also {
                (dialog?.getView(R.id.msg) as EditText).inputType = it
            }
            // setTextCursorDrawable(int) exists only from API 29, so older devices keep the
            // default cursor; a value of 0 skips the call.
            if (Build.VERSION.SDK_INT >= 29) {
                option01.inputColorCursor.also {
                    if (it != 0) {
                        (dialog?.getView(R.id.msg) as EditText).setTextCursorDrawable(it)
                    }
                }
            }
            // Runs after create and before show, so the option's title, colors and button texts
            // replace those the builder set.
            setDialogStyle(dialog, option01)
            dialog.show()
            return dialog
        }


        /**
         * mContext is force-unwrapped, so a null context throws when the adapter is built.
         */
        internal fun <T> initAdapter(
            mContext: Context?,
            mRecyclerView: RecyclerView?,
            list: ArrayList<DialogCommonSelectBean<T>>,
            itemLayoutId: Int,
            listener: BaseQuickAdapter.OnItemChildClickListener?
        ): YFCommonAdapter<DialogCommonSelectBean<T>> {
            // 生成适配器
            return object : YFCommonAdapter<DialogCommonSelectBean<T>>(mContext!!, itemLayoutId, list) {
                /**
                 * Registers root_view as a child-click target, so taps arrive through
                 * onItemChildClick below; select drives both the check mark's visibility and the
                 * name view's selected state.
                 */
                override fun convertView(holder: MineBaseViewHolder, item: DialogCommonSelectBean<T>) {
                    holder.setText(R.id.name, item.name)
                    holder.addOnClickListener(R.id.root_view)
                    holder.setVisible(R.id.check, item.select)
                    holder.getView<View>(R.id.name).isSelected = item.select
                }

                /**
                 * Ignores both parameters and hands the RecyclerView captured from initAdapter's
                 * argument to initRecyclerViewV.
                 */
                override fun initRecyclerView(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                    initRecyclerViewV(mRecyclerView)
                }

                /**
                 * Calls super first, then forwards the click with this adapter as the adapter
                 * argument.
                 */
                override fun onItemChildClick(view: View, position: Int) {
                    super.onItemChildClick(view, position)
                    listener?.onItemChildClick(this, view, position)
                }
            }
        }
        //设置样式
        private fun setDialogStyle(
            dialog: NoticeDialog?,
            option: DialogFuncOption?
        ) {
            // Each block rechecks option, so a null option leaves the dialog untouched; a
            // dialogWith of 0 keeps the dialog's existing width.
            if (option != null) {
                val with = option.dialogWith
                if (with != 0) {
                    dialog?.setDialogWith(with)
                }
            }
            if (option != null) {
                val bg = option.bg
                // Applied without any check, so whatever bg holds, including 0, is passed to
                // setRootBg.
                dialog?.setRootBg(R.id.root_view, bg)
            }
            if (option != null) {
                val titleTxt = option.titleTxt
                if (titleTxt != null) {
                    dialog?.setText(R.id.title, titleTxt)
                }
            }
            if (option != null) {
                // also always runs its block, so title and button colors are set unconditionally
                // with the option's values.
                val titleTxtColor = option.titleTxtColor
                titleTxtColor.also {
                    dialog?.setTextColor(R.id.title, it)
                }
            }

            if (option != null) {
                val leftTxtColor = option.leftTxtColor
                leftTxtColor.also {
                    dialog?.setTextColor(R.id.cancel, it)
                }
            }
            if (option != null) {
                val rightTxtColor = option.rightTxtColor
                rightTxtColor.also {
                    dialog?.setTextColor(R.id.sure, it)
                }
            }

            // Button texts, like the title, are replaced only when non-null.
            if (option != null) {
                val leftTxt = option.leftTxt
                if (leftTxt != null) {
                    dialog?.setText(R.id.cancel, leftTxt)
                }
            }
            if (option != null) {
                val rightTxt = option.rightTxt
                if (rightTxt != null) {
                    dialog?.setText(R.id.sure, rightTxt)
                }
            }
        }

        /**
         * @param mContext
         * @param theme          主题
         * @param list           内容
         * @param option         通用设置
         * @param selectListener 点击事件
         */
        @JvmOverloads
        @JvmStatic
        fun <T> showListDialog(
            mContext: Context?,
            theme: Int = -1,
            list:ArrayList<DialogCommonSelectBean<T>>,
            @LayoutRes itemLayoutId: Int = R.layout.by_item_single_list,
            option: DialogFuncOption? = null,
            onClickListenerCancel: View.OnClickListener? = null,
            selectListener: ItemSelectInterface<DialogCommonSelectBean<T>>?
        ): NoticeDialog {
            // A null option is replaced with a fresh DialogFuncOption, so setDialogStyle below
            // always receives a non-null option.
            val option01 = option ?: DialogFuncOption()
            var dialog: NoticeDialog? = null
            val builder = if (theme == -1) NoticeDialog.Builder(mContext) else NoticeDialog.Builder(mContext, theme)
            // Unlike the other dialogs, no click-dismiss or dim settings are set; the list layout
            // opens with the bottom animation.
            dialog = builder.setLayoutId(R.layout.by_show_list_dialog)
                .setHideBottomLine(true)
                .setWindowAnimations(R.style.by_AnimBottom)
                .create()
            // msgView may be null, so the calls that use it below are safe-called.
            val msgView = dialog?.getViewT(R.id.recyclerview) as MaxLimitRecyclerView?

            val mRecyclerView=msgView
            // Posted 20 ms later on the main looper. Every selected item is scrolled to in list
            // order, so with several selected the last wins, e.g. selects at 2 and 7 end at 7.
            val hand=Handler(Looper.getMainLooper())// 稍后滚动到已选中的条目
            hand.postDelayed({
                list.forEachIndexed { index, it ->
                    if (it.select&&mRecyclerView!=null){
                        mRecyclerView.scrollToPosition(index)
                    }
                }
            },20)
            // Anchored to the bottom at full screen width, with the list capped at half the screen
            // height, e.g. 1920 px gives a 960 px maximum.
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setDialogWith(ScreenUtils.getScreenWidth())
            msgView?.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
            // Unlike showSureDialog, cancel always dismisses first and then also calls the
            // listener.
            dialog.setOnclickListener(R.id.cancel) { view ->
                dialog.dismiss()
                onClickListenerCancel?.onClick(view)
            }
           // A tap takes the bean at the clicked position from the same list the adapter shows,
           // reports it, then dismisses; the adapter argument is unused.
           initAdapter(mContext, msgView, list, itemLayoutId) { adapter, view, position ->
                val bean = list.get(position)
                selectListener?.select(bean)
                dialog?.dismiss()
            }
            // Runs after create, so the option's texts and colors apply to the title and cancel
            // views of this layout as well.
            setDialogStyle(dialog, option01)
            dialog?.show()
            return dialog
        }
    }
}
