// Stand-in for ESSocialSDK's WXCallbackActivity (not served by any registry here): the activity WeChat answers to.
// ESSocialSDK hands an Intent to the IWXAPI of its own WeChat sign-in proxy, which exists only after a sign-in
// started through ESSocialSDK; this app signs in through WXAPIFactory itself, so here the subclass's own
// IWXAPI.handleIntent is the one that hands a response on.
package com.elbbbird.android.socialsdk.sso.wechat;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
