/*
 * Horizontal bar of equal-width text tabs built in code. addTab appends a TextView that carries
 * its tag and the position it had when added. select(int) recolors every tab, highlighting the one
 * at that position, and reports the position and tag to the listener. select(String) finds tabs by
 * tag and routes each match to select(int). Tapping a tab calls select with its stored position.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of text tabs, each with a tag; the chosen one is highlighted and reported. */
public class BottomTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int position, String tag);
    }

    private OnTabChangeListener listener;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar addTab(String title, String tag) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTag(tag);
        tab.setGravity(Gravity.CENTER);
        // The position is captured before addView, so the first tab gets 0, the second 1, and so
        // on.
        final int position = getChildCount();
        tab.setOnClickListener(v -> select(position));
        // Width 0 with weight 1 splits the row evenly, e.g. four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void select(int position) {
        // Every tab is repainted on each call, so the old highlight is cleared without being
        // tracked. The listener runs even if that position was already selected.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#3D93FB") : Color.parseColor("#666666"));
        }
        if (listener != null) {
            listener.onTabChange(position, (String) getChildAt(position).getTag());
        }
    }

    /** Chooses the tab with this tag; an unknown tag changes nothing. */
    public void select(String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            // tag must be non-null, since equals is called on it against each child's tag.
            if (tag.equals(getChildAt(i).getTag())) {
                select(i);
            }
        }
    }
}
