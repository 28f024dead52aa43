/*
 * Formats today's date from the device clock in the default time zone. It builds a new
 * SimpleDateFormat on each call, so callers on different threads share no formatter state.
 */
package cn.bridarex.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getsystemTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
