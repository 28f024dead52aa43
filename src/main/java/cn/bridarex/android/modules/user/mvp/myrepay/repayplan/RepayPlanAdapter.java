/*
 * Turns a list of repayment periods into list rows. getView inflates a row, or reuses a recycled
 * one through the Holder kept in its tag. It then writes the date, period and amount and colours
 * the row by matching words in the status text. The list given to the constructor is used as is,
 * and a null list shows no rows.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

public class RepayPlanAdapter extends BaseAdapter {

    /**
     * Stored as given, not copied, and may be null.
     */
    private List<RepayPlanDetailDaily.PlanData> repayPlanDetails;
    private Context context;

    public RepayPlanAdapter(Context context, List<RepayPlanDetailDaily.PlanData> repayPlanDetail) {
        this.repayPlanDetails = repayPlanDetail;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items.
        return repayPlanDetails != null ? repayPlanDetails.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return repayPlanDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder hoder;
        // A new row is inflated only when there is no recycled view. Its four TextViews are looked
        // up once and stored in a Holder set as the row's tag, which the else branch reads back.
        if (convertView == null) {
            hoder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_repay_plan_item, null);
            hoder.activity_repay_list_yuefen = (TextView) convertView.findViewById(R.id.activity_repay_list_yuefen);
            hoder.activity_repay_list_qishu = (TextView) convertView.findViewById(R.id.activity_repay_list_qishu);
            hoder.activity_repay_list_money = (TextView) convertView.findViewById(R.id.activity_repay_list_money);
            hoder.activity_repay_list_status = (TextView) convertView.findViewById(R.id.activity_repay_list_status);
            convertView.setTag(hoder);
        } else {
            hoder = (Holder) convertView.getTag();
        }
        try {
            // Any exception while filling, such as a null status, stops at that step and is
            // swallowed, and the row is returned with whatever it already held.
            hoder.activity_repay_list_yuefen.setText(repayPlanDetails.get(position).getRepayment_datetime());
            hoder.activity_repay_list_qishu.setText(repayPlanDetails.get(position).getPeriod());
            // An amount of 1500 is shown as 1500元.
            hoder.activity_repay_list_money.setText(repayPlanDetails.get(position).getAmount()+"元");
            // A reused row first gets back the row layout's #333333, which the branches below
            // recolour.
            hoder.activity_repay_list_yuefen.setTextColor(Color.parseColor("#333333"));
            hoder.activity_repay_list_qishu.setTextColor(Color.parseColor("#333333"));
            hoder.activity_repay_list_money.setTextColor(Color.parseColor("#333333"));
            hoder.activity_repay_list_status.setTextColor(Color.parseColor("#333333"));
            // The checks run in order and the first match wins, so a status containing both 逾期 and
            // 已经支付 is coloured as overdue.
            if(repayPlanDetails.get(position).getRepay_status().contains("逾期")){
                hoder.activity_repay_list_status.setText(repayPlanDetails.get(position).getRepay_status());
                // An overdue period colours only its status text red, leaving the other three
                // columns at #333333.
                hoder.activity_repay_list_status.setTextColor(Color.parseColor("#ff4d30"));
            }else if(repayPlanDetails.get(position).getRepay_status().contains("已经支付")){
                hoder.activity_repay_list_status.setText(repayPlanDetails.get(position).getRepay_status());
                // A paid period greys all four columns with #666666.
                hoder.activity_repay_list_status.setTextColor(Color.parseColor("#666666"));
                hoder.activity_repay_list_yuefen.setTextColor(Color.parseColor("#666666"));
                hoder.activity_repay_list_money.setTextColor(Color.parseColor("#666666"));
                hoder.activity_repay_list_qishu.setTextColor(Color.parseColor("#666666"));
            }else if(repayPlanDetails.get(position).getRepay_status().contains("待还款")){
                hoder.activity_repay_list_status.setText(repayPlanDetails.get(position).getRepay_status());
                // A pending period uses the lighter #999999 on all four columns.
                hoder.activity_repay_list_status.setTextColor(Color.parseColor("#999999"));
                hoder.activity_repay_list_yuefen.setTextColor(Color.parseColor("#999999"));
                hoder.activity_repay_list_money.setTextColor(Color.parseColor("#999999"));
                hoder.activity_repay_list_qishu.setTextColor(Color.parseColor("#999999"));
            }else{
                // Other statuses set the text and keep #333333.
                hoder.activity_repay_list_status.setText(repayPlanDetails.get(position).getRepay_status());
            }
        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Caches one row's four TextViews so reused rows skip findViewById.
     */
    class Holder {
        public TextView activity_repay_list_yuefen;
        public TextView activity_repay_list_qishu;
        public TextView activity_repay_list_money;
        public TextView activity_repay_list_status;
    }
}
