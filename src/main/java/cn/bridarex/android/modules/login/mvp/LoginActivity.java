/*
 * Drives the login and registration screen: one layout holds a login panel and a register panel,
 * and the fields smsloginstatus and reisterstatus record which panel and which login mode are
 * showing. Clicks arrive in onclick, which checks the input locally and only then hands phone
 * numbers, passwords and codes to LoginPresenter. The presenter answers through the
 * LoginContract.View callbacks such as getDataSuccessed, getCodeLoginSuccessed and
 * seRegisterSuccessed. Those callbacks read errorCode from the JSON reply and, on success, write
 * the login state through SPUtils and close the screen. ButterKnife.bind in onCreate must run
 * before any bound view is used, and the bus registration made there is undone in onDestroy.
 */
package cn.bridarex.android.modules.login.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bridarex.android.BaseActivity;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.findpassworld.FindPassworldActivity;
import cn.bridarex.android.utils.ButtonsCd;
import cn.bridarex.android.utils.LogWritter;
import cn.bridarex.android.utils.Regular;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.android.utils.ToastUtil;

import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * Created with this view while the activity itself is being constructed; every request below
     * goes through this one instance.
     */
    LoginPresenter loginPresenter = new LoginPresenter(this);
    /**
     * Phone field of the password login; its trimmed text is both sent by getLoginData and saved
     * as username after a successful reply.
     */
    @BindView(R.id.login_username)
    EditText login_username;
    /**
     * Phone field of the SMS-code login, used both when requesting a code and when logging in with
     * it.
     */
    @BindView(R.id.activity_login_sms_username)
    EditText activity_login_sms_username;
    @BindView(R.id.login_passworld)
    EditText login_passworld;
    @BindView(R.id.login_sms_code)
    EditText login_sms_code;

    /**
     * Wrapper shown in password mode; it is always swapped with login_sms_username_le when the SMS
     * mode is entered or left.
     */
    @BindView(R.id.login_username_le)
    LinearLayout login_username_le;

    @BindView(R.id.login_sms_username_le)
    LinearLayout login_sms_username_le;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        BusProvider.getInstance().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // An extra flag of "1" opens the screen straight in register mode; any other value, or
            // none, keeps the login panel.
            String flag = intent.getStringExtra("flag");
            if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
                reisterstatus = true;
                activity_login_title.setText("注册");
                activity_login_Li.setVisibility(View.GONE);
                activity_register_Li.setVisibility(View.VISIBLE);
            }
        }

        // The register button starts disabled and greyed out; only the protocol checkbox listener
        // below turns it on, and it turns off again when the box is cleared.
        activity_register_bt.setEnabled(false);
        activity_register_bt.setBackgroundResource(R.drawable.new_no_check_color_button_orange);

        activity_register_protocol_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity_register_bt.setEnabled(true);
                    activity_register_bt.setBackgroundResource(R.drawable.new_all_button_orange);
                } else {
                    activity_register_bt.setEnabled(false);
                    activity_register_bt.setBackgroundResource(R.drawable.new_no_check_color_button_orange);
                }
            }
        });

        //显示隐藏密码
        login_passworld_show_hide.setOnCheckedChangeListener(new LoginOnCheckedChangeListener());
    }

    /***
     * 获取验证码
     *
     * @param json
     */

    @Override
    public void getCodeDataSuccessed(String json) {
        LogWritter.LogStr("login", "" + json.toString());
        // errorCode 0 means the code was sent; otherwise the server's errorMessage is shown.
        // Invalid JSON, or a reply without errorCode or errorMessage, ends in the catch and shows
        // nothing.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "获取验证成功");
            } else {
                String errorMessage = jsonObject.getString("errorMessage");
                ToastUtil.show(this, errorMessage);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取验证码失败: the code button comes back at once, so the user can ask again
     */
    @Override
    public void getCodeDataFail() {
        // codeCd holds the countdown started by whichever get-code button was tapped last, so only
        // that button is reset here.
        codeCd.cancel();
        codeCd.onFinish();
    }

    /**
     * 获取登录
     */
    @Override
    public void getLoginData() {
        // Sends the trimmed phone and password; onclick calls this only after all of its
        // password-login checks pass.
        loginPresenter.getLoginData(login_username.getText().toString().trim(), login_passworld.getText().toString().trim());
    }

    /***
     * 验证码登录
     * @param json
     */
    @Override
    public void getCodeLoginSuccessed(String json) {
        LogWritter.LogStr("getCodeLoginSuccessed", "" + json.toString());
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            JSONObject result = null;
            // result is optional; without it the login still counts as successful, but uid and
            // face_switch are not written.
            if (jsonObject.has("result")) {
                result = jsonObject.getJSONObject("result");
            }


            if (errorCode == 0) {
                SPUtils.setValue("loginstatus", true);//登录
                // The saved username is read from the SMS phone field when the reply arrives, not
                // when the request was sent.
                SPUtils.setValue("username", activity_login_sms_username.getText().toString().trim());
                ToastUtil.show(this, "登录成功");
                if (result != null) {
                    // Missing keys fall back to defaults: uid to an empty string and face_switch
                    // to 1. For example, a reply of {"errorCode":0,"result":{"uid":"42"}} stores
                    // uid "42" and face_switch 1.
                    SPUtils.setValue("uid", result.has("uid") ? result.getString("uid") : "");
                    SPUtils.setValue("face_switch", result.has("face_switch") ? result.getInt("face_switch") : 1);

                }
                // The screen closes only on errorCode 0; on any other code it stays open so the
                // user can try again.
                finish();
            } else {
                String errorMessage = jsonObject.getString("errorMessage");
                ToastUtil.show(this, errorMessage);
            }
        } catch (Exception e) {

        }
    }

    /***
     * 获取数据成功
     *
     * @param json
     */
    @Override
    public void getDataSuccessed(String json) {
        LogWritter.LogStr("getDataSuccessed", "" + json.toString());
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            JSONObject result = null;
            if (jsonObject.has("result")) {
                result = jsonObject.getJSONObject("result");
            }


            if (errorCode == 0) {
                SPUtils.setValue("loginstatus", true);//登录
                SPUtils.setValue("username", login_username.getText().toString().trim());
                ToastUtil.show(this, "登录成功");
                // Unlike the code login, only uid is taken from result here; face_switch is not
                // written by this path.
                if (result != null) {
                    SPUtils.setValue("uid", result.has("uid") ? result.getString("uid") : "");
                }
                finish();
            } else {
                String errorMessage = jsonObject.getString("errorMessage");
                ToastUtil.show(this, errorMessage);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 注册成功
     *
     * @param json
     */
    @Override
    public void seRegisterSuccessed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "注册成功,请登录");
                // After registration the login panel is shown again so the user can sign in with
                // the new account; no login state is saved here.
                activity_login_title.setText("登录");
                activity_login_Li.setVisibility(View.VISIBLE);
                activity_register_Li.setVisibility(View.GONE);
            } else {
                String errorMessage = jsonObject.getString("errorMessage");
                ToastUtil.show(this, errorMessage);
            }
        } catch (Exception e) {

        }
    }

    //注册
    @Override
    public void seRegister() {
        // Reads the register panel's fields in the order the presenter expects: phone, password,
        // code.
        String phone = activity_register_username.getText().toString().trim();
        String passworld = activity_register_passworld.getText().toString().trim();
        String code = activity_register_username_code.getText().toString().trim();
        loginPresenter.seRegister(phone, passworld, code);
    }


    /**
     * One handler for every listed view, dispatched on view id; each validation branch shows a
     * toast and returns before any request is made.
     */
    @OnClick({R.id.activity_login_get_smscode, R.id.activity_login_register_text, R.id.activity_login_iphone_text,
            R.id.activity_login_left, R.id.login_bt, R.id.activity_login_forget_passworld_text, R.id.activity_register_get_smscode,
            R.id.activity_register_bt, R.id.activity_register_protocol_text, R.id.activity_login_weixin_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_get_smscode:
                String iphone = activity_login_sms_username.getText().toString().trim();
                if (TextUtils.isEmpty(iphone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                } else if (!Regular.checkiphone(iphone)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }
                (codeCd = new ButtonsCd(60000L, 1000L, activity_login_get_smscode)).start();
                loginPresenter.getCode(iphone);
                break;
            case R.id.activity_login_forget_passworld_text:
                startActivity(new Intent(this, FindPassworldActivity.class));
                break;
            // Which login runs depends on smsloginstatus, which the SMS link sets and the back
            // button clears.
            case R.id.login_bt:
                //验证码登录
                if (smsloginstatus) {
                    String iPhone = activity_login_sms_username.getText().toString().trim();
                    String code = login_sms_code.getText().toString().trim();
                    if (TextUtils.isEmpty(iPhone)) {
                        ToastUtil.show(this, "手机号码不能为空");
                        return;
                    } else if (!Regular.checkiphone(iPhone)) {
                        ToastUtil.show(this, "手机号码格式不正确");
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(this, "验证码不能为空");
                        return;
                    }
                    loginPresenter.getCodeLogin(iPhone, code);
                } else {
                    //非验证码登录
                    if (TextUtils.isEmpty(login_username.getText().toString().trim())) {
                        ToastUtil.show(this, "手机号码不能为空");
                        return;
                    } else if (!Regular.checkiphone(login_username.getText().toString().trim())) {
                        ToastUtil.show(this, "手机号码格式不正确");
                        return;
                    } else if (TextUtils.isEmpty(login_passworld.getText().toString().trim())) {
                        ToastUtil.show(this, "确认密码不能为空");
                        return;
                    } else if (login_username.getText().toString().trim().length() < 11) {
                        ToastUtil.show(this, "手机号码格式不对");
                        return;
                    }
                    getLoginData();
                }

                break;
            case R.id.activity_login_register_text:
                // Switches to the register panel; because the back button checks reisterstatus
                // first, its next tap returns to the login panel.
                reisterstatus = true;
                activity_login_title.setText("注册");
                activity_login_Li.setVisibility(View.GONE);
                activity_register_Li.setVisibility(View.VISIBLE);
                break;

            case R.id.activity_login_iphone_text:
                //用户验证码登录
                smsloginstatus = true;
                // Swaps the phone/password fields for phone/code fields and hides the mode switch
                // and the forgotten-password link, which belong only to password login.
                login_username_le.setVisibility(View.GONE);
                login_sms_username_le.setVisibility(View.VISIBLE);
                activity_login_select_text_le.setVisibility(View.GONE);
                activity_login_forget_passworld_text.setVisibility(View.GONE);
                break;
            case R.id.activity_login_left:
                //回退
                if (reisterstatus) {
                    reisterstatus = false;
                    activity_login_title.setText("登录");
                    activity_login_Li.setVisibility(View.VISIBLE);
                    activity_register_Li.setVisibility(View.GONE);
                } else {
                    if (smsloginstatus) {
                        smsloginstatus = false;
                        login_username_le.setVisibility(View.VISIBLE);
                        login_sms_username_le.setVisibility(View.GONE);
                        activity_login_select_text_le.setVisibility(View.VISIBLE);
                        activity_login_forget_passworld_text.setVisibility(View.VISIBLE);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.activity_register_get_smscode://获取验证码
                String regPhone = activity_register_username.getText().toString().trim();
                if (TextUtils.isEmpty(regPhone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                } else if (!Regular.checkiphone(regPhone)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }
                (codeCd = new ButtonsCd(60000L, 1000L, activity_register_get_smscode)).start();
                loginPresenter.getCode(regPhone);
                break;
            case R.id.activity_register_bt:
                if (TextUtils.isEmpty(activity_register_username.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                } else if (!Regular.checkiphone(activity_register_username.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                } else if (TextUtils.isEmpty(activity_register_username_code.getText().toString().trim())) {
                    ToastUtil.show(this, "验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(activity_register_passworld.getText().toString().trim())) {
                    ToastUtil.show(this, "密码不能为空");
                    return;
                } else if (!activity_register_protocol_button.isChecked()) {
                    ToastUtil.show(this, "你还没有同意服务协议");

                    return;
                }
                seRegister();
                break;
            case R.id.activity_register_protocol_text:
                //注册协议
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.activity_login_weixin_login:
                loginToWeiXin();
                break;
        }
    }

    /**
     * The two panels that register and back swap; every branch that touches them shows one and
     * hides the other.
     */
    @BindView(R.id.activity_login_Li)
    LinearLayout activity_login_Li;//登录
    @BindView(R.id.activity_register_Li)
    LinearLayout activity_register_Li;//注册

    @BindView(R.id.activity_login_title)
    TextView activity_login_title;//头部title
    @BindView(R.id.activity_login_left)
    TextView activity_login_left;//返回

    @BindView(R.id.login_passworld_show_hide)
    CheckBox login_passworld_show_hide;//显示密码
    @BindView(R.id.activity_login_select_text_le)
    LinearLayout activity_login_select_text_le;//用短信登录
    @BindView(R.id.activity_login_register_text)
    TextView activity_login_register_text;//注册
    @BindView(R.id.activity_login_forget_passworld_text)
    TextView activity_login_forget_passworld_text;//忘记密码

    @BindView(R.id.activity_login_iphone_text)
    TextView activity_login_iphone_text;//手机号+验证码 登录
    @BindView(R.id.activity_login_get_smscode)
    Button activity_login_get_smscode;//获取短信

    @BindView(R.id.activity_register_username)
    EditText activity_register_username;//用户名
    @BindView(R.id.activity_register_username_code)
    EditText activity_register_username_code;//验证码
    @BindView(R.id.activity_register_get_smscode)
    Button activity_register_get_smscode;//发送验证码
    @BindView(R.id.activity_register_passworld)
    EditText activity_register_passworld;//密码

    @BindView(R.id.activity_register_protocol_button)
    CheckBox activity_register_protocol_button;//注册协议

    @BindView(R.id.activity_register_bt)
    Button activity_register_bt;//注册

    /**
     * 微信登录
     */
    @BindView(R.id.activity_login_weixin_login)
    ImageView activity_login_weixin_login;

    /**
     * True while SMS-code login is showing; it decides which branch login_bt takes and what back
     * does.
     */
    private boolean smsloginstatus = false;//短信登录
    /**
     * True while the register panel is showing; it is set by the flag extra or the register link
     * and cleared by the back button.
     */
    private boolean reisterstatus = false;//注册
    /**
     * Null until the first get-code tap; both get-code branches assign it before calling the
     * presenter, so the failure callback finds it set.
     */
    private ButtonsCd codeCd;//获取验证码倒计时


    /*
     * 显示隐藏密码listener
     */
    private class LoginOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            // A checked box masks the password, and an unchecked one shows it as plain text.
            if (isChecked) {
                login_passworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                login_passworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            Editable passwordtext = login_passworld.getText();
            Selection.setSelection(passwordtext, passwordtext.length());
        }
    }


    //登录微信
    private void loginToWeiXin() {
        // Creates the WeChat API object and registers the app id before checking whether the
        // WeChat app is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for authorization with the user-info scope; nothing in this class receives the
            // reply.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            api.sendReq(req);
        } else {
            ToastUtil.show(this, "用户未安装微信");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered before super.onDestroy, so it keeps no reference to the
        // destroyed activity.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
