/*
 * Exercises the settings screen reached from the user tab: clearing the image cache, the share
 * panel when no share apps are installed, logging out and changing the password. It reuses the
 * click, type and clickForToast helpers from LoginActivityTest. It checks stored preferences
 * through SPUtils as well as the server's user record.
 */
package cn.bridarex.android.modules.user.mvp.seet;

import static cn.bridarex.android.modules.login.mvp.LoginActivityTest.click;
import static cn.bridarex.android.modules.login.mvp.LoginActivityTest.clickForToast;
import static cn.bridarex.android.modules.login.mvp.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.user.mvp.setpassword.SetPassworldActivity;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SeetActivityTest extends AppTestBase {
    /**
     * Opens the main screen, switches to the user tab, taps settings and builds the settings
     * screen from the intent that tap started.
     */
    private static SeetActivity openFromUserTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_user);
        click(main, R.id.fragment_user_seeting_re);
        return Robolectric.buildActivity(SeetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(SeetActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    /**
     * Opens the share panel, taps one target and returns the toast it raised. The panel must close
     * on the tap.
     */
    private static String tapInSharePanel(SeetActivity s, int id) {
        click(s, R.id.activity_seeting_fenxiang);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(id).performClick();
        assertFalse(panel.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsClearTheImageCacheShareAndLogOut() {
        loggedInUser("13900000001");
        SeetActivity s = openFromUserTab();
        assertEquals("设置", text(s, R.id.top_title));
        assertEquals("1.0.0", text(s, R.id.activity_seeting_version));
        click(s, R.id.activity_seeting_clear_memory);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache size reads as zero.
        assertEquals("0.0KB", text(s, R.id.activity_seeting_clear_memory_text));

        // With no share apps installed, each target raises a toast instead of sharing.
        assertEquals("您尚未安装微信客户端", tapInSharePanel(s, R.id.dialog_fenxiang_weixin_pengyouquan));
        assertEquals("你还没有安装QQ", tapInSharePanel(s, R.id.dialog_fenxiang_qq));

        // Confirming logout finishes the screen and clears the login flag and the uid. The
        // defaults passed to SPUtils differ from the expected values, so the checks pass only if
        // the values were actually written.
        click(s, R.id.activity_seet_login_out_re);
        Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) logout.findViewById(R.id.layout_login_tilte)).getText().toString());
        logout.findViewById(R.id.layout_login_queding).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertFalse(SPUtils.getBooleanValue("loginstatus", true));
        assertEquals("", SPUtils.getStringValue("uid", "?"));
    }

    @Test
    public void changedPasswordIsStoredByTheServerNotOnTheDevice() {
        BackendServer.User user = loggedInUser("13900000002");
        SeetActivity s = openFromUserTab();
        click(s, R.id.activity_seeting_setpassaworld);
        SetPassworldActivity p = Robolectric.buildActivity(SetPassworldActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // The two entries differ in their last digit, so saving is refused.
        type(p, R.id.activity_setpassworld_new_passwolrd, "new12345");
        type(p, R.id.activity_setpassworld_sure_passwolrd, "new12346");
        click(p, R.id.activity_setpassworld_save);
        assertEquals("新密码跟确认密码不一致", ShadowToast.getTextOfLatestToast());

        type(p, R.id.activity_setpassworld_sure_passwolrd, "new12345");
        assertEquals("重置密码成功", clickForToast(p, R.id.activity_setpassworld_save));
        assertTrue(p.isFinishing());
        // The new password lands on the server's user, and none is kept in the device's
        // preferences.
        assertEquals("new12345", user.password);
        assertEquals("", SPUtils.getStringValue("passworld", ""));
    }
}
