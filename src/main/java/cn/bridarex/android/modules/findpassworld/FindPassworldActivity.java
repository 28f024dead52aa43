/*
 * Runs the password-recovery screen: the user enters a phone number, asks for a verification code,
 * then types the code and a new password twice and saves. onclick validates the fields in a fixed
 * order, shows a toast for the first problem, and calls getcode or findpassworld only once every
 * check passes. Those methods read the fields again and hand them to FindPassworldPresenter, which
 * calls back into findPassworldSuccessed, getCodeDataSuccessed or getCodeDataFail with the
 * server's reply. The btnCd countdown is shared between the get-code click and getCodeDataFail,
 * and the click creates it before the request that can fail is sent.
 */
package cn.bridarex.android.modules.findpassworld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import cn.bridarex.android.utils.ToastUtil;

import org.json.JSONObject;

public class FindPassworldActivity extends BaseActivity implements FindPassworldContract.View {
    @BindView(R.id.activity_findpassworld_iphone)
    EditText activity_findpassworld_iphone;
    @BindView(R.id.activity_findpassworld_get_code)
    Button activity_findpassworld_get_code;
    @BindView(R.id.activity_findpassworld_code)
    EditText activity_findpassworld_code;
    @BindView(R.id.activity_findpassworld_new_passwolrd)
    EditText activity_findpassworld_new_passwolrd;
    @BindView(R.id.activity_findpassworld_sure_passwolrd)
    EditText activity_findpassworld_sure_passwolrd;
    @BindView(R.id.top_title)
    TextView top_title;
    /**
     * Built with this activity as its View, so presenter callbacks land on the methods below.
     */
    FindPassworldPresenter findPassworldPresenter = new FindPassworldPresenter(this);
    /**
     * Countdown for the get-code button; null until the first valid get-code click, and replaced
     * by a new one on each later valid click.
     */
    private ButtonsCd btnCd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passworld);
        // Binding must come after setContentView so the annotated fields and click handlers find
        // views in this layout; top_title is used on the next line.
        ButterKnife.bind(this);
        top_title.setText("密码找回");
    }

    /**
     * One handler serves back, get-code and save; each case ends after at most one toast or one
     * action.
     */
    @OnClick({R.id.activity_findpassworld_get_code, R.id.activity_findpassworld_save, R.id.top_left})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_login_left:
                finish();
                break;
            case R.id.activity_findpassworld_get_code:
                // The text is trimmed, so a phone made only of spaces counts as empty, and
                // Regular.checkiphone is reached only for non-empty text.
                String phone = activity_findpassworld_iphone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.show(this, "手机号码不能为空");
                } else if (!Regular.checkiphone(phone)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                } else {
                    // 1000 * 60 = 60000 ms with a 1000 ms step, so 60 steps on the get-code
                    // button. It starts before getcode(), and getCodeDataFail stops it if the
                    // request fails.
                    btnCd = new ButtonsCd(1000 * 60, 1000, activity_findpassworld_get_code);
                    btnCd.start();
                    getcode();
                }
                break;
            case R.id.activity_findpassworld_save:
                // Checks stop at the first failure: phone empty, phone format, code empty, new
                // password empty, confirmation empty, then mismatch. Example: valid phone, code
                // filled, new 'abc' and confirmation 'abd' pass the first five checks and show the
                // mismatch toast.
                if (TextUtils.isEmpty(activity_findpassworld_iphone.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码不能为空");
                } else if (!Regular.checkiphone(activity_findpassworld_iphone.getText().toString().trim())) {
                    ToastUtil.show(this, "手机号码格式不正确");
                } else if (TextUtils.isEmpty(activity_findpassworld_code.getText().toString().trim())) {
                    ToastUtil.show(this, "验证码不能为空");
                } else if (TextUtils.isEmpty(activity_findpassworld_new_passwolrd.getText().toString().trim())) {
                    ToastUtil.show(this, "新密码不能为空");
                } else if (TextUtils.isEmpty(activity_findpassworld_sure_passwolrd.getText().toString().trim())) {
                    ToastUtil.show(this, "新密码不能为空");
                } else if (!activity_findpassworld_new_passwolrd.getText().toString().trim().equals(activity_findpassworld_sure_passwolrd.getText().toString().trim())) {
                    ToastUtil.show(this, "新密码跟确认密码不一致");
                } else {
                    findpassworld();
                }
                break;
        }
    }

    @Override
    public void findpassworld() {
        // The fields are read fresh rather than taken from onclick, which only calls this after
        // they passed validation. Argument order matches the presenter: phone, new password, code,
        // confirmation.
        String phone = activity_findpassworld_iphone.getText().toString().trim();
        String newpass = activity_findpassworld_new_passwolrd.getText().toString().trim();
        String code = activity_findpassworld_code.getText().toString().trim();
        String surepass = activity_findpassworld_sure_passwolrd.getText().toString().trim();
        findPassworldPresenter.findpassworld(phone, newpass, code, surepass);
    }

    @Override
    public void findPassworldSuccessed(String data) {
        // The reply is the presenter's JSONObject turned back into text and parsed again here.
        // errorCode 0 shows the success toast and closes the screen; any other code shows the
        // server's errorMessage. A reply that does not parse or lacks errorCode goes to the empty
        // catch, and nothing is shown.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "找回密码成功,请登录");
                finish();
            } else {
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void getcode() {
        // The phone is read again; onclick only calls this after the same field passed the empty
        // and format checks.
        String phone = activity_findpassworld_iphone.getText().toString().trim();
        findPassworldPresenter.getcode(phone);
    }

    @Override
    public void getCodeDataSuccessed(String data) {
        // Logs the raw reply under the tag 'login' before it is parsed.
        LogWritter.LogStr("login", data.toString() + "");
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getInt("errorCode") == 0) {
                ToastUtil.show(this, "获取验证成功");
            } else {
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }

    }

    /** The code request failed: the get-code button comes back at once, so the user can ask again. */
    @Override
    public void getCodeDataFail() {
        // cancel runs first so no later tick changes the button, then onFinish applies its end
        // state right away.
        btnCd.cancel();
        btnCd.onFinish();
    }
}
