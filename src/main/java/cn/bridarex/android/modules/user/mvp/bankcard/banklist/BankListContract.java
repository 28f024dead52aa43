/*
 * Pairs the card list screen with its presenter: loads start by uid and return the raw response
 * text.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

/**
 * Activity-View/Present 逻辑契约接口
 */
public interface BankListContract {
    interface View{
        void BankList(String uid);
        void BankListSuccessed(String response);
    }
    interface Presenter{
        void BankList(String uid);
    }
}
