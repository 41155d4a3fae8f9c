/*
 * A custom Toolbar that inflates a fixed layout into itself and offers chainable setters, each
 * returning the same instance, for the title, the right-hand text, the left icon and a row of
 * tagged views on the right. Clicks on the left image depend on backIsFinish: while it is true, a
 * click finishes the hosting Activity, so setIsFinish(false) must come before setLeftClickListener
 * for a custom listener to be used. Views added on the right are later found by their tag in
 * setTextColor and addRightViewClick, so those calls must follow the add calls.
 */
package com.ww.tram.newworkerspace.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar

import com.blankj.utilcode.util.SizeUtils
import com.ww.tram.R

class MineToolBar : Toolbar {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflating with this as root attaches the layout's views to the toolbar itself, so later
     * findViewById calls can reach bar_title, bar_left and the other views. Zeroing both content
     * insets removes the Toolbar's default start inset. backIsFinish is already true when the
     * constructor body runs, so setLeftClickListener(null) installs finish-on-click as the
     * default.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.base_toolbar_normal, this)
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0, 0)
        setLeftClickListener(null)
    }

    /**
     * 设置toolbar的头部偏移
     */
    fun setStatusbarTopMargin(): MineToolBar {
        setStatusbarTopMargin(false)
        return this
    }

    /**
     * 设置toolbar的头部偏移
     */
    fun setStatusbarTopMargin(setFitsSystemWindows: Boolean): MineToolBar {
        // Only when the flag is false is the toolbar pushed down by the status bar height in
        // pixels. Only RelativeLayout or LinearLayout params get the margin; other parent types
        // are left unchanged.
        if (!setFitsSystemWindows) {
            if (layoutParams is RelativeLayout.LayoutParams) {
                (layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            } else if (layoutParams is LinearLayout.LayoutParams) {
                (layoutParams as LinearLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            }
            // Assigning the params back to the view makes it lay out again, so the new margin
            // takes effect.
            layoutParams = layoutParams
        }
        return this
    }

    /**
     * 改变标题颜色，内容
     *
     * @param color
     * @param title
     * @return
     */
    fun setBarTitle(color: Int, title: String?): MineToolBar {
        setBarTitle(color, title, View.VISIBLE)
        return this
    }

    /**
     * 改变标题颜色，内容
     *
     * @param color
     * @param title
     * @return
     */
    fun setBarTitle(color: Int, title: String?, visiable: Int): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_title)
        // color is a color resource id, resolved through resources, not an ARGB value.
        tv.setTextColor(context.resources.getColor(color))
        tv.visibility = visiable
        tv.text = title
        return this
    }

    /**
     * 改变右侧文字颜色，内容
     *
     * @param color
     * @param title
     * @return
     */
    fun setBarRight(color: Int, title: String): MineToolBar {
        setBarRight(color, title, View.VISIBLE)
        return this
    }

    /**
     * 改变右侧文字颜色，内容
     *
     * @param color
     * @param title
     * @return
     */
    fun setBarRight(color: Int, title: String, visiable: Int): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_right)
        tv.setTextColor(context.resources.getColor(color))
        tv.visibility = visiable
        tv.text = title
        return this
    }

    /**
     * 设置右侧文字的大小
     *
     * @param px
     * @return
     */
    fun setBarRightTextSize(px: Float): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_right)
        // The TextView textSize setter reads the value as scaled pixels (sp).
        tv.textSize = px
        return this
    }

    /**
     * change left button icon
     *
     * @param res
     * @return
     */
    fun setLeftIcon(res: Int): MineToolBar {
        val imageView = findViewById<ImageView>(R.id.bar_left)
        imageView.setImageResource(res)
        return this
    }

    /**
     * change left button visibility
     *
     * @return
     */
    fun setLeftVisiable(visiable: Int): MineToolBar {
        val imageView = findViewById<ImageView>(R.id.bar_left)
        imageView.visibility = visiable
        return this
    }

    /**
     * bar中左侧箭头的click事件是否是finish
     */
    private var backIsFinish = true
    /**
     * Only later setLeftClickListener calls read this flag; a listener that is already installed
     * stays in place.
     */
    fun setIsFinish(isFinish: Boolean): MineToolBar {
        this.backIsFinish = isFinish
        return this
    }

    /**
     * left button click event
     *
     * @param listener
     * @return
     */
    fun setLeftClickListener(listener: OnClickListener?): MineToolBar {
        val imageView = findViewById<ImageView>(R.id.bar_left)
        // While backIsFinish is true, the passed listener is ignored. The click finishes the
        // context only if it is an Activity; with any other context the click does nothing.
        if (backIsFinish) {
            imageView.setOnClickListener{
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        } else {
            imageView.setOnClickListener(listener)
        }
        return this
    }

    /**
     * right button click event
     *
     * @param listener
     * @return
     */
    fun setRightClickListener(listener: OnClickListener?): MineToolBar {
        val imageView = findViewById<View>(R.id.bar_right)
        imageView.setOnClickListener(listener)
        return this
    }

    fun getStatusBarHeight(): Float {
        var statusBarHeight = 0f
        // getIdentifier returns 0 when the framework dimen is not found, and the height then stays
        // 0f. getDimension returns pixels as a float, which callers truncate with toInt, so 72.75
        // becomes 72.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimension(resourceId)
        }
        return statusBarHeight
    }

    /**
     * 右侧添加图片
     *
     * @param icon
     * @return
     */
    fun addRightImageView(icon: Int, tag: String): MineToolBar {
        // Each call appends a new view at the end of bar_right_layout. Calling it again with the
        // same tag adds a second view, and lookups by tag then return only one of them.
        val layout = findViewById<LinearLayout>(R.id.bar_right_layout)
        val image = ImageView(context)
        image.setImageResource(icon)
        image.tag = tag
        // 8dp is converted to pixels, so on a screen with density 2 the padding is 16 px on each
        // side.
        val padding: Int = SizeUtils.dp2px(8f)
        image.setPadding(padding, padding, padding, padding)
        layout.addView(image)
        return this
    }

    /**
     * 右侧添加带图标文字
     *
     * @param icon
     * @return
     */
    fun addRightImageTxtView(icon: Int, text: String, tag: String): MineToolBar {
        val layout = findViewById<LinearLayout>(R.id.bar_right_layout)
        val txt = TextView(context)
        val img_on: Drawable = resources.getDrawable(icon)
        /// 这一步必须要做,否则不会显示.
        img_on.setBounds(0, 0, img_on.minimumWidth, img_on.minimumHeight)
        // The icon is drawn to the left of the text, within the bounds set above.
        txt.setCompoundDrawables(img_on, null, null, null)
        // 5dp gap between the icon and the text.
        txt.compoundDrawablePadding = SizeUtils.dp2px(5f)
        txt.text = text
        txt.tag = tag
        val padding: Int = SizeUtils.dp2px(8f)
        txt.setPadding(padding, padding, padding, padding)
        layout.addView(txt)
        return this
    }

    /**
     * 设置某个控件字体颜色
     *
     * @param color
     * @return
     */
    fun setTextColor(tag: String, color: Int): MineToolBar {
        val layout = findViewById<LinearLayout>(R.id.bar_right_layout)
        val view = layout.findViewWithTag<View>(tag)
        // If nothing has the tag, or the tagged view is an image from addRightImageView, the color
        // is not changed.
        if (view is TextView) {
            view.setTextColor(context.resources.getColor(color))
        }
        return this
    }

    /**
     * 添加点击事件
     *
     * @param tag
     * @param listener
     * @return
     */
    fun addRightViewClick(tag: String, listener: OnClickListener?): MineToolBar {
        val layout = findViewById<LinearLayout>(R.id.bar_right_layout)
        val view = layout.findViewWithTag<View>(tag)
        // The tag must match one passed to an earlier add call.
        view.setOnClickListener(listener)
        return this
    }
}
