/*
 * Feeds a list of HotGood items into a list view, one row per item, and reuses row views through a
 * Holder stored in each view's tag. getCount treats a null list as empty, while getItem and
 * getView index the list directly. The adapter keeps the list it was given rather than a copy.
 */
package cn.bridarex.android.modules.buy;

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
import cn.bridarex.android.modules.home.HotGoodDaily;

import com.bumptech.glide.Glide;

import java.util.List;

public class CarListAdapter extends BaseAdapter{
    private Context context;
    private List<HotGoodDaily.HotGood> hotGoodList;
    public CarListAdapter(Context context, List<HotGoodDaily.HotGood> hotGoodList) {
        this.hotGoodList = hotGoodList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return hotGoodList!=null ? hotGoodList.size() :0;
    }

    @Override
    public Object getItem(int i) {
        return hotGoodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so an id follows the position and not the item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated and its child views are looked up once, while a recycled row
        // brings its Holder back from the tag. Inflating with a null parent drops the root's
        // layout parameters.
        if(view == null){
           holder  = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_buy_car_item,null);
            holder.fragment_buy_car_list_name = (TextView) view.findViewById(R.id.fragment_buy_car_list_name);
            holder.fragment_buy_car_list_zhidaojia = (TextView) view.findViewById(R.id.fragment_buy_car_list_zhidaojia);
            holder.fragment_buy_car_list_shoufu = (TextView) view.findViewById(R.id.fragment_buy_car_list_shoufu);
            holder.fragment_buy_car_list_yuegong = (TextView) view.findViewById(R.id.fragment_buy_car_list_yuegong);
            holder.fragment_buy_car_list_image = (ImageView) view.findViewById(R.id.fragment_buy_car_list_image);
            view.setTag(holder);
        }else{
            holder = (Holder) view.getTag();
        }
        HotGoodDaily.HotGood hotGood =  hotGoodList.get(i);

        // Brand and title are joined with no separator, so brand "X" and title "Y3" show as "XY3".
        // The next lines add a guide-price label and the yuan unit.
        holder.fragment_buy_car_list_name.setText(hotGood.getBrand()+hotGood.getTitle());
        holder.fragment_buy_car_list_zhidaojia.setText("指导价： "+hotGood.getGuidePrice());
        holder.fragment_buy_car_list_shoufu.setText(hotGood.getFirstPay1()+"元");
        holder.fragment_buy_car_list_yuegong.setText(hotGood.getMonthPay1()+"元");
        // The image URL is Config.peizhiurl plus the item's imgUrl. Loading through the
        // application context ties the request to the app rather than the row's screen, and
        // asBitmap decodes the image as a still picture.
        Glide.with(CustomApplication.getContext()).load(Config.peizhiurl+hotGood.getImgUrl()).asBitmap().into(holder.fragment_buy_car_list_image);
        return view;
    }
    class Holder{
        public TextView fragment_buy_car_list_name;
        public TextView fragment_buy_car_list_xinghao;
        public TextView fragment_buy_car_list_zhidaojia;
        public TextView fragment_buy_car_list_shoufu;
        public TextView fragment_buy_car_list_yuegong;
        public ImageView  fragment_buy_car_list_image;
    }
}
