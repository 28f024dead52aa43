/*
 * Requests go through CustomApplication.setRequest with a Config endpoint, an optional JSON body
 * and a pair of Volley listeners. Only one View is held, given at construction, and each reply is
 * passed to it as response.toString(). The methods do not depend on each other's order, though a
 * verification code from getCode is what getCodeLogin and seRegister send.
 */
package cn.bridarex.android.modules.searchcar;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Turns each SearchCarContract.Presenter call into one request and passes the raw JSON reply, as a
 * string, to the matching View callback. Nothing reaches the view unless the request succeeds; a
 * failed request shows a toast.
 */
public class SearchcarPresenter extends BasePresenter implements SearchCarContract.Presenter {

    /**
     * Receives every success callback, so it must be non-null before any reply arrives.
     */
    private SearchCarContract.View loginFrag;

    public SearchcarPresenter(SearchCarContract.View loginFrag) {
        this.loginFrag = loginFrag;

    }
    @Override
    public void getLoginData(String phone, String pas) {
        // Anything thrown while building the body or queuing the request is only logged, and the
        // view gets no callback.
        try{
            JSONObject object = new JSONObject();
            object.put("phone_number",phone);
            object.put("password",pas);
            // Body is {"phone_number": phone, "password": pas}; a success reply is also logged in
            // full under the tag "login".
            CustomApplication.setRequest(Config.passlogin, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("login",response.toString());
                    loginFrag.getDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast text is a fixed login-failure message, whatever the error.
                    ToastUtil.show(CustomApplication.getContext(), "登录失败");
                }
            });

        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getCode(String phone) {
        try{
            // The phone number is appended straight to the getcode URL and no body is sent.
            CustomApplication.setRequest(Config.getcode + phone, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed",response.toString());
                    loginFrag.getCodeDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast reports a failed verification-code fetch.
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getCodeLogin(String phone, String code) {
        try{
            JSONObject object = new JSONObject();
            object.put("phone_number",phone);
            object.put("verifyCode",code);
            // Body is {"phone_number": phone, "verifyCode": code}.
            CustomApplication.setRequest(Config.codelogin, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed",response.toString());
                    loginFrag.getCodeLoginSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Uses the same login-failure message as getLoginData.
                    ToastUtil.show(CustomApplication.getContext(), "登录失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void seRegister(String phone, String pas, String code) {
        try{
            JSONObject object = new JSONObject();
            object.put("phone_number",phone);
            object.put("password",pas);
            object.put("verifyCode",code);
            // Body holds all three inputs: phone_number, password and verifyCode.
            CustomApplication.setRequest(Config.appregister, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed",response.toString());
                    loginFrag.seRegisterSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast reports a failed registration.
                    ToastUtil.show(CustomApplication.getContext(), "注册失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }
}
