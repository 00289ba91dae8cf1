/*
 * Reads and writes strings in one private SharedPreferences file; each call fetches the file
 * afresh through the application instance, so nothing is held in a field.
 */
package com.veldara.create.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.android.library_common.application.SApplication;

/**
 * The app's own key-value store for scan results and cached lists.
 */
public class PrefUtils {
    private static final String FILE = "app_prefs";

    private static SharedPreferences prefs() {
        return SApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getString straight after sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
