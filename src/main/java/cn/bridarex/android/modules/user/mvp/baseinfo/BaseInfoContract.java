/*
 * Pairs the base info screen with its presenter: the view asks to load or save, the presenter
 * sends the request, and the reply comes back through the Successed callbacks. The presenter's
 * saveBaseInfo takes the ten values but no uid.
 */
package cn.bridarex.android.modules.user.mvp.baseinfo;

/**
 * 完善基本资料: loads the base info (detailusermsg) and saves it (updateuserinfo).
 */
public interface BaseInfoContract {
    /**
     * The Successed methods receive the raw response body as a string.
     */
    interface View {

        void getbaseinfo();

        void getbaseinfoSuccessed(String result);

        void savebaseinfo();

        void savebaseinfoSuccessed(String result);
    }

    interface Presenter {

        void getinfo(String uid);

        /**
         * Every value is a string: the chosen option's index as text ("" when none), or the typed
         * text for address and employment. The order is positional.
         */
        void saveBaseInfo(String marital_status, String children,
                          String house_property, String address,
                          String car_property, String employment,
                          String company_property, String job,
                          String working_life, String income_situation);
    }
}
