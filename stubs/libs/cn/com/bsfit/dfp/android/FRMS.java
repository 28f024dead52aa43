// Stand-in for the bsfit FRMS device-fingerprint SDK (not served by any registry here): no network; the device code is a SHA-256 of this device's own identifiers.
package cn.com.bsfit.dfp.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import cn.com.bsfit.dfp.android.obj.ex.InternalException;
import cn.com.bsfit.dfp.android.obj.ex.InvalidStateException;
import cn.com.bsfit.dfp.android.obj.ex.TimeoutException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The server URL and fail policy are kept but never used: nothing is sent anywhere. The code is
 * computed on the calling thread at once, so the timeouts never run out.
 */
public class FRMS {

    private static final String TAG = "FRMS";
    private static FRMS instance;

    private String url;
    private int failCount;
    private long closedTime;
    private Context context;
    private String deviceCode;

    private FRMS() {
    }

    public static synchronized FRMS getInstance() {
        if (instance == null) {
            instance = new FRMS();
        }
        return instance;
    }

    public synchronized void setURL(String url) {
        this.url = url;
    }

    public synchronized void setFailPolicy(int failCount, long closedTime) {
        this.failCount = failCount;
        this.closedTime = closedTime;
    }

    public synchronized void startup(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        Log.i(TAG, "startup url=" + url + " failCount=" + failCount + " closedTime=" + closedTime);
    }

    public String get() throws InternalException, InvalidStateException {
        return code();
    }

    public String get(long timeout) throws TimeoutException, InternalException, InvalidStateException {
        return code();
    }

    public String get(long timeout, boolean option) throws InternalException, InvalidStateException, TimeoutException {
        return code();
    }

    private synchronized String code() throws InternalException, InvalidStateException {
        if (context == null) {
            throw new InvalidStateException("startup(Context) has not been called");
        }
        if (deviceCode == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String source = androidId + "|" + Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL
                    + "|" + Build.DEVICE + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes("UTF-8"));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                deviceCode = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new InternalException(e.toString());
            } catch (UnsupportedEncodingException e) {
                throw new InternalException(e.toString());
            }
        }
        return deviceCode;
    }
}
