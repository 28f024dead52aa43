/*
 * Two static helpers: one reads the app's own versionName through PackageManager, and the other
 * encodes a Bitmap to PNG bytes in memory.
 */
package cn.bridarex.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class CommonUtil {
    /**
     * The app's versionName, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The bitmap as PNG bytes; the bitmap is recycled afterwards when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect, and the whole image is buffered
        // in memory.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress has written every byte, so the returned array is
            // complete, but bmp must not be drawn or used afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
