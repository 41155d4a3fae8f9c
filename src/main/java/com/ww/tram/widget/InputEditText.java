/*
 * Frame layout that wraps one single-line EditText it creates itself, so layouts can treat the
 * field as one view. The constructor copies the inputType attribute from the XML onto the inner
 * field. The other methods pass text, focus and change listeners through to it, and getEditText
 * exposes it for anything else.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** An input field wrapped as one view: its text as a String, focus, and a listener for each change. */
public class InputEditText extends FrameLayout {

    public interface OnTextChangedListener {
        void change(String text);
    }

    private final EditText editText;

    public InputEditText(Context context) {
        this(context, null);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        if (attrs != null) {
            // Reads inputType from the Android namespace of the XML attributes; if it is absent,
            // the field keeps its current type.
            editText.setInputType(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", editText.getInputType()));
        }
        // The field fills the frame's width and wraps its height.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Each call adds another watcher and none is removed, so calling it twice reports every change
     * twice.
     */
    public void setOnTextChanged(final OnTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole text after each change, e.g. typing "ab" gives "a" and then
                // "ab"; setText also triggers it.
                listener.change(s.toString());
            }
        });
    }
}
