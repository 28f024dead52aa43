package cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class EarlyRepayPresenter extends BasePresenter implements EarlyRepayContract.Presenter {

    private EarlyRepayContract.View earpayFrag;

    public EarlyRepayPresenter(EarlyRepayContract.View earpayFrag) {
        this.earpayFrag = earpayFrag;
    }

    /**
     * Sends {"uid": uid} to Config.advancerepayment and hands the reply to the view as a string,
     * which the view parses again. A failed request produces no callback: the view keeps its empty
     * fields and a toast says 获取还款信息失败.
     */
    @Override
    public void getEarlyRepay(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid",uid);
            CustomApplication.setRequest(Config.advancerepayment, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getEarlyRepay",response.toString());
                    earpayFrag.getEarlyRepaySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取还款信息失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }
}
