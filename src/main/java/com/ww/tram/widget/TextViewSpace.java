/*
 * Shows text with a narrow no-break space after each character except between two Latin letters,
 * the width being set by spacing. setText keeps the caller's text and getText returns it
 * unchanged, while the displayed copy carries the extra spaces.
 */
package com.ww.tram.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewSpace extends TextView {

	public class Spacing {
		public static final float NORMAL = 0f;
	}

	private float spacing = Spacing.NORMAL;
	private CharSequence originalText;

	public TextViewSpace(Context context) {
		super(context);
	}

	public TextViewSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewSpace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getSpacing() {
		return this.spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
		applySpacing();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// The given BufferType is not used, because applySpacing always sets a spannable.
		originalText = text;
		applySpacing();
	}

	@Override
	public CharSequence getText() {
		return originalText;
	}

	private void applySpacing() {
		if (originalText == null)
			return;
		StringBuilder builder = new StringBuilder();
		boolean[] inserted = new boolean[originalText.length() * 2];
		for (int i = 0; i < originalText.length(); i++) {
			builder.append(originalText.charAt(i));
			// Example: "ab1" becomes a, b, space, 1, since only the a-b pair is two letters.
			if (i + 1 < originalText.length()
					&& !(isEnglish("" + originalText.charAt(i)) && isEnglish("" + originalText.charAt(i + 1)))) {
				builder.append("\u00A0");
				inserted[builder.length() - 1] = true;
			}
		}

		SpannableString finalText = new SpannableString(builder.toString());
		if (builder.toString().length() > 1) {
			for (int i = 1; i < builder.toString().length(); i++) {
				if (inserted[i])
					finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(finalText, BufferType.SPANNABLE);
	}

	public static boolean isEnglish(String charaString) {
		// matches() needs the whole string to match, so a one-character string passes only if it
		// is a Latin letter.
		return charaString.matches("^[a-zA-Z]*");
	}
}
