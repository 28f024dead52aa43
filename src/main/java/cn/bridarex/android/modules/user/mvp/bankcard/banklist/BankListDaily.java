/*
 * Holds the deserialized bank card list response: an error code, an error message and a list of
 * card records. Each record carries string fields with a plain getter and setter apiece. The
 * activity reads errorCode from the raw JSON before deserializing, then hands getResult to the
 * adapter, which reads only the account number and bank name. Both the outer class and the record
 * class implement Serializable.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表的JavaBean
 */

public class BankListDaily implements Serializable {

    /**
     * The activity checks this value in the raw JSON, not through this getter.
     */
    private int errorCode ;
    private String errorMessage ;
    /**
     * The activity builds an adapter only when this list is non-null.
     */
    private List<BankList> result ;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<BankList> getResult() {
        return result;
    }

    public void setResult(List<BankList> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each record keeps an implicit reference to its enclosing
     * BankListDaily, which must also be serializable when records are serialized.
     */
    public class BankList implements Serializable{
        private String bankcardinfo_id;
        private String uid;
        /**
         * The adapter shows only the last four characters and treats the text "null" as no number.
         */
        private String acc_no;
        private String pay_code;
        /**
         * The adapter picks the card icon by keyword matches in this value.
         */
        private String bank_name;
        private String bank_idcard;
        private String bank_idholder;
        private String reserved_mobile;
        private String create_time;
        private String update_time;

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

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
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

        private String bankproperties ;

        public String getBankproperties() {
            return bankproperties;
        }

        public void setBankproperties(String bankproperties) {
            this.bankproperties = bankproperties;
        }

    }
}
