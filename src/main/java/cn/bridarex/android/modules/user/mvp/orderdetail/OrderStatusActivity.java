/*
 * Shows the signed-in user's order progress as a column of stage rows, and lets the user open a
 * contract view. onCreate binds the views, sets the title and calls getOrederstatus. That method
 * reads the stored uid and, only when it is non-empty, asks OrderDetailPresenter for the status.
 * Results come back through the OrderDetailContract.View callbacks: getOrederstatusSuccessed fills
 * rows from the JSON reply, getOrderFail shows a toast, and the remaining callbacks do nothing
 * here. The contract button is shown when a 签订合同 stage arrives; tapping it sends a separate
 * viewcontract request whose viewurl opens LookElectronActivity.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.List;

/**
 * 办理进度
 */

public class OrderStatusActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_orderstatus_tijiao_data)
    TextView activity_orderstatus_tijiao_data;
    @BindView(R.id.activity_orderstatus_tijiao_title)
    TextView activity_orderstatus_tijiao_title;
    @BindView(R.id.activity_orderstatus_tijiao_content)
    TextView activity_orderstatus_tijiao_content;
    @BindView(R.id.activity_orderstatus_chushen_data)
    TextView activity_orderstatus_chushen_data;
    @BindView(R.id.activity_orderstatus_chushen_title)
    TextView activity_orderstatus_chushen_title;
    @BindView(R.id.activity_orderstatus_chushen_content)
    TextView activity_orderstatus_chushen_content;
    @BindView(R.id.activity_orderstatus_fushen_data)
    TextView activity_orderstatus_fushen_data;
    @BindView(R.id.activity_orderstatus_fushen_title)
    TextView activity_orderstatus_fushen_title;
    @BindView(R.id.activity_orderstatus_fushen_content)
    TextView activity_orderstatus_fushen_content;
    @BindView(R.id.activity_orderstatus_qiandinghuotong_data)
    TextView activity_orderstatus_qiandinghuotong_data;
    @BindView(R.id.activity_orderstatus_qiandinghuotong_title)
    TextView activity_orderstatus_qiandinghuotong_title;
    @BindView(R.id.activity_orderstatus_qiandinghuotong_content)
    TextView activity_orderstatus_qiandinghuotong_content;
    @BindView(R.id.activity_orderstatus_tijiaoshoufu_data)
    TextView activity_orderstatus_tijiaoshoufu_data;
    @BindView(R.id.activity_orderstatus_tijiaoshoufu_title)
    TextView activity_orderstatus_tijiaoshoufu_title;
    @BindView(R.id.activity_orderstatus_tijiaoshoufu_content)
    TextView activity_orderstatus_tijiaoshoufu_content;
    @BindView(R.id.activity_orderstatus_jiaoche_data)
    TextView activity_orderstatus_jiaoche_data;
    @BindView(R.id.activity_orderstatus_jiaoche_title)
    TextView activity_orderstatus_jiaoche_title;
    @BindView(R.id.activity_orderstatus_jiaoche_content)
    TextView activity_orderstatus_jiaoche_content;

    @BindView(R.id.activity_orderstatus_chushen_image)
    ImageView activity_orderstatus_chushen_image;
    @BindView(R.id.activity_orderstatus_tijiaoziliao_image)
    ImageView activity_orderstatus_tijiaoziliao_image;
    @BindView(R.id.activity_orderstatus_fushen_image)
    ImageView activity_orderstatus_fushen_image;
    @BindView(R.id.activity_orderstatus_qiandinghuotong_image)
    ImageView activity_orderstatus_qiandinghuotong_image;
    @BindView(R.id.activity_orderstatus_tijiaoshoufu_image)
    ImageView activity_orderstatus_tijiaoshoufu_image;
    @BindView(R.id.activity_orderstatus_jiaoche_image)
    ImageView activity_orderstatus_jiaoche_image;
    @BindView(R.id.activity_orderstatus_tijiaoziliao_data)
    TextView activity_orderstatus_tijiaoziliao_data;
    @BindView(R.id.activity_orderstatus_tijiaoziliao_title)
    TextView activity_orderstatus_tijiaoziliao_title;
    @BindView(R.id.activity_orderstatus_tijiaoziliao_content)
    TextView activity_orderstatus_tijiaoziliao_content;
    @BindView(R.id.activity_orderstatus_dianziqian_bt)
    Button activity_orderstatus_dianziqian_bt;
    /**
     * The presenter is built during field initialization with this activity as its view, so it
     * already exists when onCreate calls getOrederstatus.
     */
    OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        // Binding must come before initview and before any status reply, because both write into
        // the bound fields, which stay null until bind runs.
        ButterKnife.bind(this);
        initview();
        // The status request is sent last, after the views are bound, because the success callback
        // writes straight into them.
        getOrederstatus();
    }

    /**
     * Requests the user's contract from Config.viewcontract with the stored uid appended to the
     * query; an empty string is sent when none is stored. For example, uid 42 gives
     * Config.viewcontract + "uid=42". On errorCode 0 it starts LookElectronActivity with
     * result.viewurl under the extra key "eleurl". A nonzero errorCode changes nothing on screen,
     * and the error listener is empty, so a network error shows no message either.
     */
    private void getOrderdetailTag() {
        try {
            String uid = SPUtils.getStringValue("uid", "");
            CustomApplication.setRequest(Config.viewcontract + "uid=" + uid, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // A missing "result" or "viewurl" throws JSONException, which is caught and
                    // shows 获取合同失败.
                    try {
                        int code = jsonObject.getInt("errorCode");
                        if (code == 0) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            String viewurl = result.getString("viewurl");
                            Intent intent = new Intent(OrderStatusActivity.this, LookElectronActivity.class);
                            intent.putExtra("eleurl", viewurl);
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                        ToastUtil.show(OrderStatusActivity.this, "获取合同失败");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }

    }

    /**
     * The title is set in code here, so any title in the layout is replaced on every creation.
     */
    private void initview() {
        top_title.setText("查看详情");
    }

    /**
     * The back arrow and the contract button both route here, and the view id picks the action.
     */
    @OnClick({
            R.id.top_left,
            R.id.activity_orderstatus_dianziqian_bt

    })
    void onclick(View view) {

        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            // The contract is fetched again on every tap; nothing from the status reply is reused
            // for it.
            case R.id.activity_orderstatus_dianziqian_bt:
                getOrderdetailTag();
                break;
        }

    }

    /**
     * This screen ignores the order-detail, signing and face-status callbacks. Only
     * getOrederstatusSuccessed updates it; getOrderFail tells of a failed status request.
     */
    @Override
    public void getOrderdetailSuccessed(String result) {

    }

    @Override
    public void getOrderdetail() {

    }

    /**
     * Parses the reply into OrderStatusDaily. When errorCode is 0 and result is present, it first
     * fills the submitted row from first_status, then fills each of the six later rows that a
     * detail entry matches.
     */
    @Override
    public void getOrederstatusSuccessed(String result) {

        // Any exception stops the remaining updates, and rows already filled keep their values. A
        // reply that cannot be read or a null detail list ends here with 获取办理进度失败.
        try {
            Log.i("getOrederstatus", result);
            OrderStatusDaily orderDaily = JsonUtils.deserialize(result, OrderStatusDaily.class);
            // A nonzero errorCode leaves every row as it was and shows no message.
            if(orderDaily.getErrorCode()==0){
                OrderStatusDaily.OrderOne orderOne = orderDaily.getResult();
                if(orderOne!=null){

                    // The submitted row shows the stage text as both title and content. The later
                    // rows instead show a fixed completion phrase as content.
                    OrderStatusDaily.FirstOrderStatus first_status = orderOne.getFirst_status();
                    if(first_status!=null) {
                        activity_orderstatus_tijiao_data.setText(first_status.getCreat_time());
                        activity_orderstatus_tijiao_title.setText(first_status.getStage());
                        // Reached rows are recolored to #cb9944; rows with no matching entry keep
                        // the text and colors from the layout.
                        activity_orderstatus_tijiao_title.setTextColor(Color.parseColor("#cb9944"));
                        activity_orderstatus_tijiao_content.setText(first_status.getStage());
                        activity_orderstatus_tijiao_content.setTextColor(Color.parseColor("#cb9944"));
                    }

                    List<OrderStatusDaily.OrderStatus> orderDetailList = orderOne.getDetail();
                    // Matching is by substring and the first branch that matches wins, so the
                    // order of this else-if chain decides the row. A stage such as 提交首付款 fails the
                    // 初审, 提交资料, 复审 and 签订合同 tests and lands in the 提交首付款 row. Entries matching
                    // none of the six are skipped. When two entries match one row, the later one
                    // overwrites the earlier. A null stage throws and ends the loop with the
                    // failure toast.
                    for (OrderStatusDaily.OrderStatus order:orderDetailList) {
                        if(order.getStage().contains("初审")){
                            activity_orderstatus_chushen_data.setText(order.getDatetime());
                            activity_orderstatus_chushen_title.setText(order.getStage());
                            activity_orderstatus_chushen_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_chushen_content.setText("初审通过");
                            activity_orderstatus_chushen_content.setTextColor(Color.parseColor("#cb9944"));
                            // The stage icon is set only for matched rows; unmatched rows keep the
                            // background from the layout.
                            activity_orderstatus_chushen_image.setBackgroundResource(R.drawable.icon_order_status);
                        }else if(order.getStage().contains("提交资料")){
                            activity_orderstatus_tijiaoziliao_data.setText(order.getDatetime());
                            activity_orderstatus_tijiaoziliao_title.setText(order.getStage());
                            activity_orderstatus_tijiaoziliao_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_tijiaoziliao_content.setText("提交资料已完成");
                            activity_orderstatus_tijiaoziliao_content.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_tijiaoziliao_image.setBackgroundResource(R.drawable.icon_order_status);
                        }else if(order.getStage().contains("复审")){
                            activity_orderstatus_fushen_data.setText(order.getDatetime());
                            activity_orderstatus_fushen_title.setText(order.getStage());
                            activity_orderstatus_fushen_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_fushen_content.setText("复审通过");
                            activity_orderstatus_fushen_content.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_fushen_image.setBackgroundResource(R.drawable.icon_order_status);
                        }else if(order.getStage().contains("签订合同")) {
                            // Only this branch touches the contract button. It is made visible
                            // here, and nothing in this activity hides it again.
                            activity_orderstatus_dianziqian_bt.setVisibility(View.VISIBLE);
                            activity_orderstatus_qiandinghuotong_data.setText(order.getDatetime());
                            activity_orderstatus_qiandinghuotong_title.setText(order.getStage());
                            activity_orderstatus_qiandinghuotong_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_qiandinghuotong_content.setText("签订合同完成");
                            activity_orderstatus_qiandinghuotong_content.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_qiandinghuotong_image.setBackgroundResource(R.drawable.icon_order_status);
                        }else if(order.getStage().contains("提交首付款")){
                            activity_orderstatus_tijiaoshoufu_data.setText(order.getDatetime());
                            activity_orderstatus_tijiaoshoufu_title.setText(order.getStage());
                            activity_orderstatus_tijiaoshoufu_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_tijiaoshoufu_content.setText("提交首付款完成");
                            activity_orderstatus_tijiaoshoufu_content.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_tijiaoshoufu_image.setBackgroundResource(R.drawable.icon_order_status);
                        }else if(order.getStage().contains("交车")){
                            activity_orderstatus_jiaoche_data.setText(order.getDatetime());
                            activity_orderstatus_jiaoche_title.setText(order.getStage());
                            activity_orderstatus_jiaoche_title.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_jiaoche_content.setText("交车完成");
                            activity_orderstatus_jiaoche_content.setTextColor(Color.parseColor("#cb9944"));
                            activity_orderstatus_jiaoche_image.setBackgroundResource(R.drawable.icon_order_status);
                        }
                    }
                }


            }
        }catch (Exception e){
            ToastUtil.show(this, "获取办理进度失败");
        }


    }

    @Override
    public void getodersingnSuccessed(String result) {

    }

    @Override
    public void getOrderqueryfacestatusSuccessed(String result) {

    }

    @Override
    public void getOrderqueryfacestatus() {

    }

    @Override
    public void getOrderupdatefacestatus() {

    }

    @Override
    public void getOrderupdatefacestatusSuccessed(String result) {

    }

    /**
     * With no stored uid, no request is made: the rows keep their layout values and no message is
     * shown.
     */
    @Override
    public void getOrederstatus() {
        String uid = SPUtils.getStringValue("uid", "");
        if(!TextUtils.isEmpty(uid)){
            orderDetailPresenter.getOrederStatus(uid);
        }
    }

    /**
     * Uses the same toast text as a reply that cannot be parsed, so the user sees one message for
     * both failure paths.
     */
    @Override
    public void getOrderFail() {
        ToastUtil.show(this, "获取办理进度失败");
    }
}
