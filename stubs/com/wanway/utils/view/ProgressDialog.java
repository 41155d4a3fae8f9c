/*
 * Stand-in for the maker's com.wanway.utils.view.ProgressDialog (not published; written from its
 * callers): a modal "please wait" dialog with a spinner and a tip text.
 */
package com.wanway.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog {

    private final Dialog dialog;
    private final TextView tips;

    public ProgressDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        tips = new TextView(context);
        tips.setGravity(Gravity.CENTER);
        tips.setVisibility(View.GONE);
        layout.addView(tips);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /** The text under the spinner; an empty one hides it. */
    public void setTips(String text) {
        tips.setText(text);
        tips.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the dialog for good (the owner is going away). */
    public void clear() {
        dialog.dismiss();
    }
}
