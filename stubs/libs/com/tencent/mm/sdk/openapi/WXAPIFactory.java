// Stand-in for the old WeChat SDK's WXAPIFactory (not served by any registry here): no WeChat app exists on this host, so the handle it makes reports WeChat as not installed and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    private static final String TAG = "WXAPI";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * Context and checkSignature are ignored here; the SDK uses checkSignature to decide whether
     * to verify the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(appId);
    }

    private static final class LocalWXAPI implements IWXAPI {

        private String appId;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            // Registration needs the WeChat app, which is not installed here.
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Recorded in the log only: without WeChat nobody can take the request.
            Log.i(TAG, "sendReq " + (req == null ? "null" : req.getClass().getName())
                    + " transaction=" + (req == null ? null : req.transaction)
                    + " appId=" + appId + ": WeChat is not installed");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            // Only sign-in responses are rebuilt here; the SDK also hands share responses and
            // requests from WeChat to the handler.
            if (BaseResp.typeOf(extras) == SendAuth.TYPE) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
            return false;
        }
    }
}
