/*
 * Receives WeChat login results. The activity hands each incoming intent to the WeChat API, which
 * calls onResp. A successful authorization code is exchanged for an access token and openid, and
 * those are then used to fetch the user's nickname, sex and avatar URL, which are only logged. The
 * steps chain through nested Volley callbacks, so each request starts only after the previous one
 * has answered. A failure at any step ends the chain quietly, with at most a stack trace or log
 * line.
 */
package cn.bridarex.android.modules.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.bridarex.android.CustomApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elbbbird.android.socialsdk.sso.wechat.WXCallbackActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity {

    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI mWeixinAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent runs here or in onNewIntent.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch when the activity is reused.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any error code other than ERR_OK, such as a cancel or a denial, is ignored.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                if (resp != null) {
                    getAccess_token(resp.code);
                }
                break;
            default:
                break;
        }
    }

    private void getAccess_token(final String code) {
        // The code, app id and secret are appended without encoding. The authorization_code grant
        // type makes this request exchange the one-time code for a token.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WEIXIN_APP_ID + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code";
        try {
            CustomApplication.setRequest(path, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    String openId, access_token;
                    try {
                        // getString throws JSONException when a key is missing, for example when
                        // the reply is an error body, and the profile request is then skipped.
                        openId = response.getString("openid").trim();
                        access_token = response.getString("access_token").trim();
                        getUserMesg(access_token, openId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

        } catch (Exception exception) {
            Log.i("Exception", exception.toString());
        }
    }


    private void getUserMesg(String accessToken, String openId) {
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        try {
            CustomApplication.setRequest(path, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String nickname;
                    int sex;
                    String headimgurl;
                    try {
                        nickname = response.getString("nickname");
                        // Converting through toString and parseInt accepts sex whether the JSON
                        // holds it as a number or as a string; anything non-numeric throws
                        // NumberFormatException, which this catch does not handle.
                        sex = Integer.parseInt(response.get("sex").toString());
                        headimgurl = response.getString("headimgurl");
                        Log.i("nickname", nickname);
                        Log.i("sex:", sex + "");
                        Log.i("headimgurl:", headimgurl);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception exception) {
            Log.i("Exception", exception.toString());
        }

    }
}
