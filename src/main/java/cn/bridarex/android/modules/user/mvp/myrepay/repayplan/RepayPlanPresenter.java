/*
 * Asks the server for a user's repayment plan and hands the raw reply text to the view. On failure
 * it shows a toast, and the view gets no call.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RepayPlanPresenter extends BasePresenter implements RepayPlanContract.Presenter {
    private RepayPlanContract.View repayFrag;

    public RepayPlanPresenter(RepayPlanContract.View repayFrag) {
        this.repayFrag = repayFrag;
    }

    @Override
    public void getRepayPlan(String uid) {
        try {

            JSONObject jsonObject = new JSONObject();
            // The body has the single key uid. A null uid makes JSONObject.put remove the key
            // instead of adding it.
            jsonObject.put("uid",uid);
             CustomApplication.setRequest(Config.repaymentplan, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getRepayPlan",response.toString());
                    // The whole reply goes over as a String, so parsing and any errorCode check
                    // are left to the view.
                    repayFrag.getRepayPlanSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure ends here with only a toast, and getRepayPlanSuccessed is
                    // not called.
                    ToastUtil.show(CustomApplication.getContext(), "获取还款计划失败");
                }
            });
        }catch (Exception e){
            // Exceptions from building the body or sending the request are only logged.
            Log.i("Exception",e.toString());
        }

    }
}
