/*
 * Base adapter for both card lists of the online pay screen. A subclass only says how to read a
 * bank name and a card number from its bean type. getView binds those two values into a row and
 * cuts the number down to its tail. The class is package-private, so only classes in the pay
 * screen's package can extend it.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

/**
 * Card list of the online pay screen: one row per card with its bank name and the last four
 * digits of its number. Positions match the list given, so the caller indexes its own list on a
 * tap. The two card beans of the screen's modes say how to read a card.
 */
abstract class BankCardListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> bankCardList;

    BankCardListAdapter(Context context, List<T> bankCardList) {
        this.context = context;
        this.bankCardList = bankCardList;
    }

    abstract String bankName(T bankCard);

    abstract String accNo(T bankCard);

    @Override
    public int getCount() {
        // A null list gives no rows, so getView is never asked to index it.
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
        T bankCard = bankCardList.get(position);
        holder.item_online_bank_card_name.setText(bankName(bankCard));
        // The subclass's raw number goes through tail, so at most its last four characters reach
        // the screen.
        holder.item_online_bank_card_no.setText(tail(accNo(bankCard)));
        return convertView;
    }

    /**
     * "尾号" and the last four characters, e.g. "6222021234567890" gives "尾号7890". A number shorter
     * than four characters is shown whole; none gives "".
     */
    private static String tail(String acc_no) {
        // The text "null" also counts as no number, so the row never shows "尾号null".
        if (TextUtils.isEmpty(acc_no) || "null".equals(acc_no)) {
            return "";
        }
        return "尾号" + (acc_no.length() > 4 ? acc_no.substring(acc_no.length() - 4) : acc_no);
    }

    class Holder {
        public TextView item_online_bank_card_name;
        public TextView item_online_bank_card_no;
    }
}
