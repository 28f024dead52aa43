/*
 * Pairs the presenter's request by user id with the view's callback that receives the raw reply
 * text.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay;

public interface EarlyRepayContract {

    interface View{

        void getEarlyRepaySuccessed(String result);

    }

    interface Presenter{

        void getEarlyRepay(String uid);

    }

}
