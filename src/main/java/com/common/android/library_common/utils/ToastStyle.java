/*
 * The Builder fills one style object field by field, and build returns that same object. Setters
 * called after build therefore still change the returned style.
 */
package com.common.android.library_common.utils;

import android.content.Context;

/**
 * The look of the app's toasts: colour and drawable resources, resolved by build().
 */
public class ToastStyle {
	/**
	 * Resolved colour value, not a resource id; it is 0 until set.
	 */
	public int backgroundColor;
	public int textColor;
	/**
	 * A drawable resource id, stored unresolved, unlike the colour fields.
	 */
	public int errorIcon;
	public int successIcon;
	public int errorColor;
	public int successColor;

	public static class Builder {
		private final Context context;
		private final ToastStyle style = new ToastStyle();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder backgroundColor(int colorRes) {
			// The colour is resolved at once with the builder's context, so later theme or
			// configuration changes do not affect it.
			style.backgroundColor = context.getResources().getColor(colorRes);
			return this;
		}

		public Builder textColor(int colorRes) {
			style.textColor = context.getResources().getColor(colorRes);
			return this;
		}

		public Builder errorIcon(int drawableRes) {
			style.errorIcon = drawableRes;
			return this;
		}

		public Builder successIcon(int drawableRes) {
			style.successIcon = drawableRes;
			return this;
		}

		public Builder errorColor(int colorRes) {
			style.errorColor = context.getResources().getColor(colorRes);
			return this;
		}

		public Builder successColor(int colorRes) {
			style.successColor = context.getResources().getColor(colorRes);
			return this;
		}

		public ToastStyle build() {
			// Unset fields stay 0.
			return style;
		}
	}
}
