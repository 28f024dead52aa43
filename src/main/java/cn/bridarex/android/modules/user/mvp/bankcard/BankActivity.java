/*
 * Collects a bank card number, ID number, holder name, phone and SMS code, and binds the card
 * through BankPresenter, which posts the requests and calls back into this view. Tapping the
 * get-code button validates the first four fields, starts a ButtonsCd on that button and asks the
 * presenter for a code; the success callback stores the returned unique_code. Tapping save
 * validates every field and the agreement checkbox, then sends them together with that stored
 * unique_code, so the code must be fetched first or an empty unique_code goes out.
 * BindbankSuccessed parses the bind result and closes the screen on errorCode 0.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.utils.ButtonsCd;
import cn.bridarex.android.utils.LogWritter;
import cn.bridarex.android.utils.Regular;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 功能描述：绑定银行卡
 */

public class BankActivity extends BaseActivity implements BankContract.View {
    /**
     * Created with this activity as its view, so successful presenter responses come back through
     * the View callbacks below.
     */
    BankPresenter bankPresenter = new BankPresenter(this);

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_left)
    TextView top_left;
    @BindView(R.id.activity_bank_acc_no)
    EditText activity_bank_acc_no;
    @BindView(R.id.activity_bank_id_card)
    EditText activity_bank_id_card;
    @BindView(R.id.activity_bank_id_holder)
    EditText activity_bank_id_holder;
    @BindView(R.id.activity_bank_mobile)
    EditText activity_bank_mobile;
    @BindView(R.id.top_title_right)
            TextView top_title_right;
    @BindView(R.id.activity_bank_save)
    Button activity_bank_save;
    @BindView(R.id.activity_bank_protocol_button)
    CheckBox activity_bank_protocol_button;
    @BindView(R.id.activity_bank_get_code)//获取验证码
            Button activity_bank_get_code;
    @BindView(R.id.activity_bank_code)//验证码
            EditText activity_bank_code;

    private BankAdapter bankAdapter;
    /**
     * bankList and banknameList are parallel arrays: index i in each names the same bank.
     * BankAdapter reads both at the same index, so both must keep their 21 entries in the same
     * order.
     */
    private String[] bankList = new String[]{"ICBC", "ABC", "CCB", "BOC", "BCOM", "CIB", "CITIC", "CEB", "PAB", "PSBC", "SHB", "SPDB", "CMBC", "CMB", "GDB", "HXB", "HZB", "BOB", "NBCB", "JSB", "ZSB"};
    private String[] banknameList = new String[]{"中国工商银行", "中国农业银行", "中国建设银行", "中国银行", "中国交通银行", "兴业银行", "中信银行", "中国光大银行", "平安银行", "中国邮政储蓄银行", "上海银行", "浦东发展银行", "中国民生银行", "招商银行", "广发银行", "华夏银行", "杭州银行", "北京银行", "宁波银行", "江苏银行", "浙商银行",};
    private boolean selectproto = false;
    /**
     * Empty until a get-code response with errorCode 0 fills it from result.unique_code. Bindbank
     * sends whatever it holds at that moment, and a later successful get-code replaces it.
     */
    private String unique_code = "";//发送验证码参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. initview then relies on those fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        top_title_right.setVisibility(View.VISIBLE);
        top_title_right.setText("绑卡说明");
        bankAdapter = new BankAdapter(this, bankList, banknameList);
        top_title.setText("绑定银行卡");

        // Save starts disabled to match the unchecked agreement box. The listener below is the
        // only place that enables it, and it follows every change of the box's checked state.
        activity_bank_save.setEnabled(false);
        activity_bank_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
        activity_bank_protocol_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity_bank_save.setEnabled(true);
                    activity_bank_save.setBackgroundResource(R.drawable.new_all_button_orange);
                } else {
                    activity_bank_save.setEnabled(false);
                    activity_bank_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
                }

            }
        });
    }

    @OnClick({R.id.top_left, R.id.top_title_right, R.id.activity_bank_save, R.id.activity_bank_get_code})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.top_title_right:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
            case R.id.activity_bank_save://保存
                Bindbank();
                break;
            case R.id.activity_bank_get_code://获取验证码
                // Fields are checked in screen order and only the first problem is shown. The
                // phone must also pass Regular.checkiphone, and nothing is sent until every check
                // passes.
                String mobile = activity_bank_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(activity_bank_acc_no.getText().toString().trim())) {
                    ToastUtil.show(this, "银行卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_bank_id_card.getText().toString().trim())) {
                    ToastUtil.show(this, "身份证不能为空");
                    return;
                }
                if (TextUtils.isEmpty(activity_bank_id_holder.getText().toString().trim())) {
                    ToastUtil.show(this, "持卡人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                }
                if (!Regular.checkiphone(activity_bank_mobile.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }
                // ButtonsCd is given 60 * 1000 and 1 * 1000, that is 60000 and 1000, plus the
                // get-code button. It is started before the request goes out, whatever the
                // request's outcome.
                ButtonsCd buttonsCd = new ButtonsCd(60 * 1000, 1 * 1000, activity_bank_get_code);
                buttonsCd.start();
                getBankCode();
                break;

        }
    }

    /**
     * Reads all five inputs trimmed and stops at the first empty one with a toast. It then
     * requires the agreement box to be checked before handing everything, plus unique_code, to the
     * presenter. The phone format is checked only on the get-code path.
     */
    @Override
    public void Bindbank() {
        String acc_no = activity_bank_acc_no.getText().toString().trim();
        String idcard = activity_bank_id_card.getText().toString().trim();
        String id_holder = activity_bank_id_holder.getText().toString().trim();
        String mobile = activity_bank_mobile.getText().toString().trim();
        String verifyCode = activity_bank_code.getText().toString().trim();

        if (TextUtils.isEmpty(acc_no)) {
            ToastUtil.show(this, "银行卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show(this, "身份证号不能为空");
            return;
        }

        if (TextUtils.isEmpty(id_holder)) {
            ToastUtil.show(this, "持卡人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, "银行卡绑定手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }

        if (!activity_bank_protocol_button.isChecked()) {
            ToastUtil.show(this, "你还没有同意服务协议");
            return;
        }
        bankPresenter.Bindbank(acc_no, idcard, id_holder, mobile, verifyCode, unique_code);
    }

    /**
     * Called from onclick after validation. It reads the fields again and takes uid from SPUtils
     * with an empty default, passing it on even when empty, whereas the presenter's Bindbank
     * leaves uid out in that case.
     */
    @Override
    public void getBankCode() {
        String acc_no = activity_bank_acc_no.getText().toString().trim();
        String idcard = activity_bank_id_card.getText().toString().trim();
        String id_holder = activity_bank_id_holder.getText().toString().trim();
        String mobile = activity_bank_mobile.getText().toString().trim();
        String uid = SPUtils.getStringValue("uid", "");
        bankPresenter.getBankCode(acc_no, idcard, id_holder, mobile, uid);
    }


    @Override
    public void CheckbankSuccessed(String response) {

    }

    /**
     * On errorCode 0 this shows success and keeps result.unique_code for the later bind. Any other
     * code shows errorMessage, or an empty text if that key is absent. A response that fails to
     * parse, or a success without result.unique_code, ends in the empty catch, so nothing is shown
     * and unique_code keeps its old value.
     */
    @Override
    public void getBankCodeSuccessed(String response) {
        try {
            Log.i("Checkbank", response);
            JSONObject jsonObject = new JSONObject(response);
            int error_code = jsonObject.getInt("errorCode");//errorCode
            if (error_code == 0) {
                ToastUtil.show(this, "获取验证码成功");
                unique_code = jsonObject.getJSONObject("result").getString("unique_code");
            } else {
                String msg = "";
                if (jsonObject.has("errorMessage")) {
                    msg = jsonObject.getString("errorMessage");
                }
                ToastUtil.show(this, msg);
            }
        } catch (Exception e) {

        }

    }

    /**
     * errorCode 0 toasts success and closes the screen. Otherwise errorMessage is tested against
     * field names in a fixed order and the first hit picks the toast: for a message containing
     * both acc_no and mobile, acc_no is tested first, so 银行卡号不对 is shown. With no hit the raw
     * message is shown. A missing errorCode or errorMessage throws inside the try and lands in the
     * catch, which shows 绑卡失败.
     */
    @Override
    public void BindbankSuccessed(String response) {
        LogWritter.LogStr("login", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(this, "绑卡成功");
                finish();
            } else {
                String msg = jsonObject.getString("errorMessage");
                if (msg.contains("pay_code")) {
                    ToastUtil.show(this, "银行卡编号不对");
                    return;
                }
                if (msg.contains("acc_no")) {
                    ToastUtil.show(this, "银行卡号不对");
                    return;
                }
                if (msg.contains("id_card")) {
                    ToastUtil.show(this, "身份证号不对");
                    return;
                }
                if (msg.contains("id_holder")) {
                    ToastUtil.show(this, "持卡人姓名不对");
                    return;
                }
                if (msg.contains("mobile")) {
                    ToastUtil.show(this, "银行卡绑定手机号不对");
                    return;
                }
                ToastUtil.show(this, jsonObject.getString("errorMessage"));

            }

        } catch (Exception e) {
            ToastUtil.show(this, "绑卡失败");
        }

    }
}
