/*
 * Reads a boolean from the application's private USER_INFO preferences; a missing key gives
 * defValue, and a key stored with another type throws ClassCastException.
 */
package com.veldara.create.activity.home;

import android.content.Context;

import com.common.android.library_common.application.SApplication;

/**
 * Reads the signed-in user's flags (USER_INFO prefs), e.g. PROTOCL for an active VIP card.
 */
public class ConfigPrefs {
    public static boolean getBoolean(String key, boolean defValue) {
        return SApplication.getInstance().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
