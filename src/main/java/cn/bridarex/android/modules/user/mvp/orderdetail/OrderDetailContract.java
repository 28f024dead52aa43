package cn.bridarex.android.modules.user.mvp.orderdetail;

/**
 * Responses reach the View as raw JSON strings; parsing is left to the View.
 */
public interface OrderDetailContract {

    interface View {

        //订单有单的情况
        void getOrderdetail();

        /**
         * The presenter calls this when the detail, status, signing, face-status query or
         * face-status update request fails, without saying which one.
         */
        void getOrderFail();

        //订单的状况
        void getOrederstatus();

        //查询人脸识别的状态
        void getOrderqueryfacestatus();

        //修改人脸识别的状态
        void getOrderupdatefacestatus();

        void getOrderqueryfacestatusSuccessed(String json);

        void getOrderupdatefacestatusSuccessed(String json);

        //订单有单的情况
        void getOrderdetailSuccessed(String json);

        //订单的状况
        void getOrederstatusSuccessed(String json);

        //合同的状况
        void getodersingnSuccessed(String json);

    }

    interface Presenter {

        //订单详情显示
        void getOrderdetail(String uid);

        //订单的状况
        void getOrederStatus(String uid);

        //查询签约
        void getodersingn();

        //查询人脸识别的状态
        void getOrderqueryfacestatus(String orderNo);

        //修改人脸识别的状态
        void getOrderupdatefacestatus(String orderNo);

    }
}
