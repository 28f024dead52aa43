/*
 * Checks the order status screen for an order advanced four stages. Finished stages show their
 * titles, results and dates, the next stage stays empty, and the sign button opens the contract
 * viewer. The test fetches the contract URL itself to check that the page names the order, the
 * user and the car. It then drives the viewer's progress bar through its WebChromeClient.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.server.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderStatusActivityTest extends AppTestBase {
    @Test
    public void showsTheStagesAndOpensTheOrdersContract() throws Exception {
        BackendServer.User user = loggedInUser("13800000033");
        user.info.put("realname", "王五");
        JSONObject order = server.orders.place(user, "2", "一汽丰田卡罗拉", "杭州市");
        // Four advances reach the stage where the sign button is shown.
        for (int i = 0; i < 4; i++) {
            server.orders.advance(user.uid);
        }
        OrderStatusActivity a = Robolectric.buildActivity(OrderStatusActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.activity_orderstatus_dianziqian_bt).getVisibility() == View.VISIBLE);
        assertEquals("提交订单", text(a, R.id.activity_orderstatus_tijiao_title));
        assertEquals("初审通过", text(a, R.id.activity_orderstatus_chushen_content));
        // The fourth entry of the order's detail list is the contract stage, and the screen shows
        // its date.
        assertEquals(order.getJSONArray("detail").getJSONObject(3).getString("datetime"),
                text(a, R.id.activity_orderstatus_qiandinghuotong_data));
        // The down-payment stage has not been reached, so its text stays empty.
        assertEquals("", text(a, R.id.activity_orderstatus_tijiaoshoufu_content));

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.activity_orderstatus_dianziqian_bt).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent contract = shadowOf(a).getNextStartedActivity();
        // The viewer loads the eleurl extra straight into its WebView.
        LookElectronActivity look = Robolectric.buildActivity(LookElectronActivity.class, contract).setup().get();
        WebView web = look.findViewById(R.id.activity_look_electrontag_webview);
        String url = contract.getStringExtra("eleurl");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page is read over HTTP here to check its content against the order, the realname set
        // above and the car model.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains(order.getString("order_no")) && page.contains("王五") && page.contains("一汽丰田卡罗拉"));
        }
        View bar = look.findViewById(R.id.activity_look_webprogress);
        // The bar shows at progress 40 and hides at 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
