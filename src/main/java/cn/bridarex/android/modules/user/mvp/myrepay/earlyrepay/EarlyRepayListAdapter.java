/*
 * Supplies the drop-down rows for EarlyRepayActivity: each string in the given list becomes one
 * row showing that string followed by 期. The list is kept by reference, so the rows follow
 * whatever the caller's list holds when the list view asks.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

public class EarlyRepayListAdapter  extends BaseAdapter {

    private List<String> periodList;
    private Context context;

    public EarlyRepayListAdapter(Context context, List<String> periodList) {
        this.periodList = periodList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reads as empty rather than failing.
        return periodList != null ? periodList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return periodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // Rows are recycled: a view and holder are inflated only when none is passed in, and
        // otherwise the holder stored in the tag saves the lookup.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_earlyrepay_item,null);
            holder.activty_early_repay_qishu = (TextView) convertView.findViewById(R.id.activty_early_repay_qishu);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String period = periodList.get(position);
        // Item "2" shows as "2期".
        holder.activty_early_repay_qishu.setText(period+"期");
        return convertView;
    }

    class Holder {
        public TextView activty_early_repay_qishu;
    }

}
