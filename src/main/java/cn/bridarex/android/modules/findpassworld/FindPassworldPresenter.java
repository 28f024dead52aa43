/*
 * Each request goes to CustomApplication.setRequest with a URL from Config, an optional JSON body
 * and two Volley listeners, so results come back later through findcontract and not as return
 * values. The code request puts the phone at the end of the URL and sends no body, while the
 * password request sends a JSON object.
 */
package cn.bridarex.android.modules.findpassworld;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Sends both find-password requests and passes successful responses to the View as strings. A
 * failed request shows a toast, and a failed code request also calls the View's getCodeDataFail.
 */
public class FindPassworldPresenter extends BasePresenter implements FindPassworldContract.Presenter {
    /**
     * The screen that every reply and failure is forwarded to; set once in the constructor.
     */
    private FindPassworldContract.View findcontract;

    public FindPassworldPresenter(FindPassworldContract.View findcontract) {
        this.findcontract = findcontract;
    }

    @Override
    public void getcode(String phone) {

        try {
            // The phone is appended to Config.getcode as plain text, and the null body leaves the
            // URL as the only carrier of the data.
            CustomApplication.setRequest(Config.getcode + phone, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed", response.toString());
                    // The JSONObject is turned into a string here, and the View parses it again to
                    // read errorCode.
                    findcontract.getCodeDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                    // Called after the toast; the Activity uses it to stop the countdown that
                    // began before this request.
                    findcontract.getCodeDataFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

    }

    @Override
    public void findpassworld(String iphone, String newpwd, String code, String confirmpwd) {


        // The catch covers anything thrown by building the body or by setRequest. It only logs, so
        // the user sees no toast for these.
        try {
            // These keys are the body fields sent to the server; confirmpassword is sent even
            // though the Activity already checked that it equals password.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_number", iphone);
            jsonObject.put("password", newpwd);
            jsonObject.put("verifyCode", code);
            jsonObject.put("confirmpassword", confirmpwd);
            CustomApplication.setRequest(Config.findpassworld, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed", response.toString());
                    findcontract.findPassworldSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "找回密码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
