/*
 * Runs a two-step device-fingerprint flow for the configured environment. First, a background
 * thread posts to that environment's lookup path, and dealWithChannelInfo parses the reply. When
 * the reply names the "bs" service, dealWithChannelInfo hands its bsUrl to mHandler, which calls
 * callBs to fetch a fingerprint code through Bs. callBs passes the code, the session key and a
 * success or failure state to notifyRiskControl, which posts them on another background thread.
 * That reply goes through notifyRiskResult, which posts an outcome message back to mHandler for
 * the ResultInterfaces set by onRespResult.
 */
package com.pellavio.sdk.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pellavio.sdk.device.channel.Bs;
import com.pellavio.sdk.device.constonts.Constents;
import com.pellavio.sdk.device.interfaces.ResultInterfaces;
import com.pellavio.sdk.device.net.HttpUtils;
import com.pellavio.sdk.device.utils.LogF;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PellavioDeviceFingerPrint {

    private final Context mContext;
    /**
     * Given to the constructor and sent unchanged as the "key" field of the notify request.
     */
    private String mSessionId;
    private final String mEnvironment;
    /**
     * Passed through to Bs.initBSDFP, where it picks how the fingerprint is fetched; an
     * unrecognised value fetches nothing new.
     */
    private final String mSyncType;

    /**
     * Message codes for mHandler: 1 starts collection with the lookup result, while 3 and 4
     * deliver the notify outcome to mResultInterfaces.
     */
    private static final int MSG_GET_DEVICE_BS = 1;
    private static final int MSG_GET_NOTIFY_ERROR = 3;
    private static final int MSG_GET_NOTIFY_SUCCESS = 4;
    /**
     * Set only by onRespResult; while it is null, notifyRiskResult posts no outcome message, so it
     * must be set before the notify reply arrives for any callback to fire.
     */
    private ResultInterfaces mResultInterfaces;

    /**
     * System property that gives the device-fingerprint service's address (scheme, host and
     * port). Without it each environment's own address is used; the paths stay.
     */
    private static final String DEVICE_SERVER_PROPERTY = "bridarex.devicefp";

    /**
     * Returns the property's value when it is set, otherwise the address passed in, so one setting
     * redirects every environment while each caller keeps appending its own path.
     */
    private static String server(String named) {
        return System.getProperty(DEVICE_SERVER_PROPERTY, named);
    }

    public PellavioDeviceFingerPrint(Context context, String key, String environment, String syncType) {
        this.mContext = context;
        this.mSessionId = key;
        this.mEnvironment = environment;
        this.mSyncType = syncType;
        LogF.i("进入获取设备指纹sdk");
    }

    /**
     * 是否在debug模式
     *
     * @param debug true = debug 模式
     */
    public void setDebug(boolean debug) {
        LogF.setDebug(debug);
    }

    /**
     * Returns at once; the network work and result callbacks happen later on other threads.
     */
    public void execute() {
        getDeviceService(mEnvironment);
    }

    /**
     * The parameter shadows the field of the same name; execute passes that field, so both hold
     * the same value.
     */
    private void getDeviceService(final String mEnvironment) {
        // The lookup runs off the calling thread because sendHttpPost blocks; its reply, possibly
        // null, goes straight to dealWithChannelInfo on this worker thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String channelInfoLog = "";
                // Only the test environment uses the /rm-device prefix; any unrecognised or null
                // environment falls to the production address.
                if ("TEST_DEVICE_SERVER".equals(mEnvironment)) {//测试环境
                    channelInfoLog = HttpUtils.sendHttpPost(server("http://test.devicefp.example") + "/rm-device/deviceSevice2", null);
                } else if ("PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {//生产环境
                    channelInfoLog = HttpUtils.sendHttpPost(server("https://prod.devicefp.example") + "/deviceSevice2", null);
                } else if ("MERCHANT_TEST_DEVICE_SERVER".equals(mEnvironment)) {//商户测试环境
                    channelInfoLog = HttpUtils.sendHttpPost(server("https://merchant-test.devicefp.example") + "/deviceSevice2", null);
                } else if ("PRE_PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {//预生产环境
                    channelInfoLog = HttpUtils.sendHttpPost(server("https://pre-prod.devicefp.example") + "/deviceSevice2", null);
                } else {//默认
                    channelInfoLog = HttpUtils.sendHttpPost(server("https://prod.devicefp.example") + "/deviceSevice2", null);
                }
                dealWithChannelInfo(channelInfoLog);
            }
        }).start();
    }

    /**
     * A null reply is dropped with no callback. A missing retCode or deviceService throws
     * JSONException, which is logged and ends processing. Only a success code together with
     * deviceService "bs" moves on; any other service name does nothing.
     */
    public void dealWithChannelInfo(String channelInfoLog) {
        if (channelInfoLog != null) {

            // 返回内容不带外层大括号，补全后再解析
            try {
                String retCode = null;
                JSONObject jsonn = new JSONObject("{" + channelInfoLog + "}");

                // 返回结果标志
                retCode = jsonn.get("retCode").toString();
                // 渠道信息
                final String deviceService = jsonn.get("deviceService").toString();

                String bsUrl = null;
                // bsUrl is optional: if it is absent or JSON null it stays null, and that null is
                // passed on to Bs unchanged.
                if (!jsonn.isNull("bsUrl")) {
                    bsUrl = jsonn.getString("bsUrl");
                }

                //如果获取渠道信息成功
                if (Constents.channelSuccess.equals(retCode)) {
                    /**
                     *  bs的设备指纹服务走这里
                     */
                    if ("bs".equals(deviceService)) {
                        // Collection is handed to mHandler instead of running here, so callBs runs
                        // on the thread the handler is bound to rather than this worker.
                        Message msg = new Message();
                        msg.what = MSG_GET_DEVICE_BS;
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceService", deviceService);
                        bundle.putString("bsUrl", bsUrl);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } else {
                    LogF.i("获取厂商信息失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogF.i("采集渠道信息解析异常：" + e.getMessage());
            }
            // Logged whether parsing succeeded or failed.
            LogF.i("需要请求的渠道是：" + channelInfoLog);
        }
    }

    /**
     * Created with the no-argument constructor, it uses the looper of the thread that constructs
     * this object, so every case below runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DEVICE_BS:
                    Bundle bundle = msg.getData();
                    final String bsUrl = bundle.getString("bsUrl");
                    final String deviceService = bundle.getString("deviceService");

                    // Same host choice as the lookup, but with the collect path; deviceId is
                    // always passed as an empty string.
                    if ("TEST_DEVICE_SERVER".equals(mEnvironment)) {//测试环境
                        callBs(mContext, bsUrl, mSessionId, server("http://test.devicefp.example") + "/rm-device/collectMemSdkDevice2.do", "", deviceService,mSyncType);
                    } else if ("PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {//生产环境
                        callBs(mContext, bsUrl, mSessionId, server("https://prod.devicefp.example") + "/collectMemSdkDevice2.do", "", deviceService,mSyncType);
                    } else if ("MERCHANT_TEST_DEVICE_SERVER".equals(mEnvironment)) {//商户测试环境
                        callBs(mContext, bsUrl, mSessionId, server("https://merchant-test.devicefp.example") + "/collectMemSdkDevice2.do", "", deviceService,mSyncType);
                    } else if ("PRE_PRODUCT_DEVICE_SERVER".equals(mEnvironment)) {//预生产环境
                        callBs(mContext, bsUrl, mSessionId, server("https://pre-prod.devicefp.example") + "/collectMemSdkDevice2.do", "", deviceService,mSyncType);
                    } else {//默认生产环境
                        callBs(mContext, bsUrl, mSessionId, server("https://prod.devicefp.example") + "/collectMemSdkDevice2.do", "", deviceService,mSyncType);
                    }
                    break;
                // msg.obj in both outcome cases is the String that notifyRiskResult set, either a
                // default text or errorMsg.
                case MSG_GET_NOTIFY_ERROR:
                    LogF.i("通知风控失败");
                    mResultInterfaces.respError(msg.obj.toString());
                    break;
                case MSG_GET_NOTIFY_SUCCESS:
                    LogF.i("通知风控成功");
                    mResultInterfaces.respSuccess(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @param chn 下发的bsUrl地址
     * @param deviceService 下发的的服务类型
     */
    public void callBs(Context context, String chn, final String originalSessionData, String notifyUrl, String deviceId, String deviceService,String syncType) {

        // Blocks while Bs fetches the code, for as long as the mode named by syncType allows. A
        // null or empty code counts as failure, and both outcomes still notify the server, sending
        // code as deviceCode.
        final String code = Bs.getInstance().initBSDFP(context, chn, syncType);
        LogF.i("邦胜外码" + code);

        if (code != null && !"".equals(code) && code.length() > 0) { //初始化成功

            notifyRiskControl(originalSessionData, notifyUrl, Constents.state_req_success, code, deviceId, deviceService, "");


        } else { // 初始化失败

            notifyRiskControl(originalSessionData, notifyUrl, Constents.state_req_failed, code, deviceId, deviceService, "");
        }

    }

    /**
     * Turns the notify reply into an outcome message. The reply is wrapped in braces and parsed
     * like the lookup reply. A bare one-character reply is treated as the status, so a reply of 1
     * becomes {status:1} and status reads "1". Any status other than Constents.success_nofify_fk
     * posts an error carrying errorMsg or a default text. A reply without a status key throws
     * JSONException, and no outcome is posted.
     */
    private void notifyRiskResult(String riskResult, String errorMsg, String deviceId, String deviceService) {
        try {
            String message = null;
            LogF.i("重组前的通知返回结果" + riskResult);
            // No reply (HttpUtils gives null on a failed request) is a failed notify: an empty
            // status, so it reaches respError like any other non-success status.
            if (riskResult == null) {
                riskResult = "status:\"\"";
            }
            // 只返回单个字符时按状态码处理
            if (riskResult.length() == 1) {
                riskResult = "status:" + riskResult;
            }
            JSONObject jsonn = new JSONObject("{" + riskResult + "}");
            LogF.i("重组后的通知返回结果" + "{" + riskResult + "}");
            String status = jsonn.getString("status");
            if (riskResult.contains("message")){
                message = jsonn.getString("message");
            }
            if (mResultInterfaces != null) {
                if (Constents.success_nofify_fk.equals(status)) {
                    Message msg = new Message();
                    msg.what = MSG_GET_NOTIFY_SUCCESS;
                    msg.obj = "初始化成功";
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = MSG_GET_NOTIFY_ERROR;
                    msg.obj = TextUtils.isEmpty(errorMsg) ? "初始化失败" : errorMsg;
                    mHandler.sendMessage(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogF.i("解析通知返回的消息为：" + e.getMessage());
        }
    }

    /*
     * 通知风控，调用SDK成功或失败时
     */
    private void notifyRiskControl(final String originalSessionData, final String notifyUrl, final String state, final String deviceCode, final String deviceId, final String deviceService, final String errorMsg) {
        // The request blocks, so it runs on a new thread; notifyRiskResult then runs on that same
        // thread, which is why it reports through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These keys are the fields the notify endpoint receives; errorMsg is not sent but
                // is kept for the error callback.
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", originalSessionData);
                map.put("state", state);
                map.put("deviceCode", deviceCode);
                map.put("deviceId", deviceId);
                map.put("deviceService", deviceService);
                LogF.i("通知风控参数：" + map.toString());
                String requestResult = HttpUtils.sendHttpPost(notifyUrl, map);

                LogF.i("通知风控返回结果：" + requestResult);

                notifyRiskResult(requestResult, errorMsg, deviceId, deviceService);
            }
        }).start();

    }

    /**
     * Replaces any earlier listener; it must be set before the notify reply is processed, or the
     * outcome is dropped.
     */
    public void onRespResult(final ResultInterfaces respResult) {
        mResultInterfaces = respResult;
    }

    /**
     * 销毁handler的接口
     */
    public void destroyHandler() {
        // Removes queued messages, including a pending collection start or outcome. Work already
        // running on a worker thread keeps going and may still post afterwards.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
