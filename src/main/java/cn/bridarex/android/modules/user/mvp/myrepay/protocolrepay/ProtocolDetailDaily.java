/*
 * Holds the bank card response that ProtocolRepayActivity deserialises with JsonUtils.deserialize:
 * an error code, an error message and a list of BankDetail entries. BankDetail has eleven String
 * fields describing one card, with plain getters and setters and no checks. Any field is null
 * until it is set.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay;

import java.io.Serializable;
import java.util.List;

public class ProtocolDetailDaily implements Serializable {

    /**
     * ProtocolRepayActivity never reads this field. On a failed load it shows its own fixed
     * message instead.
     */
    private String errorMessage;
    /**
     * getProtocolRepaySuccessed checks errorCode 0 in the raw JSON before deserialising, so it
     * does not use this copy.
     */
    private int errorCode;
    /**
     * Null when the response has no result. The activity checks for null and then reads only index
     * 0, so any further cards are ignored.
     */
    private List<BankDetail> result;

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

    public List<BankDetail> getResult() {
        return result;
    }

    public void setResult(List<BankDetail> result) {
        this.result = result;
    }

    /**
     * Data for one card. The activity shows four of these fields: acc_no, bank, bank_idholder and
     * reserved_mobile. It does not use the others.
     */
    public class BankDetail {

        private String bankcardinfo_id;
        private String uid;
        private String protaocal_no;
        private String acc_no;
        private String pay_code;
        private String bank_idcard;
        private String bank_idholder;
        private String reserved_mobile;
        /**
         * The times are kept as plain strings; nothing in the code parses them.
         */
        private String create_time;
        private String update_time;
        private String bank;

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

        public String getProtaocal_no() {
            return protaocal_no;
        }

        public void setProtaocal_no(String protaocal_no) {
            this.protaocal_no = protaocal_no;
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

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
