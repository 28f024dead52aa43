// Stand-in for the old WeChat SDK's BaseReq (not served by any registry here): the common part of a request handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /**
     * The caller's own id for this request.
     */
    public String transaction;
}
