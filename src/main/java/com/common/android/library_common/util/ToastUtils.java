/*
 * Shows short toasts, restyling the text when ToastManager supplies a style; a null context or
 * empty text shows nothing.
 */
package com.common.android.library_common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.library_common.utils.ToastManager;
import com.common.android.library_common.utils.ToastStyle;

public class ToastUtils {

	public static void show(Context context, String text) {
		if (context != null && !TextUtils.isEmpty(text)) {
			// Using the application context keeps the toast from holding on to an activity.
			Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
			ToastStyle style = ToastManager.getInstance(context).getStyle();
			if (style != null) {
				// The app's style (ToastManager): its text and background colours.
				TextView view = new TextView(context.getApplicationContext());
				// 10dp in pixels: at density 3 this gives 30 vertical and 60 horizontal padding.
				int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
				view.setPadding(2 * pad, pad, 2 * pad, pad);
				view.setText(text);
				view.setTextColor(style.textColor);
				view.setBackgroundColor(style.backgroundColor);
				toast.setView(view);
			}
			toast.show();
		}
	}

	public static void show(Context context, int resId) {
		if (context != null) {
			// The resource is resolved here, so an empty string still shows nothing.
			show(context, context.getString(resId));
		}
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}
}
