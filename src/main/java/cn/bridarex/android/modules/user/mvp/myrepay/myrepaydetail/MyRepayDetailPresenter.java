/*
 * Builds a JSON body holding only the uid and sends it to Config.repaydetail through
 * CustomApplication.setRequest. A response is passed on as one string to the view's
 * getRepaydetailSuccessed, which parses it and checks errorCode itself. A network error shows a
 * toast and never calls the view.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MyRepayDetailPresenter extends BasePresenter implements MyRepayDetailContract.Presenter {

    /**
     * The view supplied at construction. It receives every success callback.
     */
    private MyRepayDetailContract.View rapyFrag;

    public MyRepayDetailPresenter(MyRepayDetailContract.View view) {
        rapyFrag = view;
    }

    @Override
    public void getRepayDetail(String uid) {
        try {
            JSONObject object = new JSONObject();
            // JSONObject.put can throw, which is why the try is here. A failure is only logged, so
            // the view gets no callback and no toast appears.
            object.put("uid", uid);
            CustomApplication.setRequest(Config.repaydetail, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    rapyFrag.getRepaydetailSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Uses the application context, so this error toast does not depend on the
                    // activity.
                    ToastUtil.show(CustomApplication.getContext(), "获取还款详情失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
