/*
 * ImageLoader calls one of these for each URL load, and neither for resources.
 */
package com.common.android.library_imageloader;

import android.graphics.Bitmap;

/**
 * Told on the main thread how a load ended.
 */
public interface ImageLoadListener {
	void onLoadSuccess(Bitmap bitmap);

	void onLoadFailed();
}
