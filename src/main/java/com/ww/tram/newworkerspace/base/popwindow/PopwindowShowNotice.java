/*
 * Shows a centered confirmation popup from pop_show_notice and returns the ui, so the caller can
 * set title and content and attach a handler to sure. Cancel only dismisses.
 */
package com.ww.tram.newworkerspace.base.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.tram.R;

public class PopwindowShowNotice extends BasePopwindow {
    public PopwindowShowNotice(Context context) {
        super(context);
    }
    public BasePopwindow.WindowUI showChoose(View anchor) {
        View contentView = layoutInflater.inflate(R.layout.pop_show_notice,null);
        setContentView(contentView);
        ui.cancel = (TextView) contentView.findViewById(R.id.cancel);
        ui.sure = (TextView) contentView.findViewById(R.id.sure);
        ui.title = (TextView) contentView.findViewById(R.id.title);
        ui.content = (TextView) contentView.findViewById(R.id.content);
        ui.cancel.setOnClickListener((view)-> ui.popupWindow.dismiss());
        // Height stays wrap-content, and width is 80% of the screen width truncated to int, so
        // 1080 px gives 864.
        setHeightWidth(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth()*0.8));
        setAnimationStyle();
        // Dims before showing; the base dismiss listener undoes it, including when cancel is
        // tapped.
        setBg(0.5f);
        ui.popupWindow.showAtLocation(anchor,
                Gravity.CENTER, 0,0);
        return ui;
    }
}
