/*
 * Screen for assessing car-purchase eligibility: the user enters a name, an ID number, a bank card
 * number and a phone number, requests an SMS code, agrees to the protocol and submits. Clicks
 * arrive at onclick, which checks the input and calls the presenter's getcode or setOrder. The
 * presenter sends the request and calls back getcodeSuccessed or setOrderSuccessed with the raw
 * JSON text, which those methods parse and turn into toasts. The submit button stays disabled
 * until the protocol checkbox is ticked, and a successful submission ends with
 * CustomApplication.allfinish().
 */
package cn.bridarex.android.modules.evaluatingcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.login.mvp.ProtocolActivity;
import cn.bridarex.android.utils.ButtonsCd;
import cn.bridarex.android.utils.Regular;
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评估购车资质
 */

public class evaluatingcarActivity extends BaseActivity implements evaluatingcarContract.View{

    @BindView(R.id.top_title)
    TextView top_title;//头部

    @BindView(R.id.activity_evalueting_name)
    EditText activity_evalueting_name;//姓名

    @BindView(R.id.activity_evalueting_idcard)
    EditText activity_evalueting_idcard;//身份证号

    @BindView(R.id.activity_ecaluating_bankno)
    EditText activity_ecaluating_bankno;//银行卡号

    @BindView(R.id.activity_ecaluating_iphone)
    EditText activity_ecaluating_iphone;//手机号

    @BindView(R.id.activity_ecaluating_sms_code)
    EditText activity_ecaluating_sms_code;//验证码

    @BindView(R.id.activity_ecaluating_sms_get_code)
    Button activity_ecaluating_sms_get_code;//获取验证码

    @BindView(R.id.activity_ecaluating_protocol)
    CheckBox activity_ecaluating_protocol;//同意协议

    @BindView(R.id.activity_ecaluating_save)
    Button activity_ecaluating_save;//提交

