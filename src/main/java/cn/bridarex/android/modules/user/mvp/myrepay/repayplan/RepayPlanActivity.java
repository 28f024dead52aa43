/*
 * Shows the stored user's repayment plan. onCreate binds the views, sets the title and calls
 * getRepayPlan, which passes the uid read from SPUtils to the presenter. The response text arrives
 * in getRepayPlanSuccessed, which fills five summary lines from the plan info and lists the
 * periods through a RepayPlanAdapter. Without a stored uid no request is made, and a non-zero
 * errorCode or any parse failure leaves the screen as it was.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.repayplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.widget.ListViewForScrollView;

import java.util.List;

import org.json.JSONObject;

public class RepayPlanActivity extends BaseActivity implements RepayPlanContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_repay_plan_repay_status)
    TextView activity_repay_plan_repay_status;
    @BindView(R.id.activity_repay_plan_repay_info)
    TextView activity_repay_plan_repay_info;
    @BindView(R.id.activity_repay_plan_benqi_date)
    TextView activity_repay_plan_benqi_date;
    @BindView(R.id.activity_repay_plan_xiaqi_date)
    TextView activity_repay_plan_xiaqi_date;
    @BindView(R.id.activity_repay_plan_yuegong_money)
    TextView activity_repay_plan_yuegong_money;


    @BindView(R.id.activity_plan_list)
    ListViewForScrollView activity_plan_list;

    /**
     * Created with this during field initialisation, before onCreate runs, so the presenter holds
     * the activity from the start.
     */
    RepayPlanPresenter repayPlanPresenter = new RepayPlanPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_plan);
        // Binding must come before initview, because the view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        initview();
        getRepayPlan();

    }

    private void initview() {
        top_title.setText("还款计划");
        activity_plan_list.setFocusable(false);
    }

    @OnClick(R.id.top_left)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;

        }

    }

    @Override
    public void getRepayPlan() {
        // The empty default marks a missing uid, and in that case the request is skipped.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            repayPlanPresenter.getRepayPlan(uid);
        }

    }

    @Override
    public void getRepayPlanSuccessed(String res) {
        try {
            // errorCode is checked before deserializing; a missing key or bad JSON throws and is
            // swallowed by the empty catch.
            if (new JSONObject(res).getInt("errorCode") == 0) {
                RepayPlanDetailDaily repay = JsonUtils.deserialize(res, RepayPlanDetailDaily.class);
                List<RepayPlanDetailDaily.PlanData> repayPlan = repay.getResult().getPlandata();
                RepayPlanDetailDaily.PlanInfo repayPlanInfo = repay.getResult().getPlaninfo();

                // With a current_period of 3 this shows 本月还款信息: 第(3)期.
                activity_repay_plan_repay_info.setText("本月还款信息: "+"第(" + repayPlanInfo.getCurrent_period() + ")期");
                activity_repay_plan_repay_status.setText("还款状态: "+repayPlanInfo.getRepay_status());
                activity_repay_plan_benqi_date.setText("本期还款时间: "+repayPlanInfo.getBcurrent_repaydate());
                activity_repay_plan_xiaqi_date.setText("下期还款时间: "+repayPlanInfo.getNext_repaydate());
                // A monthlypayment of 800 is shown as 月供金额：800元.
                activity_repay_plan_yuegong_money.setText("月供金额："+repayPlanInfo.getMonthlypayment() + "元");

                // Each successful response builds a new adapter that replaces the previous one on
                // the list.
                RepayPlanAdapter adapter = new RepayPlanAdapter(this, repayPlan);
                activity_plan_list.setAdapter(adapter);
            }
        } catch (Exception e) {

        }

    }
}
