/*
 * Builds the change-password request from the uid and both passwords and sends it through
 * CustomApplication.setRequest to Config.setpassword. Every reply, whatever its content, goes to
 * the view as text through SetPassworldSuccessed, and the view reads errorCode from it. Transport
 * failures show a toast here instead and never reach the view.
 */
package cn.bridarex.android.modules.user.mvp.setpassword;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SetPassworldPresenter extends BasePresenter implements SetPassworldContract.Presenter {
    private SetPassworldContract.View findcontract;

    public SetPassworldPresenter(SetPassworldContract.View findcontract) {
        this.findcontract = findcontract;
    }

    @Override
    public void SetPassworld(String uid,String password,String confirpassword) {
        try {
            JSONObject doResetPassword = new JSONObject();
            doResetPassword.put("uid", uid);
            doResetPassword.put("password", password);
            doResetPassword.put("confirmpassword", confirpassword);
            // The listeners run after this method returns, so the try covers only building the
            // JSON and queuing the request, not the handling of the response.
            CustomApplication.setRequest(Config.setpassword, doResetPassword, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    findcontract.SetPassworldSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The application context is used because the presenter holds only the view
                    // interface, not an Activity.
                    ToastUtil.show(CustomApplication.getContext(), "修改密码失败");
                }
            });
        } catch (Exception exception) {
            Log.i("Exception", exception.toString());
        }
    }
}
