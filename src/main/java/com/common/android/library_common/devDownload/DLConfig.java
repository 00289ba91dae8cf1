/*
 * init must run before savePath is read; until then savePath is null, and afterwards it ends in a
 * separator.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;

import java.io.File;

/**
 * Where downloads are saved: the app's external files folder "download", or its internal one when
 * there is no external storage.
 */
public class DLConfig {
	public static String savePath;

	public static void init(Context context) {
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when external storage is not available.
		if (dir == null) {
			dir = context.getFilesDir();
		}
		savePath = new File(dir, "download").getAbsolutePath() + File.separator;
	}
}
