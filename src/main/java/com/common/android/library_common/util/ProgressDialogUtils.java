/*
 * Keeps a single static ProgressDialog; show replaces any earlier one, and cancelling the dialog
 * cancels the given request.
 */
package com.common.android.library_common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.common.android.library_common.network.Cancelable;

/**
 * One progress dialog at a time, on the main thread; pressing back cancels its request.
 */
public class ProgressDialogUtils {
	private static ProgressDialog dialog;

	public static void show(Context context, final Cancelable cancelable) {
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setCancelable(true);
		// Taps outside do nothing; only back cancels the dialog and so calls cancelable.cancel().
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				cancelable.cancel();
			}
		});
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				// Any exception from dismiss is ignored, and the reference is cleared either way.
				dialog.dismiss();
			} catch (Exception ignored) {
			}
			dialog = null;
		}
	}
}
