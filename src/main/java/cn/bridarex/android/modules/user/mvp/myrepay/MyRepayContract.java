/*
 * Pairs the repayment screen's presenter requests, keyed by a uid or by a bind id and amount, with
 * view callbacks that take the raw JSON reply as a String.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

/**
 * 我要还款
 */
public interface MyRepayContract {

    interface Presenter {
        void getRepayDetail(String uid);//获取还款详情
        void getRepay(String uid);//获取还款信息
        void getEarlyRepay(String uid);//提前结清
        void getorderNo(String bindId,String amount); //获取订单号

    }

    /**
     * getRepayDetailSuccessed and getRepaydetailSuccessed differ only in case and are separate
     * methods.
     */
    interface View {
        //还款详情
        void getRepayDetail();

        //获取详情返回
        void getRepaydetailSuccessed(String json);

        //获取订单号
        void getorder();
        void getorderSuccessed(String json);


        /**
         * 获取还款信息返回
         * @param json
         */
        void getRepayDetailSuccessed(String json);
        /**
         * 提前结清返回
         * @param json
         */
        void getEarlyRepaySuccessed(String json);

    }
}
