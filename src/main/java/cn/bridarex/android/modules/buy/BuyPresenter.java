/*
 * Builds a request body for each screen action, sends it through CustomApplication.setRequest to a
 * Config endpoint, and on success unwraps "result" into a HotGoodDaily for one of four view
 * callbacks. The four methods differ only in endpoint, body and which success callback they use.
 * An exception while building or sending a request is only logged, and the view hears nothing in
 * that case.
 */
package cn.bridarex.android.modules.buy;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.home.HotGoodDaily;
import cn.bridarex.android.utils.JsonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests through CustomApplication.setRequest and passes the parsed "result" object, as a
 * HotGoodDaily, to the view. A failed list request, or a list response with no "result" object,
 * reaches the view as loadmoredataFail, and so does a failed detail request.
 */
public class BuyPresenter extends BasePresenter implements BuyContract.Presenter {
    /**
     * Receives every success and failure callback; set once by the constructor.
     */
    private BuyContract.View buycontract;
    public BuyPresenter(BuyContract.View buycontract){
        this.buycontract = buycontract;
    }

    /**
     * 加载数据
     * @param page
     * @param pagesize
     */
    @Override
    public void loadmore(int page,int pagesize) {
        // Catches a JSONException from put and anything setRequest throws; these are only logged,
        // so no view callback follows.
        try {
            JSONObject jsonObject  = new JSONObject();
            // Passed as given with no range check, so a negative page or pagesize goes to the
            // server unchanged.
            jsonObject.put("page",page);
            jsonObject.put("pagesize",pagesize);
            CustomApplication.setRequest(Config.goodslist, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("loadmoreresponse",response.toString());
                    try {
                        // A "result" that is missing or is not an object throws JSONException.
                        // That is caught below and told to the view as a failure.
                        HotGoodDaily hotGoodDaily = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        // Results from loadmore go to loadmoredataSuccessed, while getgooddata's
                        // go to getgooddataSuccessed, so the view receives the two kinds of page
                        // through separate callbacks.
                        buycontract.loadmoredataSuccessed(hotGoodDaily);
                    }catch (JSONException e){
                        e.printStackTrace();
                        buycontract.loadmoredataFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The other requests report a network error the same way.
                    buycontract.loadmoredataFail();

                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    /**
     * 获取第一次数据
     */
    @Override
    public void getgooddata() {
        try {
            JSONObject jsonObject  = new JSONObject();
            // The first load is fixed to page 0 with 5 items, giving the body
            // {"page":0,"pagesize":5}; later pages come through loadmore with the caller's values.
            jsonObject.put("page",0);
            jsonObject.put("pagesize",5);
            CustomApplication.setRequest(Config.goodslist, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response",response.toString());
                    try {
                        HotGoodDaily hotGoodDaily = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        buycontract.getgooddataSuccessed(hotGoodDaily);
                    }catch (JSONException e){
                        e.printStackTrace();
                        // A first load that can't be parsed is reported with the same failure
                        // callback as a failed later page.
                        buycontract.loadmoredataFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    buycontract.loadmoredataFail();
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    /**
     * 获取详情数据
     * @param goodid
     */
    @Override
    public void getgooddatadetail(String goodid) {
        try {
            // goodid is appended to the endpoint text as given, with no encoding, and a null body
            // is passed; for example, a goodid of "12" requests Config.goodsdetail followed by
            // "12".
            CustomApplication.setRequest(Config.goodsdetail+goodid, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getgooddatadetail",response.toString());
                    try {
                        HotGoodDaily hotGoodDaily = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        buycontract.getgooddatadetailSuccessed(hotGoodDaily);
                    }catch (JSONException e){
                        // A parse failure here is only printed; unlike the other three methods,
                        // the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    buycontract.loadmoredataFail();
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }

    /**
     * 查找数据
     * @param guide_price_sort
     * @param downpayment_sort
     * @param monthlypayment_sort
     * @param car_brand
     * @param guide_price_begin
     * @param guide_price_end
     * @param downpayment_range
     * @param monthlypayment_range
     */
    @Override
    public void searchData(String guide_price_sort,String downpayment_sort,String monthlypayment_sort,String car_brand,String guide_price_begin,String guide_price_end,String downpayment_range,String monthlypayment_range) {
        try {
            JSONObject jsonObject  = new JSONObject();
            // org.json's put removes the key when the value is null, so any filter passed as null
            // is left out of the body rather than sent as null.
            jsonObject.put("guide_price_sort",guide_price_sort);
            jsonObject.put("downpayment_sort",downpayment_sort);
            jsonObject.put("monthlypayment_sort",monthlypayment_sort);
            jsonObject.put("car_brand",car_brand);
            jsonObject.put("guide_price_begin",guide_price_begin);
            jsonObject.put("guide_price_end",guide_price_end);
            jsonObject.put("downpayment_range",downpayment_range);
            jsonObject.put("monthlypayment_range",monthlypayment_range);
            // Search uses its own endpoint, but its result has the same HotGoodDaily shape as the
            // list requests.
            CustomApplication.setRequest(Config.searchlist, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getgooddatadetail",response.toString());
                    try {
                        HotGoodDaily hotGoodDaily = JsonUtils.deserialize(response.getJSONObject("result").toString(), HotGoodDaily.class);
                        buycontract.searchDataSuccessed(hotGoodDaily);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        buycontract.loadmoredataFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    buycontract.loadmoredataFail();
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }
}
