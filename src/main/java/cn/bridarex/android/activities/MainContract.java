/*
 * Pairs the main screen's view and presenter: the view triggers each request, the presenter sends
 * it, and the view receives the raw reply text through the matching Successed method.
 */
package cn.bridarex.android.activities;

public interface MainContract {

    interface Presenter {

        void getHasMessage(String uid);

        void getOrederDetail(String uid);
        void getUpdateVersion();

    }


    interface View {

        void getHasMessage();
        void getHasMessageSuccessed(String s);

        void getOrderDetailSuccessed(String s);
        void getOrderDetail();

        void updateVersion();
        void updateVersionSuccessed(String s);


    }
}
