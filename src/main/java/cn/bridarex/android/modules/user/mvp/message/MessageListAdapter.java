/*
 * Supplies message items to a ListView, one row each with the send time, the message text and an
 * unread marker. Rows are reused through a Holder stored as the view's tag, so findViewById runs
 * only when a row is first inflated. It keeps the caller's list rather than a copy, so changes the
 * activity makes to the items appear after notifyDataSetChanged.
 */
package cn.bridarex.android.modules.user.mvp.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridarex.android.R;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<MessageDaily.MessageDetail> messageDailyList;

    public MessageListAdapter(Context context, List<MessageDaily.MessageDetail> messageDailyList) {
        this.messageDailyList = messageDailyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; MessageActivity creates the adapter only with a non-null
        // result.
        return messageDailyList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageDailyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A recycled row already holds its Holder, so only new rows are inflated and looked up.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_message_item, null);
            holder.activity_message_name = (TextView) convertView.findViewById(R.id.activity_message_name);
            holder.activity_message_zhidaojia = (TextView) convertView.findViewById(R.id.activity_message_zhidaojia);
            holder.activity_read_message = (ImageView) convertView.findViewById(R.id.activity_read_message);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MessageDaily.MessageDetail news=messageDailyList.get(position);

        // An is_read value other than 0 or 1 leaves the marker as the recycled row last had it.
        if (news.getIs_read()==0){

            holder.activity_read_message.setVisibility(View.VISIBLE);
        }else if (news.getIs_read()==1){
            holder.activity_read_message.setVisibility(View.GONE);
        }

        holder.activity_message_name.setText(news.getMsg_send_time());
        holder.activity_message_zhidaojia.setText(news.getMessage());


        return convertView;
    }

    class Holder {
        public TextView activity_message_name;

        public TextView activity_message_zhidaojia;

        public ImageView activity_read_message;
    }
}
