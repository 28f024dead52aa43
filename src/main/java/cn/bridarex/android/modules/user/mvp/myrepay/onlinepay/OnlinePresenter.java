/*
 * Turns each request from the View into one JSON request through CustomApplication.setRequest, and
 * routes the reply back through the OnlineContract.View it was built with. Each method puts uid
 * first, adds any extra fields and picks its endpoint from a Config constant. On success the
 * listener logs the response and passes response.toString() to the matching View callback, so the
 * View does its own parsing. On an error response only a toast is shown, so the View gets no
 * callback and must not wait on one.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class OnlinePresenter extends BasePresenter implements OnlineContract.Presenter {
    /**
     * The only shared state: every success listener calls into this View, so it must stay non-null
     * for as long as replies can arrive.
     */
    private OnlineContract.View onlinepayFrag;

    public OnlinePresenter(OnlineContract.View onlinepayFrag) {
        this.onlinepayFrag = onlinepayFrag;
    }

    @Override
    public void setearlyRepay(String uid) {

    }

    @Override
    public void getPayonLine(String uid) {

        try {
            JSONObject jsonObjectonlinepay = new JSONObject();
            jsonObjectonlinepay.put("uid", uid);
            CustomApplication.setRequest(Config.payonline, jsonObjectonlinepay, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("payonline", response.toString());
                    onlinepayFrag.getPayonLineSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure path: the toast uses the application context, and the View receives
                    // no call at all.
                    ToastUtil.show(CustomApplication.getContext(), "获取还款信息失败");
                }
            });
        } catch (Exception e) {
            // Catches a JSONException from put as well as anything thrown by setRequest. The
            // exception is only logged, so the caller gets neither a toast nor a callback.
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getSelectBank(String uid, String bank_card_info_id) {
        try {
            JSONObject jsonObjectSelcectBank = new JSONObject();
            jsonObjectSelcectBank.put("uid", uid);
            // The bankcardinfo_id value goes in unchecked. Under org.json put semantics, a null
            // value removes the key, and the same holds for a null uid.
            jsonObjectSelcectBank.put("bankcardinfo_id", bank_card_info_id);
            CustomApplication.setRequest(Config.bankcardmsg, jsonObjectSelcectBank, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("payonline", response.toString());
                    onlinepayFrag.getSelectBankSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取银行卡信息失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void setLanlatoRepay(String uid, String payCode, String accNo, String idCard, String idHolder, String mobile, String txnAmt, String paymentUse, String paymentPeriod, String repayStatementId) {
        try {
            // Logs only the use and the period, formatted like a query string; the request body
            // itself is JSON.
            Log.i("setLanlatoRepay", "payment_use=" + paymentUse + "&payment_period=" + paymentPeriod);
            // Each argument is copied under a snake_case key. A null paymentPeriod makes the
            // replace call below throw NullPointerException, which the catch logs, so no order
            // request goes out and the View gets nothing.
            JSONObject jsonObjectorder = new JSONObject();
            jsonObjectorder.put("uid", uid);
            jsonObjectorder.put("pay_code", payCode);
            jsonObjectorder.put("acc_no", accNo);
            jsonObjectorder.put("id_card", idCard);
            jsonObjectorder.put("id_holder", idHolder);
            jsonObjectorder.put("mobile", mobile);
            jsonObjectorder.put("txn_amt", txnAmt);
            jsonObjectorder.put("payment_use", paymentUse);
            // send the bare term number without the "期" suffix
            jsonObjectorder.put("payment_period", paymentPeriod.replace("期", ""));
            jsonObjectorder.put("repay_statement_id", repayStatementId);
            CustomApplication.setRequest(Config.getbaofuorder, jsonObjectorder, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    onlinepayFrag.getLanlatoRepaySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单号失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getYuePayonLine(String uid) {
        try {
            JSONObject onlineYueJsonO = new JSONObject();
            onlineYueJsonO.put("uid", uid);
            // Sends the same single-uid body as getPayonLine, but to Config.downpaymentonline, and
            // the reply is answered through getYuePayonLeSuccessed.
            CustomApplication.setRequest(Config.downpaymentonline, onlineYueJsonO, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("payonline", response.toString());
                    onlinepayFrag.getYuePayonLeSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取银行卡失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
