/*
 * Turns the order form's values into Volley requests through CustomApplication.setRequest and
 * passes the replies to the OrderContract.View given to the constructor. setOrder builds a JSON
 * body from the stored uid and the form fields. getcode appends the phone number to Config.getcode
 * and sends no body. Successful replies reach the view as strings. Order errors go to
 * setOrderFail, while code errors show a toast here.
 */
package cn.bridarex.android.modules.order;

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

public class OrderPresenter extends BasePresenter implements OrderContract.Presenter {
    private OrderContract.View ordercontract;
    public OrderPresenter(OrderContract.View ordercontract){
        this.ordercontract = ordercontract;
    }

    @Override
    public void setOrder(final String city,final String iphone,final String name,final String code,final String bankcard,final String source,final String idcard,final String planid,final String carname) {
        try {
            final JSONObject jsonRequest = new JSONObject();
            // Uses "" when no uid is stored, so the request is still sent with an empty uid.
            jsonRequest.put("uid", SPUtils.getStringValue("uid", ""));
            jsonRequest.put("realname", name);
            jsonRequest.put("phone_number", iphone);
            jsonRequest.put("idcard", idcard);
            jsonRequest.put("bankcard", bankcard);
            jsonRequest.put("planid", planid);
            jsonRequest.put("city", city);
            jsonRequest.put("car_version",carname );
            jsonRequest.put("verifyCode",code );
            // An empty source sends "18"; otherwise the vehicle-dealer text passed from the
            // activity is sent as is.
            if (TextUtils.isEmpty(source)) {
                jsonRequest.put("bussiness_id", "18");
            } else {
                jsonRequest.put("bussiness_id", source);

            }
            CustomApplication.setRequest(Config.order, jsonRequest, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response",response.toString());
                    ordercontract.setOrderSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ordercontract.setOrderFail(error+"");
                }

            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }

    }

    @Override
    public void getcode(String iphone) {
        CustomApplication.setRequest(Config.getcode+iphone, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("response",response.toString());
                ordercontract.getcodeSuccessed(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The view gets no callback on this path, so the activity's countdown keeps
                // running after the toast.
                ToastUtil.show(CustomApplication.getContext(),"获取验证码失败，请稍后重试(︶︿︶)o");
            }

        });
    }
}
