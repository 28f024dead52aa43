/*
 * Checks the car-confirmation checklist. Signing with items unticked names the first missing item
 * in list order, select-all ticks all seven boxes, and the agreement link opens a dialog that its
 * cancel button closes.
 */
package cn.bridarex.android.modules.user.mvp.orderdetail.confirmcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmCarActivityTest extends AppTestBase {
    @Test
    public void tellsTheFirstMissingItemSelectsAllAndShowsTheAgreement() {
        ConfirmCarActivity a = Robolectric.buildActivity(ConfirmCarActivity.class).setup().get();
        // Nothing is ticked yet, so the first item is reported; after it is ticked, the second
        // item is reported.
        a.findViewById(R.id.activity_electron_tag_qianshu).performClick();
        assertEquals("用户手册不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.activity_confirm_yinghu_shouce_checkbox).performClick();
        // Idling between taps lets the tick and the toast settle before the next click.
        idle();
        a.findViewById(R.id.activity_electron_tag_qianshu).performClick();
        assertEquals("简易操作手册不能为空", ShadowToast.getTextOfLatestToast());

        idle();
        // Starting from one ticked box, select-all must still leave every box ticked.
        a.findViewById(R.id.activity_electron_quanxuan).performClick();
        for (int id : new int[]{R.id.activity_confirm_yinghu_shouce_checkbox, R.id.activity_confirm_jiandan_shouce_checkbox,
                R.id.activity_confirm_baoyang_shouce_checkbox, R.id.activity_confirm_yaoshi_checkbox,
                R.id.activity_confirm_baoxian_ka_checkbox, R.id.activity_confirm_xing_shi_checkbox,
                R.id.activity_confirm_sui_che_checkbox}) {
            assertTrue(((CheckBox) a.findViewById(id)).isChecked());
        }

        idle();
        a.findViewById(R.id.activity_electron_tag_xiyibu).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Cancel dismisses the agreement dialog.
        agreement.findViewById(R.id.layout_confirm_car_quxiao).performClick();
        assertFalse(agreement.isShowing());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
