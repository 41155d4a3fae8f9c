/*
 * Builds preset toolbar configurations. getBuild gives a white toolbar with a black title and a
 * visible back icon. getBuildBlank gives a transparent toolbar with an empty title and no back
 * button. Both set a white status bar and turn on both status-bar change flags, and both return
 * the Builder so callers can override fields before calling build.
 */
package com.ww.tram.newworkerspace.widget.toolbar

import com.ww.tram.R

class ToolbarUtils {

  companion object {

    fun getTramDefaultToolbar(title: String?): ToolBarConfig?{
      return getBuild(title).build()
    }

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

    fun getBuildBlank(): ToolBarConfig.Builder {
      return ToolBarConfig.Builder()
        .setFinishVisiable(false)
        .setStatusBarColor(R.color.bg_white)
        .setTitle("")
        .setToolbarBg(R.color.bg_transparent)
        .setStatusBarColor(R.color.bg_white)
        .setStatusBarColorChange(true)
        .setStatusBarWordColorChange(true)
    }
  }
}
