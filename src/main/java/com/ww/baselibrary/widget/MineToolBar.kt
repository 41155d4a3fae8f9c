/*
 * Toolbar that inflates a fixed layout into itself and offers chainable setters, each returning
 * the same toolbar, for the title, right-side text, back icon, a centre slot and a row of
 * right-side views. Views added to that row carry a string tag, and later calls use that tag to
 * find them again for recolouring or click listeners. The back flag is read only in
 * setLeftClickListener, so setIsFinish must come before that call to take effect.
 */
package com.ww.baselibrary.widget

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar

import com.blankj.utilcode.util.SizeUtils
import com.ww.baselibrary.R

/**
 * 自定义Toolbar
 */
class MineToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {

    // 点击左箭头时是否直接关闭页面(需在init之前初始化)
    private var backIsFinish = true

    /**
     * Inflation must run first because every setter finds its child views by id with a non-null
     * assertion; zeroing both insets lets the inflated layout span the full width. backIsFinish is
     * still true here, so the back icon starts out finishing the hosting Activity.
     */
    init{
        LayoutInflater.from(context).inflate(R.layout.base_toolbar_normal, this)
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0,0)

        this.setLeftClickListener(null)
    }

    fun setStatusbarTopMargin(): MineToolBar {
        return setStatusbarTopMargin(false)
    }

    /**
     * With false, the status bar height replaces any earlier top margin, so repeated calls do not
     * stack; with true, nothing changes. Only RelativeLayout, LinearLayout and ConstraintLayout
     * params get the margin, so the toolbar must already sit in such a parent.
     */
    fun setStatusbarTopMargin(setFitsSystemWindows: Boolean):MineToolBar{
        if(!setFitsSystemWindows) {
            if (this.layoutParams is RelativeLayout.LayoutParams) {
                (this.layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            } else if (this.layoutParams is LinearLayout.LayoutParams) {
                (this.layoutParams as LinearLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            } else if (this.layoutParams is ConstraintLayout.LayoutParams) {
                (this.layoutParams as ConstraintLayout.LayoutParams).topMargin = getStatusBarHeight().toInt()
            }
            // Reassigning the params requests a new layout so the changed margin is applied.
            this.setLayoutParams(this.layoutParams);
        }
        return this
    }

    /**
     * 设置标题
     */
    fun setBarTitle(color: Int, title: String?): MineToolBar {
        return setBarTitle(color, title, View.VISIBLE)
    }

    /**
     * 设置标题
     */
    fun setBarTitle(color: Int, title: String?, visiable: Int): MineToolBar {
        // color is a colour resource id resolved through resources, not a colour value; visiable
        // takes a View visibility constant.
        findViewById<TextView>(R.id.bar_title)!!.apply {
            this.setTextColor(resources.getColor(color))
            this.visibility = visiable
            this.text = title
        }
        return this
    }

    /**
     * 设置右面文字
     */
    fun setBarRight(color: Int, title: String): MineToolBar {
        return setBarRight(color, title, View.VISIBLE)
    }

    /**
     * 设置右面文字
     */
    fun setBarRight(color: Int, title: String, visiable: Int): MineToolBar {
        findViewById<TextView>(R.id.bar_right)!!.apply {
            this.setTextColor(resources.getColor(color))
            this.visibility = visiable
            this.text = title
        }
        return this
    }

    /**
     * 设置右边字体大小
     */
    fun setBarRightTextSize(px: Float): MineToolBar {
        findViewById<TextView>(R.id.bar_right)!!.apply {
            // TextView reads this plain float as scaled pixels (sp), so 13f means 13sp.
            this.textSize = px
        }
        return this
    }

    /**
     * 设置左箭头图标
     */
    fun setLeftIcon(res: Int): MineToolBar {
        findViewById<ImageView>(R.id.bar_left)!!.apply {
            this.setImageResource(res)
        }
        return this
    }

    /**
     * 设置左箭头可见性
     */
    fun setLeftVisiable(visiable: Int): MineToolBar {
        findViewById<ImageView>(R.id.bar_left)!!.apply {
            this.visibility = visiable
        }
        return this
    }

    fun setBarCenterView(view:View):MineToolBar{
        // Each call adds another child to the frame, so repeated calls stack views instead of
        // replacing the earlier one.
        findViewById<FrameLayout>(R.id.bar_center_layout)!!.apply {
            addView(view)
        }
        return this
    }

    /**
     * Only stores the flag; the back icon keeps its current listener until setLeftClickListener
     * runs again.
     */
    fun setIsFinish(isFinish:Boolean):MineToolBar{
        this.backIsFinish = isFinish
        return this
    }

    fun setLeftClickListener(listener: OnClickListener?): MineToolBar {
        findViewById<ImageView>(R.id.bar_left)!!.apply {
            // When true, the passed listener is ignored; the click finishes the Activity, or does
            // nothing if the context is not an Activity.
            if (backIsFinish) {
                this.setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View?) {
                        if (this@MineToolBar.context is Activity) {
                            (this@MineToolBar.context as Activity).finish()
                        }
                    }

                })
            } else {
                this.setOnClickListener(listener)
            }
        }
        return this
    }

    fun setRightClickListener(listener: OnClickListener?): MineToolBar {
        findViewById<View>(R.id.bar_right)!!.apply {
            this.setOnClickListener(listener)
        }
        return this
    }

    fun getStatusBarHeight(): Float {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0f
        // A zero id means the platform dimension was not found, and the height then stays 0.
        if (resId > 0) {
            // The value is in pixels as a float; callers truncate it with toInt, e.g. 73.5 becomes
            // 73.
            statusBarHeight = resources.getDimension(resId)
        }
        return statusBarHeight
    }

    fun addRightImageView(icon:Int,tag:String):MineToolBar{
        val rightLayout = findViewById<View>(R.id.bar_right_layout) as LinearLayout
        val image = ImageView(context)
        image.setImageResource(icon)
        // setTextColor and addRightViewClick find this view by the tag; if two views share a tag,
        // findViewWithTag returns the first match.
        image.tag = tag
        // 8dp applied on every side, e.g. 24px at density 3.
        val padding = SizeUtils.dp2px(8F)
        image.setPadding(padding, padding, padding, padding)
        rightLayout.addView(image)
        return this
    }

    fun addRightView(view:View,tag:String):MineToolBar{
        val rightLayout = findViewById<View>(R.id.bar_right_layout) as LinearLayout
        view.tag = tag
        rightLayout.addView(view)
        return this
    }

    fun addRightImageTxtView(icon:Int,text:String,tag:String):MineToolBar{
        val rightLayout = findViewById<View>(R.id.bar_right_layout) as LinearLayout
        val textview = TextView(context)
        val drawable = resources.getDrawable(icon)
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size here or the icon would not appear.
        drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        textview.setCompoundDrawables(drawable,null,null,null)
        textview.compoundDrawablePadding = SizeUtils.dp2px(5F).toInt()
        textview.text = text
        textview.tag = tag
        val padding= SizeUtils.dp2px(8F)
        textview.setPadding(padding, padding, padding, padding)
        rightLayout.addView(textview)
        return this
    }

    /**
     * 设置Tag对应View的字体颜色
     */
    fun setTextColor(tag:String,color:Int):MineToolBar{
        val rightLayout = findViewById<View>(R.id.bar_right_layout) as LinearLayout
        val textView = rightLayout.findViewWithTag<View>(tag)
        // Only TextViews are recoloured; an ImageView under the tag, or a tag with no match, is
        // skipped.
        if(textView is TextView){
            textView.setTextColor(context.resources.getColor(color))
        }
        return this
    }

    /**
     * 右边View点击回调
     */
    fun addRightViewClick(tag:String,listener: OnClickListener?):MineToolBar{
        val rightLayout = findViewById<View>(R.id.bar_right_layout) as LinearLayout
        // The tag must belong to a view already added to the right row.
        val image = rightLayout.findViewWithTag<View>(tag)
        image.setOnClickListener(listener)
        return this
    }
}
