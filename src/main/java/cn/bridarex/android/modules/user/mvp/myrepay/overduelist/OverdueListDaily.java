/*
 * Holds one overdue instalment as five plain strings behind getters and setters, with no checks or
 * conversion, so empty or null values pass through unchanged. Being Serializable with only string
 * fields, an instance can be put whole into an Intent or a Bundle.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

import java.io.Serializable;

/**
 * One overdue instalment of the overduedata reply. OverdueListActivity copies the five strings in
 * by hand; repay_statement_id must be an integer text, since the list is sorted by it.
 */
public class OverdueListDaily implements Serializable {
    private String repay_statement_id; //还款单号
    private String month; //月份
    private String period; //期数
    private String late_charge; //逾期金额
    private String overdue; //逾期天数

    public String getRepay_statement_id() {
        return repay_statement_id;
    }

    public void setRepay_statement_id(String repay_statement_id) {
        this.repay_statement_id = repay_statement_id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getLate_charge() {
        return late_charge;
    }

    public void setLate_charge(String late_charge) {
        this.late_charge = late_charge;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}
