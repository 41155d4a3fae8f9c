/*
 * A configurable dialog whose layout, texts, hints, colours, backgrounds, click handlers and added
 * views are keyed by view id. Each setter records its value in an insertion-ordered map. Once the
 * created flag is set in onCreate, the setter also applies the value to the view. onCreate replays
 * every map after setContentView, so values given through the Builder before creation still take
 * effect. Window width, gravity, dim and animation are kept in fields and applied in onCreate. The
 * nested Builder writes these fields or calls the setters, and create or show returns that same
 * dialog.
 */
package com.ixbevel.dialoglibrary

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils

/**
 * 通用弹窗：按 id 填充布局中的文字、提示、颜色、背景与点击事件。
 * Values given before the layout exists are kept and applied in onCreate; later calls act at once.
 */
class NoticeDialog : Dialog {

    constructor(context: Context) : super(context, ConstDialogStyle.DEFAULT_STYLE)

    constructor(context: Context, style: Int) : super(context, style)

    /**
     * Read only in onCreate, so a layout set through the Builder after create has no effect.
     */
    private var layoutId = R.layout.by_show_sure
    private val textMap = LinkedHashMap<Int, String?>()
    private val hintMap = LinkedHashMap<Int, String?>()
    private val colorMap = LinkedHashMap<Int, Int>()
    private val bgMap = LinkedHashMap<Int, Int>()
    private val clickMap = LinkedHashMap<Int, View.OnClickListener?>()
    private val subViewMap = LinkedHashMap<Int, View?>()
    private var hideBottomLine = false
    // 点击按钮后先关闭弹窗，再回调
    private var clickBtnDismissDialog = true
    private var cancelOutside = true
    /**
     * -1 leaves the window's dim untouched; onCreate applies only values of 0 or more, adding
     * FLAG_DIM_BEHIND first.
     */
    private var dimAmount = -1f
    /**
     * -1 keeps the style's window animations.
     */
    private var windowAnimations = -1
    /**
     * -1 marks that no width has been set.
     */
    private var dialogWidth = -1
    private var gravity = Gravity.CENTER
    private var created = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // Set only after setContentView and before the replay below, so the setters it calls find
        // their views; until then setters only record values.
        created = true
        setCanceledOnTouchOutside(cancelOutside)
        // 默认宽度为屏幕的 4/5
        setDialogWith(if (dialogWidth != -1) dialogWidth else ScreenUtils.getScreenWidth() * 4 / 5)
        setGravity(gravity)
        window?.apply {
            // Height always wraps the content; the attributes object is assigned back so the
            // window takes the change.
            attributes = attributes.also { it.height = WindowManager.LayoutParams.WRAP_CONTENT }
            if (dimAmount >= 0) {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.also { it.dimAmount = dimAmount }
            }
            if (windowAnimations != -1) setWindowAnimations(windowAnimations)
        }
        if (hideBottomLine) findViewById<View>(R.id.bottom_line)?.visibility = View.GONE
        // Added views go in before texts and listeners are applied; a null view or a missing
        // container is skipped.
        subViewMap.forEach { (id, view) -> if (view != null) findViewById<ViewGroup>(id)?.addView(view) }
        // Replaying through the setters writes each entry back with the same value, so the map's
        // keys do not change while it is iterated.
        textMap.forEach { (id, text) -> setText(id, text) }
        // Hints have no setter on the dialog, so they are applied here directly.
        hintMap.forEach { (id, hint) -> (findViewById<View>(id) as? TextView)?.hint = hint }
        colorMap.forEach { (id, color) -> setTextColor(id, color) }
        bgMap.forEach { (id, bg) -> setRootBg(id, bg) }
        clickMap.forEach { (id, l) -> setOnclickListener(id, l) }
    }

    /**
     * Records the text and, once the layout exists, sets it only if the view is a TextView; other
     * views and missing ids are skipped.
     */
    fun setText(id: Int, text: String?) {
        textMap[id] = text
        if (created) (findViewById<View>(id) as? TextView)?.text = text
    }

    /**
     * color may be a colour value or a colour resource id.
     */
    fun setTextColor(id: Int, color: Int) {
        colorMap[id] = color
        if (!created) return
        val value = try {
            // A resource id whose type is color is resolved with ContextCompat.getColor. Any other
            // value is used as the colour itself, including one that getResourceTypeName cannot
            // find, which throws and lands in the catch.
            if (context.resources.getResourceTypeName(color) == "color") ContextCompat.getColor(context, color) else color
        } catch (e: Exception) {
            color
        }
        (findViewById<View>(id) as? TextView)?.setTextColor(value)
    }

    fun setRootBg(id: Int, bgRes: Int) {
        bgMap[id] = bgRes
        if (created) findViewById<View>(id)?.setBackgroundResource(bgRes)
    }

    fun setOnclickListener(id: Int, listener: View.OnClickListener?) {
        clickMap[id] = listener
        if (!created) return
        // Wraps the listener so that, with clickBtnDismissDialog on, dismiss runs before the
        // caller's listener; a null listener still gives the view a click that dismisses.
        findViewById<View>(id)?.setOnClickListener { v ->
            if (clickBtnDismissDialog) dismiss()
            listener?.onClick(v)
        }
    }

    fun getView(id: Int): View? = findViewById(id)

    /**
     * Both getView forms erase to the same JVM signature, so the typed one gets its own JVM name.
     */
    @JvmName("getViewTyped")
    fun <T : View> getView(id: Int): T? = findViewById(id)

    fun <T : View> getViewT(id: Int): T? = findViewById(id)

    fun setDialogWith(width: Int) {
        dialogWidth = width
        // Applies at once when a window exists; onCreate applies the stored width again.
        window?.apply { attributes = attributes.also { it.width = width } }
    }

    fun setWidth(width: Int) {
        setDialogWith(width)
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        window?.setGravity(gravity)
    }

    class Builder {
        private val dialog: NoticeDialog

        constructor(context: Context?) {
            // A null context fails here with a NullPointerException.
            dialog = NoticeDialog(context!!)
        }

        constructor(context: Context?, style: Int) {
            dialog = NoticeDialog(context!!, style)
        }

        fun setLayoutId(layoutId: Int): Builder = apply { dialog.layoutId = layoutId }

        fun setText(id: Int, text: String?): Builder = apply { dialog.setText(id, text) }

        /**
         * Hints only go into the map, so they appear when onCreate runs; a hint set here after
         * create is never applied.
         */
        fun setHintText(id: Int, hint: String?): Builder = apply { dialog.hintMap[id] = hint }

        fun setTextColor(id: Int, color: Int): Builder = apply { dialog.setTextColor(id, color) }

        fun setRootBg(id: Int, bgRes: Int): Builder = apply { dialog.setRootBg(id, bgRes) }

        fun setOnclickListener(id: Int, listener: View.OnClickListener?): Builder =
            apply { dialog.setOnclickListener(id, listener) }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder = apply { dialog.cancelOutside = cancel }

        /** 隐藏布局中 id 为 bottom_line 的部分 */
        fun setHideBottomLine(hide: Boolean): Builder = apply { dialog.hideBottomLine = hide }

        fun setClickBtnDismissDialog(dismiss: Boolean): Builder = apply { dialog.clickBtnDismissDialog = dismiss }

        fun setDimAmount(dimAmount: Float): Builder = apply { dialog.dimAmount = dimAmount }

        fun setWindowAnimations(style: Int): Builder = apply { dialog.windowAnimations = style }

        /** 把 view 加入布局中 id 为 containerId 的 ViewGroup */
        fun addSubView(containerId: Int, view: View?): Builder = apply { dialog.subViewMap[containerId] = view }

        /**
         * create runs onCreate, so afterwards views can be read and setters act at once;
         * DatePickDialog relies on this.
         */
        fun create(): NoticeDialog {
            dialog.create()
            return dialog
        }

        fun show(): NoticeDialog {
            dialog.show()
            return dialog
        }
    }
}
