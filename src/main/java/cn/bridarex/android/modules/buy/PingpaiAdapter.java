/*
 * Lists strings, each with an image taken from a parallel array of drawable resource ids, and
 * marks one selected row with a second image. Marking works as a single choice: selectpostion
 * starts at 0, and selectpos only stores the new index, so rows change after the adapter is told
 * to refresh. Row views are reused through a Holder kept in each view's tag.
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

public class PingpaiAdapter extends BaseAdapter {
    private Context context;
    private String[] strlist;
    private int selectpostion = 0;
    private int[] pingpaiimageList;

    /**
     * pingpaiimageList is read with the same index as strlist, so it needs at least as many
     * entries. getCount follows strlist alone, so a shorter image array makes getView throw
     * ArrayIndexOutOfBoundsException.
     */
    public PingpaiAdapter(Context context, String[] strlist, int[] pingpaiimageList) {
        this.strlist = strlist;
        this.context = context;
        this.pingpaiimageList = pingpaiimageList;
    }

    @Override
    public int getCount() {
        return strlist != null ? strlist.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return strlist[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void selectpos(int postion) {
        selectpostion = postion;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_buy_ping_pai_item, null);
            holder.fragment_buy_ping_pai_text = (TextView) view.findViewById(R.id.fragment_buy_ping_pai_text);
            holder.fragment_buy_ping_pai_image = (ImageView) view.findViewById(R.id.fragment_buy_ping_pai_image);
            holder.fragment_buy_ping_pai_text_image = (ImageView) view.findViewById(R.id.fragment_buy_ping_pai_text_image);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Visibility is set in both branches because recycled rows keep their previous visibility.
        if (selectpostion == i) {
            holder.fragment_buy_ping_pai_image.setVisibility(View.VISIBLE);
        } else {
            holder.fragment_buy_ping_pai_image.setVisibility(View.GONE);
        }
        String str = strlist[i];
        holder.fragment_buy_ping_pai_text.setText(str);
        setnorightimage(holder.fragment_buy_ping_pai_text_image,pingpaiimageList[i]);
        return view;
    }


    /**
     * The resource is set as the background, so it is stretched to the view's bounds rather than
     * scaled the way an image source would be.
     */
    private void setnorightimage(ImageView imageView, int image) {
            imageView.setBackgroundResource(image);
    }

    class Holder {
        public ImageView fragment_buy_ping_pai_text_image;
        public TextView fragment_buy_ping_pai_text;
        public ImageView fragment_buy_ping_pai_image;
    }
}
