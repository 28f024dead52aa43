/*
 * Checks the result array of a runtime permission request; the loop stops at the first entry that
 * is not PERMISSION_GRANTED.
 */
package cn.bridarex.android.lanlato;

import android.content.pm.PackageManager;

public class PermissionUtil {

    /**
     * True when every requested permission was granted. An empty result (the request was
     * interrupted) counts as not granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        // One denial among several grants makes the whole result false; for example, {GRANTED,
        // DENIED} gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
