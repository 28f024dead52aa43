/*
 * Sends user profile requests through CustomApplication.setRequest and reports the results to a
 * BaseInfoContract.View. getinfo posts a uid to Config.detailusermsg, and saveBaseInfo posts ten
 * profile fields plus the stored uid to Config.updateuserinfo. A successful response reaches the
 * view as a string. A network failure only shows a toast, and an exception while building the
 * request is only logged.
 */
package cn.bridarex.android.modules.user.mvp.baseinfo;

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

public class BaseInfoPresenter extends BasePresenter implements BaseInfoContract.Presenter{
    /**
     * This is the view that receives success callbacks. It is set once in the constructor and used
     * from the response listeners.
     */
    private BaseInfoContract.View baseinfoFrag;

    public BaseInfoPresenter(BaseInfoContract.View baseinfoFrag) {
        this.baseinfoFrag = baseinfoFrag;
    }

    @Override
    public void getinfo(String uid) {
        // JSONObject.put throws a checked JSONException, so the whole request build sits in this
        // try.
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("uid",uid);
            CustomApplication.setRequest(Config.detailusermsg, jsonObject,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object object) {
                            // The raw response is handed over as text, and parsing it is left to
                            // the view.
                            baseinfoFrag.getbaseinfoSuccessed(object.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // On failure the view gets no callback, so its state does not change.
                            ToastUtil.show(CustomApplication.getContext(),"获取资料失败");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void saveBaseInfo(String marital_status, String children,
                             String house_property, String address,
                             String car_property, String employment,
                             String company_property, String job,
                             String working_life, String income_situation) {
        try {
            JSONObject jsonObject= new JSONObject();
            // If no uid is stored, the default "" counts as empty, so the body omits the uid key
            // rather than sending a blank value.
            String uid= SPUtils.getStringValue("uid","");
            if (!TextUtils.isEmpty(uid)){
                jsonObject.put("uid",uid);
            }
            // With org.json, putting a null value removes the key, so any null argument is simply
            // left out of the body.
            jsonObject.put("marital_status",marital_status);
            jsonObject.put("children",children);
            jsonObject.put("house_property",house_property);
            jsonObject.put("address",address);
            jsonObject.put("car_property",car_property);
            jsonObject.put("employment",employment);
            jsonObject.put("company_property",company_property);
            jsonObject.put("job",job);
            jsonObject.put("working_life",working_life);
            jsonObject.put("income_situation",income_situation);
            // The response is handled the same way as in getinfo, with savebaseinfoSuccessed
            // receiving the text on success.
            CustomApplication.setRequest(Config.updateuserinfo, jsonObject,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object object) {
                            baseinfoFrag.savebaseinfoSuccessed(object.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.show(CustomApplication.getContext(),"保存失败");
                        }
                    });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }

    }

}
