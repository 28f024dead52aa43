/*
 * Pays by protocol from a stored bank card, confirmed with an SMS code. initview reads
 * payment_use, qishu, money, bankid and repay_statement_id from the intent. When bankid is set, it
 * asks the presenter for the card, whose number, bank, holder and phone then fill the form. The
 * SMS button requests a code and stores the returned unique_code. The confirm button then sends
 * the payment with the typed code and that unique_code. The presenter reports back through the
 * Successed and Fail methods, which restore the buttons and show the result.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.lanlato.PermissionUtil;
import cn.bridarex.android.modules.user.mvp.myrepay.PaySuccessActivity;
import cn.bridarex.android.utils.ButtonsCd;
import cn.bridarex.android.utils.JsonUtils;
import cn.bridarex.android.utils.Regular;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 协议支付
 */
public class ProtocolRepayActivity extends BaseActivity implements ProtocolRepayContract.View {

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.top_left)
    TextView top_left;

    @BindView(R.id.activity_protocol_repay_money)
    TextView activity_protocol_repay_money;

    @BindView(R.id.activity_protocol_repay_bank_no)
    TextView activity_protocol_repay_bank_no;

    @BindView(R.id.activity_protocol_repay_bank)
    TextView activity_protocol_repay_bank;

    @BindView(R.id.activity_protocol_repay_name)
    TextView activity_protocol_repay_name;

    @BindView(R.id.activity_protocol_repay_iphone)
    TextView activity_protocol_repay_iphone;

    @BindView(R.id.activity_protocol_repay_code)
    TextView activity_protocol_repay_code;

    @BindView(R.id.activity_protocol_repay_get_smscode)
    Button activity_protocol_repay_get_smscode;

    @BindView(R.id.activity_protocol_repay_bt)
    Button activity_protocol_repay_bt;

    ProtocolRepayPresenter protocolRepayPresenter = new ProtocolRepayPresenter(this);

    /**
     * These start empty, and initview overwrites them with the intent extras of the same names.
     */
    private String payment_use = "";
    private String qishu = "";
    private String money = "";
    private String bankid = "";
    /**
     * Empty until getRepayCodeRepaySuccessed stores the server's unique_code. getFirmRepay sends
     * whatever value it holds at that moment.
     */
    private String unique_code = "";

    private String repay_statement_id = "";
    /**
     * A new one is created on every valid SMS tap, so getRepayCodeRepayFail acts on the most
     * recent one.
     */
    private ButtonsCd buttonsCd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_repay);
        CustomApplication.activitys.add(this);
        // Binding must come before initview, because initview writes to the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title.setText("协议支付");
        Intent intent = getIntent();
        if (intent != null) {
            payment_use = intent.getStringExtra("payment_use");
            qishu = intent.getStringExtra("qishu");
            money = intent.getStringExtra("money");
            // Removing 元 and appending it again means the label shows exactly one 元 while the
            // field keeps the bare amount, e.g. "300元" becomes money "300" and the label "300元".
            money = money.replace("元", "");
            bankid = intent.getStringExtra("bankid");
            activity_protocol_repay_money.setText(money + "元");
            repay_statement_id = intent.getStringExtra("repay_statement_id");
        }

        //初始化协议银行卡信息
        if (!TextUtils.isEmpty(bankid)) {
            // With no bankid the card fields stay blank. Confirm then stops at the bank number
            // check.
            getProtocolRepay(bankid);
        }
    }

    @OnClick({R.id.top_left, R.id.activity_protocol_repay_get_smscode, R.id.activity_protocol_repay_bt})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_protocol_repay_get_smscode://获取短信验证码
                // This phone field is filled from the card's reserved_mobile when the card loads.
                String value_iphone = activity_protocol_repay_iphone.getText().toString().trim();
                if (TextUtils.isEmpty(value_iphone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                } else {
                    if (!Regular.checkiphone(value_iphone)) {
                        ToastUtil.show(this, "手机号码格式不正确");
                    } else {
                        // ButtonsCd gets 60000 ms and 1000 ms with the SMS button. It starts
                        // before the request, and getRepayCodeRepayFail stops it if the request
                        // fails.
                        buttonsCd = new ButtonsCd(60000L, 1000L, activity_protocol_repay_get_smscode);
                        buttonsCd.start();
                        getRepayCodeRepay();
                    }
                }
                break;
            case R.id.activity_protocol_repay_bt://确认
                // The six checks run in this order, and the first empty field shows its toast and
                // returns, so only one message appears at a time. The amount label is not empty
                // once initview has set it.
                if (TextUtils.isEmpty(activity_protocol_repay_money.getText().toString().trim())) {
                    ToastUtil.show(this, "付款金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_protocol_repay_bank_no.getText().toString().trim())) {
                    ToastUtil.show(this, "银行卡号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(activity_protocol_repay_bank.getText().toString().trim())) {
                    ToastUtil.show(this, "开户银行不能为空");
                    return;
                }

                if (TextUtils.isEmpty(activity_protocol_repay_name.getText().toString().trim())) {
                    ToastUtil.show(this, "持卡人姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(activity_protocol_repay_iphone.getText().toString().trim())) {
                    ToastUtil.show(this, "预留手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(activity_protocol_repay_code.getText().toString().trim())) {
                    ToastUtil.show(this, "验证码不能为空");
                    return;
                }

                // The button is disabled while the request runs, so repeated taps don't send
                // another payment. getFirmRepaySuccessed and getFirmRepayFail enable it again.
                activity_protocol_repay_bt.setEnabled(false);
                activity_protocol_repay_bt.setText("支付中...");
                getFirmRepay();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A toast of the "message" extra is shown only for request 1001 with result 1002 and
        // non-null data. Any other result is ignored.
        if (requestCode == 1001) {
            if (resultCode == 1002) {
                if (data != null) {
                    Toast.makeText(this, data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void getProtocolRepay(String bankid) {
        //获取协议银行卡信息
        protocolRepayPresenter.getProtocolRepay(bankid);
    }

    @Override
    public void getProtocolRepaySuccessed(String data) {
        try {

            JSONObject jsonObject = new JSONObject(data);
            int errorcode = jsonObject.getInt("errorCode");
            if (errorcode == 0) {
                // After the errorCode check, the same text is parsed a second time into the typed
                // object.
                ProtocolDetailDaily protocolDetailDaily = JsonUtils.deserialize(data, ProtocolDetailDaily.class);
                List<ProtocolDetailDaily.BankDetail> protocolDetailList = protocolDetailDaily.getResult();
                if (protocolDetailList != null) {
                    // A present but empty list throws here, and the catch leaves the fields blank
                    // and says 获取银行卡信息失败.
                    ProtocolDetailDaily.BankDetail bd = protocolDetailList.get(0);
                    // These four views are the ones the confirm checks require. The phone view
                    // also feeds the SMS step.
                    activity_protocol_repay_bank_no.setText(bd.getAcc_no());
                    activity_protocol_repay_bank.setText(bd.getBank());
                    activity_protocol_repay_name.setText(bd.getBank_idholder());
                    activity_protocol_repay_iphone.setText(bd.getReserved_mobile());

                }
            }

        } catch (Exception e) {
            ToastUtil.show(this, "获取银行卡信息失败");
        }
    }

    @Override
    public void getFirmRepay() {

        // Unlike the overdue list, the request is sent even when no uid is stored.
        String uid = SPUtils.getStringValue("uid", "");

        String total_amount = money;//money是元做单位的
        String bankNumber = activity_protocol_repay_bank_no.getText().toString().trim();
        String Period = qishu;
        String sms_code = activity_protocol_repay_code.getText().toString().trim();
        String protcol_payment_use = payment_use;
        // The literal "5" is passed unchanged in sixth position, between Period and
        // repay_statement_id.
        protocolRepayPresenter.getFirmRepay(uid, total_amount, protcol_payment_use, bankNumber, Period, "5", repay_statement_id, sms_code, unique_code);

    }

    @Override
    public void getFirmRepaySuccessed(String data) {
        try {
            // The button is restored before parsing, so a malformed response still leaves it
            // usable.
            activity_protocol_repay_bt.setEnabled(true);
            activity_protocol_repay_bt.setText("确认");

            JSONObject jsonObject = new JSONObject(data);
            int errorCode = jsonObject.getInt("errorCode");
            // On success PaySuccessActivity opens with code "1", and this activity is not
            // finished.
            if (errorCode == 0) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("code", "1");
                startActivity(intent);
            } else {
                String msg = jsonObject.getString("errorMessage");
                ToastUtil.show(this, msg);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void getFirmRepayFail(String data) {
        ToastUtil.show(ProtocolRepayActivity.this, "支付失败请重试");
        activity_protocol_repay_bt.setEnabled(true);
        activity_protocol_repay_bt.setText("确认");
    }

    @Override
    public void getRepayCodeRepay() {
        String uid = SPUtils.getStringValue("uid", "");
        String total_amount = money;//money是元做单位的
        // The card id from the intent is sent as bankcardinfo_id.
        String bankcardinfo_id = bankid;
        String protcol_payment_use = payment_use;
        protocolRepayPresenter.getRepayCodeRepay(uid, total_amount, protcol_payment_use, bankcardinfo_id);
    }

    /** The code request failed: the code button comes back at once, so the user can ask again. */
    @Override
    public void getRepayCodeRepayFail() {
        buttonsCd.cancel();
        buttonsCd.onFinish();
    }

    @Override
    public void getRepayCodeRepaySuccessed(String data) {

        try {

            JSONObject jsonObject = new JSONObject(data);
            int errorCode = jsonObject.getInt("errorCode");
            JSONObject result = null;
            // result is optional here. If it is missing, errorCode 0 still shows the success toast
            // and leaves unique_code unchanged.
            if (jsonObject.has("result")) {
                result = jsonObject.getJSONObject("result");
            }

            if (errorCode == 0) {

                if (result != null) {
                    unique_code = result.getString("unique_code");
                }

                ToastUtil.show(ProtocolRepayActivity.this, "获取验证码成功");
            } else {
                String msg = "";
                // A missing errorMessage gives a toast with empty text rather than an exception.
                if (jsonObject.has("errorMessage")) {
                    msg = jsonObject.getString("errorMessage");
                }
                ToastUtil.show(ProtocolRepayActivity.this, msg);
            }
        } catch (Exception e) {

        }
    }


}
