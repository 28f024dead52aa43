/*
 * Static helpers that collect device and app facts: network type, model, OS version, app label and
 * versionName, plus an installation UUID kept in the SDK's own SharedPreferences file.
 */
package com.lanlato.verifypaysdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

/**
 * Device and app facts sent with the cashier's device report.
 */
public class PhoneUtils {

    /**
     * A preferences file separate from the host app's files, so the stored uuid lives under the
     * SDK's own name.
     */
    private static final String PREFS_NAME = "verifypaysdk";
    private static final String KEY_UUID = "uuid";

    /**
     * True when the active network connection is Wi-Fi (the caller then reports "WIFI", else
     * "FLOW").
     */
    public static boolean getWifiEnabled(Context context) {
        // Needs the ACCESS_NETWORK_STATE permission; with no ConnectivityManager or no active
        // network the result is false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A mobile connection gives false, and so does a Wi-Fi network that is still connecting.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getPhoneName() {
        // Build.MODEL is the product name the device reports for end users.
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        // The user-visible Android version string, such as 4.4.2, not the API level.
        return Build.VERSION.RELEASE;
    }

    /**
     * A random UUID made on first use and kept in the SDK's preferences, so it stays the same for
     * this installation.
     */
    public static String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        // Null means the key was never written. The new value is stored so later calls return the
        // same one, and clearing app data removes it, so a new one is made.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getAppName(Context context) {
        // loadLabel resolves the application label for the current locale.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        // Unlike CommonUtil.getVersionName, a missing package is thrown to the caller instead of
        // becoming an empty string.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
