/*
 * Loads and saves a user's contact details for the contact-info screen. Each call builds a JSON
 * body keyed by uid, hands it to CustomApplication.setRequest with a Config endpoint and two
 * listeners, and passes the raw response text to the view on success. Parsing that text is left to
 * the view.
 */
package cn.bridarex.android.modules.user.mvp.ContactInfo;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ContactInfoPresenter extends BasePresenter implements ContactContract.Presenter{
    /**
     * The view that receives success callbacks; it is set once in the constructor and never
     * cleared.
     */
    private ContactContract.View contactFrag;
    public ContactInfoPresenter(ContactContract.View contactFrag){
        this.contactFrag = contactFrag;
    }

    @Override
    public void getinfo(String uid) {
        // JSONObject.put declares JSONException, hence the try. A caught exception is only logged,
        // and the view gets no callback; a failed request shows a toast.
        try {
            JSONObject object = new JSONObject();
            object.put("uid", uid);
            // The response is passed on unparsed; whether it means success is left to
            // getinfoSuccessed.
            CustomApplication.setRequest(Config.getinfo, object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i("jsonObjectorder", response.toString());
                    contactFrag.getinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取资料失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Keys end in 1, 2 or 3 for the three contact slots. JSONObject.put with a null value removes
     * the key, so a null argument leaves that field out of the body instead of sending null.
     */
    @Override
    public void saveContactInfo(String uid, String contact_name1, String contact_relation1, String contact_phone1,
                                String contact_address1, String contact_street1,
                                String contact_name2, String contact_relation2, String contact_phone2,String contact_address2,
                                String contact_street2,  String contact_name3, String contact_relation3, String contact_phone3,
                                String contact_address3, String contact_street3) {

        try {
            JSONObject object = new JSONObject();
            object.put("uid", uid);
            object.put("contact_name1", contact_name1);
            object.put("contact_relation1", contact_relation1);
            object.put("contact_phone1", contact_phone1);
            object.put("contact_address1", contact_address1);
            object.put("contact_street1", contact_street1);
            object.put("contact_name2", contact_name2);
            object.put("contact_relation2", contact_relation2);
            object.put("contact_phone2", contact_phone2);
            object.put("contact_address2", contact_address2);
            object.put("contact_street2", contact_street2);
            object.put("contact_name3", contact_name3);
            object.put("contact_relation3", contact_relation3);
            object.put("contact_phone3", contact_phone3);
            object.put("contact_address3", contact_address3);
            object.put("contact_street3", contact_street3);
            // The request goes to Config.updateuserinfo with the same listener pattern as getinfo,
            // so the two calls differ only in endpoint, body and view callback.
            CustomApplication.setRequest(Config.updateuserinfo, object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i("response", response.toString());
                    // The view gets the raw text and decides from it whether the save worked.
                    contactFrag.saveContactInfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the view is not told, so any waiting state it shows is not reset
                    // here.
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });
        }catch (Exception e){
            // An exception here means nothing was sent and neither listener runs.
            Log.i("Exception", e.toString());
        }

    }
}
