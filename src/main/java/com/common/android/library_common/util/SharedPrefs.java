package com.common.android.library_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file, opened with getSharedPreferences(file, MODE_PRIVATE).
 */
public class SharedPrefs {
	private final SharedPreferences prefs;

	public SharedPrefs(Context context, String file) {
		prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}
}
