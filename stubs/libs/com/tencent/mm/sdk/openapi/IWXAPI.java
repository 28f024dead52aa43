// Stand-in for the old WeChat SDK's IWXAPI (not served by any registry here): the handle the app talks to WeChat through.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /**
     * Rebuilds the response an Intent carries (see BaseResp.toBundle) and hands it to
     * handler.onResp. Returns false when the Intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
