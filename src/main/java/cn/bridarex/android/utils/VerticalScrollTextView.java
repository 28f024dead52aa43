/*
 * Single-line ticker. setDataSource copies the lines and shows the first one. startPlay schedules
 * nextLine on a main-thread handler every PERIOD ms, and each run advances the index cyclically,
 * sets the text and plays a roll-up animation. stopPlay clears the playing flag and the pending
 * callback.
 */
package cn.bridarex.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line ticker: shows the lines of its data source one after another, each new line rolling
 * up from below, while playing.
 */
public class VerticalScrollTextView extends TextView {

    private static final long PERIOD = 3000;
    private static final long ROLL_DURATION = 500;

    /**
     * Bound to the main looper, so nextLine, which changes the view, always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> lines = new ArrayList<>();
    private int index;
    private boolean playing;

    /**
     * Reschedules itself while playing; with one line or none the loop keeps running but changes
     * nothing.
     */
    private final Runnable nextLine = new Runnable() {
        @Override
        public void run() {
            if (lines.size() > 1) {
                // Wraps around, so with three lines the index goes 0, 1, 2, 0.
                index = (index + 1) % lines.size();
                setText(lines.get(index));
                // Starts one view height below its place and slides up to it over ROLL_DURATION
                // ms.
                TranslateAnimation roll = new TranslateAnimation(0, 0, getHeight(), 0);
                roll.setDuration(ROLL_DURATION);
                startAnimation(roll);
            }
            // Checked after each update, so the loop ends once stopPlay has cleared the flag.
            if (playing) {
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Replaces the lines and shows the first one.
     */
    public void setDataSource(List<String> dataSource) {
        // The list is copied, so later changes to the caller's list leave the ticker unchanged;
        // null counts as empty.
        lines = dataSource == null ? new ArrayList<String>() : new ArrayList<>(dataSource);
        // Resetting the index makes the next roll show the second line.
        index = 0;
        setText(lines.isEmpty() ? "" : lines.get(0));
    }

    public void startPlay() {
        playing = true;
        // Removing the callback first stops repeated startPlay calls from stacking loops, and the
        // first roll comes one PERIOD after the call.
        handler.removeCallbacks(nextLine);
        handler.postDelayed(nextLine, PERIOD);
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(nextLine);
    }
}
