/*
 * Pairs the message screen with its presenter: each presenter call takes a uid and hands the raw
 * reply string to the matching *Successed method.
 */
package cn.bridarex.android.modules.user.mvp.message;

/**
 * 消息列表
 */
public interface MessageContract {
    interface View {


        /**
         * 获取消息列表
         */
        void getmessage();

        void getmessageSuccessed(String response);

        /**
         * 设置消息已读状态
         */
        void getreadmessage();

        void getreadmessageSuccessed(String response);
    }


    interface Presenter{

        void getmessage(String uid);

        void getreadmessage(String uid);
    }
}
