/*
 * Supplies a list view with one row per string in bankCodename, showing the text and an image that
 * is visible only on the row at selectpos. Rows are recycled through a Holder stored as the view
 * tag, so findViewById runs once per inflated row. selectpos(int) only records the new index; the
 * marker moves on the next redraw, for example after notifyDataSetChanged.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridarex.android.R;

public class OnlineRepayAdapter extends BaseAdapter {

    private Context context;
    private String[] bankCodename;
    /**
     * Starts at 0, so the first row shows the marker before any selection. An index outside
     * 0..count-1 hides the marker on every row.
     */
    private int selectpos=0;

    public OnlineRepayAdapter(Context context, String[] bankCodename) {
        this.bankCodename = bankCodename;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null bankCodename makes this throw, while an empty array gives an empty list.
        return bankCodename.length;
    }

    @Override
    public Object getItem(int position) {
        return bankCodename[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_bank_item, null);
            holder.activity_online_bank_name_text = (TextView) convertView.findViewById(R.id.activity_online_bank_name_text);
            holder.activity_online_bank_name_text_image = (ImageView) convertView.findViewById(R.id.activity_online_bank_name_text_image);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.activity_online_bank_name_text.setText(bankCodename[position]);
        if (position == selectpos) {
            holder.activity_online_bank_name_text_image .setVisibility(View.VISIBLE);
        }else{
            holder.activity_online_bank_name_text_image.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void selectpos(int selectpos) {
        this.selectpos = selectpos;
    }

    class Holder {
        public TextView activity_online_bank_name_text;
        public ImageView activity_online_bank_name_text_image;
    }
}
