/*
 * Read-only bean for the four identity fields. It has no setters, so a parser fills the private
 * fields by name, and each field must keep the spelling of its JSON key. It is Serializable, so it
 * can be passed in an Intent.
 */
package cn.bridarex.android.modules.user.mvp.info;

import java.io.Serializable;

/**
 * The result.fourmain object of the getinfo reply: the four identity fields given with the order.
 * A field absent from the reply stays null.
 */
public class InfoDaily implements Serializable {
    private String realname; //姓名
    private String idcard; //身份证
    private String phone_number; //手机号
    private String bankcard; //银行卡

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getBankcard() {
        return bankcard;
    }
}
