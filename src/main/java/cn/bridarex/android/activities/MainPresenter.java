/*
 * Sends the main screen's three requests through CustomApplication.setRequest to URLs held in
 * Config, and hands each reply back to the view as raw JSON text. The message and order requests
 * post a body holding only the uid, and the version request posts no body. Network errors reach
 * empty listeners, so on failure the view gets no call and its state stays as it was.
 */
package cn.bridarex.android.activities;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 主页面：新消息、订单状态与版本更新
 */

public class MainPresenter extends BasePresenter implements MainContract.Presenter {
    /**
     * The view that receives every reply, set once in the constructor.
     */
    private MainContract.View maintract;
    public MainPresenter(MainContract.View  mainactract){
        this.maintract=mainactract;
    }

    @Override
    public void getHasMessage(String uid) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("uid",uid);
            // Volley delivers this listener on the main thread, so the view's callbacks can touch
            // its widgets.
            CustomApplication.setRequest(Config.hasnewmessage, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("login",jsonObject.toString());
                    maintract.getHasMessageSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }catch (Exception e){
            // Only exceptions raised while building or queuing the request land here. Failed
            // replies go to the error listener.
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getOrederDetail(String uid) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("uid",uid);
            CustomApplication.setRequest(Config.getorderstatus, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("login",jsonObject.toString());
                    maintract.getOrderDetailSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getUpdateVersion() {
        try {
            // A null body means the request carries no JSON.
            CustomApplication.setRequest(Config.updateversion, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("login",jsonObject.toString());
                    maintract.updateVersionSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }
}
