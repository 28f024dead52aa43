package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

/**
 * Card list of the down-payment and overdue pay modes (downpaymentonline cards). Same rows as
 * OnlineRepayBankListAdapter: bank name and the last four digits of the number.
 */
public class OnlineYueRepayBankListAdapter extends BaseAdapter {

    private Context context;
    private List<OnlineYueDaily.BankCard> bankCardList;

    public OnlineYueRepayBankListAdapter(Context context, List<OnlineYueDaily.BankCard> bankCardList) {
        this.context = context;
        this.bankCardList = bankCardList;
    }

    @Override
    public int getCount() {
        return bankCardList != null ? bankCardList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_online_bank_card, parent, false);
            holder.item_online_bank_card_name = (TextView) convertView.findViewById(R.id.item_online_bank_card_name);
            holder.item_online_bank_card_no = (TextView) convertView.findViewById(R.id.item_online_bank_card_no);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        OnlineYueDaily.BankCard bankCard = bankCardList.get(position);
        holder.item_online_bank_card_name.setText(bankCard.getBank_name());
        holder.item_online_bank_card_no.setText(OnlineRepayBankListAdapter.tail(bankCard.getAcc_no()));
        return convertView;
    }

    class Holder {
        public TextView item_online_bank_card_name;
        public TextView item_online_bank_card_no;
    }
}
