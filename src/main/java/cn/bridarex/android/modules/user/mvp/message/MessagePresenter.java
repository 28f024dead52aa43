/*
 * Sends the message-list and mark-all-read requests for a uid through
 * CustomApplication.setRequest, each with a JSON body {"uid": uid}, to Config.appmsglist or
 * Config.readappmessage. On success the response's toString goes to the view's matching *Successed
 * callback. On a request error the view gets no callback, so the screen keeps its current list and
 * read state, and the pull-down spinner still closes on its own timer.
 */
package cn.bridarex.android.modules.user.mvp.message;

import android.util.Log;

import cn.bridarex.android.BasePresenter;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.config.Config;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * Set once in the constructor; the callbacks call this view after the request returns.
     */
    private MessageContract.View messageFrag;

    public MessagePresenter(MessageContract.View messageFrag) {
        this.messageFrag = messageFrag;
    }

    /**
     * 获取消息列表
     */

    @Override
    public void getmessage(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            // put can throw JSONException, which is caught below and only logged, with no request
            // sent.
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(
                    Config.appmsglist,
                    jsonObject,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                           // The response is passed on as a string, and the view parses it again
                           // itself.
                           messageFrag.getmessageSuccessed(response.toString());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * 设置消息已读状态
     */

    @Override
    public void getreadmessage(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body has the same form as the list request; only the target in Config
            // differs.
            jsonObject.put("uid", uid);
            CustomApplication.setRequest(
                    Config.readappmessage,
                    jsonObject,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                           messageFrag.getreadmessageSuccessed(response.toString());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
