/*
 * Pairs the order screen's view callbacks with the presenter's two requests: submitting an order
 * and requesting a verification code for a phone number.
 */
package cn.bridarex.android.modules.order;

/**
 * 购车订单
 */

public interface OrderContract {
    interface View {
        void initview();
        void setOrderSuccessed(String response);
        void setOrderFail(String error);
        void getcodeSuccessed(String response);
    }
    interface Presenter {
        void setOrder(String city,String iphone,String name,String code,String bankcard,String source,String idcard,String planid,String carname);
        void getcode(String iphone);
    }

}
