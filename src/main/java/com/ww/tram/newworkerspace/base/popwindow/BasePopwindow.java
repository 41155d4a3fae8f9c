/*
 * Wraps an Android PopupWindow so subclasses can inflate a layout, put its views into the shared
 * WindowUI holder and show it. The constructor builds the window once with its size, animation and
 * touch settings. A subclass then sets the content view, fills the ui fields it needs, sizes the
 * window, dims the host activity with setBg and shows it. Any dismissal runs the listener that
 * restores full activity alpha, so dimming and undimming stay paired.
 */
package com.ww.tram.newworkerspace.base.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.tram.R;

public class BasePopwindow implements BasePopwindowInterface {
    protected BasePopwindow(Context context) {
        mContext = context;
        ui = new WindowUI();
        layoutInflater = LayoutInflater.from(context);
        // Starts at WRAP_CONTENT in both dimensions, and a setHeightWidth call that passes
        // MATCH_PARENT keeps that size.
        ui.popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ui.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ui.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        ui.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whenever the popup closes, this returns the activity to full opacity and clears
                // the dim flag, whether the close came from a cancel button, an outside touch or
                // dismiss().
                setBg(1.0f);
            }
        });
        ui.popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key input, which an EditText such as input_1 needs before
        // it can receive typing.
        ui.popupWindow.setFocusable(true);
        ui.popupWindow.setTouchable(true);
        // The screen size is read once here and kept in these fields; nothing in this class
        // refreshes them later.
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
    }

    protected WindowUI ui;
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected int screenHeight;
    protected int screenWidth;

    /**
     * Holder shared by the base and its subclasses: the constructor sets popupWindow and
     * setContentView sets rootView. Every other view field stays null until a subclass assigns it
     * from its inflated layout.
     */
    public class WindowUI {

        public TextView close;

        public TextView title;

        public TextView content;

        public EditText input_1;

        public TextView text1;

        public TextView text2;

        public TextView sure;

        public TextView cancel;

        public View layout;

        public PopupWindow popupWindow;

        public ListView mListView;

        public TextView text3;

        public RadioGroup rg;

        public TextView install;

        public ImageView image;

        public View rootView;

        public TextView choose;

        public TextView takePhoto;

        public ProgressBar progressBar;

        public TextView reset;

        public GridView gridView;

        public RecyclerView recyclerView;

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public TextView getInstall() {
            return install;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getContent() {
            return content;
        }

        public TextView getSure() {
            return sure;
        }

        public TextView getCancel() {
            return cancel;
        }

        public View getLayout() {
            return layout;
        }

        public EditText getInput_1() {
            return input_1;
        }

        public ListView getListView() {
            return mListView;
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }

        public GridView getGridView() {
            return gridView;
        }

        public void setGridView(GridView gridView) {
            this.gridView = gridView;
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        ui.popupWindow.setOutsideTouchable(touchable);
    }

    public void setFocusable(boolean flag) {
        ui.popupWindow.setFocusable(flag);
    }
    public void setTouchable(boolean touchable) {
        ui.popupWindow.setTouchable(touchable);
    }
    // A value of -1 (MATCH_PARENT) leaves the current size unchanged
    public void setHeightWidth(int height,int width) {
        if(height!=ViewGroup.LayoutParams.MATCH_PARENT)
            ui.getPopupWindow().setHeight(height);
        if(width!=ViewGroup.LayoutParams.MATCH_PARENT)
            ui.getPopupWindow().setWidth(width);
    }

    /**
     * Resizes through PopupWindow.update with width first, the reverse of setHeightWidth's order,
     * so updateheight(500, 300) gives width 500 and height 300.
     */
    public void updateheight(int width,int height) {
        ui.getPopupWindow().update(width,height);
    }

    public void setContentView(View contentView) {
        // Also keeps the view in ui.rootView, so callers can reach the inflated layout from the
        // WindowUI they get back.
        ui.rootView = contentView;
        ui.getPopupWindow().setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // The guards skip the call when the window is missing or hidden, so a repeated or early
        // call does nothing.
        if (ui != null
                && ui.popupWindow != null && ui.popupWindow.isShowing())
            ui.popupWindow.dismiss();
    }
    // Dims the activity window behind the popup (flag 2 = FLAG_DIM_BEHIND)
    public void setBg(float f) {
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = f;
        // Any alpha other than 1.0 adds dimming, such as the 0.5 from the show methods. Exactly
        // 1.0, which the dismiss listener sends, removes it.
        if (f != 1.0F) {
            ((Activity)mContext).getWindow().addFlags(2);
        } else {
            ((Activity)mContext).getWindow().clearFlags(2);
        }

        ((Activity)mContext).getWindow().setAttributes(lp);
    }
    public void setAnimationStyle(int resId) {
        ui.popupWindow.setAnimationStyle(resId);
    }
    public void setAnimationStyle() {
        ui.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }
}
