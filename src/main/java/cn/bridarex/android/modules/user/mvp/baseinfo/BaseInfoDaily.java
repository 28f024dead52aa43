/*
 * Holds the ten base-info answers as the server returns them, all as strings. The screen must turn
 * an option's index text back into a position in its own option list, and treat null as
 * unanswered. There are no setters; a parser fills the fields by name, so each field must match
 * its JSON key.
 */
package cn.bridarex.android.modules.user.mvp.baseinfo;

import java.io.Serializable;

/**
 * The result.user.baseinfo object of the detailusermsg reply. The option fields hold the chosen
 * index as text ("0", "1", ...); address and employment hold free text. A field absent from the
 * reply stays null.
 */
public class BaseInfoDaily implements Serializable {
    /**
     * For example, "1" selects the second entry of the screen's marital-status options.
     */
    private String marital_status; //婚姻状况
    private String children; //子女
    private String house_property; //住房
    private String address; //住址
    private String car_property; //车辆
    private String employment; //工作单位
    private String company_property; //单位性质
    private String job; //职位
    private String working_life; //工作年限
    private String income_situation; //收入

    public String getMarital_status() {
        return marital_status;
    }

    public String getChildren() {
        return children;
    }

    public String getHouse_property() {
        return house_property;
    }

    public String getAddress() {
        return address;
    }

    public String getCar_property() {
        return car_property;
    }

    public String getEmployment() {
        return employment;
    }

    public String getCompany_property() {
        return company_property;
    }

    public String getJob() {
        return job;
    }

    public String getWorking_life() {
        return working_life;
    }

    public String getIncome_situation() {
        return income_situation;
    }
}
