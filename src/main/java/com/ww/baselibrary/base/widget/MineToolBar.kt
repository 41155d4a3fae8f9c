/*
 * A Toolbar that inflates a fixed layout into itself and offers chainable setters, each returning
 * the toolbar, for a title, a right text, a left back icon and a row of tagged right-side views.
 * Fixed children are found by id and added views by tag, and most lookups use !!, so a missing
 * view throws NullPointerException. The back icon's behavior is decided when setLeftClickListener
 * runs, so setIsFinish must be called before it to take effect. The status-bar offset is written
 * as a top margin and only takes effect under RelativeLayout or LinearLayout params.
 */
package com.ww.baselibrary.base.widget

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.ww.tram.R

/**
 *@@desc：
 * 使用时注意：
 * 1，布局中不用添加margintop
 */
public class MineToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Read only inside setLeftClickListener, so changing it later does not rewire a listener that
     * is already attached.
     */
    private var backIsFinish = true
    init {
        LayoutInflater.from(context).inflate(R.layout.base_toolbar_normal, this)
        // Zeroing both inset kinds lets the inflated layout start at the toolbar's edge instead of
        // after Toolbar's default content inset.
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0, 0)
        // At this point backIsFinish is still true, so the null listener is ignored and the icon
        // finishes the host Activity.
        setLeftClickListener(null)
    }

    fun setStatusbarTopMargin(): MineToolBar {
        // Passing false means the margin is applied.
        setStatusbarTopMargin(false)
        return this
    }

    /**
     * 是否设置winowsfit属性
     */
    fun setStatusbarTopMargin(setFitsSystemWindows: Boolean): MineToolBar {
        // With true the method changes nothing and returns; it never calls setFitsSystemWindows
        // itself.
        if (!setFitsSystemWindows) {
            // 为了适配不同的layoutparams
            if (this.layoutParams is RelativeLayout.LayoutParams) {
                (this.layoutParams as RelativeLayout.LayoutParams).topMargin = statusBarHeight.toInt()
            } else if (this.layoutParams is LinearLayout.LayoutParams) {
                (this.layoutParams as LinearLayout.LayoutParams).topMargin = statusBarHeight.toInt()
            }
            // Reassigning the same params object makes the view request a new layout, so the
            // edited margin is applied.
            this.layoutParams = this.layoutParams
        }
        return this
    }

    fun setBarTitle(@ColorRes color: Int, title: String?): MineToolBar {
        return setBarTitle(color, title, View.VISIBLE)
    }

    /**
     * color is a resource id resolved through getColor, not an ARGB value; visiable takes
     * View.VISIBLE, INVISIBLE or GONE.
     */
    fun setBarTitle(@ColorRes color: Int, title: String?, visiable: Int): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_title)!!
        tv.setTextColor(context.resources.getColor(color))
        tv.visibility = visiable
        tv.text = title
        return this
    }

    fun setBarRight(@ColorRes color: Int, title: String): MineToolBar {
        return setBarRight(color, title, View.VISIBLE)
    }

    fun setBarRight(@ColorRes color: Int, title: String, visiable: Int): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_right)!!
        tv.setTextColor(context.resources.getColor(color))
        tv.visibility = visiable
        tv.text = title
        return this
    }

    fun setBarRightTextSize(px: Float): MineToolBar {
        val tv = findViewById<TextView>(R.id.bar_right)!!
        // Assigning TextView.textSize interprets the number in scaled pixels (sp), whatever the
        // parameter is named.
        tv.textSize = px
        return this
    }

    fun setLeftIcon(@DrawableRes res: Int): MineToolBar {
        val img = findViewById<ImageView>(R.id.bar_left)!!
        img.setImageResource(res)
        return this
    }

    fun setLeftVisiable(visiable: Int): MineToolBar {
        val img = findViewById<ImageView>(R.id.bar_left)!!
        img.visibility = visiable
        return this
    }

    /**
     * Only stores the flag; call setLeftClickListener afterwards to apply it.
     */
    fun setIsFinish(isFinish: Boolean): MineToolBar {
        backIsFinish = isFinish
        return this
    }

    fun setLeftClickListener(listener: OnClickListener?): MineToolBar {
        val img = findViewById<ImageView>(R.id.bar_left)!!
        if (backIsFinish) {
            img.setOnClickListener {
                // If the context is not an Activity, for example a wrapped context, a click does
                // nothing.
                if (context is Activity) {
                    (context as Activity?)!!.finish()
                }
            }
        } else {
            img.setOnClickListener(listener)
        }
        return this
    }

    fun setRightClickListener(listener: OnClickListener?): MineToolBar {
        val tv = findViewById<View>(R.id.bar_right)!!
        tv.setOnClickListener(listener)
        return this
    }

    /**
     * Reads the platform status_bar_height dimension in pixels, for example 72f on a 3x screen
     * whose value is 24dp, and yields 0 when the resource id is not found.
     */
    val statusBarHeight: Float
        get() {
            var result = 0f
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimension(resourceId)
            }
            return result
        }

    /**
     * Each call appends another view; the tag is what setTextColor and addRightViewClick later use
     * to find it, and the 8dp padding is converted to pixels.
     */
    fun addRightImageView(icon: Int, tag: String): MineToolBar {
        val lvcontainer = findViewById<LinearLayout>(R.id.bar_right_layout)!!
        val img = ImageView(context)
        img.setImageResource(icon)
        img.tag = tag
        val padding = SizeUtils.dp2px(8f)

        img.setPadding(padding, padding, padding, padding)
        lvcontainer.addView(img)
        return this
    }

    fun addRightImageTxtView(icon: Int, text: String, tag: String): MineToolBar {
        val lvcontainer = findViewById<LinearLayout>(R.id.bar_right_layout)!!
        val tv = TextView(context)
        val drawable = resources.getDrawable(icon)
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used as its bounds.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(drawable, null, null, null)
        tv.compoundDrawablePadding = SizeUtils.dp2px(5f)
        tv.text = text
        tv.tag = tag
        val padding = SizeUtils.dp2px(8f)
        tv.setPadding(padding, padding, padding, padding)
        lvcontainer.addView(tv)
        return this
    }

    fun setTextColor(tag: String, @ColorRes color: Int): MineToolBar {
        val lvcontainer = findViewById<LinearLayout>(R.id.bar_right_layout)!!
        // findViewWithTag returns the first match, so with duplicate tags only the first view
        // changes; a missing or non-text view is skipped.
        val txtview = lvcontainer.findViewWithTag<View>(tag)
        if (txtview is TextView) {
            txtview.setTextColor(context.resources.getColor(color))
        }
        return this
    }

    fun addRightViewClick(tag: String, listener: OnClickListener?): MineToolBar {
        val lvcontainer = findViewById<LinearLayout>(R.id.bar_right_layout)!!
        // Unlike setTextColor, an unknown tag throws NullPointerException here.
        val img = lvcontainer.findViewWithTag<View>(tag)!!
        img.setOnClickListener(listener)
        return this
    }
}
