/*
 * Static, publicly writable values shared across the app; the protected constructor allows
 * subclassing but no outside instances.
 */
package com.common.android.library_common.util;

/**
 * Device and app values sent with every request, filled once at the first request.
 */
public class AppInfo {
	public static String deviceId;
	public static String version;
	public static String channel;
	/** Base of the relative H5 urls; set at start from the server address. */
	public static String H5_BASE_URL = "";

	protected AppInfo() {
	}
}
