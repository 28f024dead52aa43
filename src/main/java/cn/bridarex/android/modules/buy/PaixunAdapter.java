/*
 * Shows an array of strings as a single-choice list and marks the chosen row with an image.
 * selectpostion starts at 0, so the first row is marked until selectpos is called. selectpos only
 * stores the index, so the list redraws only after the caller notifies the adapter.
 */
package cn.bridarex.android.modules.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridarex.android.R;

public class PaixunAdapter extends BaseAdapter {
    private Context context;
    private String[] strlist;
    private int selectpostion = 0;
    public PaixunAdapter(Context context, String[] strlist) {
        this.strlist = strlist;
        this.context = context;
    }
    @Override
    public int getCount() {
        return strlist!=null ? strlist.length :0;
    }

    @Override
    public Object getItem(int i) {
        return strlist[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * There is no range check: an index outside the array, such as -1, leaves every row unmarked.
     */
    public void selectpos(int postion){
         selectpostion = postion;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if(view == null){
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_buy_pai_xun_item,null);
            holder.fragment_buy_pai_xun_text = (TextView) view.findViewById(R.id.fragment_buy_pai_xun_text);
            holder.fragment_buy_pai_xun_image = (ImageView) view.findViewById(R.id.fragment_buy_pai_xun_image);
            view.setTag(holder);
        }else{
             holder = (Holder) view.getTag();
        }
        // Both branches set visibility because a recycled row keeps whatever state it last showed;
        // after selectpos(2), only row 2's image is VISIBLE.
        if(selectpostion == i){
            holder.fragment_buy_pai_xun_image.setVisibility(View.VISIBLE);
        }else{
            holder.fragment_buy_pai_xun_image.setVisibility(View.GONE);
        }
        String str = strlist[i];
        holder.fragment_buy_pai_xun_text.setText(str);
        return view;
    }

    class  Holder{
        public TextView fragment_buy_pai_xun_text;
        public ImageView fragment_buy_pai_xun_image;
    }
}
