/*
 * Holds the settings for a screen's toolbar and status bar: resource ids for colors and the back
 * icon, visibility flags, the title, and a right-hand text with its click handler. Each field
 * starts with a default and can be set directly or through the nested Builder. Each Builder setter
 * writes one field and returns the Builder for chaining. build hands back the very instance the
 * Builder edits, so setter calls made after build still change the returned config.
 */
package com.ww.tram.newworkerspace.widget.toolbar

import android.view.View
import com.ww.tram.R

class ToolBarConfig {

  //status bar
  var statusBarWordColorChange: Boolean = false

  var setFitsSystemWindows = true
  /**
   * This holds a color resource id, not a color value; the same is true of toolbarBg,
   * titleTxtColor and barRightTextColor.
   */
  var statusBarColor: Int = R.color.bg_transparent
  var statusBarColorChange: Boolean = false

  //content
  var toolbarBg = R.color.bg_white

  //finish
  var finishVisiable: Boolean = true
  var finishIcon = R.mipmap.app_back_black

  //title
  var titleTxt: String? = ""
  var titleTxtColor = R.color.bg_white

  //bar right txt
  var barRightTextVisiable: Int = View.GONE
  /**
   * barRightTextVisiable, above, is a View visibility constant that defaults to GONE.
   */
  var barRightText: String = ""
  var barRightTextColor: Int = R.color.bg_black
  var barRightClickListener: View.OnClickListener? = null

  class Builder {

    /**
     * It is assigned only here, so it is non-null in practice despite its nullable type.
     */
    private var toolBarConfig: ToolBarConfig? = ToolBarConfig()

    fun setTitle(title: String?): Builder {
      toolBarConfig?.titleTxt = title
      return this
    }

    fun setBarRightText(barRightText: String): Builder {
      toolBarConfig?.barRightText = barRightText
      return this
    }

    fun setBarRightClickListener(barRightClickListener: View.OnClickListener?): Builder {
      toolBarConfig?.barRightClickListener = barRightClickListener
      return this
    }

    fun setBarRightTextVisiable(barRightTextVisiable: Int): Builder {
      toolBarConfig?.barRightTextVisiable = barRightTextVisiable
      return this
    }

    fun setBarRightTextColor(barRightTextColor: Int): Builder {
      toolBarConfig?.barRightTextColor = barRightTextColor
      return this
    }

    fun setFinishIcon(finishIcon: Int): Builder {
      toolBarConfig?.finishIcon = finishIcon
      return this
    }

    fun setToolbarBg(toolbarBg: Int): Builder {
      toolBarConfig?.toolbarBg = toolbarBg
      return this
    }

    fun setTitleTxtColor(titleTxtColor: Int): Builder {
      toolBarConfig?.titleTxtColor = titleTxtColor
      return this
    }

    fun setStatusBarColor(statusBarColor: Int): Builder {
      toolBarConfig?.statusBarColor = statusBarColor
      return this
    }

    fun setFinishVisiable(finishVisiable: Boolean): Builder {
      toolBarConfig?.finishVisiable = finishVisiable
      return this
    }

    fun setFitsSystemWindows(setFitsSystemWindows: Boolean): Builder {
      toolBarConfig?.setFitsSystemWindows = setFitsSystemWindows
      return this
    }

    fun setStatusBarColorChange(statusBarColorChange: Boolean): Builder {
      toolBarConfig?.statusBarColorChange = statusBarColorChange
      return this
    }

    fun setStatusBarWordColorChange(statusBarWordColorChange: Boolean): Builder {
      toolBarConfig?.statusBarWordColorChange = statusBarWordColorChange
      return this
    }

    /**
     * Returns the shared instance, not a copy, so calling build twice yields the same object.
     */
    fun build(): ToolBarConfig? {
      return toolBarConfig
    }
  }
}
