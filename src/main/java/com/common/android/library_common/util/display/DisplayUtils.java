/*
 * Reads screen metrics from the context's resources.
 */
package com.common.android.library_common.util.display;

import android.content.Context;

public class DisplayUtils {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 rounds the result: 1.5dp at density 3 gives 5, and 3dp at density 2.75 gives
		// 8.
		return (int) (dp * getDensity(context) + 0.5f);
	}
}
