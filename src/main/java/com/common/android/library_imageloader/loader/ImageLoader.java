/*
 * Loads an image into an ImageView through load, which every public method calls. Resource ids are
 * applied synchronously, optionally rounded. Strings are treated as URLs: they are downloaded on a
 * shared pool, rounded there if asked, and handed back to the main thread. The view's tag records
 * the latest source, so a download finishing after the view was reused does not overwrite it.
 */
package com.common.android.library_imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.transform.RoundedTransform;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a drawable resource (Integer) at once, or a URL (String) loaded off the main thread. The
 * placeholder stays when a load fails; a view that has been given another source since keeps it.
 */
public class ImageLoader {
	/**
	 * Static and shared by every loader: at most two downloads run at once and the rest queue.
	 */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, Object src, ImageView view, int placeholder) {
		load(context, src, view, placeholder, 0, null);
	}

	public void loadImage(Context context, Object src, ImageView view, int placeholder, ImageLoadListener listener) {
		load(context, src, view, placeholder, 0, listener);
	}

	public void loadRoundImage(Context context, Object src, ImageView view, int radiusDp,
			RoundedTransform.CornerType cornerType) {
		// radiusDp is converted to pixels, for example 8dp at density 3 is 24px; no placeholder is
		// shown.
		load(context, src, view, 0, radiusDp * context.getResources().getDisplayMetrics().density, null);
	}

	private void load(Context context, final Object src, final ImageView view, int placeholder, final float radiusPx,
			final ImageLoadListener listener) {
		// The tag is set before anything else so that a finished download can tell whether it is
		// still the latest request.
		view.setTag(src);
		if (src instanceof Integer) {
			int res = (Integer) src;
			// A resource is decoded only when rounding is needed; otherwise the view loads it
			// itself.
			Bitmap bitmap = radiusPx > 0 ? BitmapFactory.decodeResource(context.getResources(), res) : null;
			if (bitmap != null) {
				view.setImageBitmap(RoundedTransform.transform(bitmap, radiusPx));
			} else {
				// Not rounded, or not a bitmap (e.g. a shape).
				view.setImageResource(res);
			}
			return;
		}
		// 0 means no placeholder: the view keeps whatever it was showing.
		if (placeholder != 0) {
			view.setImageResource(placeholder);
		}
		// A null, non-String or empty source fails at once on the calling thread, without a
		// download.
		if (!(src instanceof String) || ((String) src).isEmpty()) {
			if (listener != null) {
				listener.onLoadFailed();
			}
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = download((String) src);
				// Rounding runs on the worker thread, not the UI thread.
				if (bitmap != null && radiusPx > 0) {
					bitmap = RoundedTransform.transform(bitmap, radiusPx);
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// If another load has since changed the view's tag, the stale bitmap is
						// dropped, but the listener is still told of success.
						if (result != null && src.equals(view.getTag())) {
							view.setImageBitmap(result);
						}
						if (listener != null) {
							if (result != null) {
								listener.onLoadSuccess(result);
							} else {
								listener.onLoadFailed();
							}
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each time out after 15 seconds; a timeout surfaces as an
			// exception and so as null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// Any status other than 200 gives null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				// decodeStream returns null for data it cannot decode, which reaches the caller as
				// a failure.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, whether the download succeeded, was rejected or failed.
				conn.disconnect();
			}
		}
	}
}
