/*
 * Gives the user-tab tests shared helpers. userTab builds the main activity and switches tabs,
 * click and open press a view and report which screen it started, icon reads a background's source
 * drawable, and pull fakes a swipe-down gesture. The main test checks that a logged-in user's name
 * and unread icon show, and that each row starts its screen or a dial intent. After the stored
 * login flag is cleared, a pull must reload the tab into its logged-out state, where rows lead to
 * login.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.about.AbountUsActivity;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.user.mvp.bankcard.banklist.BankListActivity;
import cn.bridarex.android.modules.user.mvp.info.InfoDetailActivity;
import cn.bridarex.android.modules.user.mvp.message.MessageActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.OrderDetailActivity;
import cn.bridarex.android.modules.user.mvp.seet.SeetActivity;
import cn.bridarex.android.utils.SPUtils;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserTabTest extends AppTestBase {
    /** MainActivity as the launcher opens it, switched to the user tab. */
    static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empties the queue of activities started during launch, so later calls to
        // getNextStartedActivity return only what a click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request
        }
        main.findViewById(R.id.main_tab_user).performClick();
        // findViewById returns null until the user fragment's layout is attached, so this waits
        // until the tab switch has taken effect.
        waitFor(() -> main.findViewById(R.id.fragment_user_name) != null);
        return main;
    }

    /** Clicks a view (after the debounce of the clicks before it) and returns what that click started. */
    static Intent click(Activity activity, int id) {
        // Runs pending main-looper tasks first, including the one that re-enables clicks after the
        // previous click. Without it, a second click in a row would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The name (or the action) of the screen a click starts. */
    static String open(Activity activity, int id) {
        Intent started = click(activity, id);
        // A dial intent has no component, so its action is returned in place of a class name.
        return started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
    }

    static int icon(View view) {
        // Gives the drawable resource id the background was created from, so callers can compare
        // icons by their R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheUserAndTheUnreadFlagOpensEveryRowAndReloadsOnPull() throws Exception {
        BackendServer.User user = loggedInUser("13800000014");
        // One unread message makes the news row show its unread icon.
        server.messages.send(user.uid, "欢迎");
        MainActivity main = userTab();
        View news = main.findViewById(R.id.fragment_use_news);
        waitFor(() -> icon(news) == R.drawable.fragment_user_has_xiaoxi);
        assertEquals("13800000014", ((TextView) main.findViewById(R.id.fragment_user_name)).getText().toString());

        assertEquals(MessageActivity.class.getName(), open(main, R.id.fragment_use_news));
        assertEquals(InfoDetailActivity.class.getName(), open(main, R.id.fragment_user_name_re));
        assertEquals(OrderDetailActivity.class.getName(), open(main, R.id.fragment_user_order_re));
        assertEquals(InfoDetailActivity.class.getName(), open(main, R.id.fragment_user_save_info));
        assertEquals(MyRepayActivity.class.getName(), open(main, R.id.fragment_user_repay_re));
        assertEquals(BankListActivity.class.getName(), open(main, R.id.fragment_user_bank_re));
        // The customer-service row dials out, so it is identified by Intent.ACTION_DIAL.
        assertEquals(Intent.ACTION_DIAL, open(main, R.id.fragment_user_custom_re));
        assertEquals(SeetActivity.class.getName(), open(main, R.id.fragment_user_seeting_re));
        assertEquals(AbountUsActivity.class.getName(), open(main, R.id.fragment_abount_us_re));

        // Logged out elsewhere (settings): a pull on the tab reloads the state.
        SPUtils.setValue("loginstatus", false);
        // The pull makes the tab read the login state again, and without it the logged-in name
        // would stay on screen.
        pull(main.findViewById(R.id.frament_user_refresh));
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.fragment_user_name)).getText().toString());
        assertEquals(R.drawable.icon_no_message, icon(news));
        // Once logged out, the bank-card row leads to the login screen in place of the card list.
        assertEquals(LoginActivity.class.getName(), open(main, R.id.fragment_user_bank_re));
    }

    /** A finger pulling the content down by 300 px. */
    static void pull(View layout) {
        // All events share the down time t, and each move's event time is t plus its y, so time
        // rises with distance.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves land at y = 30, 70, ..., 310, which is eight steps of 40 px from the touch-down at
        // y = 10, or 300 px in all.
        for (int y = 30; y <= 310; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last move's position ends the gesture, so the layout acts on the full
        // pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 310, 0));
    }
}
