/*
 * Turns the profile screen's requests into network calls through CustomApplication and hands each
 * successful reply to the View. getinfo posts the uid and returns the profile JSON. loadImage and
 * loadCreImage upload one file to the same endpoint and return its string reply together with the
 * ImageView they were given. saveImageInfo and saveCImageInfo both post to the update endpoint a
 * JSON body built only from non-empty values. Each flow has its own View callback, so the View can
 * tell them apart.
 */
package cn.bridarex.android.modules.user.mvp.info;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;

import org.json.JSONObject;

/**
 * Sends requests for one View and forwards each successful response to it as text. A failed
 * request produces no view callback; its error listener shows a toast instead.
 */
public class InfoPresenter extends BasePresenter implements InfoContract.Presenter {
    /**
     * Set once by the constructor; every success callback from every request goes to this View.
     */
    private InfoContract.View infoFrag;

    public InfoPresenter(InfoContract.View infoFrag) {
        this.infoFrag = infoFrag;
    }

    /**
     * Sends {"uid": uid} to Config.getinfo and passes the reply back as text, which the View
     * parses again.
     */
    @Override
    public void getinfo(String uid) {
        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            CustomApplication.setRequest(Config.getinfo, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    infoFrag.getinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取资料失败");
                }
            });

        } catch (Exception ex) {
            // Any exception while building or sending the request is only logged; the View gets no
            // callback and the user sees no toast.
            Log.i("Exception", ex.toString());
        }
    }


    /**
     * Uploads one file; the ImageView is captured by the listener and returned unchanged, so the
     * View knows which slot the reply belongs to.
     */
    @Override
    public void loadImage(File filePath, ImageView img) {

        CustomApplication.setRequestupload(Config.uploadimage, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("jsonObjectloadImage", response);
                // The upload reply is a String, not a JSONObject, so the View must parse it
                // itself.
                infoFrag.loadImageSuccessed(response, img);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomApplication.getContext(), "上传失败");
            }
        }, "uploadimage", filePath, null);
    }

    /**
     * Only non-empty values go into the body. For example, with uid "42", idcard_image "a.jpg" and
     * every other argument empty, the body is {"uid":"42","idcard_image":"a.jpg"}, so omitted
     * images are never sent as blanks.
     */
    @Override
    public void saveImageInfo(String driving_license_page, String bankcard_image_reverse,
                              String face_with_idcard_image, String idcard_image_reverse,
                              String idcard_image, String bankcard_image, String face_image, String driving_license_image) {
        try {
            JSONObject user = new JSONObject();
            // The uid is read from storage here rather than passed in; when it is empty, the body
            // is sent without a uid.
            String uid = SPUtils.getStringValue("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                user.put("uid", uid);
            }
            if (!TextUtils.isEmpty(driving_license_page)) {
                user.put("driving_license_page", driving_license_page);
            }
            if (!TextUtils.isEmpty(bankcard_image_reverse)) {
                user.put("bankcard_image_reverse", bankcard_image_reverse);
            }
            if (!TextUtils.isEmpty(face_with_idcard_image)) {
                user.put("face_with_idcard_image", face_with_idcard_image);
            }
            if (!TextUtils.isEmpty(idcard_image_reverse)) {
                user.put("idcard_image_reverse", idcard_image_reverse);
            }
            if (!TextUtils.isEmpty(idcard_image)) {
                user.put("idcard_image", idcard_image);
            }
            if (!TextUtils.isEmpty(bankcard_image)) {
                user.put("bankcard_image", bankcard_image);
            }
            if (!TextUtils.isEmpty(face_image)) {
                user.put("face_image", face_image);
            }
            if (!TextUtils.isEmpty(driving_license_image)) {
                user.put("driving_license_image", driving_license_image);
            }
            // Posts to updateuserinfo; a success reply goes to saveImageInfoSuccessed as text.
            CustomApplication.setRequest(Config.updateuserinfo, user, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("saveImageInfo", response.toString());
                    infoFrag.saveImageInfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });

        } catch (Exception ex) {
            Log.i("Exception", ex.toString());
        }
    }

    /**
     * The same upload as loadImage, but the reply goes to loadCreImageSuccessed, so the View can
     * handle credit report uploads separately.
     */
    @Override
    public void loadCreImage(File filePath,ImageView img) {
        CustomApplication.setRequestupload(Config.uploadimage, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("jsonObjectloadImage", response);
                infoFrag.loadCreImageSuccessed(response,img);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomApplication.getContext(), "上传失败");
            }
        }, "uploadimage", filePath, null);

    }

    /**
     * Follows the same steps as saveImageInfo: it reads the stored uid and leaves out empty
     * values, here for the seven credit report keys.
     */
    @Override
    public void saveCImageInfo(String credit_investigation_image1, String credit_investigation_image2,
                               String credit_investigation_image3, String credit_investigation_image4,
                               String credit_investigation_image5, String credit_investigation_image6,
                               String credit_investigation_image7) {
        try {
            JSONObject user = new JSONObject();
            String uid = SPUtils.getStringValue("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                user.put("uid", uid);
            }
            if (!TextUtils.isEmpty(credit_investigation_image1)) {
                user.put("credit_investigation_image1", credit_investigation_image1);
            }
            if (!TextUtils.isEmpty(credit_investigation_image2)) {
                user.put("credit_investigation_image2", credit_investigation_image2);
            }
            if (!TextUtils.isEmpty(credit_investigation_image3)) {
                user.put("credit_investigation_image3", credit_investigation_image3);
            }
            if (!TextUtils.isEmpty(credit_investigation_image4)) {
                user.put("credit_investigation_image4", credit_investigation_image4);
            }
            if (!TextUtils.isEmpty(credit_investigation_image5)) {
                user.put("credit_investigation_image5", credit_investigation_image5);
            }
            if (!TextUtils.isEmpty(credit_investigation_image6)) {
                user.put("credit_investigation_image6", credit_investigation_image6);
            }
            if (!TextUtils.isEmpty(credit_investigation_image7)) {
                user.put("credit_investigation_image7", credit_investigation_image7);
            }
            // Uses the same updateuserinfo endpoint as saveImageInfo; only the success callback
            // differs.
            CustomApplication.setRequest(Config.updateuserinfo, user, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("saveImageInfo", response.toString());
                    infoFrag.saveCreImageInfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });

        } catch (Exception ex) {
            Log.i("Exception", ex.toString());
        }
    }

}
