/*
 * Builds a CustomDialog from its layout's fixed views: title, subtitle, message, a content holder
 * and two buttons. Each text goes through setText, which hides the view when the text is null, and
 * each button goes through setButton, which falls back to dismissing. Views are looked up in the
 * dialog, so its layout must contain every id used here.
 */
package com.common.android.library_common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_custom_dialog.CustomDialog;

/**
 * Builds CustomDialogs. A null text hides its part; a null listener makes its button just close the
 * dialog.
 */
public class DialogUtils {
	private final Context context;

	private DialogUtils(Context context) {
		this.context = context;
	}

	public static DialogUtils getInstance(Context context) {
		// Creates a new helper on each call; it keeps only the context for the dialog.
		return new DialogUtils(context);
	}

	public CustomDialog createDialog(String title, String subTitle, String message, String cancelText, String sureText,
			View contentView, View.OnClickListener cancelListener, View.OnClickListener sureListener) {
		// Same as the full form, with cancelable true.
		return createDialog(title, subTitle, message, cancelText, sureText, contentView, cancelListener, sureListener,
				true);
	}

	/**
	 * @param cancelable whether back closes the dialog
	 */
	public CustomDialog createDialog(String title, String subTitle, String message, String cancelText, String sureText,
			View contentView, View.OnClickListener cancelListener, View.OnClickListener sureListener,
			boolean cancelable) {
		final CustomDialog dialog = new CustomDialog(context);
		dialog.setCancelable(cancelable);
		setText(dialog.findViewById(R.id.custom_dialog_title), title);
		setText(dialog.findViewById(R.id.custom_dialog_sub_title), subTitle);
		setText(dialog.findViewById(R.id.custom_dialog_message), message);
		ViewGroup content = dialog.findViewById(R.id.custom_dialog_content);
		if (contentView != null) {
			content.addView(contentView);
		} else {
			// With no content view, the holder is hidden so it takes no space.
			content.setVisibility(View.GONE);
		}
		setButton(dialog, dialog.findViewById(R.id.custom_dialog_cancel), cancelText, cancelListener);
		setButton(dialog, dialog.findViewById(R.id.custom_dialog_sure), sureText, sureListener);
		// When both button texts are null, the whole button row is hidden, not just the two
		// buttons.
		if (cancelText == null && sureText == null) {
			dialog.findViewById(R.id.custom_dialog_buttons).setVisibility(View.GONE);
		}
		return dialog;
	}

	private static void setText(TextView view, String text) {
		if (text == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(text);
		}
	}

	private static void setButton(final CustomDialog dialog, TextView button, String text,
			View.OnClickListener listener) {
		setText(button, text);
		// A given listener replaces the dismiss fallback entirely, so it must close the dialog
		// itself if that is wanted.
		if (listener != null) {
			button.setOnClickListener(listener);
		} else {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}
}
