package com.ww.instructlibrary.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off, so a list inside a
 * scrolling parent lays out all its rows.
 */
public class ScrollEnabledLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollEnabledLinearLayoutManager(Context context) {
        super(context);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
