/*
 * Carries the image entries of a user profile, filled by InfoDetailActivity from the "img" object
 * of the getinfo reply through JsonUtils.deserialize. Each field name matches a key that
 * InfoPresenter sends to the update endpoint. The first seven match saveCImageInfo's arguments and
 * the other eight match saveImageInfo's. It is a plain holder: the setters accept any value,
 * including null, without checks. Implementing Serializable lets an instance be put into an Intent
 * or Bundle.
 */
package cn.bridarex.android.modules.user.mvp.info;

import java.io.Serializable;

public class InfoImageDaily implements Serializable {
    /**
     * The seven credit report images are numbered 1 to 7, in the same order as the arguments of
     * saveCImageInfo.
     */
    private String credit_investigation_image1;
    private String credit_investigation_image2;
    private String credit_investigation_image3;
    private String credit_investigation_image4;
    private String credit_investigation_image5;
    private String credit_investigation_image6;
    private String credit_investigation_image7;
    /**
     * This field and the seven below match the eight keys sent by saveImageInfo, though not in the
     * order of its parameters.
     */
    private String bankcard_image;  //银行卡正面
    private String bankcard_image_reverse;  //银行卡反面
    private String idcard_image; //身份证正面
    private String idcard_image_reverse; //身份证背面
    private String driving_license_image; //驾驶证
    private String driving_license_page; //驾驶证页面
    private String face_image; //头像
    private String face_with_idcard_image; //个人照

    /**
     * Each accessor returns the stored string exactly as it is held, with no default for a missing
     * value.
     */
    public String getCredit_investigation_image1() {
        return credit_investigation_image1;
    }

    /**
     * Setters only assign; they do not check for empty or duplicate values.
     */
    public void setCredit_investigation_image1(String credit_investigation_image1) {
        this.credit_investigation_image1 = credit_investigation_image1;
    }

    public String getCredit_investigation_image2() {
        return credit_investigation_image2;
    }

    public void setCredit_investigation_image2(String credit_investigation_image2) {
        this.credit_investigation_image2 = credit_investigation_image2;
    }

    public String getCredit_investigation_image3() {
        return credit_investigation_image3;
    }

    public void setCredit_investigation_image3(String credit_investigation_image3) {
        this.credit_investigation_image3 = credit_investigation_image3;
    }

    public String getCredit_investigation_image4() {
        return credit_investigation_image4;
    }

    public void setCredit_investigation_image4(String credit_investigation_image4) {
        this.credit_investigation_image4 = credit_investigation_image4;
    }

    public String getCredit_investigation_image5() {
        return credit_investigation_image5;
    }

    public void setCredit_investigation_image5(String credit_investigation_image5) {
        this.credit_investigation_image5 = credit_investigation_image5;
    }

    public String getCredit_investigation_image6() {
        return credit_investigation_image6;
    }

    public void setCredit_investigation_image6(String credit_investigation_image6) {
        this.credit_investigation_image6 = credit_investigation_image6;
    }

    public String getCredit_investigation_image7() {
        return credit_investigation_image7;
    }

    public void setCredit_investigation_image7(String credit_investigation_image7) {
        this.credit_investigation_image7 = credit_investigation_image7;
    }

    /**
     * Returns whatever the deserializer placed under the "bankcard_image" key, or null if nothing
     * was stored.
     */
    public String getBankcard_image() {
        return bankcard_image;
    }

    public void setBankcard_image(String bankcard_image) {
        this.bankcard_image = bankcard_image;
    }

    public String getBankcard_image_reverse() {
        return bankcard_image_reverse;
    }

    public void setBankcard_image_reverse(String bankcard_image_reverse) {
        this.bankcard_image_reverse = bankcard_image_reverse;
    }

    public String getIdcard_image() {
        return idcard_image;
    }

    public void setIdcard_image(String idcard_image) {
        this.idcard_image = idcard_image;
    }

    public String getIdcard_image_reverse() {
        return idcard_image_reverse;
    }

    public void setIdcard_image_reverse(String idcard_image_reverse) {
        this.idcard_image_reverse = idcard_image_reverse;
    }

    public String getDriving_license_image() {
        return driving_license_image;
    }

    public void setDriving_license_image(String driving_license_image) {
        this.driving_license_image = driving_license_image;
    }

    /**
     * driving_license_page and driving_license_image are separate keys, so both need to be set to
     * describe a complete licence.
     */
    public String getDriving_license_page() {
        return driving_license_page;
    }

    public void setDriving_license_page(String driving_license_page) {
        this.driving_license_page = driving_license_page;
    }

    public String getFace_image() {
        return face_image;
    }

    public void setFace_image(String face_image) {
        this.face_image = face_image;
    }

    public String getFace_with_idcard_image() {
        return face_with_idcard_image;
    }

    /**
     * Renaming any field here changes the key it is read from, so names must stay aligned with the
     * server's JSON keys.
     */
    public void setFace_with_idcard_image(String face_with_idcard_image) {
        this.face_with_idcard_image = face_with_idcard_image;
    }
}
