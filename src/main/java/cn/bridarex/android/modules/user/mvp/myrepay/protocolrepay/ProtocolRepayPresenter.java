/*
 * Builds the three protocol-repay requests, sends them with CustomApplication.setRequest and
 * passes each response, as a JSON string, to the view given to the constructor. getProtocolRepay
 * asks for the data of one bank card id, and getRepayCodeRepay asks for a verification code.
 * getFirmRepay posts the payment fields together with verifyCode and unique_code. An exception
 * while a request is built or handed over is only logged, so the view gets no callback for it.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay;

import android.text.TextUtils;
import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ProtocolRepayPresenter extends BasePresenter implements ProtocolRepayContract.Presenter {

    /**
     * Set once in the constructor; every response and error callback below calls into this view.
     */
    private ProtocolRepayContract.View protocolFrag;

    public ProtocolRepayPresenter(ProtocolRepayContract.View protocolFrag) {
        this.protocolFrag = protocolFrag;
    }

    @Override
    public void getProtocolRepay(String id) {
        try {
            // The id goes into the query string unchanged, so a null id is sent as the text null.
            CustomApplication.setRequest(Config.agreementpay + "?bankcardinfo_id=" + id, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("agreementpay",response.toString());
                    protocolFrag.getProtocolRepaySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only a toast is shown; the view has no failure callback for this request.
                    ToastUtil.show(CustomApplication.getContext(), "获取银行卡信息失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getFirmRepay(String uid, String txn_amt, String payment_use, String acc_no, String payment_period, String way_id, String repay_statement_id, String verifyCode, String unique_code) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            // The amount and the period arrive as display text and have their unit removed, e.g.
            // "1200元" becomes "1200" and "12期" becomes "12". A null for either throws, the catch
            // below logs it, and nothing is sent.
            jsonObject.put("txn_amt", txn_amt.replace("元",""));
            jsonObject.put("payment_use", payment_use);
            jsonObject.put("acc_no", acc_no);
            jsonObject.put("payment_period", payment_period.replace("期",""));
            // way_id is always sent as "5", whatever value the caller passed.
            jsonObject.put("way_id", "5");
            // The key is left out entirely when repay_statement_id is null or empty.
            if(!TextUtils.isEmpty(repay_statement_id)){
                jsonObject.put("repay_statement_id", repay_statement_id);
            }
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("unique_code", unique_code);
            CustomApplication.setRequest(Config.agreeconfirmpay, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    protocolFrag.getFirmRepaySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reports the failure to the view, passing error.toString().
                    protocolFrag.getFirmRepayFail(error.toString());
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getRepayCodeRepay(String uid, String txn_amt, String payment_use, String bankcard_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            // Unlike getFirmRepay, this method sends txn_amt as given, with no unit stripped.
            jsonObject.put("txn_amt", txn_amt);
            jsonObject.put("payment_use", payment_use);
            jsonObject.put("bankcard_id", bankcard_id);
            CustomApplication.setRequest(Config.getagreereadypaycode, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("agreementpay",response.toString());
                    protocolFrag.getRepayCodeRepaySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast is shown first, then the view is told of the failure through its
                    // callback.
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                    protocolFrag.getRepayCodeRepayFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }
}
