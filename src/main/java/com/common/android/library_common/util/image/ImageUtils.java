/*
 * Sizes an ImageView to a target width with a matching height, then shows the bitmap.
 */
package com.common.android.library_common.util.image;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageUtils {
	/**
	 * Shows the bitmap widthPx wide, its height kept in the bitmap's aspect ratio.
	 */
	public static void resizeImage(Bitmap bitmap, ImageView imageView, int widthPx) {
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		// The long product avoids int overflow: width 1080 and an 800x600 bitmap give a height of
		// 810; the bitmap's width must not be 0.
		int height = (int) ((long) widthPx * bitmap.getHeight() / bitmap.getWidth());
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(widthPx, height);
		} else {
			lp.width = widthPx;
			lp.height = height;
		}
		imageView.setLayoutParams(lp);
		imageView.setImageBitmap(bitmap);
	}
}
