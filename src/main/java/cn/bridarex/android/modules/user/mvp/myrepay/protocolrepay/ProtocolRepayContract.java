/*
 * Pairs the protocol-repay view with its presenter. Each of the presenter's three requests reports
 * back through the view's matching Successed callback with the raw response text, and only the
 * firm-repay and code requests also have a Fail callback.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay;

public interface ProtocolRepayContract {

    interface View {

        void getProtocolRepay(String id);

        void getFirmRepay();

        void getRepayCodeRepay();

        void getProtocolRepaySuccessed(String res);

        void getFirmRepaySuccessed(String res);

        void getFirmRepayFail(String res);

        void getRepayCodeRepaySuccessed(String res);

        void getRepayCodeRepayFail();

    }

    interface Presenter {

        void getProtocolRepay(String id);

        void getFirmRepay(String uid, String txn_amt, String payment_use, String acc_no, String payment_period, String way_id, String repay_statement_id, String verifyCode, String unique_code);

        void getRepayCodeRepay(String uid, String txn_amt, String payment_use, String bankcard_id);

    }
}
