/*
 * Shows one user's repayment details. onCreate binds the views, sets the title, reads the stored
 * uid and asks the presenter to fetch the details. The presenter holds this activity as its view
 * and calls back getRepaydetailSuccessed with the raw JSON response. That method checks errorCode,
 * deserializes the body and writes each value into its TextView, adding 元 or 期 as a unit. If the
 * stored uid is empty, no request is sent and the fields keep whatever the layout gives them.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail;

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
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

public class MyRepayDetailActivity extends BaseActivity implements MyRepayDetailContract.View {


    /**
     * Created as a field initializer, before onCreate runs, so the presenter already holds this
     * activity when getRepayDetail is called.
     */
    MyRepayDetailPresenter myRepayPresenter = new MyRepayDetailPresenter(this);

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.activity_info_name)
    TextView activity_info_name;//姓名
    @BindView(R.id.activity_info_bank_card)
    TextView activity_info_bank_card;//银行卡
    @BindView(R.id.activity_info_start_date)
    TextView activity_info_start_date;//首个还款日
    @BindView(R.id.activity_info_end_date)
    TextView activity_info_end_date;//最后还款日
    @BindView(R.id.activity_info_yihuan_date)
    TextView activity_info_yihuan_date;//已还期数/总分期
    @BindView(R.id.activity_info_yuegong_money)
    TextView activity_info_yuegong_money;//月供金额
    @BindView(R.id.activity_info_huankuan_money)
    TextView activity_info_huankuan_money;//还款总金额
    @BindView(R.id.activity_info_weichuliyuqi_number)
    TextView activity_info_weichuliyuqi_number;//未处理逾期期数
    @BindView(R.id.activity_info_weichuliyuqi_money)
    TextView activity_info_weichuliyuqi_money;//未处理逾期金额
    @BindView(R.id.activity_info_status)
    TextView activity_info_status;//状态
    @BindView(R.id.activity_info_shoufu)
    TextView activity_info_shoufu;//首付

    @BindView(R.id.activity_info_zuqi_number)
    TextView activity_info_zuqi_number;//租期月数
    @BindView(R.id.activity_info_zuqi_yuegong)
    TextView activity_info_zuqi_yuegong;//租期月供

    @BindView(R.id.activity_info_qiman_weikuan)
    TextView activity_info_qiman_weikuan;//期满尾款

    @BindView(R.id.activity_info_zhanqi_qishu)
    TextView activity_info_zhanqi_qishu;//展期期数
    @BindView(R.id.activity_info_zhanqi_yuegong)
    TextView activity_info_zhanqi_yuegong;//展期月供

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_detail);
        // Binding must happen before initview and the fetch, because both of them write into the
        // bound TextViews.
        ButterKnife.bind(this);
        initview();
        getRepayDetail();
    }

    private void initview() {
        top_title.setText("还款详情");
    }

    /**
     * Only top_left is bound to this handler, so the single case just closes the screen.
     */
    @OnClick(R.id.top_left)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
        }
    }

    @Override
    public void getRepayDetail() {
        // An empty string is the fallback when no uid is stored, and the check below then skips
        // the request entirely.
        String uid = SPUtils.getStringValue("uid", "");
        if (!TextUtils.isEmpty(uid)) {
            myRepayPresenter.getRepayDetail(uid);
        }
    }

    @Override
    public void getRepaydetailSuccessed(String json) {
        Log.i("getRepaydetailSuccessed", json.toString());
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws if errorCode is absent or not numeric, which lands in the catch and
            // shows the failure toast. A nonzero code shows nothing and gives no toast.
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                // The same JSON string is parsed a second time into the typed model. A missing
                // result makes the next calls throw a NullPointerException, which the catch turns
                // into the toast.
                MyRepayDetailDaily myRepayDaily = JsonUtils.deserialize(json, MyRepayDetailDaily.class);
                MyRepayDetailDaily.MyRepayDetail result = myRepayDaily.getResult();
                // A null value passed straight to setText shows as empty text.
                activity_info_name.setText(result.getUsername());//姓名
                activity_info_bank_card.setText(result.getBankcars());//银行卡
                activity_info_start_date.setText(result.getFirstrepaydate());//首个还款日
                activity_info_end_date.setText(result.getLastrepaydate());//最后还款日

                // Values are strings joined as they are, for example repaid 3 and total 12 give
                // "3/12". A null value prints as "null", as in "null/12".
                activity_info_yihuan_date.setText(result.getRepaid_period() + "/" + result.getTotal_period());//已还期数/总分期
                // Amounts get no numeric formatting, so the server's text is shown as it is,
                // followed by 元.
                activity_info_yuegong_money.setText(result.getMonthlypayment() + "元");//月供金额
                activity_info_huankuan_money.setText(result.getTotalrepayamount() + "元");//还款总金额
                activity_info_weichuliyuqi_number.setText(result.getOverdue_period() + "期");//未处理逾期期数
                activity_info_weichuliyuqi_money.setText(result.getPenalties() + "元");//未处理逾期金额
                activity_info_status.setText(result.getRepay_status());//状态

                activity_info_shoufu.setText(result.getDownpayment() + "元");//首付

                activity_info_zuqi_number.setText(result.getAmortisation_period() + "期");//租期月数
                activity_info_zuqi_yuegong.setText(result.getPlanmonthlypayment() + "元");//租期月供

                activity_info_qiman_weikuan.setText( result.getFinalpayment() + "元");//期满尾款

                activity_info_zhanqi_qishu.setText(result.getFinalpayment_period() + "期");//展期期数
                activity_info_zhanqi_yuegong.setText(result.getFinalpayment_monthlypayment() + "元");//展期月供
            }

        } catch (Exception e) {
            // Any parse or null failure ends here. Views set before the failure keep their new
            // text.
            ToastUtil.show(this, "获取还款详情失败");
        }
    }

}
