/*
 * Shows the signed-in user's order and offers the next step. Each onResume asks the presenter for
 * the order using the stored uid. getOrderdetailSuccessed takes the first result and showOrder
 * fills the panel and chooses the one visible action button, keeping the order in orderDetail,
 * which every action then uses. Signing runs as a chain of presenter replies: an optional
 * face-status query, then recording the passed status, then fetching the signing address, then
 * opening LookElectronActivity. Network failures show a toast and leave the panels as they were;
 * replies in the signing chain that fail to parse end the chain with no message.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.user.mvp.info.InfoDetailActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.confirmcar.ConfirmCarActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

/**
 * 订单详情: the user's order (getorder, first entry of result). Without an order the no-order panel
 * offers the buy tab. With one, the order panel shows the car, the plan and its payments, and one
 * action button for the next step, picked from order_stage (the last stage reached):
 * before 复审 → 补充资料, 复审 → 电子签约, 签订合同 → 提交首付, 提交首付款 → 确认交车, 交车 → none.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_order_chexing)
    TextView activity_order_chexing;
    @BindView(R.id.activity_order_fangan)
    TextView activity_order_fangan;
    @BindView(R.id.activity_order_shoufu)
    TextView activity_order_shoufu;
    @BindView(R.id.activity_order_yinianyuegong)
    TextView activity_order_yinianyuegong;
    @BindView(R.id.activity_order_yinianweikuan)
    TextView activity_order_yinianweikuan;
    @BindView(R.id.activity_order_sannianweikuan)
    TextView activity_order_sannianweikuan;
    @BindView(R.id.activity_order_number)
    TextView activity_order_number;
    @BindView(R.id.activity_order_status)
    TextView activity_order_status;
    @BindView(R.id.activity_order_image)
    ImageView activity_order_image;
    @BindView(R.id.activity_orderdeatil_has_no)
    LinearLayout activity_orderdeatil_has_no;
    @BindView(R.id.activity_orderdeatil_has)
    LinearLayout activity_orderdeatil_has;
    @BindView(R.id.activity_order_detail_buchong_bt)
    Button activity_order_detail_buchong_bt;
    @BindView(R.id.activity_order_detail_tijiaoshoufu_bt)
    Button activity_order_detail_tijiaoshoufu_bt;
    @BindView(R.id.activity_order_detail_electronTag_bt)
    Button activity_order_detail_electronTag_bt;
    @BindView(R.id.activity_order_detail_querenjiaoche_bt)
    Button activity_order_detail_querenjiaoche_bt;

    /**
     * Built with this activity as its view; replies come back through the View methods below.
     */
    OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);

    /**
     * The order shown; null while none has been loaded.
     */
    private OrderDetailDaily.OrderDetail orderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding follows setContentView, and onResume, which fills the views, always runs after
        // onCreate, so the bound fields exist by then.
        ButterKnife.bind(this);
        top_title.setText("订单详情");
    }

    /**
     * Loads on every return too, so a payment or a signing done in the opened screens shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderdetail();
    }

    @OnClick({R.id.top_left, R.id.activity_order_detail_buchong_bt, R.id.activity_order_detail_tijiaoshoufu_bt,
            R.id.activity_order_detail_electronTag_bt, R.id.activity_order_detail_querenjiaoche_bt,
            R.id.activity_order_detail_save, R.id.activity_orderdeatil_no_car})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            // 查看详情: the stage history.
            case R.id.activity_order_detail_save:
                startActivity(new Intent(this, OrderStatusActivity.class));
                break;
            // No order yet: go choose a car on the buy tab.
            case R.id.activity_orderdeatil_no_car:
                MainActivity.sendhandlerMessage(1);
                finish();
                break;
            case R.id.activity_order_detail_buchong_bt:
                startActivity(new Intent(this, InfoDetailActivity.class));
                break;
            case R.id.activity_order_detail_tijiaoshoufu_bt:
                // orderDetail is null until a load succeeds and is reset by showNoOrder, so a tap
                // made then does nothing.
                if (orderDetail != null) {
                    // OnlineRepayActivity strips the "首付:" label from money.
                    Intent intent = new Intent(this, OnlineRepayActivity.class);
                    intent.putExtra("tijiaoshoufu", "tijiaoshoufu");
                    // For example, a downpayment of 30000 is sent as "首付:30000".
                    intent.putExtra("money", "首付:" + orderDetail.getDownpayment());
                    startActivity(intent);
                }
                break;
            case R.id.activity_order_detail_electronTag_bt:
                if (orderDetail != null) {
                    // With the order's face check switched on and not yet passed, the face status
                    // is checked before the signing page is asked for.
                    if (orderDetail.getOrder_face_switch() == 1 && orderDetail.getFace_status() != 1) {
                        getOrderqueryfacestatus();
                    } else {
                        orderDetailPresenter.getodersingn();
                    }
                }
                break;
            case R.id.activity_order_detail_querenjiaoche_bt:
                startActivity(new Intent(this, ConfirmCarActivity.class));
                break;
        }
    }

    @Override
    public void getOrderdetail() {
        // Without a stored uid there is no network call and the no-order panel shows at once.
        String uid = SPUtils.getStringValue("uid", "");
        if (TextUtils.isEmpty(uid)) {
            showNoOrder();
        } else {
            orderDetailPresenter.getOrderdetail(uid);
        }
    }

    @Override
    public void getOrderdetailSuccessed(String json) {
        try {
            Log.i("getOrderdetail", json);
            OrderDetailDaily orderDetailDaily = JsonUtils.deserialize(json, OrderDetailDaily.class);
            // A nonzero errorCode, a missing or empty result, or any exception while parsing all
            // lead to the no-order panel; entries after the first are ignored.
            if (orderDetailDaily.getErrorCode() == 0 && orderDetailDaily.getResult() != null
                    && orderDetailDaily.getResult().size() > 0) {
                showOrder(orderDetailDaily.getResult().get(0));
            } else {
                showNoOrder();
            }
        } catch (Exception e) {
            showNoOrder();
        }
    }

    private void showNoOrder() {
        // Clearing the order also makes the action taps that check orderDetail do nothing.
        orderDetail = null;
        activity_orderdeatil_has.setVisibility(View.GONE);
        activity_orderdeatil_has_no.setVisibility(View.VISIBLE);
    }

    private void showOrder(OrderDetailDaily.OrderDetail order) {
        orderDetail = order;
        activity_orderdeatil_has_no.setVisibility(View.GONE);
        activity_orderdeatil_has.setVisibility(View.VISIBLE);
        activity_order_chexing.setText(order.getCar_version());
        activity_order_fangan.setText(order.getPlan_name());
        activity_order_shoufu.setText("首付:" + order.getDownpayment() + "元");
        activity_order_yinianyuegong.setText("一年月供:" + order.getMonthlypayment() + "元");
        activity_order_yinianweikuan.setText("一年尾款:" + order.getFinalpayment() + "元");
        activity_order_sannianweikuan.setText("续三年供:" + order.getFinalpayment_monthlypayment() + "元");
        activity_order_number.setText("订单编号:" + order.getOrder_no());
        activity_order_status.setText(order.getOrder_stage());
        // An empty image path skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(order.getCar_good_img())) {
            Glide.with(this).load(Config.peizhiurl + order.getCar_good_img()).into(activity_order_image);
        }

        // Every button is hidden first, so a reload at a later stage never leaves an earlier
        // stage's button showing; at most one is shown again below.
        activity_order_detail_buchong_bt.setVisibility(View.GONE);
        activity_order_detail_electronTag_bt.setVisibility(View.GONE);
        activity_order_detail_tijiaoshoufu_bt.setVisibility(View.GONE);
        activity_order_detail_querenjiaoche_bt.setVisibility(View.GONE);
        // Checked in this order because "提交首付款" and "提交资料" both contain "提交".
        String stage = order.getOrder_stage() == null ? "" : order.getOrder_stage();
        if (stage.contains("交车")) {
            // Delivered: nothing left to do.
        } else if (stage.contains("提交首付款")) {
            activity_order_detail_querenjiaoche_bt.setVisibility(View.VISIBLE);
        } else if (stage.contains("签订合同")) {
            activity_order_detail_tijiaoshoufu_bt.setVisibility(View.VISIBLE);
        } else if (stage.contains("复审")) {
            activity_order_detail_electronTag_bt.setVisibility(View.VISIBLE);
        } else {
            activity_order_detail_buchong_bt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderFail() {
        // Only a toast; the panels and orderDetail keep their last state.
        ToastUtil.show(this, "网络异常，请稍后重试");
    }

    @Override
    public void getOrederstatus() {

    }

    @Override
    public void getOrederstatusSuccessed(String json) {

    }

    @Override
    public void getOrderqueryfacestatus() {
        // Reached only from the signing tap after its null check, so orderDetail is set here.
        orderDetailPresenter.getOrderqueryfacestatus(orderDetail.getOrder_no());
    }

    /**
     * errorCode 0: the order's face check has passed, which is then recorded with
     * updatefacestatus. Otherwise the reply's errorMessage is shown.
     */
    @Override
    public void getOrderqueryfacestatusSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws if errorCode is missing, which the empty catch below swallows, so
            // nothing is shown to the user.
            if (jsonObject.getInt("errorCode") == 0) {
                getOrderupdatefacestatus();
            } else {
                ToastUtil.show(this, jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "请先完成人脸识别");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getOrderupdatefacestatus() {
        // Called only after a successful face query, which needed a loaded order, so orderDetail
        // is set.
        orderDetailPresenter.getOrderupdatefacestatus(orderDetail.getOrder_no());
    }

    /**
     * errorCode 0: the face status is recorded, so the signing page is asked for.
     */
    @Override
    public void getOrderupdatefacestatusSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                if (orderDetail != null) {
                    // Marking the order locally means another tap before the next reload skips the
                    // face query.
                    orderDetail.setFace_status(1);
                }
                orderDetailPresenter.getodersingn();
            } else {
                ToastUtil.show(this, jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "人脸识别失败");
            }
        } catch (Exception e) {
        }
    }

    /**
     * errorCode 0: result.signurl is the signing page, opened in LookElectronActivity.
     */
    @Override
    public void getodersingnSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                // A missing result or signurl throws, and the catch drops it, so no page opens.
                String signurl = jsonObject.getJSONObject("result").getString("signurl");
                Intent intent = new Intent(this, LookElectronActivity.class);
                intent.putExtra("eleurl", signurl);
                startActivity(intent);
            } else {
                ToastUtil.show(this, jsonObject.has("errorMessage") ? jsonObject.getString("errorMessage") : "获取签约地址失败");
            }
        } catch (Exception e) {
        }
    }
}
