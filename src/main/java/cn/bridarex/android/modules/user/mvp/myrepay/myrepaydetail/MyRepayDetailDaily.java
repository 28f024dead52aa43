/*
 * Models the repayment-detail response as it is read by JsonUtils.deserialize. The top level has
 * errorCode, errorMessage and a nested result. Every result field is a String, including money
 * amounts and period counts, so the activity shows them by string concatenation and never parses
 * or rounds them. The activity reads errorCode straight from the raw JSON before it deserializes,
 * so the errorCode field here is not what decides whether the details are shown.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail;

import java.io.Serializable;

public class MyRepayDetailDaily implements Serializable{

    private int errorCode;
    private String errorMessage;
    /**
     * Null when the response has no result object. The activity then throws on its first getter
     * call and shows the failure toast.
     */
    private MyRepayDetail result;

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

    public MyRepayDetail getResult() {
        return result;
    }

    public void setResult(MyRepayDetail result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing MyRepayDetailDaily
     * instance.
     */
    public class MyRepayDetail {
        /**
         * Every amount field is plain text. The activity appends 元, so a value such as "5000"
         * shows as "5000元" and a null one shows as "null元".
         */
        private String downpayment;//首付
        private String bankcars;//银行卡
        private String firstrepaydate;//首个还款日
        private String lastrepaydate;//最后还款日
        private String monthlypayment;//月供金额
        /**
         * Shown directly with no unit suffix, so its text must already be readable.
         */
        private String repay_status;//还款状态
        private String finalpayment;//期满尾款
        /**
         * Shown together with total_period as repaid/total, for example "3/12".
         */
        private String repaid_period;//已还期数
        private String total_period;//总分期


        /**
         * These two fields feed the 展期 rows: the period count gets 期 appended and the monthly
         * amount gets 元.
         */
        private String finalpayment_period;//展期期数
        private String finalpayment_monthlypayment;//展期月供

        /**
         * Read by the activity for the 租期月供 row, where 元 is appended.
         */
        public String getPlanmonthlypayment() {
            return planmonthlypayment;
        }

        public void setPlanmonthlypayment(String planmonthlypayment) {
            this.planmonthlypayment = planmonthlypayment;
        }

        /**
         * Shown on the 租期月数 row with 期 appended, for example "24期".
         */
        private String amortisation_period;//租期月数
        private String planmonthlypayment;//计划 月供金额
        private String totalrepayamount;//还款总金额
        /**
         * Shown with 期 appended, while penalties is shown with 元 appended.
         */
        private String overdue_period;//未处理逾期期数
        private String penalties;//未处理逾期金额
        /**
         * Shown as it is, and a null value leaves the name view empty.
         */
        private String username;//姓名

        public String getAmortisation_period() {
            return amortisation_period;
        }

        public void setAmortisation_period(String amortisation_period) {
            this.amortisation_period = amortisation_period;
        }

        public String getRepay_status() {
            return repay_status;
        }

        public void setRepay_status(String repay_status) {
            this.repay_status = repay_status;
        }

        public String getTotalrepayamount() {
            return totalrepayamount;
        }

        public void setTotalrepayamount(String totalrepayamount) {
            this.totalrepayamount = totalrepayamount;
        }

        public String getFinalpayment() {
            return finalpayment;
        }

        public void setFinalpayment(String finalpayment) {
            this.finalpayment = finalpayment;
        }

        public String getDownpayment() {
            return downpayment;
        }

        public void setDownpayment(String downpayment) {
            this.downpayment = downpayment;
        }

        public String getPenalties() {
            return penalties;
        }

        public void setPenalties(String penalties) {
            this.penalties = penalties;
        }

        public String getFinalpayment_period() {
            return finalpayment_period;
        }

        public void setFinalpayment_period(String finalpayment_period) {
            this.finalpayment_period = finalpayment_period;
        }

        public String getFirstrepaydate() {
            return firstrepaydate;
        }

        public void setFirstrepaydate(String firstrepaydate) {
            this.firstrepaydate = firstrepaydate;
        }

        public String getRepaid_period() {
            return repaid_period;
        }

        public void setRepaid_period(String repaid_period) {
            this.repaid_period = repaid_period;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFinalpayment_monthlypayment() {
            return finalpayment_monthlypayment;
        }

        public void setFinalpayment_monthlypayment(String finalpayment_monthlypayment) {
            this.finalpayment_monthlypayment = finalpayment_monthlypayment;
        }

        public String getLastrepaydate() {
            return lastrepaydate;
        }

        public void setLastrepaydate(String lastrepaydate) {
            this.lastrepaydate = lastrepaydate;
        }

        public String getOverdue_period() {
            return overdue_period;
        }

        public void setOverdue_period(String overdue_period) {
            this.overdue_period = overdue_period;
        }

        public String getMonthlypayment() {
            return monthlypayment;
        }

        public void setMonthlypayment(String monthlypayment) {
            this.monthlypayment = monthlypayment;
        }

        public String getBankcars() {
            return bankcars;
        }

        public void setBankcars(String bankcars) {
            this.bankcars = bankcars;
        }

        public String getTotal_period() {
            return total_period;
        }

        public void setTotal_period(String total_period) {
            this.total_period = total_period;
        }
    }
}
