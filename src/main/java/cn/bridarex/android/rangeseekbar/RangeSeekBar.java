/*
 * Keeps two values, leftValue ≤ rightValue, inside 0 to 30, and maps them to x positions along a
 * track inset by the thumb radius. setValue changes them from code; a touch picks a thumb on down
 * and moves it on each move through moveThumb, which keeps the order. Both paths redraw and call
 * the listener, with isFromUser telling them apart. The thumbs sit below a line reserved for their
 * description texts.
 */
package cn.bridarex.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs choosing a range between 0 and 30. A touch takes the nearer thumb and
 * drags it; the thumbs cannot pass each other. A description text can be shown above each thumb.
 */
public class RangeSeekBar extends View {

    /**
     * onRangeChanged fires on every setValue and every touch move; the start and stop calls
     * bracket one drag and name the dragged thumb.
     */
    public interface OnRangeChangedListener {

        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private static final float RANGE_MIN = 0;
    private static final float RANGE_MAX = 30;

    private final float thumbRadius;
    private final float trackHeight;
    private final float textGap;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The thumbs start at the two ends of the range.
     */
    private float leftValue = RANGE_MIN;
    private float rightValue = RANGE_MAX;
    private String leftDescription;
    private String rightDescription;
    private OnRangeChangedListener listener;
    /**
     * Chosen on ACTION_DOWN and kept for the moves and the up of that gesture.
     */
    private boolean draggingLeft;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 2 * density;
        textGap = 4 * density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        rangePaint.setColor(Color.parseColor("#F57C00"));
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
        thumbStrokePaint.setColor(Color.parseColor("#BDBDBD"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both thumbs (clamped to the range, min not above max) and tells the listener, with
     * isFromUser false.
     */
    public void setValue(float min, float max) {
        // Example: setValue(40, -5) clamps to 30 and 0, then orders them to 0 and 30; setValue(20,
        // 10) gives 10 and 20.
        min = clamp(min);
        max = clamp(max);
        leftValue = Math.min(min, max);
        rightValue = Math.max(min, max);
        invalidate();
        if (listener != null) {
            // Called even when the values are unchanged.
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    /**
     * Text drawn above the left thumb; null draws none.
     */
    public void setLeftProgressDescription(String description) {
        leftDescription = description;
        invalidate();
    }

    /**
     * Text drawn above the right thumb; null draws none.
     */
    public void setRightProgressDescription(String description) {
        rightDescription = description;
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(RANGE_MIN, Math.min(RANGE_MAX, value));
    }

    private float trackStart() {
        // Insetting by the radius keeps a thumb at either end of the range fully inside the
        // padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        // Example: width 300, no padding, radius 20 gives a track from 20 to 280, so value 15 maps
        // to 20 + 0.5 × 260 = 150.
        return trackStart() + (value - RANGE_MIN) / (RANGE_MAX - RANGE_MIN) * (trackEnd() - trackStart());
    }

    private float xToValue(float x) {
        float length = trackEnd() - trackStart();
        // A track of zero or negative length, as before layout or in a view narrower than two
        // thumbs, returns the minimum instead of dividing by zero.
        if (length <= 0) {
            return RANGE_MIN;
        }
        // Touches past either end clamp to the nearest end; with the track above, x = 10 gives a
        // negative raw value and so 0.
        return clamp(RANGE_MIN + (x - trackStart()) / length * (RANGE_MAX - RANGE_MIN));
    }

    private float textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float thumbCenterY() {
        // One text line and a gap sit above the thumb whether or not a description is set.
        return getPaddingTop() + textHeight() + textGap + thumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum width fits two thumbs side by side.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + 4 * thumbRadius);
        // The stroke width is added so the thumb outline is not clipped at the bottom.
        int height = (int) Math.ceil(getPaddingTop() + textHeight() + textGap + 2 * thumbRadius
                + thumbStrokePaint.getStrokeWidth() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = thumbCenterY();
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        canvas.drawRect(trackStart(), cy - trackHeight / 2, trackEnd(), cy + trackHeight / 2, trackPaint);
        // The colored stretch between the thumbs is drawn over the grey track.
        canvas.drawRect(leftX, cy - trackHeight / 2, rightX, cy + trackHeight / 2, rangePaint);
        // The right thumb is drawn last, so it covers the left one when they overlap.
        drawThumb(canvas, leftX, cy, leftDescription);
        drawThumb(canvas, rightX, cy, rightDescription);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, String description) {
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(cx, cy, thumbRadius, thumbStrokePaint);
        if (description != null) {
            // Places the text so its descent ends textGap above the top of the thumb.
            float baseline = cy - thumbRadius - textGap - textPaint.getFontMetrics().descent;
            canvas.drawText(description, cx, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches and returns false, so the touch goes to the views behind
        // or the parent instead.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - valueToX(leftValue));
                float toRight = Math.abs(x - valueToX(rightValue));
                // Equal distances (thumbs on top of each other): the side of the touch decides.
                draggingLeft = toLeft < toRight || (toLeft == toRight && x < valueToX(leftValue));
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // The chosen thumb jumps to the touch point at once, not only on the first move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                // Other actions, such as a second pointer, get the default View handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (draggingLeft) {
            // A thumb stops where the other one is; with rightValue 20, dragging the left to 25
            // leaves it at 20.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            // Fires on every move, even when the value did not change.
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
