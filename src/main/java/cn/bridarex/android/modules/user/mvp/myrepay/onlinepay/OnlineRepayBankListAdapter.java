/*
 * Binds instalment-payment cards to the shared card row by reading the bank name and account
 * number straight from OnlineDaily.BankCard. The list is not copied, so the caller's index on a
 * tap matches the row.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Context;

import java.util.List;

/**
 * Card list of the instalment pay mode (payonline cards).
 */
public class OnlineRepayBankListAdapter extends BankCardListAdapter<OnlineDaily.BankCard> {

    public OnlineRepayBankListAdapter(Context context, List<OnlineDaily.BankCard> bankCardList) {
        super(context, bankCardList);
    }

    @Override
    String bankName(OnlineDaily.BankCard bankCard) {
        return bankCard.getBank_name();
    }

    @Override
    String accNo(OnlineDaily.BankCard bankCard) {
        return bankCard.getAcc_no();
    }
}
