// Stand-in for the old WeChat SDK's BaseResp (not served by any registry here): a response as IWXAPI.handleIntent hands it to an IWXAPIEventHandler.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * A response travels in an Intent's extras: toBundle writes it, IWXAPI.handleIntent reads the
 * type with typeOf and rebuilds the matching subclass with fromBundle.
 */
public abstract class BaseResp {

    private static final String KEY_TYPE = "_wxapi_resp_type";
    private static final String KEY_ERR_CODE = "_wxapi_resp_errcode";

    /**
     * The SDK's ErrCode also names other codes such as ERR_AUTH_DENIED (-4); this stub has only
     * these two.
     */
    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    /**
     * Which kind of response this is (for example SendAuth.TYPE).
     */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
    }

    /**
     * The type written by toBundle, or 0 when the bundle holds no response.
     */
    public static int typeOf(Bundle bundle) {
        return bundle == null ? 0 : bundle.getInt(KEY_TYPE, 0);
    }
}