    /**
     * Built during field initialisation, before onCreate runs; the presenter constructor shown
     * only stores this reference, so no view is touched at this point.
     */
    evaluatingcarPresenter evaluatingcarPresenter = new evaluatingcarPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluating_car);
        CustomApplication application = (CustomApplication) getApplication();
        // Registers this screen in the activitys list held by the application object, before any
        // view is bound.
        application.activitys.add(evaluatingcarActivity.this);
        // bind must run after setContentView so the annotated fields can find their views, and
        // before initview, which uses them.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public void initview() {
        top_title.setText("评估购车资质");
        // The button starts disabled with the greyed background, and only the checkbox listener
        // below changes it, so the enabled state and the background must stay in step.
        activity_ecaluating_save.setEnabled(false);
        activity_ecaluating_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
        activity_ecaluating_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    activity_ecaluating_save.setEnabled(true);
                    activity_ecaluating_save.setBackgroundResource(R.drawable.new_color_button_orange);
                }else {
                    activity_ecaluating_save.setEnabled(false);
                    activity_ecaluating_save.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
                }
            }
        });
    }

    @Override
    public void setOrderSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The default of -1 sends a reply without errorCode to the error branch: for
            // {"errorMessage":"x"} the toast shows x, and for {} it shows 进单错误.
            int errorcode = -1;
            if (jsonObject.has("errorCode")){
                errorcode = jsonObject.getInt("errorCode");
            }
            if (errorcode == 0){
                ToastUtil.show(evaluatingcarActivity.this,"评估提交中");
                // Only errorCode 0 counts as success; the toast is shown first, then allfinish is
                // called.
                CustomApplication.allfinish();
            }else {
                String errorMsg = jsonObject.has("errorMessage")? jsonObject.getString("errorMessage") : "进单错误";
                ToastUtil.show(evaluatingcarActivity.this,errorMsg);
            }
        }catch (Exception e){
            // Any exception lands here, for example malformed JSON or an errorCode that is not an
            // integer, and the generic failure toast is shown.
            ToastUtil.show(evaluatingcarActivity.this,"评估提交失败");
        }
    }

    @Override
    public void getcodeSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // errorCode is required here: if it is missing, getInt throws JSONException, which is
            // printed and told as 验证码发送失败.
            int error_code = jsonObject.getInt("errorCode");
            if (error_code == 0){
                ToastUtil.show(evaluatingcarActivity.this,"验证码发送成功");
            }else {
                String error_msg= jsonObject.has("errorMessage")?jsonObject.getString("errorMessage"):"验证码发送失败";
                ToastUtil.show(evaluatingcarActivity.this,error_msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(evaluatingcarActivity.this,"验证码发送失败");
        }
    }

    /**
     * One handler serves four views; the binding class routes each of their clicks here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.activity_ecaluating_save,R.id.activity_ecaluating_protocol_text,R.id.activity_ecaluating_sms_get_code,R.id.top_left})
    void onclick(View view){
        switch (view.getId()){
            case R.id.activity_ecaluating_protocol_text://协议
                startActivity(new Intent(evaluatingcarActivity.this, ProtocolActivity.class));
                break;
            case R.id.activity_ecaluating_sms_get_code://验证码
                String iphone = activity_ecaluating_iphone.getText().toString().trim();
                if (TextUtils.isEmpty(iphone)){
                    ToastUtil.show(evaluatingcarActivity.this,"手机号码不能为空");
                    break;
                }
                if (!Regular.checkiphone(iphone)){
                    ToastUtil.show(evaluatingcarActivity.this,"手机号码格式不对");
                    break;
                }
                // Started on the get-code button with 60*1000 = 60000 and 1000 before the request
                // is sent, so it runs even if the request later fails.
                new ButtonsCd(60*1000,1000,activity_ecaluating_sms_get_code).start();
                // Sends the trimmed phone number; a reply arrives at getcodeSuccessed, while a
                // network failure is toasted by the presenter and never reaches this class.
                evaluatingcarPresenter.getcode(iphone);
                break;
            case R.id.activity_ecaluating_save://保存
                String name = activity_evalueting_name.getText().toString().trim();
                String idcard = activity_evalueting_idcard.getText().toString().trim();
                String bankno = activity_ecaluating_bankno.getText().toString().trim();
                String iphone_ = activity_ecaluating_iphone.getText().toString().trim();
                String sms_code = activity_ecaluating_sms_code.getText().toString().trim();
                // The checks run in screen order and each failure breaks out of the switch, so
                // only the first problem is toasted and nothing is sent; the ID and bank card are
                // checked only for being non-empty.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.show(evaluatingcarActivity.this,"姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(idcard)){
                    ToastUtil.show(evaluatingcarActivity.this,"身份证不能为空");
                    break;
                }
                if (TextUtils.isEmpty(bankno)){
                    ToastUtil.show(evaluatingcarActivity.this,"银行卡不能为空");
                    break;
                }
                if (TextUtils.isEmpty(iphone_)){
                    ToastUtil.show(evaluatingcarActivity.this,"手机号码不能为空");
                    break;
                }
                if (!Regular.checkiphone(iphone_)){
                    ToastUtil.show(evaluatingcarActivity.this,"手机号码格式不对");
                    break;
                }
                if (TextUtils.isEmpty(sms_code)){
                    ToastUtil.show(evaluatingcarActivity.this,"验证码不能为空");
                    break;
                }
                // Submission is refused whenever the box is unticked, whatever state the button is
                // in.
                if (!activity_ecaluating_protocol.isChecked()){
                    ToastUtil.show(evaluatingcarActivity.this,"你还没有同意服务协议");
                    break;
                }
                // The argument order follows the Presenter signature (phone, code, name, bank
                // card, ID); the reply goes to setOrderSuccessed.
                evaluatingcarPresenter.setOrder(iphone_,sms_code,name,bankno,idcard);
                break;
            case R.id.top_left://退出
                finish();
                break;
            default:
                break;

        }
    }
}
