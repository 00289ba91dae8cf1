/*
 * Varargs log helpers; each level derives the tag and message from the same arguments, and the
 * aliases forward to d or e.
 */
package com.common.android.library_common.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log helper: the first of two or more arguments is the tag, the rest the message.
 */
public class Logger {
	private static final String TAG = "Logger";

	public static void d(Object... args) {
		Log.d(tag(args), message(args));
	}

	public static void debug(Object... args) {
		// The array is passed on as the varargs array itself, so the tag rule applies unchanged.
		d(args);
	}

	public static void log(Object... args) {
		d(args);
	}

	public static void info(Object... args) {
		Log.i(tag(args), message(args));
	}

	public static void e(Object... args) {
		Log.e(tag(args), message(args));
	}

	public static void error(Object... args) {
		e(args);
	}

	private static String tag(Object[] args) {
		return args.length > 1 ? String.valueOf(args[0]) : TAG;
	}

	private static String message(Object[] args) {
		// d("Net", "code=", 5) logs tag Net with message code=5; d("hi") logs tag Logger with
		// message hi.
		int from = args.length > 1 ? 1 : 0;
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < args.length; i++) {
			sb.append(args[i]);
		}
		return TextUtils.isEmpty(sb) ? "" : sb.toString();
	}
}
