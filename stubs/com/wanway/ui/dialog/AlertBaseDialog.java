/*
 * Stand-in for the maker's com.wanway.ui.dialog.AlertBaseDialog (not published; written from its
 * callers): a confirmation dialog with a title, a message, a cancel button and a confirm button.
 */
package com.wanway.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertBaseDialog {

    private final AlertDialog.Builder builder;
    private OnRightClickListener rightClickListener;

    public AlertBaseDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertBaseDialog builder() {
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
        return this;
    }

    public AlertBaseDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertBaseDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertBaseDialog setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    public void show() {
        builder.show();
    }

    /** The confirm button was pressed (the dialog closes). */
    public interface OnRightClickListener {
        void onClick();
    }
}
