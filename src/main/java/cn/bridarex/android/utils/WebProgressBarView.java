/*
 * Draws a filled rectangle whose width is the progress percentage of the padded width. setProgress
 * clamps the value and requests a redraw, and onMeasure gives a default height of 2 dp plus
 * vertical padding.
 */
package cn.bridarex.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin line showing a web page's load progress (0-100) across the view's width.
 */
public class WebProgressBarView extends View {

    private final Paint paint = new Paint();
    private final int defaultHeight;
    private int progress;

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F57C00"));
        // 2 dp converted to pixels with rounding: at density 3.0, 2 × 3.0 + 0.5 = 6.5 truncates to
        // 6 px.
        defaultHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param progress load progress, 0 to 100 (e.g. from WebChromeClient.onProgressChanged)
     */
    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped, so 150 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default height unless the parent sets an exact size or a smaller
        // maximum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 1080, no padding and progress 40, the bar ends at x = 432; the float division
        // keeps fractional pixels.
        float right = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * progress / 100f;
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), right, getHeight() - getPaddingBottom(), paint);
    }
}
