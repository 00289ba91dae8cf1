/*
 * Supplies device and package values, returning an empty string or a generated id instead of
 * throwing when the system has none. Package lookups use this app's own package name, and the
 * fallback device id is kept in the "device" preferences file.
 */
package com.common.android.library_common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.common.android.library_common.application.SApplication;

import java.util.UUID;

/**
 * Device and package values for the request headers; none of them returns null.
 */
public class DeviceUtils {

	/** ANDROID_ID, or a UUID stored on first use when there is none. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null or empty ANDROID_ID falls back to the stored UUID, which is created once if
		// missing.
		if (TextUtils.isEmpty(id)) {
			SharedPrefs prefs = new SharedPrefs(context, "device");
			id = prefs.getString("uuid", "");
			if (TextUtils.isEmpty(id)) {
				// Removing the hyphens leaves 32 hex characters.
				id = UUID.randomUUID().toString().replace("-", "");
				// Written to the same file that SharedPrefs reads above; apply saves in the
				// background, and later reads see the value at once.
				context.getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("uuid", id).apply();
			}
		}
		return id;
	}

	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** The application's meta-data value for key, or "" when absent. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none; non-string values become text
			// through toString.
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Build.BRAND as it is. */
	public static String getBrand() {
		return Build.BRAND;
	}

	/** The UMENG_CHANNEL meta-data of the app. */
	public static String getChannel() {
		return getMetaData(SApplication.getInstance(), "UMENG_CHANNEL");
	}
}
