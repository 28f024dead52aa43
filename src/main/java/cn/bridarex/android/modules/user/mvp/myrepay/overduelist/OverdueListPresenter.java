/*
 * Fetches the overdue statements for a uid and passes the response to the view. getOverdue builds
 * a JSON body and hands it to CustomApplication.setRequest with Config.overduedata. On success the
 * whole response goes back as text to getOverdueSuccessed, which does all the parsing.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class OverdueListPresenter extends BasePresenter implements OverdueListContract.Presenter {
    /**
     * The view given at construction; each successful response is delivered to it.
     */
    private OverdueListContract.View overFrag;

    public OverdueListPresenter(OverdueListContract.View overFrag) {
        this.overFrag = overFrag;
    }


    /**
     * 逾期详情信息
     *
     * @param uid
     */
    @Override
    public void getOverdue(String uid) {

        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("uid", uid);

            // The request body is {"uid": uid}. On a network error the view is never called back,
            // so the list stays empty under a toast saying 获取逾期列表失败.
            CustomApplication.setRequest(Config.overduedata, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {

                    Log.i("getOverdue", jsonObject.toString());

                    // The presenter does not check errorCode; the view decides what a non-zero
                    // code means.
                    overFrag.getOverdueSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "获取逾期列表失败");
                }
            });
        } catch (Exception e) {
            // Only a failure while building the body or starting the request ends up here. It is
            // logged, and the view gets no callback.
            Log.i("Exception", e.toString());
        }
    }

}
