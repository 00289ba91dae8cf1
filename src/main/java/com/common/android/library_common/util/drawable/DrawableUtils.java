/*
 * Creates a GradientDrawable of the chosen shape with a fill, an optional outline and a corner
 * radius, converting dp through DisplayUtils.
 */
package com.common.android.library_common.util.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.common.android.library_common.util.display.DisplayUtils;

/**
 * Builds the filled, outlined and rounded shapes that the pages use as backgrounds.
 */
public class DrawableUtils {
	public enum ShapeType {
		RECTANGLE, OVAL
	}

	/**
	 * @param fillColor   colour value inside
	 * @param strokeColor colour value of the outline
	 * @param strokeDp    outline width in dp (0 = none)
	 * @param radiusDp    corner radius in dp (rectangles)
	 */
	public static GradientDrawable createDrawable(Context context, ShapeType type, int fillColor, int strokeColor,
			float strokeDp, float radiusDp) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(type == ShapeType.OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
		drawable.setColor(fillColor);
		// A zero or negative width leaves the shape without an outline.
		if (strokeDp > 0) {
			// The outline is at least one pixel: 0.1dp at density 2 rounds to 0 and is raised to
			// 1.
			drawable.setStroke(Math.max(1, DisplayUtils.dpToPx(context, strokeDp)), strokeColor);
		}
		// The radius stays fractional and unrounded: 4dp at density 2.75 gives 11px.
		drawable.setCornerRadius(radiusDp * DisplayUtils.getDensity(context));
		return drawable;
	}
}
