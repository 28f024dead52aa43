/*
 * Follows one order through its stages on the order detail screen, which is opened from the user
 * tab. The backend order is advanced step by step, and the same screen is paused and resumed so it
 * reloads. After each reload the test checks which action button shows and which screen each
 * button opens. A second test checks that signing is held back until the order's face check has
 * passed.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.user.mvp.info.InfoDetailActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.confirmcar.ConfirmCarActivity;
import cn.bridarex.server.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends AppTestBase {
    @Test
    public void theUserTabOpensTheOrderWithTheStepDueAtEachStage() throws Exception {
        BackendServer.User user = loggedInUser("13800000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_user).performClick();
        // The user tab inflates its views after the click, so the order row is looked up only once
        // it exists.
        waitFor(() -> main.findViewById(R.id.fragment_user_order_re) != null);
        main.findViewById(R.id.fragment_user_order_re).performClick();
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Clearing the main screen's queue keeps its other starts out of later checks.
        shadowOf(main).clearNextStartedActivities();
        OrderDetailActivity a = screen.get();
        // With no order yet, the empty panel shows and the order panel is hidden.
        waitFor(() -> shown(a, R.id.activity_orderdeatil_has_no));
        assertEquals(View.GONE, a.findViewById(R.id.activity_orderdeatil_has).getVisibility());

        server.orders.place(user, "1", "上汽大众朗逸", "深圳市");
        // The test relies on the screen refetching the order when it resumes.
        screen.pause().resume();
        waitFor(() -> shown(a, R.id.activity_orderdeatil_has));
        assertEquals("开心一号", ((TextView) a.findViewById(R.id.activity_order_fangan)).getText().toString());
        // Plan 1 and its down payment come from the order just placed.
        assertEquals("首付:9800元", ((TextView) a.findViewById(R.id.activity_order_shoufu)).getText().toString());
        assertEquals(InfoDetailActivity.class.getName(), opens(a, R.id.activity_order_detail_buchong_bt).getComponent().getClassName());

        // Three advances reach the signing stage.
        server.orders.advance(user.uid);
        server.orders.advance(user.uid);
        server.orders.advance(user.uid);
        screen.pause().resume();
        waitFor(() -> shown(a, R.id.activity_order_detail_electronTag_bt));
        click(a, R.id.activity_order_detail_electronTag_bt);
        // The contract screen starts asynchronously, so the test peeks until something starts and
        // then takes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent signing = shadowOf(a).getNextStartedActivity();
        assertEquals(LookElectronActivity.class.getName(), signing.getComponent().getClassName());
        // The contract URL is the server URL followed by contract/, the order number and
        // -sign.html.
        assertEquals(server.url() + "contract/" + server.orders.byUid.get(user.uid).getString("order_no") + "-sign.html",
                signing.getStringExtra("eleurl"));

        // A fourth advance reaches the down-payment stage. The pay screen receives its mode and an
        // amount that includes the label prefix.
        server.orders.advance(user.uid);
        screen.pause().resume();
        waitFor(() -> shown(a, R.id.activity_order_detail_tijiaoshoufu_bt));
        Intent pay = opens(a, R.id.activity_order_detail_tijiaoshoufu_bt);
        assertEquals(OnlineRepayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tijiaoshoufu", pay.getStringExtra("tijiaoshoufu"));
        assertEquals("首付:9800", pay.getStringExtra("money"));

        // A fifth advance reaches car confirmation, and the save button opens the status screen.
        server.orders.advance(user.uid);
        screen.pause().resume();
        waitFor(() -> shown(a, R.id.activity_order_detail_querenjiaoche_bt));
        assertEquals(ConfirmCarActivity.class.getName(), opens(a, R.id.activity_order_detail_querenjiaoche_bt).getComponent().getClassName());
        assertEquals(OrderStatusActivity.class.getName(), opens(a, R.id.activity_order_detail_save).getComponent().getClassName());
    }

    @Test
    public void signingWaitsForThePassedFaceCheck() throws Exception {
        BackendServer.User user = loggedInUser("13800000032");
        // Turning order_face_switch on makes signing need a passed face check. The returned object
        // is the record the server keeps, which is why face_status can be read from it after
        // facePassed.
        JSONObject order = server.orders.place(user, "2", "一汽丰田卡罗拉", "杭州市").put("order_face_switch", 1);
        for (int i = 0; i < 3; i++) {
            server.orders.advance(user.uid);
        }
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        waitFor(() -> shown(a, R.id.activity_order_detail_electronTag_bt));
        click(a, R.id.activity_order_detail_electronTag_bt);
        // Before the check passes, tapping sign only raises a toast and starts nothing.
        waitFor(() -> "请先完成人脸识别".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        server.orders.facePassed(user.uid);
        click(a, R.id.activity_order_detail_electronTag_bt);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LookElectronActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, order.getInt("face_status"));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity a, int id) {
        // Idles first so that loaded data has been applied before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /**
     * Clicks, runs the main looper so the start is recorded, then takes the started intent; the
     * result is null if the click started nothing.
     */
    private static Intent opens(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }
}
