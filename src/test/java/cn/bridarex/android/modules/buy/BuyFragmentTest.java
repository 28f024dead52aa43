/*
 * Exercises the buy tab against the backend catalogue: paging by pull-up and resetting by
 * pull-down, the sort, brand, down-payment and filter popups, how a filter change restarts paging,
 * how a failing endpoint is reported, and the car detail screen's apply button. Gestures are
 * raised as synthetic touch events on the refresh layout and the price seek bar. Popups are read
 * back through the application shadow, and the main looper is idled around clicks so ButterKnife's
 * debounce never swallows one.
 */
package cn.bridarex.android.modules.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.activities.MainScreenTest;
import cn.bridarex.android.modules.home.HotGoodDaily;
import cn.bridarex.android.modules.login.mvp.LoginActivity;
import cn.bridarex.android.modules.order.OrderActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BuyFragmentTest extends AppTestBase {
    private MainActivity activity;

    /** Lets ButterKnife re-enable clicks, or the next test's first click is swallowed. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
    /**
     * Assigned inside openBuyTab's wait condition, since the list view exists only once the buy
     * fragment has been added.
     */
    private ListView list;

    private void openBuyTab() {
        activity = MainScreenTest.launch();
        activity.findViewById(R.id.main_tab_buy_car).performClick();
        // Polls until the fragment's list is found and its first page has an adapter.
        waitFor(() -> (list = activity.findViewById(R.id.fragment_buy_car_list)) != null && list.getAdapter() != null);
    }

    /**
     * Collects one field of every item currently in the list's adapter, in list order.
     */
    private List<String> shown(Function<HotGoodDaily.HotGood, String> field) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            values.add(field.apply((HotGoodDaily.HotGood) list.getAdapter().getItem(i)));
        }
        return values;
    }

    /** A finger drag over the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private void pull(float dy) {
        ViewGroup layout = activity.findViewById(R.id.frament_buy_refresh);
        // Before the drag, the content is scrolled to its end for a pull-up or to the top for a
        // pull-down.
        layout.getChildAt(0).scrollTo(0, dy < 0 ? Integer.MAX_VALUE : 0);
        long t = SystemClock.uptimeMillis();
        // Only the sign of dy is used. For dy = -200 the y values run 150, 130, -50, -50: a
        // 200-pixel upward drag ending in a lift. All events share one timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, 150 + Math.signum(dy) * step[1], 0));
        }
        // Advances the main looper by one second so work the gesture posted with a delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens a top tab's popup and returns its content. */
    private View tab(int id) {
        // Idling first lets the debounce re-enable clicks; idling after lets the popup be shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void listPagesOnPullUpAndRefreshesOnPullDown() {
        openBuyTab();
        // Pages hold five cars: 5, then 10, then 11 once the last partial page arrives; a further
        // pull-up only toasts that there is no more.
        assertEquals(5, list.getAdapter().getCount());
        pull(-200);
        waitFor(() -> list.getAdapter().getCount() == 10);
        pull(-200);
        waitFor(() -> list.getAdapter().getCount() == 11);
        pull(-200);
        waitFor(() -> "已经没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getCount());
        // A pull-down reloads from the first page, dropping back to five.
        pull(200);
        waitFor(() -> list.getAdapter().getCount() == 5);

        list.performItemClick(list.getChildAt(2), 2, 2);
        // Position 2 is the third car, whose id is 3.
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void sortBrandDownPaymentAndFilterPanelSearchTheCatalogue() {
        openBuyTab();
        ((ListView) tab(R.id.buy_tab_moren).findViewById(R.id.pai_xun_list_view)).performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("25800", shown(HotGoodDaily.HotGood::getFirstPay1).get(0));
        assertEquals("6800", shown(HotGoodDaily.HotGood::getFirstPay1).get(10));

        ListView brands = tab(R.id.buy_tab_ping_pai).findViewById(R.id.fragment_buy_ping_pai_list);
        // The first brand row shows no logo image.
        assertEquals(View.GONE, brands.getChildAt(0).findViewById(R.id.fragment_buy_ping_pai_image).getVisibility());
        // Brand row 1 narrows the list to the single 别克 car; row 5 matches none and the fragment
        // toasts that there is no more data.
        brands.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("别克", shown(HotGoodDaily.HotGood::getBrand).get(0));
        ((ListView) tab(R.id.buy_tab_ping_pai).findViewById(R.id.fragment_buy_ping_pai_list)).performItemClick(null, 5, 5);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // The 10000–15000 down-payment button leaves four cars, each checked to lie in that
        // half-open range.
        tab(R.id.buy_tab_shou_fu).findViewById(R.id.buy_shoufu_yiwan_yiwanwu).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);
        for (String pay : shown(HotGoodDaily.HotGood::getFirstPay1)) {
            assertTrue(pay, Integer.parseInt(pay) >= 10000 && Integer.parseInt(pay) < 15000);
        }
        // With the filtered result complete, a pull-up only toasts.
        pull(-200);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());

        View panel = tab(R.id.buy_tab_shai_xuan);
        View seek = panel.findViewById(R.id.buy_shuai_xuan_jiage_seek);
        // The seek track is taken as inset 10 px from each side, and the thumb is dragged from the
        // right end to 11.5/30 of the track. For a 320 px bar that is from 310 to 10 + 300 × 11.5
        // / 30 = 125.
        float start = 10, end = seek.getWidth() - 10, to = start + (end - start) * 11.5f / 30;
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, end, 30, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 30, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 30, 0));
        // Together with the price drag, the down-payment and monthly-payment buttons and the view
        // button leave cars 5 and 8.
        panel.findViewById(R.id.buy_shuai_xuan_shoufu_wuqian_yiwan).performClick();
        panel.findViewById(R.id.buy_shuai_xuan_yuegong_liangqian_sanqian).performClick();
        panel.findViewById(R.id.buy_shuai_xuan_cha_kan).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("[5, 8]", shown(HotGoodDaily.HotGood::getId).toString());
    }

    @Test
    public void allDownPaymentsAndDefaultSortReloadTheListAndPagingStartsOver() {
        openBuyTab();
        pull(-200);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // Choosing all down payments reloads the first page of five, and paging then restarts from
        // there.
        tab(R.id.buy_tab_shou_fu).findViewById(R.id.buy_shoufu_quanbu).performClick();
        waitFor(() -> list.getAdapter().getCount() == 5);
        pull(-200);
        waitFor(() -> list.getAdapter().getCount() == 10);

        ((ListView) tab(R.id.buy_tab_moren).findViewById(R.id.pai_xun_list_view)).performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter().getCount() == 11);
        ((ListView) tab(R.id.buy_tab_moren).findViewById(R.id.pai_xun_list_view)).performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() == 5);
        pull(-200);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", shown(HotGoodDaily.HotGood::getId).toString());
    }

    @Test
    public void aDownPaymentKeptPastTheFilterPanelAndTheFirstBrandStopPaging() {
        openBuyTab();
        // The down-payment choice is kept past the filter panel's buy_shuai_xuan_le button, so a
        // pull-up afterwards only toasts that there is no more.
        tab(R.id.buy_tab_shou_fu).findViewById(R.id.buy_shoufu_yiwan_yiwanwu).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);
        tab(R.id.buy_tab_shai_xuan).findViewById(R.id.buy_shuai_xuan_le).performClick();
        // Clearing toasts first makes the assertion see only what this pull raised.
        ShadowToast.reset();
        pull(-200);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());

        pull(200);
        waitFor(() -> list.getAdapter().getCount() == 5);
        ((ListView) tab(R.id.buy_tab_ping_pai).findViewById(R.id.fragment_buy_ping_pai_list)).performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() == 0);
        ShadowToast.reset();
        pull(-200);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailingServerIsReportedOnTheListAndTheCarDetail() {
        // Marking goodslist down makes the list request fail, reported as 加载失败; goodsdetail
        // likewise fails the detail screen.
        server.down.add("goodslist");
        activity = MainScreenTest.launch();
        activity.findViewById(R.id.main_tab_buy_car).performClick();
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));

        server.down.add("goodsdetail");
        Robolectric.buildActivity(BuyCarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyCarDetailActivity.class).putExtra("id", "4")).setup();
        waitFor(() -> "获取车辆详情失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void carDetailShowsTheCarAndApplyLeadsToLoginThenTheOrderForm() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BuyCarDetailActivity.class).putExtra("id", "4");
        BuyCarDetailActivity detail = Robolectric.buildActivity(BuyCarDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.activity_buy_car_detail_name);
        ImageView image = detail.findViewById(R.id.activity_buy_car_detail_image);
        // Both the served name and the loaded image are awaited before the fields are read.
        waitFor(() -> name.length() > 0 && image.getDrawable() != null);
        assertEquals("雅阁 2018款 230TURBO 舒适版", name.getText().toString());
        assertEquals("179800元", ((TextView) detail.findViewById(R.id.activity_buy_car_detail_zhidaojia)).getText().toString());
        assertEquals("17800元", ((TextView) detail.findViewById(R.id.activity_buy_car_detail_shoufu)).getText().toString());
        assertEquals("4180元", ((TextView) detail.findViewById(R.id.activity_buy_car_detail_yuegong)).getText().toString());

        // Logged out, apply opens the login screen instead of the order form.
        detail.findViewById(R.id.activity_buy_car_detail_save).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        loggedInUser("13900030003");
        // Idling re-enables the debounced click before the second press.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.activity_buy_car_detail_save).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order form receives the whole car as a serializable extra, carrying the detail's id
        // 4.
        assertEquals("4", ((HotGoodDaily.HotGood) order.getSerializableExtra("hotGood1")).getId());
    }
}
