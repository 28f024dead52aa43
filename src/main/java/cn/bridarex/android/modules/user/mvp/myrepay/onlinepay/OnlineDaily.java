/*
 * Data holders for a server reply: an error code, an error message and a result payload, with
 * nested types for the payload and for bank cards. Online groups four String values with a list of
 * BankCard, and OnlineRepayBank pairs its own error fields with a bare BankCard list. Every amount
 * and identifier is kept as a String, so no arithmetic, parsing or formatting happens here.
 * Getters and setters are the only behaviour, and nothing validates or defaults the values.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import java.io.Serializable;
import java.util.List;

public class OnlineDaily implements Serializable {

    /**
     * Stays null until set, so callers of getResult() must handle a reply that carried no result.
     */
    private Online result;

    public Online getResult() {
        return result;
    }

    public void setResult(Online result) {
        this.result = result;
    }

    /**
     * As an int, errorCode reads 0 when never set, so a 0 cannot tell an unset code from a
     * returned 0.
     */
    private int errorCode;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Online is an inner (non-static) class, so constructing it directly needs an enclosing
     * OnlineDaily, as in daily.new Online(). Serializing an Online also writes that enclosing
     * OnlineDaily.
     */
    public class Online implements Serializable {
        private String currentrepayterm;
        private String monthlypayment;
        private String penalties;
        /**
         * May be null or empty; nothing here guarantees at least one card.
         */
        private List<BankCard> bankcard;

        public String getCurrentrepayterm() {
            return currentrepayterm;
        }

        public void setCurrentrepayterm(String currentrepayterm) {
            this.currentrepayterm = currentrepayterm;
        }

        public String getMonthlypayment() {
            return monthlypayment;
        }

        public void setMonthlypayment(String monthlypayment) {
            this.monthlypayment = monthlypayment;
        }

        public String getPenalties() {
            return penalties;
        }

        public void setPenalties(String penalties) {
            this.penalties = penalties;
        }

        public List<BankCard> getBankcard() {
            return bankcard;
        }

        public void setBankcard(List<BankCard> bankcard) {
            this.bankcard = bankcard;
        }

        public String getShouldpayamount() {
            return shouldpayamount;
        }

        public void setShouldpayamount(String shouldpayamount) {
            this.shouldpayamount = shouldpayamount;
        }

        private String shouldpayamount;
    }

    /**
     * Has the same error-code and message layout as OnlineDaily, but result is a plain card list
     * rather than an Online. Being an inner class, it also needs an OnlineDaily instance to
     * construct.
     */
    public class OnlineRepayBank implements Serializable {

        private int errorCode;
        private String errorMessage;
        private List<BankCard> result;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public List<BankCard> getResult() {
            return result;
        }

        public void setResult(List<BankCard> result) {
            this.result = result;
        }
    }

    /**
     * Static nested, unlike Online and OnlineRepayBank, so it can be created and serialized on its
     * own. Its pay_code, acc_no, bank_idcard, bank_idholder and reserved_mobile fields line up
     * with the card parameters that OnlinePresenter.setLanlatoRepay takes. bankcardinfo_id uses
     * the same spelling as the key OnlinePresenter.getSelectBank sends.
     */
    public static class BankCard implements Serializable {

        private String pay_code;
        private String bankcardinfo_id;
        private String bank_idholder;
        private String acc_no;
        private String bank_idcard;
        private String bank_name;
        private String reserved_mobile;
        private String uid;
        private String create_time;
        private String update_time;

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public String getBankcardinfo_id() {
            return bankcardinfo_id;
        }

        public void setBankcardinfo_id(String bankcardinfo_id) {
            this.bankcardinfo_id = bankcardinfo_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAcc_no() {
            return acc_no;
        }

        public void setAcc_no(String acc_no) {
            this.acc_no = acc_no;
        }

        public String getBank_idcard() {
            return bank_idcard;
        }

        public void setBank_idcard(String bank_idcard) {
            this.bank_idcard = bank_idcard;
        }

        public String getBank_idholder() {
            return bank_idholder;
        }

        public void setBank_idholder(String bank_idholder) {
            this.bank_idholder = bank_idholder;
        }

        public String getReserved_mobile() {
            return reserved_mobile;
        }

        public void setReserved_mobile(String reserved_mobile) {
            this.reserved_mobile = reserved_mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }


    }


}
