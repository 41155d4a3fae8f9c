/*
 * Contract for popup wrappers around PopupWindow that BasePopwindow implements; updateheight takes
 * width first, unlike setHeightWidth.
 */
package com.ww.tram.newworkerspace.base.popwindow;

import android.view.View;

public interface BasePopwindowInterface {
    void setOutsideTouchable(boolean b);
    void setFocusable(boolean b);
    void setTouchable(boolean b);
    void setHeightWidth(int height,int width);
    void updateheight(int width,int height);
    void setContentView(View contentView);
    void setBg(float f);
    void dismiss();
    void setAnimationStyle(int id);
}
