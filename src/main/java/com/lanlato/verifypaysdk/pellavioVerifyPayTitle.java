/*
 * Shows the payment H5 page in a full-screen activity. onCreate reads the extras and fills in
 * defaults, builds a ManDaoH5View inside a hidden layout, shows a loading dialog and loads the
 * URL. The page's callbacks drive the rest: LoadFinish reveals the layout, closes the dialog and
 * starts device fingerprint collection, while Exit and LoadError return result code 1002 with code
 * and message extras and finish. _new opens another instance of this activity for a new URL.
 * getUserInfo posts a device and app report tagged "Open" on creation and "Close" on exit or the
 * back key. The fields filled in onCreate are read by those callbacks, so initView must run after
 * them.
 */
package com.lanlato.verifypaysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.pellavio.sdk.device.PellavioDeviceFingerPrint;
import com.pellavio.sdk.device.interfaces.ResultInterfaces;
import com.lanlato.verifypaysdk.util.Base64;
import com.lanlato.verifypaysdk.util.BaseDialog;
import com.lanlato.verifypaysdk.util.Constants;
import com.lanlato.verifypaysdk.util.PhoneUtils;
import com.lanlato.verifypaysdk.view.component.extend.AH5ViewHandler;
import com.lanlato.verifypaysdk.view.component.utils.LogUtils;
import com.lanlato.verifypaysdk.view.component.utils.RequestUtils;
import com.lanlato.verifypaysdk.view.component.widget.ManDaoH5View;

import java.util.HashMap;
import java.util.Map;

public class pellavioVerifyPayTitle extends Activity {

