package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

/**
 * Every View callback receives a raw JSON response as text, and every Presenter request sends its
 * uid argument as the "uid" field.
 */
public interface OnlineContract {

    interface View {

        void getPayonLineSuccessed(String object);

        void getPayonLine();

        void getSelectBank(String bank_card_info_id);

        void getSelectBankSuccessed(String object);

        void getLanlatoRepaySuccessed(String object);

        void setLanlatoRepay();

        void getYuePayonLine();

        void getYuePayonLeSuccessed(String object);

    }

    interface Presenter {


        void setearlyRepay(String uid);

        void getPayonLine(String uid);

        void getSelectBank(String uid, String bank_card_info_id);

        void setLanlatoRepay(String uid, String payCode, String accNo, String idCard, String idHolder, String mobile, String txnAmt, String paymentUse, String paymentPeriod, String repayStatementId);

        void getYuePayonLine(String uid);
    }

}
