/*
 * Supplies rows for a bank list: each row inflates activity_bank_item and shows the code and the
 * name found at the same index of the two arrays passed in. The row count comes from the code
 * array alone.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

/**
 * 功能描述：绑定各个银行卡listview控件
 */

public class BankAdapter extends BaseAdapter {
    private String[] banklist;
    private String[] banknamelist;
    private Context context;

    public BankAdapter(Context context, String[] banklist, String[] banknamelist) {
        this.banknamelist = banknamelist;
        this.banklist = banklist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null code array gives zero rows. The name array is not checked, so it must be at least
        // as long as the code array.
        return banklist != null ? banklist.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return banklist[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view carries its Holder in its tag, so the two TextViews are looked up only
        // when a row is first inflated.
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_bank_item, null);
            holder.activty_bank_card = (TextView) view.findViewById(R.id.activty_bank_card);
            holder.activty_bank_card_name = (TextView) view.findViewById(R.id.activty_bank_card_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.activty_bank_card.setText(banklist[i]);
        holder.activty_bank_card_name.setText(banknamelist[i]);
        return view;
    }

    class Holder {
        public TextView activty_bank_card, activty_bank_card_name;
    }
}
