/*
 * Declares both sides of the find-password screen: the View that the presenter calls back with
 * reply text or a code-request failure, and the Presenter that receives the phone, code and
 * passwords.
 */
package cn.bridarex.android.modules.findpassworld;

public interface FindPassworldContract {
    interface View {
        void findpassworld();

        void findPassworldSuccessed(String data);

        void getcode();

        void getCodeDataSuccessed(String data);

        void getCodeDataFail();
    }

    interface Presenter {
        void getcode(String phone);

        void findpassworld(String iphone, String newpwd, String code,String confirmpwd);

    }
}
