/*
 * Turns a millisecond timestamp string into month, day and time text.
 */
package com.common.android.library_common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	/**
	 * The time of a refresh, given in milliseconds as text, as "MM-dd HH:mm".
	 */
	public static String formatRefreshTime(String millis) {
		// Non-numeric or null text throws NumberFormatException.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
	}
}
