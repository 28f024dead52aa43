// Stand-in for the MaterialRefreshLayout library (com.cjj, not served by any registry here): a small working pull-to-refresh container, views built in code.
package com.cjj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds one content view (the first child given in the layout). Pulling the content down while it
 * is scrolled to its top, past a threshold, starts a refresh: a spinner shows above the content and
 * the listener's onRefresh runs until finishRefresh. With load-more on, pulling up while the
 * content is scrolled to its bottom does the same below the content with onRefreshLoadMore and
 * finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    /** How far the finger must travel to start a refresh or load-more. */
    private final float threshold;
    private final float spinnerSpace;

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private int state = IDLE;

    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        // Only the standard View attributes take effect; the library's own XML attributes (such as
        // isLoadMore or wave_show) are ignored here, so load-more is turned on only through
        // setLoadMore.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * density;
        spinnerSpace = 56 * density;
        int size = (int) (40 * density);
        // Plain platform ProgressBars stand in for the library's circular progress and wave
        // header.
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        header.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        footer.setVisibility(GONE);
        footer.setLayoutParams(new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        int margin = (int) ((spinnerSpace - size) / 2);
        ((LayoutParams) header.getLayoutParams()).topMargin = margin;
        ((LayoutParams) footer.getLayoutParams()).bottomMargin = margin;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the layout's own children, so the spinners draw over the content.
        addView(header);
        addView(footer);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * The spinners take the first color (Android 5.0 and later).
     */
    public void setProgressColors(int[] colors) {
        if (colors == null || colors.length == 0 || Build.VERSION.SDK_INT < 21) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(colors[0]);
        header.setIndeterminateTintList(tint);
        footer.setIndeterminateTintList(tint);
    }

    public void finishRefresh() {
        if (state != REFRESHING) {
            return;
        }
        header.setVisibility(GONE);
        finish();
    }

    public void finishRefreshLoadMore() {
        if (state != LOADING_MORE) {
            return;
        }
        footer.setVisibility(GONE);
        finish();
    }

    private void finish() {
        state = IDLE;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        if (listener != null) {
            listener.onfinish();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown(View content) {
        return !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        return loadMore && !content.canScrollVertically(1);
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom (with load-more), else 0. */
    private int direction(float dy, View content) {
        if (dy > touchSlop && canPullDown(content)) {
            return 1;
        }
        return dy < -touchSlop && canPullUp(content) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = direction(ev.getY() - downY, content);
                break;
            default:
                dragDirection = 0;
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture to see a pull.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = direction(dy, content);
                }
                if (dragDirection != 0) {
                    // The content follows the finger at half speed, only in the pull's direction.
                    float pulled = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(pulled / 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float pulled = Math.abs(content.getTranslationY());
                int direction = dragDirection;
                dragDirection = 0;
                if (direction != 0 && pulled * 2 >= threshold) {
                    start(content, direction);
                } else {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                content.animate().translationY(0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }

    private void start(View content, int direction) {
        if (direction > 0) {
            state = REFRESHING;
            header.setVisibility(VISIBLE);
            content.animate().translationY(spinnerSpace).setDuration(200).start();
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            state = LOADING_MORE;
            footer.setVisibility(VISIBLE);
            content.animate().translationY(-spinnerSpace).setDuration(200).start();
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        }
    }
}
