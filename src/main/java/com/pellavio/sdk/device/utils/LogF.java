/*
 * Static logging switch: i writes under the "track" tag only after setDebug(true), and debug
 * starts false.
 */
package com.pellavio.sdk.device.utils;

import android.util.Log;

public class LogF {
    
    private static final String TAG = "track";

    private static boolean debug = false;

    public static void setDebug(boolean debug) {
        LogF.debug = debug;
    }

    public static void i(String content) {
        if (debug) {
            Log.i(TAG, content);
        }
    }

}
