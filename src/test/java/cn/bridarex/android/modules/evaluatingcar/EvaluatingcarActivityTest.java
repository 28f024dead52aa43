/*
 * Fills the car assessment form, requests an SMS code, types the code the backend issued for that
 * phone, accepts the protocol and submits. It then checks that the backend recorded the name and
 * bank card.
 */
package cn.bridarex.android.modules.evaluatingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EvaluatingcarActivityTest extends AppTestBase {
    @Test
    public void handsInTheAssessmentWithTheSentCode() throws Exception {
        evaluatingcarActivity form = Robolectric.buildActivity(evaluatingcarActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.activity_evalueting_name)).setText("韩梅梅");
        ((TextView) form.findViewById(R.id.activity_evalueting_idcard)).setText("330102199202021234");
        ((TextView) form.findViewById(R.id.activity_ecaluating_bankno)).setText("6222020000000000003");
        ((TextView) form.findViewById(R.id.activity_ecaluating_iphone)).setText("13712345678");
        form.findViewById(R.id.activity_ecaluating_sms_get_code).performClick();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.activity_ecaluating_sms_code)).setText(server.codeFor("13712345678"));
        // Save stays disabled until the protocol is accepted.
        assertFalse(form.findViewById(R.id.activity_ecaluating_save).isEnabled());
        form.findViewById(R.id.activity_ecaluating_protocol).performClick();
        // Idling lets the protocol click take effect and re-enables debounced clicks before save
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.activity_ecaluating_save).performClick();
        waitFor(() -> "评估提交中".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting closes the form.
        assertTrue(form.isFinishing());
        // The newest assessment on the backend is the one just handed in.
        JSONObject handedIn = server.orders.assessments.get(server.orders.assessments.size() - 1);
        assertEquals("韩梅梅", handedIn.getString("realname"));
        assertEquals("6222020000000000003", handedIn.getString("bankcard"));
    }
}
