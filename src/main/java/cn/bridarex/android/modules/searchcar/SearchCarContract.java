/*
 * Declares the view and presenter halves of a phone-number screen: each Presenter request sends a
 * phone number with a password and/or verification code, and its View callback receives the server
 * reply as a raw JSON string.
 */
package cn.bridarex.android.modules.searchcar;

public interface SearchCarContract {

    interface View {
        void getLoginData();

        void getDataSuccessed(String json);

        void seRegister();

        void getCodeLoginSuccessed(String json);

        void getCodeDataSuccessed(String json);

        void seRegisterSuccessed(String json);
    }

    /**
     * The implementation shown routes getLoginData to getDataSuccessed, getCode to
     * getCodeDataSuccessed, getCodeLogin to getCodeLoginSuccessed and seRegister to
     * seRegisterSuccessed.
     */
    interface Presenter {
        void getLoginData(String phone, String pas);

        void getCode(String phone);

        void getCodeLogin(String phone, String code);

        void seRegister(String phone, String pas, String code);
    }


}
