/*
 * init returns at once and leaves the activity untouched.
 */
package com.common.android.library_common.utils.ui;

import android.app.Activity;

/**
 * Window set-up that runs before setContentView. Nothing is needed on this host.
 */
public class ActivityInit {
	public static void init(Activity activity) {
	}
}
