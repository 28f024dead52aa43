/*
 * Checks that a logged-in user with a placed order sees a dialog showing how far the order has got
 * when the main screen opens.
 */
package cn.bridarex.android.activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainOrderDialogTest extends AppTestBase {
    // Past the second review (复审) the order is at the contract.
    @Test
    public void aLoggedInUserSeesTheProgressOfTheirOrder() throws Exception {
        BackendServer.User user = loggedInUser("13800000041");
        server.orders.place(user, "1", "上汽大众朗逸", "深圳市");
        // Three advances move the backend order three steps past placement.
        for (int i = 0; i < 3; i++) {
            server.orders.advance(user.uid);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> progress() != null);
        Dialog dialog = progress();
        assertEquals("您订单正在签订合同", ((TextView) dialog.findViewById(R.id.activity_mian_order_step_text)).getText().toString());
        // At this stage the step2 label is expected in white.
        assertEquals(Color.WHITE, ((TextView) dialog.findViewById(R.id.activity_mian_order_step2)).getCurrentTextColor());
    }

    /**
     * Finds the showing dialog that contains the step text, or returns null, so the wait above can
     * poll until it appears.
     */
    private static Dialog progress() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.activity_mian_order_step_text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
