/*
 * Returns the current display width in pixels, read from the context's resources.
 */
package cn.bridarex.android.manager;

import android.content.Context;

public class DeviceManager {
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
