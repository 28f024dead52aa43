/*
 * Builds, configures and starts an AMap location client in one call, using the context from
 * CustomApplication, and returns the client so the caller keeps a handle to it.
 */
package cn.bridarex.android.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import cn.bridarex.android.CustomApplication;

/**
 * Starts AMap's location client once; the listener gets the fix (or the error).
 */
public class LocationUtil {
    public static AMapLocationClient initLocation(AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(CustomApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single high-accuracy fix with address details; after delivering it, the
        // client stops updating.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}
