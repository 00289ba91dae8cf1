/*
 * Boolean and string reads and writes over one private preferences file, with the method chosen by
 * the type of the default or the value.
 */
package com.common.android.library_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file, the same storage as SharedPrefs.
 */
public class SharedPrefsHelper {
	private final SharedPreferences prefs;

	public SharedPrefsHelper(Context context, String fileName) {
		prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * The overload is picked by defValue's type; a key holding another type throws
	 * ClassCastException.
	 */
	public boolean getValue(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public String getValue(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
