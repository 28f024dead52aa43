/*
 * Reads and writes strings in the private shared-preferences file "finger"; DEVICE_ID names a key
 * stored there.
 */
package com.pellavio.sdk.device.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
   
    private static SharedPreferences mShared;
    private static SharedPreferences.Editor mEditor;
    
    //键
    public static String DEVICE_ID = "DEVICEID";
    public final static String mSname = "finger";

    /**
     * 保存String类型数据到SP
     */
    public static void setString(Context mContext, String key, String value) {
        mShared = mContext.getSharedPreferences(mSname, Context.MODE_PRIVATE);
        mEditor = mShared.edit();
        // commit writes synchronously on the calling thread. The static fields are reassigned on
        // every call, so they keep only the last handle.
        mEditor.putString(key, value).commit();
    }

    /**
     * 获取String类型的SP数据
     */
    public static String getString(Context mContext, String key, String defaultValue) {
        mShared = mContext.getSharedPreferences(mSname, Context.MODE_PRIVATE);
        return mShared.getString(key, defaultValue);
    }
}
