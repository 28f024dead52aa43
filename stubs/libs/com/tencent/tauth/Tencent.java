// Stand-in for the QQ SDK's Tencent class (not served by any registry here): no QQ app exists on this host, so every share fails through the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** The errorCode of the UiError a share reports. */
    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Fails at once through onError, unlike the SDK, which opens QQ to share and reports the
     * outcome through the listener.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /**
     * No share ever leaves the app here, so no activity result belongs to this class.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed (app " + appId + ")"));
        }
    }
}
