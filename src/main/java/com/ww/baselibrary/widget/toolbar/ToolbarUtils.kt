/*
 * Preset factory for ToolBarConfig: the getBuild methods return a fresh builder on each call so
 * callers can adjust it before build, while the two default methods build a preset immediately.
 */
package com.ww.baselibrary.widget.toolbar

import com.ww.baselibrary.R

class ToolbarUtils {
    companion object {
        /**
         * 创建一个默认的ToolBar样式出来
         */
        fun getTramDefaultToolbar(title: String?): ToolBarConfig? {
            return getBuild(title).build()
        }

        /**
         * Same as getTramDefaultToolbar but from the Ddc preset.
         */
        fun getDdcDefaultToolbar(title: String?): ToolBarConfig? {
            return getBuildDdc(title).build()
        }

        /**
         * Differs from getBuildDdc only in the title colour resource, bg_black here versus
         * font_black there.
         */
        fun getBuild(title: String?): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishIcon(R.mipmap.app_back_black)
                .setFinishVisiable(true)
                .setStatusBarColor(R.color.bg_white)
                .setTitle(title)
                .setTitleTxtColor(R.color.bg_black)
                .setToolbarBg(R.color.bg_white)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }

        fun getBuildDdc(title: String?): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishIcon(R.mipmap.app_back_black)
                .setFinishVisiable(true)
                .setTitle(title)
                .setTitleTxtColor(R.color.font_black)
                .setToolbarBg(R.color.bg_white)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }

        /**
         * Hides the back icon and makes the background transparent; fields not set here, such as
         * finishIcon and the title colour, keep ToolBarConfig's defaults.
         */
        fun getBuildBlank(): ToolBarConfig.Builder {
            return ToolBarConfig.Builder()
                .setFinishVisiable(false)
                .setTitle("")
                .setToolbarBg(R.color.bg_transparent)
                .setStatusBarColor(R.color.bg_white)
                .setStatusBarColorChange(true)
                .setStatusBarWordColorChange(true)
        }
    }
}
