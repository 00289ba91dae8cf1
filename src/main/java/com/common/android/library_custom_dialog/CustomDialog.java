/*
 * Built with the CustomDialog theme, it inflates its layout in the constructor and resizes its
 * window every time it starts.
 */
package com.common.android.library_custom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.common.android.library_common.R;

/**
 * The maker's common dialog: title, sub-title, message, an optional content view and a
 * cancel/sure pair (layout custom_dialog). DialogUtils fills it.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context, R.style.CustomDialog);
		setContentView(R.layout.custom_dialog);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 80% of the screen width, whatever the content view asks for.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// For example, a 1080px-wide screen gives 864px; the height is left as it was.
		lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
		// setAttributes is needed for the changed width to apply to the window.
		getWindow().setAttributes(lp);
	}
}
