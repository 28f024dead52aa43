/*
 * Turns the screen's inputs into Volley requests sent through CustomApplication.setRequest and
 * passes each successful JSON response back to the view as text. Bind and get-code send JSON
 * bodies, while the card check sends a null body with its parameters in the URL. Failures of bind
 * and get-code become toasts on the application context and never reach the view. An exception
 * while building a request is only logged.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.text.TextUtils;
import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 功能描述：绑定银行卡
 */

public class BankPresenter extends BasePresenter implements BankContract.Presenter {
    /**
     * The screen that receives results. It is set once in the constructor and called from the
     * Volley listeners.
     */
    private BankContract.View bankFrag;

    public BankPresenter(BankContract.View bankFrag) {
        this.bankFrag = bankFrag;
    }

    /**
     * uid is added only when non-empty, while the other fields are always sent, including an empty
     * unique_code. A network or server error shows 绑卡失败.
     */
    @Override
    public void Bindbank(String acc_no, String idcard, String id_holder, String mobile, String verifyCode, String unique_code) {

        try {

            JSONObject jsonObject = new JSONObject();

            String uid = SPUtils.getStringValue("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                jsonObject.put("uid", uid);
            }
            jsonObject.put("acc_no", acc_no);
            jsonObject.put("idcard", idcard);
            jsonObject.put("id_holder", id_holder);
            jsonObject.put("mobile", mobile);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("unique_code",unique_code);

            // On success the JSON object is turned back into a string, which BindbankSuccessed
            // parses again.
            CustomApplication.setRequest(Config.directbind, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    bankFrag.BindbankSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "绑卡失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Appends the query text straight onto Config.checkbank, so for acc_no 6222 the URL becomes
     * Config.checkbank followed by cardNo=6222&cardBinCheck=true. Config.checkbank must therefore
     * already end where a parameter can follow. On failure no callback reaches the view.
     */
    @Override
    public void CheckBindbank(String acc_no) {
        try {
            Log.i("bankurl", Config.checkbank);
            CustomApplication.setRequest(Config.checkbank + "cardNo=" + acc_no + "&cardBinCheck=true", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    bankFrag.CheckbankSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Unlike Bindbank, uid is always put in the body, even as an empty string. The body carries
     * neither verifyCode nor unique_code; the result.unique_code in this response is what the view
     * later sends with Bindbank.
     */
    @Override
    public void getBankCode(String acc_no, String idcard, String id_holder, String mobile, String uid) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("acc_no", acc_no);
            jsonObject.put("idcard", idcard);
            jsonObject.put("id_holder", id_holder);
            jsonObject.put("mobile", mobile);
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.getagreereadysigncode, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    bankFrag.getBankCodeSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

    }
}
