/*
 * Holds toolbar settings filled in through a nested builder; colour and icon fields store resource
 * ids, and visibility is kept either as a View constant or as a boolean. The builder creates one
 * config when constructed, each setter writes straight into it, and build hands back that same
 * instance.
 */
package com.ww.baselibrary.widget.toolbar

import android.view.View

import com.ww.baselibrary.R

/**
 * Every field is public and mutable, so a built config can still be changed directly after build.
 */
class ToolBarConfig {

    /**
     * Defaults to an empty title, but the builder's setter also accepts null.
     */
    var titleTxt:String? = ""
    // 标题文字颜色
    var titleTxtColor = R.color.bg_white
    // 关闭图标
    var finishIcon = R.mipmap.app_back_black
    // 关闭按钮可见
    var finishVisiable = true
    // 是否Layout需要延伸(沉浸式使用)
    var setFitsSystemWindows = true
    // 背景颜色
    var toolbarBg = R.color.bg_white
    // StatusBar颜色(沉浸式使用)
    var statusBarColor = R.color.bg_transparent
    // StatusBar颜色变更
    var statusBarColorChange = false
    // StatusBar文字颜色
    var statusBarWordColorChange = false

    // 右边文字
    var barRightText:String = ""

    // 右边文字颜色
    var barRightTextColor = R.color.bg_black
    // 右边文字大小
    var barRightTextSize = 13f
    // 右边文字是否显示
    var barRightTextVisiable = View.GONE
    /**
     * Stays null unless set; since the right text defaults to GONE, nothing on the right is shown
     * or clickable until both are configured.
     */
    var barRightClickListener: View.OnClickListener? = null


    class Builder {
        /**
         * Nullable but never cleared here, so each safe call below always reaches the config.
         */
        private var toolBarConfig: ToolBarConfig? = ToolBarConfig()

        fun setTitle(title: String?): Builder {
            this.toolBarConfig?.titleTxt = title
            return this
        }

        fun setBarRightText(barRightText:String):Builder{
            this.toolBarConfig?.barRightText = barRightText
            return this
        }

        fun setBarRightClickListener(barRightClickListener: View.OnClickListener?):Builder{
            this.toolBarConfig?.barRightClickListener = barRightClickListener
            return this
        }

        /**
         * Takes a View visibility constant such as View.VISIBLE; without this call the right text
         * stays GONE.
         */
        fun setBarRightTextVisiable(barRightTextVisiable:Int):Builder{
            this.toolBarConfig?.barRightTextVisiable = barRightTextVisiable
            return this
        }

        fun setBarRightTextColor(barRightTextColor:Int):Builder{
            this.toolBarConfig?.barRightTextColor = barRightTextColor
            return this
        }

        fun setFinishIcon(finishIcon:Int):Builder{
            this.toolBarConfig?.finishIcon = finishIcon
            return this
        }

        fun setToolbarBg(toolbarBg:Int):Builder{
            this.toolBarConfig?.toolbarBg = toolbarBg
            return this
        }

        fun setTitleTxtColor(titleTxtColor:Int):Builder{
            this.toolBarConfig?.titleTxtColor = titleTxtColor
            return this
        }

        /**
         * Replaces the default of 13f.
         */
        fun setBarRightTextSize(barRightTextSize:Float):Builder{
            this.toolBarConfig?.barRightTextSize = barRightTextSize
            return this
        }

        fun setStatusBarColor(statusBarColor:Int):Builder{
            this.toolBarConfig?.statusBarColor = statusBarColor
            return this
        }

        fun setFinishVisiable(finishVisiable:Boolean):Builder{
            this.toolBarConfig?.finishVisiable = finishVisiable
            return this
        }

        fun setFitsSystemWindows(setFitsSystemWindows:Boolean):Builder{
            this.toolBarConfig?.setFitsSystemWindows = setFitsSystemWindows
            return this
        }

        fun setStatusBarColorChange(statusBarColorChange:Boolean):Builder{
            this.toolBarConfig?.statusBarColorChange = statusBarColorChange
            return this
        }

        fun setStatusBarWordColorChange(statusBarWordColorChange:Boolean):Builder{
            this.toolBarConfig?.statusBarWordColorChange = statusBarWordColorChange
            return this
        }

        /**
         * Returns the same object on every call, so setter calls made after build also change
         * configs already handed out.
         */
        fun build(): ToolBarConfig? {
            return toolBarConfig
        }
    }
}
