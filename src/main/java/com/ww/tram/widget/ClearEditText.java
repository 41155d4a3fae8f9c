/*
 * Edit text that shows a clear icon at its end while it has text, once setNeedIcon(true) is
 * called. A TextWatcher calls updateIcon on every change, and updateIcon sets or removes the end
 * compound drawable. onTouchEvent treats a release over that drawable as a clear: it empties the
 * text and calls the clear listener. setActionListener routes keyboard action-key presses to one
 * callback.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit field with a clear icon at its end (shown while it holds text, when wanted) and a listener
 * for the keyboard's action key.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnActionClickListener {
        void onAction();
    }

    public interface OnClearClickListener {
        void onClick();
    }

    /**
     * Off by default, so no icon shows until setNeedIcon(true).
     */
    private boolean needIcon;
    private OnClearClickListener clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from a clear tap, which removes the
                // icon again.
                updateIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setNeedIcon(boolean needIcon) {
        this.needIcon = needIcon;
        // Applied at once, so turning it on while text is present shows the icon without waiting
        // for an edit.
        updateIcon();
    }

    public void setActionListener(final OnActionClickListener listener) {
        setOnEditorActionListener((v, actionId, event) -> {
            // Fires for any explicit IME action. For the unspecified action (an Enter key), it
            // fires only on key-down or when there is no event, so one Enter press does not fire
            // twice. Returning true consumes the event.
            if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED || event == null || event.getAction() == 0) {
                listener.onAction();
                return true;
            }
            return false;
        });
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    private void updateIcon() {
        // The icon is sized to the text size in pixels, e.g. 42 by 42 for a 42px text size.
        Drawable icon = needIcon && length() > 0
                ? getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (icon != null) {
            icon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        }
        Drawable[] d = getCompoundDrawables();
        // Only the end slot is replaced; the start, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], icon, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - icon.getBounds().width()) {
            setText("");
            if (clearListener != null) {
                clearListener.onClick();
            }
            // Returning true skips the normal editing handling for this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
