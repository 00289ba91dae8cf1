/*
 * Measures and draws a row of dots for the count given to setCount and highlights the one given to
 * setCurrent, which the pager layout calls on every page selection. Each dot is 2·radius wide and
 * followed by a gap of one radius; the current one is a filled rounded rectangle, 4·radius wide in
 * line mode. Colour and stroke changes only redraw, while a count change also asks for a new
 * layout, because the width depends on it.
 */
package com.common.android.library_autoscrollview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.view.View;

/**
 * One dot per page, the current one filled (or, as a line indicator, drawn as a short bar).
 */
public class CircleIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final boolean line;
    private boolean centered;
    private int count;
    private int current;

    public CircleIndicator(Context context, boolean line) {
        super(context);
        this.line = line;
        // Dot radius is 3dp in pixels; every size below derives from it.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x80FFFFFF);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // A stroke width of 0 makes onDraw skip the outline on the other dots.
        strokePaint.setStrokeWidth(0);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    private float contentWidth() {
        // Each dot plus its gap takes 3·radius, and line mode's wider current bar adds 2·radius:
        // with radius 3px and 4 dots that is 36px, or 42px as a line.
        return count * 3 * radius + (line ? 2 * radius : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) contentWidth() + getPaddingLeft() + getPaddingRight();
        // The height fits one dot plus the outline's width.
        int height = (int) (2 * radius + strokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centered puts the content in the middle of the view's width; otherwise drawing starts at
        // the left padding.
        float x = centered ? (getWidth() - contentWidth()) / 2 : getPaddingLeft();
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float width = line && i == current ? 4 * radius : 2 * radius;
            if (i == current) {
                canvas.drawRoundRect(x, cy - radius, x + width, cy + radius, radius, radius, fillPaint);
            } else {
                canvas.drawCircle(x + radius, cy, radius, pagePaint);
                if (strokePaint.getStrokeWidth() > 0) {
                    canvas.drawCircle(x + radius, cy, radius, strokePaint);
                }
            }
            // With radius 3px the dots start at x 0, 9, 18 and so on; a current bar in line mode
            // pushes the next start 6px further.
            x += width + radius;
        }
    }
}
