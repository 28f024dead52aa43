/*
 * Static accessors for the private SharedPreferences file named config, which every call looks up
 * again through sp().
 */
package cn.bridarex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bridarex.android.CustomApplication;

/**
 * The app's stored settings (login state, uid, user name...), in one SharedPreferences file.
 */
public class SPUtils {
    /**
     * Android caches the SharedPreferences instance per file name within a process, so repeated
     * lookups stay cheap.
     */
    private static SharedPreferences sp() {
        return CustomApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value, but a crash before the write may lose it.
        sp().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The value is stored as an int, so reading the same key with getStringValue or
     * getBooleanValue throws ClassCastException.
     */
    public static void setValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
