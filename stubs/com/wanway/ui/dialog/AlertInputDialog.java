/*
 * Stand-in for the maker's com.wanway.ui.dialog.AlertInputDialog (not published; written from its
 * callers): a dialog with a title, an optional message line and an input field holding a starting
 * value. Cancel closes it; confirm hands the typed text and the dialog to the listener, which closes
 * it when it accepts the value.
 */
package com.wanway.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertInputDialog {

    private final Context context;
    private final TextView msgView;
    private final EditText input;
    private String title;
    private OnRightClickListener rightClickListener;

    public AlertInputDialog(Context context) {
        this.context = context;
        msgView = new TextView(context);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
    }

    public AlertInputDialog builder() {
        return this;
    }

    public AlertInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The text the field starts with, cursor at its end. */
    public AlertInputDialog setValue(String value) {
        input.setText(value);
        input.setSelection(input.getText().length());
        return this;
    }

    /** An android.text.InputType value for the field (1 text, 2 number, ...). */
    public AlertInputDialog setInputType(int type) {
        input.setInputType(type);
        return this;
    }

    public AlertInputDialog setHideMsg(boolean hide) {
        msgView.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertInputDialog setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        layout.addView(msgView);
        layout.addView(input);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Confirm does not close the dialog by itself: the listener decides.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(input.getText().toString(), dialog);
                }
            }
        });
    }

    public interface OnRightClickListener {
        void onClick(String value, Dialog dialog);
    }
}
