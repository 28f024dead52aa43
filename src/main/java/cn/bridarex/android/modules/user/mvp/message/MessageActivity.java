/*
 * Shows the logged-in user's system messages in a pull-to-refresh list and lets the user mark them
 * all as read. On create and on each pull-down, getmessage reads the stored uid and asks the
 * presenter for the list. The presenter returns the raw JSON to getmessageSuccessed, which stores
 * the result in messageDetails and builds a new adapter over that same list. The "全部已读" button
 * goes through getreadmessage, and a successful reply marks every item in messageDetails as read,
 * refreshes the adapter and notifies MainActivity with code 3. Neither request is sent when no uid
 * is stored.
 */
package cn.bridarex.android.modules.user.mvp.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;
import cn.bridarex.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity implements MessageContract.View {

    @BindView(R.id.activity_message_list)
    ListViewForScrollView activity_message_list;

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.top_title_right)
    TextView top_title_right;
    /**
     * Whenever messageDetails is non-null, this adapter was built over that same list, which
     * getreadmessageSuccessed relies on when it calls notifyDataSetChanged.
     */
    private MessageListAdapter messageListAdapter;
    /**
     * Stays null until a reply with errorCode 0 carries a non-null result, and the mark-all-read
     * button checks for that.
     */
    private List<MessageDaily.MessageDetail> messageDetails;

    /**
     * The presenter keeps this activity as its view and calls back into the *Successed methods.
     */
    MessagePresenter messagePresenter = new MessagePresenter(this);

    @BindView(R.id.activity_message_refresh)
    MaterialRefreshLayout activity_message_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come before initview, which uses the bound views right away.
        ButterKnife.bind(this);
        initview();
        getmessage();
    }

    private void initview() {
        top_title_right.setVisibility(View.VISIBLE);
        top_title.setText("系统消息");
        top_title_right.setText("全部已读");

        // Only pull-down refresh is used; load-more is switched off here.
        activity_message_refresh.setLoadMore(false);
        activity_message_refresh.finishRefreshLoadMore();
        activity_message_refresh
                .setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        activity_message_refresh
                .setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {

                        getmessage();
                        // The spinner closes after a fixed 1000 ms, whether or not the request has
                        // answered by then.
                        materialRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                materialRefreshLayout.finishRefresh();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {

                        materialRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                materialRefreshLayout.finishRefreshLoadMore();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onfinish() {

                    }
                });
    }

    @OnClick({R.id.top_left, R.id.top_title_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;

            case R.id.top_title_right:
                try {
                    // An empty but non-null list still sends the mark-read request; only a list
                    // that was never set shows the toast.
                    if(messageDetails==null){
                        ToastUtil.show(this, "没有消息可读");
                    }else {
                        getreadmessage();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 获取消息列表
     */
    @Override
    public void getmessage() {

        String uid = SPUtils.getStringValue("uid", "");
        // With no uid stored, nothing is requested and the current list stays on screen.
        if (!TextUtils.isEmpty(uid)) {
            messagePresenter.getmessage(uid);
        }

    }

    @Override
    public void getmessageSuccessed(String response) {

        try {
            Log.i("getmessage", response);
            JSONObject jsonObject = new JSONObject(response);
            // Bad JSON or a missing errorCode key throws, which lands in the catch and shows
            // "获取消息失败".
            if (jsonObject.getInt("errorCode") == 0) {
                MessageDaily messageDaily = JsonUtils.deserialize(response,
                        MessageDaily.class);
                // When the reply has no result, messageDetails becomes null, but the old adapter
                // stays on the list view. The button then reports that there is nothing to read.
                messageDetails = messageDaily.getResult();
                if (messageDetails != null) {
                    // Each successful fetch replaces the adapter instead of updating the old one.
                    messageListAdapter = new MessageListAdapter(this, messageDetails);
                    activity_message_list.setAdapter(messageListAdapter);
                }
            } else {
                ToastUtil.show(this, "您暂时还没有消息");
            }
        } catch (Exception e) {
            ToastUtil.show(this, "获取消息失败");
        }
    }

    /**
     * 设置消息已读状态
     */
    @Override
    public void getreadmessage() {

        try {
            String uid = SPUtils.getStringValue("uid", "");
            if (!TextUtils.isEmpty(uid)) {
                messagePresenter.getreadmessage(uid);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getreadmessageSuccessed(String response) {

        try {
            Log.i("getreadmessage", response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("errorCode") == 0) {
                // The size check also skips the MainActivity notification when there are no
                // messages.
                if(messageDetails!=null&&messageDetails.size()>0){
                    for(MessageDaily.MessageDetail messageDetail:messageDetails){
                        // Only the local items change; the list is not fetched again, so is_read
                        // comes from the server on the next refresh.
                        messageDetail.setIs_read(1);
                    }
                    messageListAdapter.notifyDataSetChanged();
                    MainActivity.sendhandlerMessage(3);
                }
            } else {
                // A non-zero errorCode shows the server's own errorMessage text.
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }
    }
}