    public static final int NORMAL_RECHARGE_RESULT_CODE = 1;
    private String orderNo = "";
    private String theme = "";
    private String url = "";
    private String environment = "";
    private boolean isSkipResult = false;
    private LinearLayout rootLayout;
    private ManDaoH5View h5View;
    private BaseDialog baseDialog;
    private int timeOutTime = 10;
    private static final int PERMISSION_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        // orderNo stays "" when the extra is missing or empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("orderNo"))) {
            orderNo = intent.getStringExtra("orderNo");
        }
        isSkipResult = intent.getBooleanExtra("isSkipResult", false);
        if (!TextUtils.isEmpty(intent.getStringExtra("theme"))) {
            theme = intent.getStringExtra("theme");
        }
        // A missing or empty environment becomes "1", which initGetDeviceInfo treats as
        // production.
        if (!TextUtils.isEmpty(intent.getStringExtra("environment"))) {
            environment = intent.getStringExtra("environment");
        } else {
            environment = "1";
        }
        Log.d("pellavioVerifyPayTitle", "++++environment:" + environment);
        // An explicit url extra, as set by _new, overrides the environment-based URL from
        // Constants.
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        } else {
            url = Constants.getH5Url(environment);
        }
        // A missing extra gives 15, and anything below 10 is raised to 10, e.g. 5 becomes 10 and
        // 20 stays 20. This must happen before initView, which passes the value to ManDaoH5View.
        timeOutTime = intent.getIntExtra("timeOutTime", 15);
        if (timeOutTime < 10) {
            timeOutTime = 10;
        }
        Log.d("pellavioVerifyPayTitle", "++++orderNo:" + orderNo + "++theme:" + theme + "+++url:" + url);
        //初始化views
        initView();
        setContentView(rootLayout);
        // baseDialog must exist before initData loads the page, because the handler's Loading,
        // LoadFinish and LoadError callbacks use it without a null check.
        baseDialog = new BaseDialog(this);
        baseDialog.showDialog();
        initData();

        getUserInfo("Open");
    }

    /**
     * Builds two pipe-separated strings and encodes each one. It posts them as the form fields
     * sign and business, and only logs the response.
     */
    private void getUserInfo(String p_type) {
        String content = "";
        String sign = "";
        try {
            // Any state other than Wi-Fi enabled is reported as FLOW.
            String net_info = "FLOW";
            if (PhoneUtils.getWifiEnabled(this)) {
                net_info = "WIFI";
            }
            // SDK版本号|手机型号|系统|系统版本|设备唯一标识UUID|联网类型|操作类型|申请包名|应用版本     SDK版本号目前是1.1.0
            sign = "1.1.0|" + PhoneUtils.getPhoneName() + "|android|" + PhoneUtils.getSystemVersion() + "|" + PhoneUtils.getUUID(this) + "|"
                    + net_info + "|" + p_type + "|" + PhoneUtils.getAppName(this) + "|" + PhoneUtils.getAppVersionName(this);
            // 设备唯一标识码|订单号|支付类型|环境
            content = PhoneUtils.getUUID(this) + "|" + orderNo + "|CERT_PAY" + "|" + Constants.getH5Url(environment);

        } catch (Exception e) {
            // content is only assigned once its whole expression succeeds, so after any exception
            // both strings are "" and are still encoded and sent.
            sign = "";
        }

        // Each value is Base64-encoded, the Base64 of a fixed suffix is appended, and the joined
        // text is Base64-encoded again, e.g. for sign "a" the result is Base64(Base64("a") +
        // Base64(suffix)).
        String sign_key = Base64.encodeBytes(sign.getBytes()) + Base64.encodeBytes("paygate.example".getBytes());
        String content_key = Base64.encodeBytes(content.getBytes()) + Base64.encodeBytes("paygate.example".getBytes());

        sign_key = Base64.encodeBytes(sign_key.getBytes());
        content_key = Base64.encodeBytes(content_key.getBytes());

        Map<String, String> params = new HashMap<String, String>();

        params.put("sign", sign_key);
        params.put("business", content_key);
        RequestUtils requestUtils = new RequestUtils() {
            @Override
            public void setResponseInfo(String response) {
                LogUtils.d("+++++++请求成功:response:" + response);
            }
        };
        // The device report's address comes from the system property "bridarex.devicereport".
        String url_info = System.getProperty("bridarex.devicereport", "https://devicegw.paygate.example/device/collect.do");
        requestUtils.sengPost(url_info, params);

    }


    private void initView() {
        rootLayout = new LinearLayout(this);
        // The layout stays INVISIBLE until LoadFinish, so the page is hidden behind the loading
        // dialog while it loads.
        rootLayout.setVisibility(View.INVISIBLE);
        rootLayout.setAnimationCacheEnabled(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setLayoutParams(layoutParams);
        h5View = new ManDaoH5View(this, new AH5ViewHandler() {
            @Override
            public void Loading(String type) {
                // The dialog is shown for "on" when it is not already showing; other types cancel
                // it.
                if ("on".equals(type) && !baseDialog.isShow()) {
                    baseDialog.showDialog();
                } else {
                    baseDialog.cancleDialog();
                }
            }

            @Override
            public Map<String, Object> Init() {
                Map<String, Object> init_data = new HashMap<String, Object>();
                init_data.put("transId", orderNo);
                init_data.put("skipResult", isSkipResult);
                init_data.put("theme", theme);
                return init_data;
            }

            @Override
            public void LoadFinish(String rmdata) {
                LogUtils.d("+++++++++++++loadFinish调用rmdata:" + rmdata);
                rootLayout.setVisibility(View.VISIBLE);
                // The dialog is closed only while the activity is still running and the dialog is
                // visible.
                if ((pellavioVerifyPayTitle.class != null)
                        && (!pellavioVerifyPayTitle.this.isFinishing())
                        && baseDialog.isShow()) {
                    baseDialog.cancleDialog();
                }
                //初始化SDK获取风控数据
                initGetDeviceInfo(rmdata);
            }

            @Override
            public void Exit(String code, String message) {
                // Posts a Close report, then returns the page's code and message under result code
                // 1002, the same code LoadError uses.
                getUserInfo("Close");

                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("message", message);
                LogUtils.d("++++H5返回结果code：" + code + "++message:" + message);
                setResult(1002, intent);
                finish();
            }

            @Override
            public void LoadError() {
                //               加载错误回调
                baseDialog.cancleDialog();
                Intent intent = new Intent();
                // A load failure is reported as code "0" with a fixed retry message.
                intent.putExtra("code", "0");
                intent.putExtra("message", "网络情况不好，请稍后重试");
                setResult(1002, intent);
                finish();
            }

            @Override
            public void _new(String url) {
                //加载新的url跳转
                Intent intent = new Intent();
                // Only url and theme are forwarded, so the new instance falls back to orderNo "",
                // environment "1", isSkipResult false and timeout 15. This instance is not
                // finished.
                intent.putExtra("url", url);
                LogUtils.d("+++++++++协议url:" + url);
                intent.putExtra("theme", theme);
                intent.setClass(pellavioVerifyPayTitle.this, pellavioVerifyPayTitle.class);
                startActivity(intent);
            }
        }, timeOutTime);
        LinearLayout.LayoutParams h5LayotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        h5View.setLayoutParams(h5LayotParams);
        rootLayout.addView(h5View);
    }

    /**
     * 初始化SDK获取风控数据
     *
     * @param rmdata
     */
    private void initGetDeviceInfo(String rmdata) {
        PellavioDeviceFingerPrint pellavioDeviceFingerPrint = null;
        // 1 为生产服务模式，其他为测试服务模式
        if (environment.equals("1")) {
            pellavioDeviceFingerPrint = new PellavioDeviceFingerPrint(this, rmdata, "PRODUCT_DEVICE_SERVER", "SyncBlock");
        } else {
            pellavioDeviceFingerPrint = new PellavioDeviceFingerPrint(this, rmdata, "MERCHANT_TEST_DEVICE_SERVER", "SyncBlock");
        }
        // 关闭 debug 模式
        pellavioDeviceFingerPrint.setDebug(false);
        // 采集设备信息
        pellavioDeviceFingerPrint.execute();
        // 接口回调  respSuccess成功  respError失败
        pellavioDeviceFingerPrint.onRespResult(new ResultInterfaces() {
            @Override
            public void respSuccess(String rmsession) {
                LogUtils.d("+++++++++风控初始化成功" + rmsession);
            }

            @Override
            public void respError(String errorInfo) {
                LogUtils.d("+++++++++++++风控初始化失败" + errorInfo);
            }
        });
    }

    private void initData() {
        //加载页面
        h5View.initChild(url);
    }

    /**
     * webview回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the page goes back and a Close report is posted, but the
        // activity is not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            h5View.goBack();
            getUserInfo("Close");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        // Portrait is requested on every resume unless it is already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because baseDialog is only assigned partway through onCreate.
        if (null != baseDialog) {
            baseDialog.cancleDialog();
        }
    }
}
