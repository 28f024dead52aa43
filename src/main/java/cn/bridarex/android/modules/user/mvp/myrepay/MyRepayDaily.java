/*
 * Plain Serializable data holders: an outer envelope pairs an error message and an integer code
 * with one nested MyRepayDetail record of repayment fields. No method computes, parses or
 * validates anything; each getter returns its field as stored and each setter overwrites it. All
 * detail fields except one are text, so any arithmetic on them happens outside these classes.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import java.io.Serializable;

/**
 * Nothing ties errorCode to result: a holder can carry any code with a null result, or a filled
 * result with any code, because no setter checks the other fields.
 */
public class MyRepayDaily implements Serializable {

    private String errorMessage;
    /**
     * Primitive, so a code that was never set reads as 0 rather than null.
     */
    private int errorCode;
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
     * Non-static inner class, so each instance keeps a hidden reference to an enclosing
     * MyRepayDaily. Code outside the outer class must write daily.new MyRepayDetail() to build
     * one, and serializing a detail also serializes that enclosing holder with its error fields.
     */
    public class MyRepayDetail implements Serializable {

        /**
         * Every field below except overdue_period is a String. Amounts, dates and counts arrive
         * and leave as text with no parsing, formatting or range check here, so a caller doing
         * arithmetic must parse them and handle null or non-numeric text itself.
         */
        private String repaidterm;
        private String currentrepaymentdate;
        private String monthlypayment;
        private String amortisation_period;
        private String downpayment;
        private String penalties;
        private String lastrepaydate;
        private String currentrepayterm;
        private String firstrepaydate;
        private String finalpayment_period;
        private String finalpayment_monthlypayment;
        private String overdue_day;
        private String total_period;
        private String shouldpayment;
        /*逾期期数*/
        private int overdue_period;
        /*逾期天数*/
        private String total_overdue_day;
        private String total_late_charge;
        /*结清费用*/
        private String finalpayment;

        /**
         * Returns 0 when never set, so an unset overdue count cannot be told apart from a real
         * zero; the String fields stay null instead.
         */
        public int getOverdue_period() {
            return overdue_period;
        }

        public void setOverdue_period(int overdue_period) {
            this.overdue_period = overdue_period;
        }

        public String getTotal_overdue_day() {
            return total_overdue_day;
        }

        /**
         * Stored as text although the overdue count above is an int, so comparing the two overdue
         * figures needs a parse on this side only.
         */
        public void setTotal_overdue_day(String total_overdue_day) {
            this.total_overdue_day = total_overdue_day;
        }

        public String getTotal_late_charge() {
            return total_late_charge;
        }

        public void setTotal_late_charge(String total_late_charge) {
            this.total_late_charge = total_late_charge;
        }

        public String getFinalpayment() {
            return finalpayment;
        }

        public void setFinalpayment(String finalpayment) {
            this.finalpayment = finalpayment;
        }

        public String getShouldpayment() {
            return shouldpayment;
        }

        public void setShouldpayment(String shouldpayment) {
            this.shouldpayment = shouldpayment;
        }

        public String getCurrentrepaymentdate() {
            return currentrepaymentdate;
        }

        public void setCurrentrepaymentdate(String currentrepaymentdate) {
            this.currentrepaymentdate = currentrepaymentdate;
        }

        public String getAmortisation_period() {
            return amortisation_period;
        }

        public void setAmortisation_period(String amortisation_period) {
            this.amortisation_period = amortisation_period;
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

        /**
         * currentrepayterm, repaidterm and total_period are separate strings; nothing here keeps
         * them consistent, so a current term above the total is accepted as given.
         */
        public String getCurrentrepayterm() {
            return currentrepayterm;
        }

        public void setCurrentrepayterm(String currentrepayterm) {
            this.currentrepayterm = currentrepayterm;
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

        public String getOverdue_day() {
            return overdue_day;
        }

        public void setOverdue_day(String overdue_day) {
            this.overdue_day = overdue_day;
        }

        public String getMonthlypayment() {
            return monthlypayment;
        }

        public void setMonthlypayment(String monthlypayment) {
            this.monthlypayment = monthlypayment;
        }

        public String getRepaidterm() {
            return repaidterm;
        }

        public void setRepaidterm(String repaidterm) {
            this.repaidterm = repaidterm;
        }

        public String getTotal_period() {
            return total_period;
        }

        /**
         * Like every setter in this class, it stores the reference as passed; null or empty text
         * is accepted and comes back unchanged from getTotal_period.
         */
        public void setTotal_period(String total_period) {
            this.total_period = total_period;
        }
    }
}
