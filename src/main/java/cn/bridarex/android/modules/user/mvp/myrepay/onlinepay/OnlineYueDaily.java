/*
 * Holds a reply with an error code, an error message and a list of BankCard entries as its result,
 * with no term or amount fields. Its BankCard has the same ten String fields as
 * OnlineDaily.BankCard but is a separate type, so the two cannot be assigned to each other.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import java.io.Serializable;
import java.util.List;

public class OnlineYueDaily implements Serializable  {

    /**
     * Can be null as well as empty; nothing here substitutes an empty list.
     */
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

    /**
     * errorCode is an int, so it reads 0 when it was never set.
     */
    private int errorCode;
    private String errorMessage;

    public List<BankCard> getResult() {
        return result;
    }

    public void setResult(List<BankCard> result) {
        this.result = result;
    }

    /**
     * An inner (non-static) class, unlike OnlineDaily.BankCard, so creating one needs an
     * OnlineYueDaily instance, as in daily.new BankCard(). Serializing one also writes its
     * enclosing OnlineYueDaily.
     */
    public class BankCard  implements Serializable {

        private String pay_code;
        /**
         * bankcardinfo_id matches the key OnlinePresenter.getSelectBank sends, so a card from this
         * list can supply that argument.
         */
        private String bankcardinfo_id;
        private String bank_idholder;
        private String acc_no;
        private String bank_idcard;
        private String bank_name;
        private String reserved_mobile;
        private String uid;
        private String create_time;
        private String update_time;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getAcc_no() {
            return acc_no;
        }

        public void setAcc_no(String acc_no) {
            this.acc_no = acc_no;
        }

        public String getBank_idholder() {
            return bank_idholder;
        }

        public void setBank_idholder(String bank_idholder) {
            this.bank_idholder = bank_idholder;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBank_idcard() {
            return bank_idcard;
        }

        public void setBank_idcard(String bank_idcard) {
            this.bank_idcard = bank_idcard;
        }

        public String getReserved_mobile() {
            return reserved_mobile;
        }

        public void setReserved_mobile(String reserved_mobile) {
            this.reserved_mobile = reserved_mobile;
        }

        public String getBankcardinfo_id() {
            return bankcardinfo_id;
        }

        public void setBankcardinfo_id(String bankcardinfo_id) {
            this.bankcardinfo_id = bankcardinfo_id;
        }
    }
}
