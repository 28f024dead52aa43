// Stand-in for the old WeChat SDK's SendAuth (not served by any registry here): the sign-in request and its response.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static final int TYPE = 1;

    private static final String KEY_CODE = "_wxapi_sendauth_resp_code";

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * The SDK's Resp also carries state, url, lang and country; here only code survives the Bundle
     * round trip.
     */
    public static class Resp extends BaseResp {

        /**
         * The authorization code the user's consent yields.
         */
        public String code;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
        }
    }
}
