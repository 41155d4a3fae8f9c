/*
 * Extends the AppCompat alert dialog builder so that a list dialog can be given its own divider.
 * The setters only store a drawable and a height. create lets the base builder make the dialog,
 * then applies both to its list view, but only when a drawable was supplied and the dialog has a
 * list.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;

import com.ww.tram.newworkerspace.MineApplication;

public class AlertListDialog extends AlertDialog {

    protected AlertListDialog(@NonNull Context context) {
        super(context);
    }

    protected AlertListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected AlertListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class ListBuilder extends Builder {

        private Drawable divider;
        private int dividerHeight;

        public ListBuilder setDivider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public ListBuilder setDividerColorRes(int color) {
            // The color is looked up through the application context's resources, not through the
            // builder's own context.
            this.divider = new ColorDrawable(MineApplication.Companion.getContext().getResources().getColor(color));
            return this;
        }

        /**
         * Takes a packed color value, not a resource id; setDividerColorRes is the overload for
         * resource ids.
         */
        public ListBuilder setDivider(int color) {
            this.divider = new ColorDrawable(color);
            return this;
        }

        public ListBuilder setDividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        public ListBuilder setDividerHeightRes(int dimen) {
            // getDimension returns pixels as a float, and the cast drops the fraction. For
            // example, 2.75 becomes 2.
            this.dividerHeight = (int) getContext().getResources().getDimension(dimen);
            return this;
        }

        public ListBuilder(@NonNull Context context) {
            super(context);
        }

        public ListBuilder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            ListView listView = dialog.getListView();
            // getListView is null when the dialog has no list, and a height set without a drawable
            // is ignored. If a drawable was set but no height, the default 0 is passed.
            if (null != listView) {
                if (null != divider) {
                    listView.setDivider(divider);
                    listView.setDividerHeight(dividerHeight);
                }
            }
            return dialog;
        }
    }

}
