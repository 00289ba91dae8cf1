/*
 * Draws TextView text turned by a configurable angle inside a square box. The angle comes from the
 * degree XML attribute or from setmDegrees. onMeasure forces the height to equal the measured
 * width, and onDraw rotates the canvas before TextView paints, so only the drawing turns while the
 * view bounds stay square and upright.
 */
package com.veldara.create.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.veldara.create.R;

public class LeanTextView extends TextView {

    /**
     * Angle in degrees, where positive values turn clockwise, as Canvas.rotate does. It is 0
     * unless set.
     */
    private int degrees;

    public LeanTextView(final Context context) {
        // This constructor skips the attribute setup, so degrees stays 0 and gravity keeps the
        // TextView default.
        super(context, null);
    }

    public void setmDegrees(final int mDegrees) {
        this.degrees = mDegrees;
        // invalidate schedules onDraw so the new angle appears. No re-measure is needed, because
        // the box size does not depend on the angle.
        invalidate();
    }

    public int getmDegrees() {
        return degrees;
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        // 保存canvas的画布状态
        canvas.save();

        // The canvas is shifted by the padding before it is rotated, so the pivot at half width
        // and half height lies offset by that padding from the view's actual center.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        // 旋转画布
        canvas.rotate(degrees, getWidth() / 2.0F, getHeight() / 2.0F);

        // 绘制TextView，将内容转向
        super.onDraw(canvas);

        // 恢复画布状态
        canvas.restore();
    }

    /**
     * A measurement 200 px wide gives a 200 × 200 view, whatever height TextView asked for.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // 调用父类测量方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽高均取测量宽度
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public LeanTextView(final Context context, final AttributeSet attrs) {
        // Passes textViewStyle as the default style, the same one TextView's own two-argument
        // constructor uses.
        super(context, attrs, android.R.attr.textViewStyle);

        // 设置文本居中
        setGravity(Gravity.CENTER);

        // 读取自定义属性
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);

        // 设置旋转角度
        degrees = typedArray.getInt(R.styleable.LeanTextView_degree, 0);

        // 回收typedArray
        typedArray.recycle();
    }
}
