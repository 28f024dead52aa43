// Stand-in for the old WeChat SDK's SendMessageToWX (not served by any registry here): the share request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** A single chat. */
        public static final int WXSceneSession = 0;
        /** The user's timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
