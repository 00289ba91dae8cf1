/*
 * Builds CustomDialogs through DialogUtils from a mix of null and given texts, listeners and
 * content views, shows them, and checks which parts become GONE and which clicks dismiss the
 * dialog.
 */
package com.common.android.library_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_custom_dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialog that the pay-failure and logout pages build: what it shows and how it closes. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
	/**
	 * Built anew for every test, since JUnit makes a new instance for each test method.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void nullTextsHideTheirPartsAndNullListenerDismisses() {
		final boolean[] sure = {false};
		// Title, sub-title and content are null, so their views must be hidden; the cancel
		// listener is null and only the sure listener is given.
		CustomDialog dialog = DialogUtils.getInstance(activity).createDialog(null, null, "message", "cancel", "sure",
				null, null, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sure[0] = true;
					}
				});
		dialog.show();
		assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_title).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_sub_title).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_content).getVisibility());
		assertEquals("message", ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());

		dialog.findViewById(R.id.custom_dialog_sure).performClick();
		assertTrue(sure[0]);
		// A given listener takes the place of the dismiss, so the dialog stays open after sure is
		// clicked.
		assertTrue("a given listener decides itself", dialog.isShowing());

		// With a null listener, the cancel button dismisses the dialog by default.
		dialog.findViewById(R.id.custom_dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void contentOnlyDialogHasNoButtons() {
		TextView content = new TextView(activity);
		// With no message and no button texts, the whole button row and the message view are
		// hidden, and only the content view passed in is shown.
		CustomDialog dialog = DialogUtils.getInstance(activity).createDialog(null, null, null, null, null, content,
				null, null, false);
		dialog.show();
		assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_buttons).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.custom_dialog_message).getVisibility());
		assertTrue(content.isShown());
	}
}
