/*
 * Pairs the contact info screen with its presenter. The view's and the presenter's methods share
 * names and parameters, so a view method can pass its values on unchanged, and replies come back
 * through the Successed callbacks. The save parameters run uid first, then five fields for each of
 * the three contacts in turn: name, relation, phone, address and street.
 */
package cn.bridarex.android.modules.user.mvp.ContactInfo;

/**
 * 联系人信息: loads the three emergency contacts (getinfo) and saves them (updateuserinfo).
 */
public interface ContactContract {
    /**
     * The Successed methods receive the raw response body as a string.
     */
    interface View {

        void getinfo();

        void getinfoSuccessed(String response);

        /**
         * Numbered parameters belong together: contact_name2 goes with contact_phone2.
         */
        void saveContactInfo(String uid, String contact_name1, String contact_relation1, String contact_phone1,
                             String contact_address1, String contact_street1,
                             String contact_name2, String contact_relation2, String contact_phone2,
                             String contact_address2, String contact_street2,
                             String contact_name3, String contact_relation3, String contact_phone3,
                             String contact_address3, String contact_street3);

        void saveContactInfoSuccessed(String response);
    }

    interface Presenter {

        /**
         * Takes the uid, which the view's getinfo does not, so the view supplies the uid itself
         * when it calls this.
         */
        void getinfo(String uid);

        void saveContactInfo(String uid, String contact_name1, String contact_relation1, String contact_phone1,
                             String contact_address1, String contact_street1,
                             String contact_name2, String contact_relation2, String contact_phone2,
                             String contact_address2, String contact_street2,
                             String contact_name3, String contact_relation3, String contact_phone3,
                             String contact_address3, String contact_street3);
    }
}
