/*
 * Adapts a list of HotGood entries to list rows showing brand, title, down payment, monthly
 * payment and a picture. getView reuses recycled rows through a Holder kept in the view's tag, so
 * findViewById runs only when a row is first inflated; every call then rebinds all five views from
 * the item at that position. The list is held by reference, so its size and contents at call time
 * decide what is shown.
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

public class HotCarAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null: getCount and getView call it directly.
     */
    private List<HotGoodDaily.HotGood> hotGoodList;

    public HotCarAdapter(Context context, List<HotGoodDaily.HotGood> hotGoodList){
        this.hotGoodList=hotGoodList;
        this.context=context;
    }

    @Override
    public int getCount() {
        return hotGoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotGoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    private int selectedPosition = 0;// 选中的位置
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // A null convertView means no recycled row is available: inflate one and cache its child
        // views in a Holder set as the tag, which the else branch reads back.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_hot_car_item, null);

            holder.fragment_home_hot_car_name = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_name);//品牌名
            holder.fragment_home_hot_car_title = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_title);//标题
            holder.fragment_home_hot_car_shoufu = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_shoufu);//首付
            holder.fragment_home_hot_car_yuegong = (TextView) convertView.findViewById(R.id.fragment_home_hot_car_yuegong);//月供
            holder.fragment_home_hot_car_image= (ImageView) convertView.findViewById(R.id.fragment_home_hot_car_image);//图片

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // All fields are rebound on every call because a recycled row still shows the previous
        // item's values.
        HotGoodDaily.HotGood hotGood = hotGoodList.get(position);
        holder.fragment_home_hot_car_name.setText(hotGood.getBrand());
        holder.fragment_home_hot_car_title.setText(hotGood.getTitle());
        // Labels prefix the raw string value, so a value of 3.5 shows as 首付:3.5, and a null value
        // shows as 首付:null.
        holder.fragment_home_hot_car_shoufu.setText("首付:"+hotGood.getFirstPay1());
        holder.fragment_home_hot_car_yuegong.setText("月供:"+hotGood.getMonthPay1());
        // The image address is Config.peizhiurl followed by the item's imgUrl, loaded as a bitmap;
        // Glide is tied to the application context rather than the row's context.
        Glide.with(CustomApplication.getContext()).load(Config.peizhiurl +hotGood.getImgUrl()).asBitmap().into(holder.fragment_home_hot_car_image);

        return convertView;
    }

    /**
     * Caches one row's child views so recycled rows skip the lookups.
     */
    class  Holder {
        public TextView fragment_home_hot_car_name;
        public TextView fragment_home_hot_car_title;
        public TextView fragment_home_hot_car_shoufu;
        public TextView fragment_home_hot_car_yuegong;
        public ImageView fragment_home_hot_car_image;
    }
}
