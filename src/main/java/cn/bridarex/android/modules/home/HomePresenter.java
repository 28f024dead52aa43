/*
 * Fetches the home screen's three data sets through CustomApplication.setRequest and passes each
 * parsed result to the view contract. Every method follows one path: send a request to a Config
 * address with null parameters, turn the JSON in the response listener into a model with
 * JsonUtils, then call the matching view callback. Failures never reach the view: error responses
 * are ignored and exceptions from building the request are only logged, so the view simply
 * receives no callback.
 */
package cn.bridarex.android.modules.home;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.JsonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    /**
     * View that receives parsed results; held for the presenter's lifetime and called from the
     * response listeners.
     */
    private HomeContract.View homcontract;

    public HomePresenter(HomeContract.View homcontract) {
        this.homcontract = homcontract;
    }

    @Override
    public void getBannerData() {
        try {
            CustomApplication.setRequest(Config.lunbolist, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The banner model is built from the whole response object, unlike the goods
                    // requests, which unwrap a result member first.
                    HomeDaily lundata = JsonUtils.deserialize(response.toString(), HomeDaily.class);
                    homcontract.getBannerSuccessed(lundata);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //请求失败 ，可以不做处理
                }
            });

        } catch (Exception e) {
            // Logged at info level with the exception's text only; no stack trace is kept and no
            // view callback follows.
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void gethotgooddata() {
        try {
            CustomApplication.setRequest(Config.hotgoodslist, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        Log.i("hotgoodslist", response.toString());
                        // Requires a result object in the response; if it is missing,
                        // getJSONObject throws JSONException, which is printed and the view gets
                        // no callback.
                        HotGoodDaily lundata = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        homcontract.gethotgooddataSuccessed(lundata);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //请求失败 ，可以不做处理
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getgooddata() {
        try {
            CustomApplication.setRequest(Config.goodslist, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    try {
                        // Same unwrapping and the same HotGoodDaily model as the hot-goods
                        // request, but delivered to getgooddataSuccessed.
                        HotGoodDaily lundata = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        homcontract.getgooddataSuccessed(lundata);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //请求失败 ，可以不做处理
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
