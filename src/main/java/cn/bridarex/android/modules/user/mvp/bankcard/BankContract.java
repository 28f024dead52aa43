/*
 * Pairs the bank-card screen with its presenter: the view triggers Bindbank and getBankCode, the
 * presenter sends the requests, and the raw JSON response text comes back through the matching
 * Successed callback.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

public interface BankContract {


    interface View {
        void Bindbank();


        void BindbankSuccessed(String response);

        void CheckbankSuccessed(String response);

        //获取验证码
        void getBankCode();
        void getBankCodeSuccessed(String response);

    }

    interface Presenter {
        //银行卡绑定
        void Bindbank(String acc_no, String idcard,String id_holder,String mobile,String verifyCode,String unique_code);
        //验证银行卡绑定
        void CheckBindbank(String acc_no);
        //获取验证码
        void getBankCode(String acc_no, String idcard,String id_holder,String mobile,String uid);
    }
}
