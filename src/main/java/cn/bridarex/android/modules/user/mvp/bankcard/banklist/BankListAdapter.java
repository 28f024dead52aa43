/*
 * Turns the parsed card records into ListView rows showing a masked account number, the bank name
 * and an icon chosen from keywords in that name. Each row's child views are cached in a Holder
 * kept in the view's tag, so findViewById runs only when a fresh row is inflated and recycled rows
 * reuse the cached references. The list is taken as given at construction; a new list means a new
 * adapter.
 */
package cn.bridarex.android.modules.user.mvp.bankcard.banklist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

/**
 * 银行卡列表的适配器
 */
public class BankListAdapter extends BaseAdapter {
    //用来存放解析过的银行卡列表模型
    private List<BankListDaily.BankList> listList;
    //用来存放上下文对象
    private Context context;
    public BankListAdapter(Context context, List<BankListDaily.BankList> resultList) {
        this.listList = resultList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getItem or getView.
        return listList != null ? listList.size() : 0 ;
    }

    @Override
    public Object getItem(int i) {
        return listList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        Holder holder;
        // A null convertView means nothing to recycle, so a row is inflated and its children
        // looked up once.
        if (convertView == null){
            holder = new Holder();
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.
                    layout.activity_bank_list_item,null);
            holder.activty_bank_card = (TextView)
                    convertView.findViewById(R.id.activty_bank_card);
            holder.activty_bank_card_name = (TextView) convertView
                    .findViewById(R.id.activty_bank_card_name);
            holder.activty_bank_card_image = (ImageView) convertView
                    .findViewById(R.id.activty_bank_card_image);
            // The holder rides on the view so later recycling of this row skips the lookups.
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        BankListDaily.BankList bankList = listList.get(i);
        if (bankList != null){
            // The literal text "null" is treated like a missing number, so such a card shows a
            // blank number.
            if (!"null".equals(bankList.getAcc_no()) && !TextUtils.isEmpty(bankList.getAcc_no())){
                String acc_no = bankList.getAcc_no() ;
                // Keeps the last four characters, e.g. "6222021234567890" gives "7890"; a value
                // shorter than four characters throws StringIndexOutOfBoundsException.
                String no = acc_no.substring(acc_no.length()-4,acc_no.length());
                holder.activty_bank_card.setText("****  **** ***  " + no);
            } else {
                // Cleared so a recycled row does not keep the previous card's digits.
                holder.activty_bank_card.setText("");
            }
            // An empty name leaves the name text and icon as the reused view last held them.
            if (!TextUtils.isEmpty(bankList.getBank_name())){
                holder.activty_bank_card_name.setText(bankList.getBank_name());
                // Checked in this order and the first matching keyword wins; a name matching none
                // keeps its current background.
                if (bankList.getBank_name().contains("中国银行")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_zhongguo);
                }else if (bankList.getBank_name().contains("农业")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_nongye);
                }else if (bankList.getBank_name().contains("建设")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_jianshe);
                }else if (bankList.getBank_name().contains("招商")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_zhaoshang);
                }else if (bankList.getBank_name().contains("工商")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_gongshang);
                }else if (bankList.getBank_name().contains("邮政")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_youzheng);
                }else if (bankList.getBank_name().contains("交通")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_jiaotong);
                }else if (bankList.getBank_name().contains("兴业")){
                    holder.activty_bank_card_image.setBackgroundResource(R.drawable.icon_bank_xinye);
                }
            }
        }
        return convertView;
    }

    /**
     * Child views of one row, filled once per inflated row.
     */
    class Holder{
        public TextView activty_bank_card;
        public TextView activty_bank_card_name;
        public ImageView activty_bank_card_image;
    }
}
