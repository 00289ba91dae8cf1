/*
 * A lazily created, synchronized singleton holding one style. getStyle returns null until setStyle
 * has run, and later setStyle calls replace it for all callers.
 */
package com.common.android.library_common.utils;

import android.content.Context;

/**
 * Holds the style that ToastUtils gives its toasts.
 */
public class ToastManager {
	private static ToastManager instance;
	private ToastStyle style;

	public static synchronized ToastManager getInstance(Context context) {
		if (instance == null) {
			instance = new ToastManager();
		}
		return instance;
	}

	public void setStyle(ToastStyle style) {
		this.style = style;
	}

	public ToastStyle getStyle() {
		return style;
	}
}
