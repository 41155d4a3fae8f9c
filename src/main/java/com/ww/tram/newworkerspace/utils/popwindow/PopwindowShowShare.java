/*
 * Shows a bottom popup with share choices from the pop_show_share layout and returns a WindowUI
 * holding its views. Each showChoose call inflates a fresh layout and replaces the content before
 * showing.
 */
package com.ww.tram.newworkerspace.utils.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.base.popwindow.BasePopwindow;

public class PopwindowShowShare extends BasePopwindow {

    public PopwindowShowShare(Context context) {
        super(context);
    }

    public WindowUI showChoose(View view) {
        ui.popupWindow.setClippingEnabled(false);
        View mMenuView = layoutInflater.inflate(R.layout.pop_show_share, null);
        setContentView(mMenuView);
        // Only cancel gets a listener here, and it dismisses the popup; the caller wires wx, qq,
        // link and rg through the returned WindowUI.
        mMenuView.findViewById(R.id.cancel).setOnClickListener(v -> ui.popupWindow.dismiss());
        ui.text1 = mMenuView.findViewById(R.id.wx);
        ui.text2 = mMenuView.findViewById(R.id.qq);
        ui.text3 = mMenuView.findViewById(R.id.link);
        ui.rg       =  mMenuView.findViewById(R.id.rg);
        setHeightWidth(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth());
        setAnimationStyle();
        setBg(0.2f);
        ui.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return ui;
    }
}
