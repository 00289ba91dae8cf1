/*
 * Typed reads and writes over one private preferences file, each write using its own editor.
 */
package com.common.android.library_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file, opened with getSharedPreferences(file, MODE_PRIVATE).
 */
public class SharedPrefs {
	/**
	 * The getters throw ClassCastException when a key holds another type; the default is returned
	 * only when the key is absent.
	 */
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

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void put(String key, String value) {
		// apply saves in the background; reads through this object see the value right away.
		prefs.edit().putString(key, value).apply();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void put(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public void put(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public void clear() {
		// Removes every key in this file, not only those written through this class.
		prefs.edit().clear().apply();
	}
}
