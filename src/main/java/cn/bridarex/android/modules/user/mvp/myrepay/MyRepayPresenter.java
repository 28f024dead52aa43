/*
 * Turns repayment actions from a view into network requests. Each public method builds a small
 * JSONObject body and hands it, with an endpoint constant from Config, to
 * CustomApplication.setRequest; the raw reply text then goes to one callback on the stored
 * MyRepayContract.View. No reply is parsed, and the only state kept between calls is the view
 * reference, so the four requests are independent and can be issued in any order. A failed request
 * gives a toast and no view callback; an exception while building or queuing is only logged.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MyRepayPresenter extends BasePresenter implements MyRepayContract.Presenter {

    /**
     * Set once in the constructor and called by each success listener, so it must be non-null by
     * the time any reply arrives.
     */
    private MyRepayContract.View rapyFrag;

    public MyRepayPresenter(MyRepayContract.View rapyFrag) {
        this.rapyFrag = rapyFrag;
    }

    /**
     * Posts a one-key body to Config.getorder; for a uid of "42" the body is {"uid":"42"}.
     */
    @Override
    public void getRepay(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.getorder, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // This reply (还款信息) goes to getRepayDetailSuccessed, not to
                    // getRepaydetailSuccessed, which takes getRepayDetail's reply (还款详情).
                    Log.i("jsonObjectorder", jsonObject.toString());
                    //请求成功返回
                    rapyFrag.getRepayDetailSuccessed(jsonObject.toString());
                }

            },
                    new Response.ErrorListener() {
                        // Only a successful response calls rapyFrag. A failed request leaves the
                        // view without any callback and shows a toast.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //请求失败返回
                            ToastUtil.show(CustomApplication.getContext(), "获取还款信息失败");
                        }
                    });
        } catch (Exception e) {
            // Reached when building the body or queuing the request throws. The view then gets no
            // callback and the user sees no toast, only this log line.
            Log.i("Exception", e.toString());
        }
    }
    /**
     * Both values are sent as JSON strings, so a txn_amt such as "100.00" reaches
     * Config.getbaofuorder as text, unformatted and unchecked; the reply goes to
     * getorderSuccessed.
     */
    @Override
    public void getorderNo(String bind_id, String txn_amt) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind_id", bind_id);
            jsonObject.put("txn_amt", txn_amt);
            CustomApplication.setRequest(Config.getbaofuorder, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // Shares the "jsonObjectorder" log tag with getRepay and getRepayDetail, so in
                    // the log their replies can be told apart only by content.
                    Log.i("jsonObjectorder", jsonObject.toString());
                    //请求成功返回
                    rapyFrag.getorderSuccessed(jsonObject.toString());
                }

            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //请求失败返回
                            ToastUtil.show(CustomApplication.getContext(), "获取订单号失败");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Sends the same {"uid"} body as getRepay, but to Config.myrepayment. Its failure toast text
     * matches getRepay's, so the user cannot tell which of the two requests failed.
     */
    @Override
    public void getRepayDetail(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.myrepayment, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("jsonObjectorder", jsonObject.toString());
                    //请求成功返回
                    rapyFrag.getRepaydetailSuccessed(jsonObject.toString());
                }

            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //请求失败返回
                            ToastUtil.show(CustomApplication.getContext(), "获取还款信息失败");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Posts {"uid"} to Config.advancerepayment and forwards the reply to getEarlyRepaySuccessed;
     * it is the only request here logged under its own tag.
     */
    @Override
    public void getEarlyRepay(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.advancerepayment, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("getEarlyRepay", jsonObject.toString());
                    //请求成功返回
                    rapyFrag.getEarlyRepaySuccessed(jsonObject.toString());
                }

            },
                    new Response.ErrorListener() {
                        // Uses the same failure text as getRepay and getRepayDetail, and as in
                        // them the view receives no callback.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //请求失败返回
                            ToastUtil.show(CustomApplication.getContext(), "获取还款信息失败");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
