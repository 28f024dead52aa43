/*
 * Turns the three credit-screen actions into network calls through CustomApplication: a user-info
 * fetch with the uid in a JSON body, a file upload, and a save whose data travels in the URL
 * query. Each success listener hands the view the reply as a string, leaving all parsing to the
 * view.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends the network requests and passes only successful responses back to the view. A failed
 * request produces no callback; its error listener shows a toast instead.
 */
public class CreditPresenter extends BasePresenter implements CreditContract.Presenter {
    /**
     * The view that receives every callback; it is set once in the constructor.
     */
    private CreditContract.View creFrag;

    public CreditPresenter(CreditContract.View creFrag) {
        this.creFrag = creFrag;
    }

    @Override
    public void getinfo(String uid) {
        try {
            JSONObject rjsonObject = new JSONObject();
            // For uid "42" the request body is {"uid":"42"}.
            rjsonObject.put("uid", uid);
            CustomApplication.setRequest(Config.newcreditinfo, rjsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    // The JSON reply is turned back into text, because the view callback takes a
                    // string and parses it again.
                    creFrag.getinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取资料失败");
                }
            });
        } catch (Exception e) {
            // A failure while building the request is only logged, so neither the view nor the
            // user hears of it.
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void loadImage(File file, final boolean replace, final int index) {
        // The file is sent under the form field "uploadimage". The view reads the new URL from
        // result.imageaddress, and gets back the replace flag and index this upload began with.
        CustomApplication.setRequestupload(Config.uploadimage, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("jsonObjectloadImage", response);
                creFrag.loadImageSuccessed(response, replace, index);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomApplication.getContext(), "上传失败");
            }
        }, "uploadimage", file, null);
    }

    @Override
    public void saveCImageInfo(String credit) {
        try {
            Log.i("credit", credit);
            // The uid is read again here rather than passed in, so it comes from the same stored
            // key the view uses.
            String userId = SPUtils.getStringValue("uid", "");
            JSONObject sendJson = new JSONObject();
            sendJson.put("credit", credit);
            // The JSON text goes into the query URL-encoded. For credit "a,b" the query becomes
            // ...&credit=%7B%22credit%22%3A%22a%2Cb%22%7D.
            String url = Config.newupdatecredit + "?uid=" + userId + "&credit=" + URLEncoder.encode(sendJson.toString(), "UTF-8");
            // The body is null, so the uid and the encoded list travel only in the URL; the uid is
            // appended as it is.
            CustomApplication.setRequest(url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i("saveImageInfo", response.toString());
                            // As in getinfo, the reply reaches the view as text, and the view
                            // checks errorCode before refreshing the grid.
                            creFrag.saveCreImageInfoSuccessed(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.show(CustomApplication.getContext(), "保存失败");
                        }
                    });
        } catch (Exception e) {
            // A failure while building the request is only logged, and no save request is sent.
            Log.i("Exception", e.toString());
        }
    }
}
