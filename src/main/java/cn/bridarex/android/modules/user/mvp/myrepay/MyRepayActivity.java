/*
 * Shows the signed-in user's repayment summary and routes to the repayment sub-screens. onCreate
 * binds the views, then getRepayDetail sends the stored uid to MyRepayPresenter.
 * getRepaydetailSuccessed parses the JSON reply, keeps its result in myRepayDetail and fills the
 * labels. That stored detail gates two later steps: the 立即还款 button, and getorder, which asks for
 * an order number for the current amount due. getorderSuccessed passes the returned business
 * number to toPay, and onActivityResult toasts the message from a result with request 1001 and
 * result 1002.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.lanlato.PermissionUtil;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay.EarlyRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail.MyRepayDetailActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.overduelist.OverdueListActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.repayplan.RepayPlanActivity;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.lanlato.verifypaysdk.PellavioPayUtil;

import org.json.JSONObject;

public class MyRepayActivity extends BaseActivity implements MyRepayContract.View {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_repay_has_message)
    LinearLayout activity_repay_has_message;
    @BindView(R.id.activity_repay_has_no_message)
    LinearLayout activity_repay_has_no_message;

    @BindView(R.id.activity_repay_shoufu)
    TextView activity_repay_shoufu;

    @BindView(R.id.activity_repay_zuqi_qishu)
    TextView activity_repay_zuqi_qishu;

    @BindView(R.id.activity_repay_zhanqi_qishu)
    TextView activity_repay_zhanqi_qishu;
    @BindView(R.id.activity_repay_zuqi_yuegong)
    TextView activity_repay_zuqi_yuegong;

    @BindView(R.id.activity_repay_zhanqi_yuegong)
    TextView activity_repay_zhanqi_yuegong;
    @BindView(R.id.activity_repay_zuqi_weikuan)
    TextView activity_repay_zuqi_weikuan;

    @BindView(R.id.activity_repay_start_date)
    TextView activity_repay_start_date;
    @BindView(R.id.activity_repay_end_date)
    TextView activity_repay_end_date;

    @BindView(R.id.activity_repay_yihuan_qishi)
    TextView activity_repay_yihuan_qishi;
    @BindView(R.id.activity_repay_benqi_qishu)
    TextView activity_repay_benqi_qishu;

    @BindView(R.id.activity_repay_benqi_huankuan_date)
    TextView activity_repay_benqi_huankuan_date;
    @BindView(R.id.activity_repay_yugong_money)
    TextView activity_repay_yugong_money;

    @BindView(R.id.activity_repay_yuqi_tianshu)
    TextView activity_repay_yuqi_tianshu;
    @BindView(R.id.activity_repay_yuqi_money)
    TextView activity_repay_yuqi_money;

    @BindView(R.id.activity_repay_dangqian_huankuan_money)
    TextView activity_repay_dangqian_huankuan_money;

    @BindView(R.id.activity_myrepay_overdue_le)
    LinearLayout activity_myrepay_overdue_le;

    @BindView(R.id.activity_overdue_detail_qishu)
    TextView activity_overdue_detail_qishu;


    @BindView(R.id.activity_overdue_detail_day)
    TextView activity_overdue_detail_day;


    @BindView(R.id.activity_overdue_detail_money)
    TextView activity_overdue_detail_money;

    /**
     * Built with this activity as its view, so it exists before onCreate runs; every request this
     * screen sends goes through it.
     */
    MyRepayPresenter myRepayPresenter = new MyRepayPresenter(this);

    /**
     * Stays null until a detail reply with errorCode 0 is deserialized; while it is null, 立即还款
     * does nothing and getorder only shows a toast.
     */
    private MyRepayDaily.MyRepayDetail myRepayDetail = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
        // Binding must come before initview, which writes top_title; every @BindView field is null
        // until this call.
        ButterKnife.bind(this);
        // Registered in the shared activitys list; the back button removes it again before
        // finishing.
        CustomApplication.activitys.add(this);
        initview();

        // Loads the summary once on creation; no other method in this class calls it.
        getRepayDetail();
    }


    private void initview() {
        top_title.setText("我要还款");
    }

    @OnClick({R.id.activity_repay_detail, R.id.activity_repay_plan,
            R.id.activity_repay_button, R.id.activity_early_repay, R.id.activity_repay_over_bt, R.id.top_left})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_repay_detail:
                startActivity(new Intent(this, MyRepayDetailActivity.class));
                break;
            case R.id.activity_repay_plan://还款计划
                startActivity(new Intent(this, RepayPlanActivity.class));
                break;
            case R.id.activity_repay_button://立即还款
                // Ignored until details have loaded, so the online-repay screen does not open
                // while the summary is missing.
                if (myRepayDetail != null) {
                    startActivity(new Intent(this, OnlineRepayActivity.class));
                }
                break;
            case R.id.activity_early_repay://提前结清
                // Early settlement needs a stored uid; with none, the tap does nothing and the
                // user sees no message.
                String uid = SPUtils.getStringValue("uid", "");
                if (!TextUtils.isEmpty(uid)) {
                    myRepayPresenter.getEarlyRepay(uid);
                }
                break;
            case R.id.activity_repay_over_bt://点击逾期
                startActivity(new Intent(this, OverdueListActivity.class));
                break;
            case R.id.top_left:
                // Removing before finish keeps the shared list from holding this finished
                // activity.
                CustomApplication.activitys.remove(this);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; if PermissionUtil.verifyPermissions rejects the results,
        // no order is requested and no message is shown.
        if (requestCode == 1) {
            if (PermissionUtil.verifyPermissions(grantResults)) {// 判断权限是否开启
                getorder();
            }
        }
    }


    // 获取还款信息
    @Override
    public void getRepayDetail() {
        // An empty or missing uid means no request is sent, so neither panel's visibility is
        // changed.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            myRepayPresenter.getRepayDetail(uid);
        }
    }


    // 获取还款详情返回
    @Override
    public void getRepaydetailSuccessed(String json) {

        // Any exception, such as malformed JSON, a missing errorCode or a failed deserialize, is
        // swallowed. A failure midway can leave myRepayDetail set and some labels filled while the
        // panels keep their old visibility.
        try {
            Log.i("repaydetail", json.toString());
            JSONObject object = new JSONObject(json);
            int errorCode = object.getInt("errorCode");
            if (errorCode == 0) {

                // Only the result object is kept, and its getter values are concatenated as-is
                // into the labels. For example, a monthlypayment of 1200 gives '租期月供：1200元' here
                // and '1200元' in the monthly-payment field below.
                myRepayDetail = JsonUtils.deserialize(json, MyRepayDaily.class).getResult();
                activity_repay_shoufu.setText("首付:" + myRepayDetail.getDownpayment()
                        + "元");
                activity_repay_zuqi_qishu.setText("租期期数: "
                        + myRepayDetail.getAmortisation_period() + "期");
                activity_repay_zhanqi_qishu.setText("展期期数："
                        + myRepayDetail.getFinalpayment_period() + "期");
                activity_repay_zuqi_yuegong.setText("租期月供："
                        + myRepayDetail.getMonthlypayment() + "元");
                activity_repay_zhanqi_yuegong.setText("展期月供："
                        + myRepayDetail.getFinalpayment_monthlypayment() + "元");

                activity_repay_zuqi_weikuan.setText("展期尾款："
                        + myRepayDetail.getFinalpayment() + "元");

                activity_repay_start_date.setText(myRepayDetail
                        .getFirstrepaydate());
                activity_repay_end_date.setText(myRepayDetail.getLastrepaydate());

                // Shows progress as repaid over total; for example, repaidterm 3 and total_period
                // 12 give '3/12期'.
                activity_repay_yihuan_qishi.setText(myRepayDetail.getRepaidterm()
                        + "/" + myRepayDetail.getTotal_period() + "期");
                activity_repay_benqi_qishu.setText(myRepayDetail
                        .getCurrentrepayterm() + "期");
                activity_repay_benqi_huankuan_date.setText(myRepayDetail
                        .getCurrentrepaymentdate());
                activity_repay_yugong_money.setText(myRepayDetail
                        .getMonthlypayment() + "元");
                activity_repay_yuqi_tianshu.setText(myRepayDetail
                        .getOverdue_day() + "天");
                activity_repay_yuqi_money.setText(myRepayDetail.getPenalties()
                        + "元");
                activity_repay_dangqian_huankuan_money
                        .setText(myRepayDetail.getShouldpayment() + "元");


                // The detail panel replaces the empty-state panel only after every label above has
                // been set.
                activity_repay_has_message.setVisibility(View.VISIBLE);
                activity_repay_has_no_message.setVisibility(View.GONE);

                // The overdue banner appears only for a positive overdue period count; for
                // example, 2 gives '您有2期逾期未处理', while zero or less hides the banner.
                if (myRepayDetail.getOverdue_period() > 0) {
                    activity_myrepay_overdue_le.setVisibility(View.VISIBLE);
                    activity_overdue_detail_qishu.setText("您有"
                            + myRepayDetail.getOverdue_period() + "期逾期未处理");
                    activity_overdue_detail_day.setText("逾期总天数: "
                            + myRepayDetail.getTotal_overdue_day() + "天");
                    activity_overdue_detail_money.setText("逾期金额: "
                            + myRepayDetail.getTotal_late_charge() + "元");

                } else {
                    activity_myrepay_overdue_le.setVisibility(View.GONE);
                }
            } else {
                // A nonzero errorCode shows the empty state but leaves myRepayDetail as it was.
                activity_repay_has_message.setVisibility(View.GONE);
                activity_repay_has_no_message.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Runs once permission request 1 is granted. Reads bind_id from SPUtils, or an empty string if
     * none is stored. The order is for the amount due now (shouldpayment, shown as 当前还款金额), so
     * it needs the loaded details.
     */
    @Override
    public void getorder() {//获取订单号
        String bindId = SPUtils.getStringValue("bind_id", "");

        if (myRepayDetail != null) {
            myRepayPresenter.getorderNo(bindId, myRepayDetail.getShouldpayment());
        } else {
            ToastUtil.show(this, "暂无还款信息");
        }

    }

    /**
     * A missing result object or malformed JSON throws inside the try and is swallowed, so no
     * payment starts and no toast appears.
     */
    @Override
    public void getorderSuccessed(String json) {
        try {
            Log.i("order", json.toString());
            JSONObject object = new JSONObject(json);
            int errorCode = object.getInt("errorCode");
            // A nonzero errorCode shows the server's errorMessage as a toast, and no payment
            // starts; so does a reply with no business number.
            if (errorCode == 0) {
                JSONObject result = object.getJSONObject("result");
                if (result.has("business_no")) {
                    // Hands the business number to the Pellavio payment flow.
                    toPay(result.getString("business_no"));
                } else {
                    ToastUtil.show(this, "获取订单号失败");
                }
            } else {
                ToastUtil.show(this, object.getString("errorMessage"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Required by MyRepayContract.View; the body is empty, so a reply passed here is discarded.
     * The detail reply is parsed by getRepaydetailSuccessed, whose name differs only in case.
     */
    @Override
    public void getRepayDetailSuccessed(String json) {

    }

    /**
     * Opens the early-settlement screen only on errorCode 0; any other code toasts 暂无还款信息, and
     * unparsable JSON is swallowed with no feedback.
     */
    @Override
    public void getEarlyRepaySuccessed(String json) {
        try {
            Log.i("getLanlatoRepaySuccessed", json.toString());
            JSONObject object = new JSONObject(json);
            int errorCode = object.getInt("errorCode");
            if (errorCode == 0) {
                startActivity(new Intent(this, EarlyRepayActivity.class));

            } else {
                ToastUtil.show(this, "暂无还款信息");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 1001/1002 is acted on; other results, or a null Intent, pass silently.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                // 支付返回的信息
                String message = data.getStringExtra("message");
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 执行支付操作
     *
     * @param businessNo 业务编号
     */
    private void toPay(String businessNo) {
        // 创建支付对象
        PellavioPayUtil pellavioPayUtil = new PellavioPayUtil(this);
        // 不跳过宝付的结果页面
        pellavioPayUtil.setIsSkipResult(false);
        // Config.environment is passed as a String by concatenation; the business number comes
        // from getorderSuccessed, the only caller of toPay.
        pellavioPayUtil.toPay(businessNo, "", "" + Config.environment, 10);
    }
}
