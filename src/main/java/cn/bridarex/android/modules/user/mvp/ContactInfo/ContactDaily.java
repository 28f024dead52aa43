/*
 * Serializable bean for up to three contacts, each kept as five parallel string fields with suffix
 * 1, 2 or 3: name, relation, phone, address and street. Every field is null until its setter runs,
 * and each getter returns the stored value unchanged.
 */
package cn.bridarex.android.modules.user.mvp.ContactInfo;

import java.io.Serializable;

public class ContactDaily implements Serializable {

    /**
     * Fields with suffix 1 describe the first contact; a caller filling contact one sets name1,
     * relation1, phone1, address1 and street1.
     */
    private String contact_name1;  //联系人
    private String contact_relation1; //亲属
    private String contact_phone1; //联系方式
    /**
     * Address is kept apart from the matching street field further down.
     */
    private String contact_address1;

    /**
     * Second contact, same layout as the first.
     */
    private String contact_name2;  //联系人
    private String contact_relation2; //亲属
    private String contact_phone2; //联系方式
    private String contact_address2;

    /**
     * Third contact, same layout as the first.
     */
    private String contact_name3;  //联系人
    private String contact_relation3; //亲属
    private String contact_phone3; //联系方式
    private String contact_address3;

    /**
     * Street for each contact, paired by suffix with contact_address1 to 3.
     */
    private String contact_street1;
    private String contact_street2;
    private String contact_street3;


    /**
     * Getters are grouped by field kind, then by contact number.
     */
    public String getContact_address1() {
        return contact_address1;
    }

    public String getContact_address2() {
        return contact_address2;
    }

    public String getContact_address3() {
        return contact_address3;
    }

    public String getContact_name1() {
        return contact_name1;
    }

    public String getContact_name2() {
        return contact_name2;
    }

    public String getContact_name3() {
        return contact_name3;
    }

    public String getContact_phone1() {
        return contact_phone1;
    }

    public String getContact_phone2() {
        return contact_phone2;
    }

    public String getContact_phone3() {
        return contact_phone3;
    }

    public String getContact_relation1() {
        return contact_relation1;
    }

    public String getContact_relation2() {
        return contact_relation2;
    }

    public String getContact_relation3() {
        return contact_relation3;
    }

    public String getContact_street1() {
        return contact_street1;
    }

    public String getContact_street2() {
        return contact_street2;
    }

    public String getContact_street3() {
        return contact_street3;
    }

    /**
     * Setters follow the same grouping; each only stores its argument, with no checks.
     */
    public void setContact_address1(String contact_address1) {
        this.contact_address1 = contact_address1;
    }

    public void setContact_address2(String contact_address2) {
        this.contact_address2 = contact_address2;
    }

    public void setContact_address3(String contact_address3) {
        this.contact_address3 = contact_address3;
    }

    public void setContact_name1(String contact_name1) {
        this.contact_name1 = contact_name1;
    }

    public void setContact_name2(String contact_name2) {
        this.contact_name2 = contact_name2;
    }

    public void setContact_name3(String contact_name3) {
        this.contact_name3 = contact_name3;
    }

    public void setContact_phone1(String contact_phone1) {
        this.contact_phone1 = contact_phone1;
    }

    public void setContact_phone2(String contact_phone2) {
        this.contact_phone2 = contact_phone2;
    }

    public void setContact_phone3(String contact_phone3) {
        this.contact_phone3 = contact_phone3;
    }

    public void setContact_relation1(String contact_relation1) {
        this.contact_relation1 = contact_relation1;
    }

    public void setContact_relation2(String contact_relation2) {
        this.contact_relation2 = contact_relation2;
    }

    public void setContact_relation3(String contact_relation3) {
        this.contact_relation3 = contact_relation3;
    }

    /**
     * Street setters fill the fields declared after the three contact groups.
     */
    public void setContact_street1(String contact_street1) {
        this.contact_street1 = contact_street1;
    }

    public void setContact_street2(String contact_street2) {
        this.contact_street2 = contact_street2;
    }

    public void setContact_street3(String contact_street3) {
        this.contact_street3 = contact_street3;
    }
}
