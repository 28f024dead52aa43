/*
 * Adapts a list of strings to a ListView. Each row is inflated from item_dialog_list only once,
 * and its TextView is cached in a Holder. On every bind, the string at that position is set on the
 * cached TextView. A null list gives zero rows, so the list view never asks for one.
 */
package cn.bridarex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

/**
 * Rows of DialogUtil.showListDialog: one text row per string, in list order.
 */
public class DialogListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public DialogListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly and rely on
        // only being asked for positions below this count.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Rows are recycled; the Holder in the tag keeps the looked-up TextView.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_list, parent, false);
            holder.item_dialog_list_text = (TextView) convertView.findViewById(R.id.item_dialog_list_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.item_dialog_list_text.setText(list.get(position));
        return convertView;
    }

    class Holder {
        public TextView item_dialog_list_text;
    }
}
