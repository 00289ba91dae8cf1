/*
 * Keeps one static spinner dialog; showProgress closes any earlier one before showing a new dialog
 * without a title.
 */
package com.common.android.library_common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One spinner dialog at a time for the login steps; back cancels it.
 */
public class ProgressUtil {
	private static Dialog dialog;

	public static void showProgress(Context context) {
		dismissProgress();
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(context));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void dismissProgress() {
		// Dismisses only a dialog that is showing, but clears the reference in every case so the
		// next show starts fresh.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
