/*
 * An eagerly built singleton wrapping one ImageLoader, so all callers share its main handler and
 * the static two-thread pool.
 */
package com.common.android.library_imageloader;

import com.common.android.library_imageloader.loader.ImageLoader;

/**
 * Gives the app's one image loader.
 */
public class ImageLoaderManager {
	private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
	private final ImageLoader loader = new ImageLoader();

	public static ImageLoaderManager getInstance() {
		return INSTANCE;
	}

	public ImageLoader getLoader() {
		return loader;
	}
}
