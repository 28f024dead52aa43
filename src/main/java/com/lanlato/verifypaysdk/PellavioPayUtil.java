/*
 * Opens the pellavioVerifyPayTitle payment screen from a host Activity. It packs the order number,
 * theme, environment, skip-result flag and timeout into Intent extras and starts the screen for
 * result; setIsSkipResult only affects later toPay calls.
 */
package com.lanlato.verifypaysdk;

import android.app.Activity;
import android.content.Intent;

public class PellavioPayUtil {

    private Activity context;
    private boolean isSkipResult = false;

    public PellavioPayUtil(Activity context) {
        this.context = context;
    }

    /**
     * 调起快捷支付
     *
     * @param orderNo     订单号
     * @param theme       主题色（非必填项）
     * @param environment （参数1代表生产）
     */
    public void toPay(String orderNo, String theme, String environment, int timeOutTime) {
        Intent it = new Intent();
        it.setClass(context, pellavioVerifyPayTitle.class);
        it.putExtra("orderNo", orderNo);
        it.putExtra("theme", theme);
        it.putExtra("environment", environment);
        it.putExtra("isSkipResult", isSkipResult);
        it.putExtra("timeOutTime", timeOutTime);
        // The screen answers with result code 1002 and "code" and "message" extras, which the host
        // receives in onActivityResult under request code 1001.
        context.startActivityForResult(it, 1001);
    }

    /**
     * 设置开关
     *
     * @param isSkipResult 控制跳过结果页面 true 代表跳过
     */
    public void setIsSkipResult(boolean isSkipResult) {
        this.isSkipResult = isSkipResult;
    }
}
