/*
 * Drives the login screen through registration, password login, SMS-code login, password recovery,
 * refused input, failing endpoints and the WeChat path, building each activity under Robolectric.
 * Replies come from the inherited server object: the tests add users to it, read codes and users
 * back from it, and put endpoint names into its down set. The helpers type into fields and click
 * and then idle the main looper so posted work runs. Screens that a click starts are built from
 * the Intent the activity recorded, so each test follows the path a user would take.
 */
package cn.bridarex.android.modules.login.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.CustomApplication;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.findpassworld.FindPassworldActivity;
import cn.bridarex.android.modules.wxapi.WXEntryActivity;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.server.BackendServer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    /**
     * The cast means the id must name an EditText, or a ClassCastException fails the test.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, so the caller's
     * asserts see the changed views.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast the reply gives. */
    public static String clickForToast(Activity a, int id) {
        // Resetting first matters: a toast left from an earlier step would end the wait at once,
        // and its text would be returned instead of the reply to this click.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be found and
     * clicked.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The reply's toast is waited for but not returned; callers read it again with
     * ShadowToast.getTextOfLatestToast().
     */
    static void logIn(LoginActivity a, String phone, String password) {
        type(a, R.id.login_username, phone);
        type(a, R.id.login_passworld, password);
        clickForToast(a, R.id.login_bt);
    }

    @Test
    public void registersWithTheSmsCodeOnceTheProtocolIsAgreed() {
        LoginActivity a = login();
        // Register mode lives in the same activity: the click retitles it, hides the login block
        // as GONE and shows the register fields, as the three asserts check.
        click(a, R.id.activity_login_register_text);
        assertEquals("注册", ((TextView) a.findViewById(R.id.activity_login_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.activity_login_Li).getVisibility());
        assertTrue(a.findViewById(R.id.activity_register_username).isShown());

        type(a, R.id.activity_register_username, "13800000001");
        // The SMS request has to succeed before codeFor has a code to hand back for this phone.
        assertEquals("获取验证成功", clickForToast(a, R.id.activity_register_get_smscode));
        type(a, R.id.activity_register_username_code, server.codeFor("13800000001"));
        type(a, R.id.activity_register_passworld, "pw123456");
        // With every field filled, the register button stays disabled until the protocol control
        // below is clicked.
        assertFalse(a.findViewById(R.id.activity_register_bt).isEnabled());

        click(a, R.id.activity_register_protocol_text);
        // The protocol link starts a separate activity, so it is built from the recorded Intent to
        // check the asset page its WebView loads.
        Intent protocol = shadowOf(a).getNextStartedActivity();
        ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, protocol).setup().get();
        assertEquals("file:///android_asset/treatytext.html",
                shadowOf((WebView) p.findViewById(R.id.activity_bank_protocol_webview)).getLastLoadedUrl());

        click(a, R.id.activity_register_protocol_button);
        assertEquals("注册成功,请登录", clickForToast(a, R.id.activity_register_bt));
        // After a successful registration the login fields show again, and the server holds the
        // new user with the typed password.
        assertTrue(a.findViewById(R.id.login_username).isShown());
        assertEquals("pw123456", server.usersByPhone.get("13800000001").password);
    }

    @Test
    public void passwordLoginStoresTheFlagsTheUserTabReads() {
        BackendServer.User user = server.addUser("13800000002", "pw123456");
        // The login screen is reached as a user would: the main activity's user tab, then its name
        // row, whose click starts LoginActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tab_user);
        click(main.get(), R.id.fragment_user_name_re);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        logIn(a, "13800000002", "pw123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful password login finishes the activity and so returns to the main screen.
        assertTrue(a.isFinishing());
        assertTrue(SPUtils.getBooleanValue("loginstatus", false));
        assertEquals(user.uid, SPUtils.getStringValue("uid", ""));
        // The stored "passworld" preference must differ from the typed text, so the password is
        // not kept as entered.
        assertNotEquals("pw123456", SPUtils.getStringValue("passworld", ""));
        // Pausing and resuming the main activity makes the user tab read the stored login again,
        // so its name field shows the phone just logged in.
        main.pause().resume();
        assertEquals("13800000002", ((TextView) main.get().findViewById(R.id.fragment_user_name)).getText().toString());
    }

    @Test
    public void smsCodeLoginStoresTheUid() {
        BackendServer.User user = server.addUser("13800000003", "pw123456");
        LoginActivity a = login();
        click(a, R.id.activity_login_iphone_text);
        // SMS mode hides the password login's username block.
        assertEquals(View.GONE, a.findViewById(R.id.login_username_le).getVisibility());
        type(a, R.id.activity_login_sms_username, "13800000003");
        // The toast is not checked here; the code that codeFor returns is what the next step
        // needs.
        clickForToast(a, R.id.activity_login_get_smscode);
        type(a, R.id.login_sms_code, server.codeFor("13800000003"));

        assertEquals("登录成功", clickForToast(a, R.id.login_bt));
        assertTrue(SPUtils.getBooleanValue("loginstatus", false));
        assertEquals(user.uid, SPUtils.getStringValue("uid", ""));
    }

    @Test
    public void foundPasswordReplacesTheOldOne() {
        server.addUser("13800000004", "old12345");
        LoginActivity a = login();
        click(a, R.id.activity_login_forget_passworld_text);
        Intent next = shadowOf(a).getNextStartedActivity();
        // FindPassworldActivity is built from the Intent the forgot-password link started, while
        // the login activity stays alive and is reused below.
        FindPassworldActivity f = Robolectric.buildActivity(FindPassworldActivity.class, next).setup().get();
        type(f, R.id.activity_findpassworld_iphone, "13800000004");
        clickForToast(f, R.id.activity_findpassworld_get_code);
        type(f, R.id.activity_findpassworld_code, server.codeFor("13800000004"));
        type(f, R.id.activity_findpassworld_new_passwolrd, "new12345");
        type(f, R.id.activity_findpassworld_sure_passwolrd, "new12345");
        assertEquals("找回密码成功,请登录", clickForToast(f, R.id.activity_findpassworld_save));
        assertTrue(f.isFinishing());

        // The old password is refused and the new one accepted, so recovery replaced the stored
        // password and did not add a second one.
        logIn(a, "13800000004", "old12345");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(a, "13800000004", "new12345");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mistakesAreRefusedWithTheReason() {
        server.addUser("13800000005", "pw123456");
        LoginActivity a = login();
        click(a, R.id.activity_login_register_text);
        // With the phone field empty, the refusal toast is already there once the click and idle
        // finish, so it is read without waiting.
        click(a, R.id.activity_register_get_smscode);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        type(a, R.id.activity_register_username, "13800000006");
        clickForToast(a, R.id.activity_register_get_smscode);
        // The "x" prefix makes the code wrong whatever codeFor returns.
        type(a, R.id.activity_register_username_code, "x" + server.codeFor("13800000006"));
        type(a, R.id.activity_register_passworld, "pw123456");
        click(a, R.id.activity_register_protocol_button);
        assertEquals("验证码错误", clickForToast(a, R.id.activity_register_bt));
        // The duplicate-phone message is what comes back, even though the code field still holds a
        // code that was never sent to this number.
        type(a, R.id.activity_register_username, "13800000005");
        assertEquals("该手机号已注册", clickForToast(a, R.id.activity_register_bt));
        // Neither refused attempt created a user or set the login flag.
        assertNull(server.usersByPhone.get("13800000006"));
        assertFalse(SPUtils.getBooleanValue("loginstatus", false));
    }

    @Test
    public void aFailingServerIsToldAndTheCodeButtonComesBack() {
        // Each name in down makes that endpoint fail, and all four endpoints this screen uses are
        // listed, so every path below reaches its failure toast.
        server.down.addAll(Arrays.asList("passlogin", "getcode", "codelogin", "appregister"));
        LoginActivity a = login();
        // This phone was never added; with passlogin down the toast is the general failure, not a
        // wrong-password one.
        logIn(a, "13800000007", "pw123456");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        click(a, R.id.activity_login_iphone_text);
        type(a, R.id.activity_login_sms_username, "13800000007");
        assertEquals("获取验证码失败", clickForToast(a, R.id.activity_login_get_smscode));
        // After a failed code request the button is enabled again with its original label, so the
        // user can ask again.
        assertTrue(a.findViewById(R.id.activity_login_get_smscode).isEnabled());
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.activity_login_get_smscode)).getText().toString());
        // A fixed code is typed, since no code was ever sent.
        type(a, R.id.login_sms_code, "123456");
        assertEquals("登录失败", clickForToast(a, R.id.login_bt));

        click(a, R.id.activity_login_register_text);
        type(a, R.id.activity_register_username, "13800000007");
        type(a, R.id.activity_register_username_code, "123456");
        type(a, R.id.activity_register_passworld, "pw123456");
        click(a, R.id.activity_register_protocol_button);
        assertEquals("注册失败", clickForToast(a, R.id.activity_register_bt));
        // A failed registration leaves the activity open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void weChatLoginWithoutWeChatAndItsCallback() {
        LoginActivity a = login();
        // Robolectric's environment has no WeChat app installed, so this button only produces the
        // not-installed toast.
        click(a, R.id.activity_login_weixin_login);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        // What WeChat would answer; the token request it makes goes to WeChat's own host, so it is
        // noted and cancelled before it leaves.
        List<String> sent = new ArrayList<>();
        RequestQueue.RequestEventListener stop = (Request<?> r, int event) -> {
            // Only the queued event is acted on, so each request is recorded once and cancelled
            // before any later stage runs.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(r.getUrl());
                r.cancel();
            }
        };
        CustomApplication.getRequest().addRequestEventListener(stop);
        // The response is written into a Bundle, the form in which the WeChat SDK delivers it, so
        // WXEntryActivity reads it from its launch Intent as it would a real callback.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "authcode1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The listener is on the application's queue, which outlives this test's activities;
        // removing it in finally, even when setup throws, keeps it from cancelling requests made
        // later.
        try {
            Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(bundle)).setup();
        } finally {
            CustomApplication.getRequest().removeRequestEventListener(stop);
        }
        // Exactly one request is expected: the token exchange that carries the auth code from the
        // response.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("https://api.weixin.qq.com/sns/oauth2/access_token?")
                && sent.get(0).contains("&code=authcode1&"));
    }
}
