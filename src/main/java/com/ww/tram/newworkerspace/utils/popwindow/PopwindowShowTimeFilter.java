/*
 * Shows a bottom popup from the pop_show_time_filter layout and returns a WindowUI carrying its
 * sure, title and location_type views.
 */
package com.ww.tram.newworkerspace.utils.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.base.popwindow.BasePopwindow;

public class PopwindowShowTimeFilter extends BasePopwindow {

    public PopwindowShowTimeFilter(Context context) {
        super(context);
    }

    public WindowUI showChoose(View view) {
        // Turning clipping off lets the popup extend beyond the screen bounds.
        ui.popupWindow.setClippingEnabled(false);
        View mMenuView = layoutInflater.inflate(R.layout.pop_show_time_filter, null);
        setContentView(mMenuView);
        // No click listener is set here, so confirming is left to the caller through the returned
        // WindowUI.
        ui.sure = mMenuView.findViewById(R.id.sure);
        ui.title = mMenuView.findViewById(R.id.title);
        ui.text1 = mMenuView.findViewById(R.id.location_type);
        setHeightWidth(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth());
        setAnimationStyle();
        ui.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return ui;
    }
}
