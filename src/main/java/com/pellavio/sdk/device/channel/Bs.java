/*
 * Wraps the FRMS library behind one shared instance and offers three ways to fetch a fingerprint
 * string, chosen by initBSDFP from a syncType name. Each way sets the service URL and fail policy,
 * starts FRMS with the context, then calls get in a non-blocking, time-limited or unlimited form.
 * Library exceptions are logged and yield null. initBSDFP stores each result in frmsStr, so an
 * unrecognised syncType returns whatever the previous call stored, or null if there was none.
 */
package com.pellavio.sdk.device.channel;

import android.content.Context;

import cn.com.bsfit.dfp.android.FRMS;
import cn.com.bsfit.dfp.android.obj.ex.InternalException;
import cn.com.bsfit.dfp.android.obj.ex.InvalidStateException;
import cn.com.bsfit.dfp.android.obj.ex.TimeoutException;

import com.pellavio.sdk.device.utils.LogF;

public class Bs {

    private static Bs mBs;
    /**
     * Shared across calls on the singleton; only initBSDFP writes it, while the three fetch
     * methods each use their own local variable of the same name.
     */
    String frmsStr = null;

    /**
     * Used with ApiClosedTime as the two setFailPolicy arguments in every mode.
     */
    private static final int FailedCount = 2; //重试次数
    private static final long ApiClosedTime = 3; //接口降级时间间隔
    private static final long RequestTimeOut = 5000; //初始化超时时间
    private static final long RequestTimeOutInvalid = -1; //不设超时

    private Bs() {
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls all receive one instance.
     */
    public static Bs getInstance() {
        synchronized (Bs.class) {
            if (mBs == null) {
                mBs = new Bs();
            }
        }
        return mBs;
    }

    /**
     * 非阻塞模式，首次取不到时再取一次
     * */
    public String initBSDFPSyncNonBlock(Context context, String chn) {
        LogF.i("initBSDFPSyncNonBlock init bs url :" + chn);
        FRMS.getInstance().setURL(chn);
        FRMS.getInstance().setFailPolicy(FailedCount, ApiClosedTime);
        FRMS.getInstance().startup(context);
        String frmsStr = null;
        try {
            // A null first result triggers one more try; if that is still null, or an exception is
            // thrown, null is returned.
            frmsStr = FRMS.getInstance().get();
            LogF.i("Bs result first=====：" + frmsStr);
            if (frmsStr == null) {
                frmsStr = FRMS.getInstance().get();
                LogF.i("Bs result second=====：" + frmsStr);
            }
        } catch (InternalException e) {
            e.printStackTrace();
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
        return frmsStr;
    }

    /**
     * 同步API - 阻塞模式(带超时)
     * */
    public String initBSDFPSyncBlockTimeOut(Context context, String chn) {
        LogF.i("initBSDFPSyncBlockTimeOut init bs url :" + chn);
        FRMS.getInstance().setURL(chn);
        FRMS.getInstance().setFailPolicy(FailedCount, ApiClosedTime);
        FRMS.getInstance().startup(context);
        String frmsStr = null;
        try {
            // A TimeoutException is logged and yields null, which callBs treats as failure.
            frmsStr = FRMS.getInstance().get(RequestTimeOut, true);
            LogF.i("Bs result =====：" + frmsStr);
        } catch (InternalException e) {
            e.printStackTrace();
        } catch (InvalidStateException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return frmsStr;
    }

    /**
     * 同步API-阻塞模式(不带超时)
     * */
    public String initBSDFPSyncBlock(Context context, String chn) {
        LogF.i("initBSDFPSyncBlock init bs url :" + chn);
        String frmsStr = null;
        FRMS.getInstance().setURL(chn);
        FRMS.getInstance().setFailPolicy(FailedCount, ApiClosedTime);
        FRMS.getInstance().startup(context);
        try {
            // Blocks the calling thread for as long as the library takes.
            frmsStr = FRMS.getInstance().get(RequestTimeOutInvalid);
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (InternalException e) {
            e.printStackTrace();
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
        return frmsStr;
    }

    /*
     * 按同步方式初始化设备指纹，返回取到的指纹串，未知方式时返回上次的结果
     */
    public String initBSDFP(Context context, String chn, String syncType) {

        // Names are matched exactly and case-sensitively; a null syncType falls to the last
        // branch.
        if ("SyncBlockTimeOut".equals(syncType)) {
            frmsStr = initBSDFPSyncBlockTimeOut(context, chn);
            LogF.i("SyncBlockTimeOut type" + syncType);
        } else if ("SyncBlock".equals(syncType)) {
            frmsStr = initBSDFPSyncBlock(context, chn);
            LogF.i("SyncBlock type" + syncType);
        } else if ("SyncNonBlock".equals(syncType)) {
            frmsStr = initBSDFPSyncNonBlock(context, chn);
            LogF.i("SyncNonBlock type" + syncType);
        } else {
            LogF.i("else type" + syncType);
        }


        LogF.i("bs info" + frmsStr);
        return frmsStr;
    }

}
