/*
 * Builds the two network requests of the evaluation screen and sends them through
 * CustomApplication.setRequest with Volley listeners. setOrder sends a JSON body of the five form
 * fields to Config.userassessment, while getcode appends the phone number to Config.getcode and
 * sends no body. Successful replies go back to the view as JSON text, which the view parses again.
 */
package cn.bridarex.android.modules.evaluatingcar;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Keeps the View passed at construction and hands it every successful response as a string. A
 * failed request is told with a toast on the application context.
 */
public class evaluatingcarPresenter extends BasePresenter implements evaluatingcarContract.Presenter {

    /**
     * Target of both success callbacks; nothing in this class clears it.
     */
    private evaluatingcarContract.View evaluacontract;
    public evaluatingcarPresenter(evaluatingcarContract.View evaluacontract){
        this.evaluacontract = evaluacontract;
    }
    /**
     * 进单接口
     */
    @Override
    public void setOrder(String iphone, String sms_code, String name, String bankno, String idcard) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The key names make up the request body sent to Config.userassessment; the arguments
            // map phone to phone_number, code to verifyCode and name to realname, and the bank
            // card and ID go under bankcard and idcard.
            jsonObject.put("phone_number",iphone);
            jsonObject.put("verifyCode",sms_code);//验证码
            jsonObject.put("realname",name);//真实姓名
            jsonObject.put("bankcard",bankno);
            jsonObject.put("idcard",idcard);
            CustomApplication.setRequest(Config.userassessment, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response",response.toString());
                    evaluacontract.setOrderSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "评估提交失败");
                }
            });
        }catch (Exception e){
            // A failure while building the body or queuing the request is only logged, so the view
            // gets no callback and the user sees no toast.
            Log.i("Exception",e.toString());
        }
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getcode(String iphone) {
        // The address is Config.getcode followed directly by the phone text, with a null body;
        // unlike setOrder, there is no try block around this call.
        CustomApplication.setRequest(Config.getcode+iphone, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("response",response.toString());
                evaluacontract.getcodeSuccessed(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error never reaches the view; the toast uses the application context,
                // so it needs no activity.
                ToastUtil.show(CustomApplication.getContext(), "获取验证码失败，请稍后重试(︶︿︶)o");
            }
        });
    }
}
