/*
 * Controls a Toolbar's title and navigation arrow. The constructor installs the arrow's click
 * handler once. At click time that handler calls the listener from setOnLeftClickListener if one
 * is set, and otherwise finishes the activity, so a listener set later still takes effect. The
 * toolbar-only constructor passes no activity, so without a listener its arrow does nothing.
 */
package com.ww.tram.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Title and back arrow of the older screens' toolbar. The arrow finishes the activity unless a
 * listener is set.
 */
public class ToolBarManager {

    public interface OnClickListener {
        void onClick();
    }

    private final Activity activity;
    private final Toolbar toolbar;
    private OnClickListener leftListener;

    public ToolBarManager(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick();
                } else if (ToolBarManager.this.activity != null) {
                    ToolBarManager.this.activity.finish();
                }
            }
        });
    }

    public ToolBarManager(Toolbar toolbar) {
        this(null, toolbar);
    }

    public void showBackIcon(boolean show) {
        if (show) {
            // Uses AppCompat's own back-arrow drawable; passing null hides the arrow.
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        this.leftListener = listener;
    }
}
