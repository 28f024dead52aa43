/*
 * Sends order-related requests on behalf of a view and hands each raw JSON reply back to it as a
 * string. Each of the five methods builds a one-field JSONObject body and passes it, with a fixed
 * Config endpoint, to CustomApplication.setRequest. The success listener calls the matching
 * Successed callback on the view, and the error listener calls getOrderFail. The view given at
 * construction is the only state. The presenter parses nothing itself, so the view must decode
 * every reply.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {
    /**
     * Set once in the constructor and called from every listener, so the view must stay usable for
     * as long as a reply can still arrive.
     */
    private OrderDetailContract.View orderFrag;

    public OrderDetailPresenter(OrderDetailContract.View orderFrag) {
        this.orderFrag = orderFrag;
    }

    @Override
    public void getOrderdetail(String uid) {
        try {
            // An exception here or inside setRequest is caught below and only logged, so in that
            // case the view receives neither callback.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.getorder, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectorder) {
                    Log.i("jsonObjectorder", jsonObjectorder.toString());
                    // Any reply that reaches the success listener is passed on unchanged, even if
                    // its content reports an error; nothing here checks it.
                    orderFrag.getOrderdetailSuccessed(jsonObjectorder.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Errors from the detail, status, signing, face-status query and face-status
                    // update requests all lead here.
                    orderFrag.getOrderFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getOrederStatus(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same body and flow as getOrderdetail; only the endpoint, the log tag and the success
            // callback differ.
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.getorderstatus, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectorder) {
                    Log.i("getOrederStatus", jsonObjectorder.toString());
                    orderFrag.getOrederstatusSuccessed(jsonObjectorder.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    orderFrag.getOrderFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getodersingn() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike the other calls, this one takes no parameter. It reads the user id from
            // SPUtils under key uid and sends it under the key user_id.
            jsonObject.put("user_id", SPUtils.getStringValue("uid", ""));
            CustomApplication.setRequest(Config.getsign, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectorder) {
                    // No log line is written here, unlike the other success listeners.
                    orderFrag.getodersingnSuccessed(jsonObjectorder.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    orderFrag.getOrderFail();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void getOrderqueryfacestatus(String orderNo) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Both face-status calls key the body by order_no instead of a user id, so they need
            // an order number from an earlier detail reply.
            jsonObject.put("order_no", orderNo);
            CustomApplication.setRequest(Config.queryfacestatus, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectorder) {
                    Log.i("jsonObjectorder", jsonObjectorder.toString());
                    orderFrag.getOrderqueryfacestatusSuccessed(jsonObjectorder.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    orderFrag.getOrderFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getOrderupdatefacestatus(String orderNo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_no", orderNo);
            // Identical to the query call except for the endpoint and the success callback,
            // getOrderupdatefacestatusSuccessed.
            CustomApplication.setRequest(Config.updatefacestatus, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObjectorder) {
                    Log.i("jsonObjectorder", jsonObjectorder.toString());
                    orderFrag.getOrderupdatefacestatusSuccessed(jsonObjectorder.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    orderFrag.getOrderFail();
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

    }

}
