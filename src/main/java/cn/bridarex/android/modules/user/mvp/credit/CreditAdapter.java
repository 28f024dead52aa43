/*
 * Feeds a grid whose cells are either a credit image or one trailing add cell. Image positions
 * load Config.peizhiurl plus the path with Glide, and the position equal to the list size shows
 * the add view. The adapter keeps a reference to the caller's list rather than a copy, so its
 * count follows that list after each notifyDataSetChanged.
 */
package cn.bridarex.android.modules.user.mvp.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the credit report images plus one trailing "add" cell. The list is shared with
 * CreditActivity, which changes it and then calls notifyDataSetChanged; a tap on position
 * list.size() is the add cell.
 */
public class CreditAdapter extends BaseAdapter {

    private Context context;
    /**
     * Relative image paths, shown as Config.peizhiurl + path.
     */
    private List<String> list;

    public CreditAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One more than the images, for the add cell.
        return (list != null ? list.size() : 0) + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item.
        return position < list.size() ? list.get(position) : null;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_image, parent, false);
            holder.item_credit_image = (ImageView) convertView.findViewById(R.id.item_credit_image);
            holder.item_credit_add = (TextView) convertView.findViewById(R.id.item_credit_add);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set both views, because a recycled cell keeps the state of its previous
        // position.
        if (position < list.size()) {
            holder.item_credit_add.setVisibility(View.GONE);
            holder.item_credit_image.setVisibility(View.VISIBLE);
            // Loading into the cell's ImageView replaces any earlier load on that view, so a
            // recycled cell does not end up showing its old position's image.
            Glide.with(CustomApplication.getContext()).load(Config.peizhiurl + list.get(position)).into(holder.item_credit_image);
        } else {
            holder.item_credit_image.setVisibility(View.GONE);
            holder.item_credit_add.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class Holder {
        public ImageView item_credit_image;
        public TextView item_credit_add;
    }
}
