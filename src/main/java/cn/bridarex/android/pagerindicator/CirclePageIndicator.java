/*
 * Draws one circle per page of the attached ViewPager, sized in density-scaled pixels.
 * setViewPager subscribes a page listener that stores the selected index and triggers a redraw.
 * onMeasure and onDraw both read the count from the pager's adapter at that moment, so the row
 * grows or shrinks with the adapter.
 */
package cn.bridarex.android.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per page of a ViewPager: the current page's circle filled, the others outlined.
 */
public class CirclePageIndicator extends View {

    private final float radius;
    private final float gap;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private boolean centered;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2 the radius is 8 px and the gap 12 px.
        radius = 4 * density;
        gap = 6 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * Centers the row of circles horizontally; otherwise it starts at the left padding.
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from moving this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // Passing null fails at this call.
        viewPager.addOnPageChangeListener(pageListener);
        currentPage = viewPager.getCurrentItem();
        // The width depends on the page count, so a new pager needs a new measure as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private float rowWidth(int count) {
        // Example: 3 pages at density 2 give 3 × 16 + 2 × 12 = 72 px.
        return count == 0 ? 0 : count * 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding one stroke width leaves half a stroke on each side, so the outlines of the end
        // circles are not clipped.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + rowWidth(pageCount()) + strokePaint.getStrokeWidth());
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // No pager, no adapter or zero pages draws nothing.
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        if (centered) {
            // Example: a 200 px wide view with no padding and a 72 px row starts at (200 − 72) / 2
            // = 64.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth(count)) / 2;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Each circle steps one diameter plus one gap; with left 64, radius 8 and gap 12,
            // circle 1 sits at 64 + 8 + 28 = 100.
            float cx = left + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
