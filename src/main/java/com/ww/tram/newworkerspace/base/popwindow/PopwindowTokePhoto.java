/*
 * Shows a bottom popup from pop_show_take_photo and exposes its choose and takePhoto views through
 * the returned ui for the caller to wire. Cancel only dismisses.
 */
package com.ww.tram.newworkerspace.base.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.tram.R;

public class PopwindowTokePhoto extends BasePopwindow {
    public PopwindowTokePhoto(Context context) {
        super(context);
    }
    public WindowUI showChoose(View anchor) {
        View contentView = layoutInflater.inflate(R.layout.pop_show_take_photo,null);
        setContentView(contentView);
        ui.cancel = (TextView) contentView.findViewById(R.id.cancel);
        ui.choose = (TextView) contentView.findViewById(R.id.choose);

        ui.takePhoto = (TextView) contentView.findViewById(R.id.take_photo);
        ui.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.popupWindow.dismiss();
            }
        });
        // Height stays wrap-content, and width is the screen width less 50 px, so 1080 becomes
        // 1030.
        setHeightWidth(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils.getScreenWidth()-50);
        setAnimationStyle();
        setBg(0.5f);
        // Each call inflates a fresh layout and replaces the content view, so listeners set after
        // an earlier call do not carry over.
        ui.popupWindow.showAtLocation(anchor,
                Gravity.BOTTOM, 0,0);
        return ui;
    }
}
