/*
 * Binds HotGood entries to grid cells showing title, down payment, monthly payment and a picture,
 * with the same holder-recycling pattern as the hot car row adapter. A cell is inflated and its
 * child views cached in a Holder only when no recycled view is supplied; each getView call then
 * fills every shown view from the item at that position.
 */
package cn.bridarex.android.modules.home;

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

public class HotCarListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; getCount and getView read it directly, so it must be non-null.
     */
    private List<HotGoodDaily.HotGood> hotGoods;

    public HotCarListAdapter(Context context,List<HotGoodDaily.HotGood> hotGoods){
        this.hotGoods=hotGoods;
        this.context=context;
    }

    @Override
    public int getCount() {
        return hotGoods.size();
    }

    @Override
    public Object getItem(int position) {
        return hotGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // No recycled cell: inflate one and store its looked-up views in a new Holder set as the
        // tag; otherwise the tag supplies them.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_car_item, null);

            holder.fragment_home_hot_car_list_name = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_list_name);//车名
            holder.fragment_home_hot_car_list_shoufu = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_list_shoufu);//首付
            holder.fragment_home_hot_car_list_yuegong = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_list_yuegong);//月供
            holder.fragment_home_hot_car_list_image= (ImageView) convertView.findViewById(R.id.fragment_home_hot_car_list_image);//图片

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        HotGoodDaily.HotGood hotGood = hotGoods.get(position);
        // The cell's name view shows the item's title, not its brand.
        holder.fragment_home_hot_car_list_name.setText(hotGood.getTitle());
        // These labels put a space after the colon, so a value of 3.5 shows as 首付: 3.5.
        holder.fragment_home_hot_car_list_shoufu.setText("首付: "+hotGood.getFirstPay1());
        holder.fragment_home_hot_car_list_yuegong.setText("月供: "+hotGood.getMonthPay1());
        // Image address is Config.peizhiurl plus imgUrl, loaded as a bitmap, as in the row
        // adapter.
        Glide.with(CustomApplication.getContext()).load(Config.peizhiurl +hotGood.getImgUrl()).asBitmap().into(holder.fragment_home_hot_car_list_image);

        return convertView;
    }

    /**
     * Caches a cell's views; created once per inflated cell and kept in its tag.
     */
    class  Holder {
        public TextView fragment_home_hot_car_list_name;
        public TextView fragment_home_hot_car_list_xinghao;
        public TextView fragment_home_hot_car_list_shoufu;
        public TextView fragment_home_hot_car_list_yuegong;
        public ImageView fragment_home_hot_car_list_image;
    }
}
