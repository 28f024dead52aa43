/*
 * Backs the overdue ListView with the list of OverdueListDaily passed in, which it keeps by
 * reference and never changes. getView fills one recycled row per statement with the month,
 * period, late charge and overdue days. Each row's button opens OnlineRepayActivity with that
 * statement's late charge, period number and repay_statement_id.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.overduelist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;

import java.util.List;

public class OverdueListAdapter extends BaseAdapter {
    private List<OverdueListDaily> overdueListDailies;
    private Context context;

    public OverdueListAdapter(Context context, List<OverdueListDaily> overdueListDailies) {
        super();
        this.overdueListDailies = overdueListDailies;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return overdueListDailies != null ? overdueListDailies.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return overdueListDailies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row is inflated and its views looked up only once. Recycled rows reuse the Holder
        // stored in their tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_overdue_item, null);
            holder.activity_over_month = (TextView) convertView.findViewById(R.id.activity_over_month);//还款日期
            holder.activity_over_qishu = (TextView) convertView.findViewById(R.id.activity_over_qishu);//期数
            holder.activity_over_yuqi_money = (TextView) convertView.findViewById(R.id.activity_over_yuqi_money);//逾期费用
            holder.activity_over_yuqi = (Button) convertView.findViewById(R.id.activity_over_yuqi);//提交逾期
            holder.activity_over_yuqi_tianshu = (TextView) convertView.findViewById(R.id.activity_over_yuqi_tianshu);//逾期天数
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final OverdueListDaily overdue = overdueListDailies.get(position);
        holder.activity_over_month.setText(overdue.getMonth());
        holder.activity_over_qishu.setText(overdue.getPeriod());

        // The late charge is shown with 元 appended, e.g. "12.5" becomes "12.5元".
        holder.activity_over_yuqi_money.setText(overdue.getLate_charge() + "元");

        // Overdue days are wrapped in text, e.g. "3" becomes "逾期(3)天".
        holder.activity_over_yuqi_tianshu.setText("逾期(" + overdue.getOverdue() + ")天");
        // A new listener is set on every call, so a recycled row's button carries this position's
        // statement and not the one the row showed before.
        holder.activity_over_yuqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineRepayActivity.class);
                intent.putExtra("money", overdue.getLate_charge());
                // Every 期 is removed from the period before it is sent, e.g. "2期" becomes "2".
                intent.putExtra("qishu", overdue.getPeriod().replace("期", ""));
                intent.putExtra("repay_statement_id", overdue.getRepay_statement_id());
                intent.putExtra("tijiaoshoufu", "tijiaoyuqi");//逾期过来的
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class Holder {
        public TextView activity_over_month;// 还款日期
        public TextView activity_over_qishu;//期数
        public TextView activity_over_yuqi_money;//逾期费用
        public Button activity_over_yuqi;//提交逾期
        public TextView activity_over_yuqi_tianshu;//逾期天数
    }

}
