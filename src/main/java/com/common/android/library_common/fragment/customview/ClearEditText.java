/*
 * Keeps the right compound drawable in step with focus and text: a text watcher and the focus
 * callback both call updateClearIcon, and onTouchEvent consumes a touch release inside the icon's
 * strip to empty the text.
 */
package com.common.android.library_common.fragment.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that shows a clear icon at its end while it holds text and has focus; a tap on the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		clearIcon = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The icon is sized to the text size in pixels, because setCompoundDrawables draws a
		// drawable only when its bounds are already set.
		int size = (int) getTextSize();
		clearIcon.setBounds(0, 0, size, size);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateClearIcon();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		updateClearIcon();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	private void updateClearIcon() {
		Drawable[] d = getCompoundDrawables();
		// clearIcon is null until init runs, so a call before then shows nothing; the left, top
		// and bottom drawables are always kept as they were.
		boolean show = clearIcon != null && hasFocus() && length() > 0;
		setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: a width of 600, right padding of 20 and an icon of 48 make any release at x 532
		// or more clear the text.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
