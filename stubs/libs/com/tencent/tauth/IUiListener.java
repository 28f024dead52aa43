// Stand-in for the QQ SDK's IUiListener (not served by any registry here): how a share reports its outcome.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
