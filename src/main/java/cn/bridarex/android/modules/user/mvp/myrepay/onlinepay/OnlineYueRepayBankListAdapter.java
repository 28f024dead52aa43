/*
 * Reads the bank name and account number from OnlineYueDaily.BankCard. The base class handles the
 * row layout, the tail formatting and the mapping from a position to its card.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Context;

import java.util.List;

/**
 * Card list of the down-payment and overdue pay modes (downpaymentonline cards).
 */
public class OnlineYueRepayBankListAdapter extends BankCardListAdapter<OnlineYueDaily.BankCard> {

    public OnlineYueRepayBankListAdapter(Context context, List<OnlineYueDaily.BankCard> bankCardList) {
        super(context, bankCardList);
    }

    @Override
    String bankName(OnlineYueDaily.BankCard bankCard) {
        return bankCard.getBank_name();
    }

    @Override
    String accNo(OnlineYueDaily.BankCard bankCard) {
        return bankCard.getAcc_no();
    }
}
