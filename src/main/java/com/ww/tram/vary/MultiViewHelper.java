/*
 * Swaps a content view with a centered "no messages" text view placed beside it. The constructor
 * inserts the text view, hidden, into the content view's parent right after the content view, with
 * the same layout params. showNoMsg and restore then toggle which of the two is visible.
 */
package com.ww.tram.vary;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ww.tram.R;

/** Shows a "no messages" view in place of a content view, and brings the content back. */
public class MultiViewHelper {

    private final View contentView;
    private final TextView emptyView;

    public MultiViewHelper(Context context, View contentView) {
        this.contentView = contentView;
        emptyView = new TextView(context);
        emptyView.setText(R.string.older_no_msg);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        // The content view must already have a ViewGroup parent when this runs.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Sharing the layout params gives the empty view the content view's place and size.
        parent.addView(emptyView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
    }

    public void showNoMsg() {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void restore() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
