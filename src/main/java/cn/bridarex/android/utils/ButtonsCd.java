/*
 * Drives a button from a CountDownTimer. Each tick disables the button and writes the whole
 * seconds left, and finishing re-enables it and restores the text captured at construction.
 */
package cn.bridarex.android.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a "get code" button: the button is disabled and shows the seconds left, then
 * comes back enabled with its first text.
 */
public class ButtonsCd extends CountDownTimer {
    private final Button button;
    private final CharSequence text;

    public ButtonsCd(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Read before the first tick overwrites it, so onFinish can put it back.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 4999 ms left shows 4 followed by the suffix.
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
