/*
 * Fills the order form in two ways. One starts from a car detail page and picks the city in a
 * two-column dialog, a plan in a list dialog and sends an SMS code. The other opens the form with
 * only a located city, where a missing name and a wrong code are each refused. The asserts read
 * the order and the user fields the server recorded. The local click helper idles the main looper
 * before clicking, not after, so work posted by the previous step, such as a dialog, is in place
 * first.
 */
package cn.bridarex.android.modules.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.config.Config;
import cn.bridarex.android.modules.buy.BuyCarDetailActivity;
import cn.bridarex.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityTest extends AppTestBase {
    @Test
    public void ordersTheCarOfItsDetailPageWithCityPlanAndCode() throws Exception {
        // The order is filed under this user's uid and read back by it at the end.
        BackendServer.User user = loggedInUser("13800000011");
        BuyCarDetailActivity detail = Robolectric.buildActivity(BuyCarDetailActivity.class,
                new android.content.Intent().putExtra("id", "1")).setup().get();
        TextView name = detail.findViewById(R.id.activity_buy_car_detail_name);
        // The detail page fills its fields only after its data arrives, so the wait makes sure the
        // save button hands the loaded car to the form whose model field is checked next.
        waitFor(() -> name.getText().length() > 0);
        detail.findViewById(R.id.activity_buy_car_detail_save).performClick();
        OrderActivity form = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("上汽大众朗逸 2018款 1.5L 自动舒适版", text(form, R.id.fragment_order_chexing));

        click(form, R.id.fragment_order_city);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Every view in the dialog's window is collected, so its NumberPicker columns and its
        // confirm button can be found without ids.
        List<View> views = all(picker.getWindow().getDecorView(), new ArrayList<>());
        List<NumberPicker> columns = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                columns.add((NumberPicker) v);
            }
        }
        // Column 0 is set before column 1, and index 1 in each gives the city asserted below.
        columns.get(0).setValue(1);
        columns.get(1).setValue(1);
        for (View v : views) {
            // contentEquals compares the button's CharSequence label directly, and every button
            // with the confirm label is clicked.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        assertEquals("深圳市", text(form, R.id.fragment_order_city));

        click(form, R.id.fragment_order_fangan);
        ListView plans = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Item 0 of the dialog's list is the plan whose name the field shows after the click.
        shadowOf(plans).performItemClick(0);
        assertEquals("开心一号", text(form, R.id.fragment_order_fangan));

        type(form, R.id.fragment_order_iphone, "13912345678");
        click(form, R.id.fragment_order_code_button);
        // The code has to be sent before codeFor can return it for this phone.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.fragment_order_name, "张三");
        type(form, R.id.fragment_order_idcard, "440301199001011234");
        type(form, R.id.fragment_order_bankcard, "6222020000000000001");
        type(form, R.id.fragment_order_code, server.codeFor("13912345678"));
        // The protocol control is clicked directly, without the helper's idle before it.
        form.findViewById(R.id.activity_order_protocol).performClick();
        click(form, R.id.fragment_order_save);
        // A successful save shows the submitting toast and finishes the form, which is why both
        // are checked.
        waitFor(() -> "订单提交中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        JSONObject order = server.orders.byUid.get(user.uid);
        assertEquals("上汽大众朗逸 2018款 1.5L 自动舒适版", order.getString("car_version"));
        assertEquals("开心一号", order.getString("plan_name"));
        assertEquals("深圳市", order.getString("city"));
        // Besides the order itself, the save writes the customer name and the plan id into the
        // user's info.
        assertEquals("提交订单", order.getString("order_stage"));
        assertEquals("张三", user.info.getString("realname"));
        assertEquals("1", user.info.getString("planid"));
    }

    // As the home tab's apply opens it: no car, the located city filled in.
    @Test
    public void anEmptyNameIsToldAndAWrongCodeOrdersNothing() throws Exception {
        BackendServer.User user = loggedInUser("13800000012");
        // Config.locationcity is a static that the form reads when it is created; the finally puts
        // back the placeholder so later tests do not inherit this city.
        Config.locationcity = "杭州市";
        OrderActivity form;
        try {
            form = Robolectric.buildActivity(OrderActivity.class).setup().get();
        } finally {
            Config.locationcity = "正在定位...";
        }
        assertEquals("杭州市", text(form, R.id.fragment_order_city));
        type(form, R.id.fragment_order_chexing, "别克英朗");
        type(form, R.id.fragment_order_iphone, "13912345679");
        type(form, R.id.fragment_order_idcard, "440301199001011235");
        type(form, R.id.fragment_order_bankcard, "6222020000000000002");
        // A fixed code that was never sent, so the server is expected to refuse it.
        type(form, R.id.fragment_order_code, "000000");
        form.findViewById(R.id.activity_order_protocol).performClick();
        click(form, R.id.fragment_order_save);
        // The empty-name refusal is already there once the click returns, so it is read without
        // waiting.
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.fragment_order_name, "李雷");
        click(form, R.id.fragment_order_save);
        // With the name filled in, the save reaches the server, which refuses the code: no order
        // is stored and the form stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.orders.byUid.get(user.uid));
        assertFalse(form.isFinishing());
    }

    /**
     * Depth-first walk that adds each view before its children and returns the same list, so a
     * call can start with a new list and use the result at once.
     */
    private static List<View> all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Idling before the click lets dialogs and replies posted by the previous step settle
        // before this click runs.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }
}
