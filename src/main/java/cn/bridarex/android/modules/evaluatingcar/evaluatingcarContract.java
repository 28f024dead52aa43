/*
 * Pairs the evaluation screen with its presenter: the view calls setOrder and getcode, and the
 * presenter answers through the two Successed callbacks with raw JSON text.
 */
package cn.bridarex.android.modules.evaluatingcar;

public interface evaluatingcarContract {
    interface Presenter{
        void setOrder(String iphone,String sms_code,String name,String bankno,String idcard);
        void getcode(String iphone);
    }

    interface View {
        void initview();
        void setOrderSuccessed(String response);
        void getcodeSuccessed(String response);
    }
}
