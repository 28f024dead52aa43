/*
 * Wraps a Dialog owned by the given Activity. The constructor builds a titleless, transparent
 * dialog holding only a ProgressBar, and the show, cancel and query methods guard against showing
 * it twice or dismissing it when it is hidden.
 */
package com.lanlato.verifypaysdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog of the cashier page: a spinning ProgressBar on a transparent window, built in
 * code. The back key may close it; a touch outside does not.
 */
public class BaseDialog {

    private final Activity activity;
    private final Dialog dialog;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView; Android throws an
        // AndroidRuntimeException if it comes after.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent background removes the default dialog frame, so only the spinner is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows the dialog unless it is already showing or the activity is finishing.
     */
    public void showDialog() {
        // Skipping a finishing Activity avoids the BadTokenException that showing a window on a
        // dying Activity can raise.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void cancleDialog() {
        // Dismissing only while showing makes repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
