/*
 * Holds a repayment-plan reply as plain Serializable beans with getters and setters and no logic
 * of their own. The outer object carries an error code, an error message and a PlanRepayDetail
 * result, and that result pairs one PlanInfo summary with a list of PlanData rows. The three
 * nested classes are inner, not static, so each instance is tied to an enclosing
 * RepayPlanDetailDaily. Code outside must create them with outer.new PlanInfo() and the like, and
 * Java serialization of a nested instance also writes its enclosing object.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

import java.io.Serializable;
import java.util.List;

/**
 * Its errorCode, errorMessage and result fields match the keys WantRepayActivity reads from order
 * replies, where errorCode 0 is handled as success.
 */
public class RepayPlanDetailDaily implements Serializable {

    /**
     * An int, so an instance that is never given a code reads as 0.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * Null until setResult is called, so readers must check it before reaching planinfo or
     * plandata.
     */
    private PlanRepayDetail result;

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
     * Groups the plan summary with its per-period rows. Either field may be null, and getPlandata
     * returns the very list that was set, with no copy made.
     */
    public  class PlanRepayDetail implements Serializable{
        private PlanInfo planinfo;
        private List<PlanData> plandata;

        public PlanInfo getPlaninfo() {
            return planinfo;
        }

        public void setPlaninfo(PlanInfo planinfo) {
            this.planinfo = planinfo;
        }

        public List<PlanData> getPlandata() {
            return plandata;
        }

        public void setPlandata(List<PlanData> plandata) {
            this.plandata = plandata;
        }
    }
    /**
     * Summary of the plan's current state. Every value, the period and the payment included, is
     * kept as text, so callers that compare or add them must parse first.
     */
    public  class PlanInfo implements Serializable{
        private String current_period;
        /**
         * Keeps its leading b in the accessor names as well: getBcurrent_repaydate and
         * setBcurrent_repaydate.
         */
        private String bcurrent_repaydate;
        private String next_repaydate;
        private String monthlypayment;
        private String repay_status;

        public String getRepay_status() {
            return repay_status;
        }

        public void setRepay_status(String repay_status) {
            this.repay_status = repay_status;
        }

        public String getCurrent_period() {
            return current_period;
        }

        public void setCurrent_period(String current_period) {
            this.current_period = current_period;
        }

        public String getBcurrent_repaydate() {
            return bcurrent_repaydate;
        }

        public void setBcurrent_repaydate(String bcurrent_repaydate) {
            this.bcurrent_repaydate = bcurrent_repaydate;
        }

        public String getNext_repaydate() {
            return next_repaydate;
        }

        public void setNext_repaydate(String next_repaydate) {
            this.next_repaydate = next_repaydate;
        }

        public String getMonthlypayment() {
            return monthlypayment;
        }

        public void setMonthlypayment(String monthlypayment) {
            this.monthlypayment = monthlypayment;
        }
    }
    /**
     * One row for each entry in PlanRepayDetail.plandata. Amounts, fees and times are all Strings,
     * so no arithmetic or date handling happens here.
     */
    public  class PlanData implements Serializable{
        /**
         * The only non-String field of PlanData, stored as a double. Its default is 0.0, and whole
         * numbers stay exact only up to 2^53.
         */
        private double   repay_statement_id;
        private String repay_main_id;
        private String amount;
        private String status;
        private String accept_repayment_time;
        private String overdue;
        private String late_charge;
        /**
         * Kept as its own field next to amount, overdue and late_charge, and nothing here computes
         * it from them or checks it against them.
         */
        private String total_amount;
        private String repaid_img;
        private String create_time;
        private String update_time;
        private String source;
        private String type_id;
        private String payment_use;
        private String period;
        /**
         * Sits beside status and repay_status_identify, and the class sets no link between the
         * three.
         */
        private String repay_status;
        private String repay_status_identify;
        private String repayment_datetime;

        public double getRepay_statement_id() {
            return repay_statement_id;
        }

        public void setRepay_statement_id(double repay_statement_id) {
            this.repay_statement_id = repay_statement_id;
        }

        public String getRepay_main_id() {
            return repay_main_id;
        }

        public void setRepay_main_id(String repay_main_id) {
            this.repay_main_id = repay_main_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAccept_repayment_time() {
            return accept_repayment_time;
        }

        public void setAccept_repayment_time(String accept_repayment_time) {
            this.accept_repayment_time = accept_repayment_time;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getLate_charge() {
            return late_charge;
        }

        public void setLate_charge(String late_charge) {
            this.late_charge = late_charge;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getRepaid_img() {
            return repaid_img;
        }

        public void setRepaid_img(String repaid_img) {
            this.repaid_img = repaid_img;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getPayment_use() {
            return payment_use;
        }

        public void setPayment_use(String payment_use) {
            this.payment_use = payment_use;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getRepay_status() {
            return repay_status;
        }

        public void setRepay_status(String repay_status) {
            this.repay_status = repay_status;
        }

        public String getRepay_status_identify() {
            return repay_status_identify;
        }

        public void setRepay_status_identify(String repay_status_identify) {
            this.repay_status_identify = repay_status_identify;
        }

        public String getRepayment_datetime() {
            return repayment_datetime;
        }

        public void setRepayment_datetime(String repayment_datetime) {
            this.repayment_datetime = repayment_datetime;
        }
    }

    public PlanRepayDetail getResult() {
        return result;
    }

    public void setResult(PlanRepayDetail result) {
        this.result = result;
    }
}
