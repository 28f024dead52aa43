/*
 * Checks the home tab. With a logged-in user it shows the hot cars, the banner carousel and the
 * newest message in the ticker, and its buttons open the car detail, order, assessment and buy
 * screens. Logged out, it shows a fixed ticker line and sends apply to login. The main looper is
 * idled before each click so ButterKnife's debounce lets it through.
 */
package cn.bridarex.android.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.activities.MainScreenTest;
import cn.bridarex.android.modules.buy.BuyCarDetailActivity;
import cn.bridarex.android.modules.evaluatingcar.evaluatingcarActivity;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.order.OrderActivity;
import cn.bridarex.server.BackendServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class HomeFragmentTest extends AppTestBase {
    private MainActivity activity;

    /** Lets ButterKnife re-enable clicks, or the next test's first click is swallowed. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Class name of the next activity the main activity started; each call consumes one.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** How many banners of the server's lunbolist reply the carousel's adapter was given. */
    private static int servedBanners(ViewPager banner) {
        try {
            Field banners = HomeLocalAdapter.class.getDeclaredField("banners");
            banners.setAccessible(true);
            return ((List<?>) banners.get(banner.getAdapter())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsCarsBannerAndMessagesAndItsButtonsLead() throws Exception {
        BackendServer.User user = loggedInUser("13900030002");
        server.messages.send(user.uid, "欢迎使用大卖车");
        activity = MainScreenTest.launch();
        AdapterView<?> hot = activity.findViewById(R.id.fragment_home_hot_car);
        AdapterView<?> grid = activity.findViewById(R.id.fragment_home_hot_car_list);
        TextView ticker = activity.findViewById(R.id.fragment_home_text_view);
        waitFor(() -> hot.getAdapter() != null && grid.getAdapter() != null && ticker.getText().toString().contains("欢迎"));
        // The ticker shows the message prefixed with 【大卖车】.
        assertEquals("【大卖车】欢迎使用大卖车", ticker.getText().toString());
        ViewPager banner = activity.findViewById(R.id.fragment_home_autoLoop);
        assertEquals(3, banner.getAdapter().getCount());
        // The page count is checked as soon as the lists fill; the private list is then waited on
        // until the three served banners reach it.
        waitFor(() -> servedBanners(banner) == 3);
        ImageView image = grid.getChildAt(0).findViewById(R.id.fragment_home_hot_car_list_image);
        // The first grid cell's image loads asynchronously, so it is awaited.
        waitFor(() -> image.getDrawable() != null);

        // The hot car at position 1 opens its detail with id 2.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        click(R.id.fragment_home_wo_yao_sheng_qing);
        assertEquals(OrderActivity.class.getName(), started());
        click(R.id.fragment_home_evaluating_bt);
        assertEquals(evaluatingcarActivity.class.getName(), started());
        // More switches to the buy tab; the idle lets that switch finish before the radio button
        // is read.
        click(R.id.fragment_home_more);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.main_tab_buy_car)).isChecked());
    }

    @Test
    public void loggedOutHomeShowsTheFixedLineAndApplyAsksForLogin() {
        activity = MainScreenTest.launch();
        assertEquals("【大卖车】打开大卖车，让买车更简单！", ((TextView) activity.findViewById(R.id.fragment_home_text_view)).getText().toString());
        click(R.id.fragment_home_wo_yao_sheng_qing);
        // Logged out, apply leads to login instead of the order form.
        assertEquals(LoginActivity.class.getName(), started());
    }
}
