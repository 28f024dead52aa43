/*
 * Posts the nextPage runnable on a main-thread Handler; each run turns one page and reposts itself
 * while autoScrolling is set. startAutoScroll and stopAutoScroll toggle that flag and clear any
 * pending post. setAutoScrollDurationFactor swaps the pager's scroller by reflection for a
 * FactorScroller, and nextPage sets that scroller's active flag only around its own setCurrentItem
 * call, so only automatic turns are slowed. setBoundaryCaching reads the adapter's count, so it
 * belongs after setAdapter.
 */
package cn.bridarex.android.pagerindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every interval while auto scroll is started, going back
 * to the first page after the last one.
 */
public class AutoLoopViewPager extends ViewPager {

    /**
     * Main looper, so the runnable changes the pager on the UI thread whatever thread starts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Default gap of 3000 ms between turns until setInterval changes it.
     */
    private long interval = 3000;
    private boolean autoScrolling;
    private FactorScroller scroller;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing turns, but the runnable still reposts
            // itself, so adding pages later starts the turning.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // Example: with 4 pages and page 3 showing, next is 4, which wraps to 0.
                if (next >= adapter.getCount()) {
                    next = 0;
                }
                // startScroll is reached from inside setCurrentItem, so the flag is true exactly
                // while the automatic turn starts and is cleared straight after, leaving swipes at
                // normal speed.
                if (scroller != null) {
                    scroller.active = true;
                }
                setCurrentItem(next, true);
                if (scroller != null) {
                    scroller.active = false;
                }
            }
            // stopAutoScroll clears this flag, which ends the repost chain even if a run was
            // already executing.
            if (autoScrolling) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When on, every page of the current adapter is kept alive, so wrapping from the last page
     * to the first shows pages already built.
     */
    public void setBoundaryCaching(boolean boundaryCaching) {
        PagerAdapter adapter = getAdapter();
        if (boundaryCaching && adapter != null && adapter.getCount() > 1) {
            // Example: 5 pages give a limit of 4, keeping all five alive. Passing false leaves the
            // limit unchanged.
            setOffscreenPageLimit(adapter.getCount() - 1);
        }
    }

    /**
     * Stretches the page-turn animation of the automatic turns by factor (user swipes keep the
     * normal speed). The ViewPager has no public hook for this, so its scroller is replaced.
     */
    public void setAutoScrollDurationFactor(double factor) {
        // The scroller is swapped only once; later calls only update the factor.
        if (scroller == null) {
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                scroller = new FactorScroller(getContext());
                field.set(this, scroller);
            } catch (Exception e) {
                // Without the field the turns keep the normal speed.
                scroller = null;
                return;
            }
        }
        scroller.factor = factor;
    }

    /**
     * Time between two automatic page turns, in milliseconds.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing before posting keeps repeated starts from stacking runnables, which would turn
        // pages more often than the interval.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(nextPage);
    }

    private static class FactorScroller extends Scroller {

        double factor = 1;
        boolean active;

        FactorScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: a 600 ms turn with factor 2.5 becomes 1500 ms; when inactive the duration
            // passes through unchanged.
            super.startScroll(startX, startY, dx, dy, active ? (int) (duration * factor) : duration);
        }
    }
}
