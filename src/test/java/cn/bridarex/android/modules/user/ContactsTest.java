/*
 * Opens the contacts editor from the submitted-data screen with one contact already stored in the
 * user's info and checks that its fields show it. The test then fills a second contact, choosing
 * its area in a picker dialog. Contacts live in numbered slots of the user's JSON, such as
 * contact_name1 to contact_name3, and the test checks both the refused save and what a successful
 * save writes to each slot.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.ContactInfo.ContactInfoActity;
import cn.bridarex.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContactsTest extends AppTestBase {
    /**
     * Same depth-first walk as the order test's helper, filling the given list without returning
     * it.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void showsTheStoredContactAndSavesASecondOnePickedFromTheAreaPicker() throws Exception {
        BackendServer.User user = loggedInUser("13800000020");
        // Relation 朋友 in slot one must select slot one's friend radio button once the screen has
        // loaded.
        user.info.put("contact_name1", "王五").put("contact_relation1", "朋友").put("contact_phone1", "13900000001")
                .put("contact_street1", "北京市北京市东城区").put("contact_address1", "东四十条1号");
        ContactInfoActity contacts = SubmittedDataTest.openFromSubmittedData(R.id.activity_info_tianjia_jinji, ContactInfoActity.class);
        // The fields are filled from an asynchronous load, so the test waits for the stored name
        // before asserting.
        waitFor(() -> SubmittedDataTest.text(contacts, R.id.activty_contact_info_name).equals("王五"));
        assertTrue(((RadioButton) contacts.findViewById(R.id.activity_contact_radiobutton_pongyou_first)).isChecked());
        assertEquals("北京市北京市东城区", SubmittedDataTest.text(contacts, R.id.activity_contact_street));

        ((TextView) contacts.findViewById(R.id.activty_contact_info_two_name)).setText("赵六");
        // The spouse button in slot two is what makes contact_relation2 read 配偶 after the save.
        contacts.findViewById(R.id.activity_contact_radiobutton_peiou_two).performClick();
        ((TextView) contacts.findViewById(R.id.activity_contact_info_two_iphone)).setText("13900000002");
        // Tapping slot two's address row opens the area picker dialog, searched below for its
        // columns and confirm button.
        contacts.findViewById(R.id.activity_contact_address_two_re).performClick();
        List<View> picker = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), picker);
        List<NumberPicker> columns = new ArrayList<>();
        Button ok = null;
        for (View v : picker) {
            if (v instanceof NumberPicker) {
                columns.add((NumberPicker) v);
            } else if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) {
                ok = (Button) v;
            }
        }
        // Index 1 in every column, however many columns there are, yields the province, city and
        // district string asserted below.
        for (NumberPicker column : columns) {
            column.setValue(1);
        }
        // If no confirm button was found, ok is still null and this click fails the test with a
        // NullPointerException.
        ok.performClick();
        assertEquals("广东省深圳市南山区", SubmittedDataTest.text(contacts, R.id.activity_contact_street_two));

        // The street address of the second contact is still empty: one complete contact is not enough.
        UserTabTest.click(contacts, R.id.top_title_right);
        // The refusal comes back without waiting, and nothing for slot two reaches the user's
        // info.
        assertEquals("至少选两项", ShadowToast.getTextOfLatestToast());
        assertFalse(user.info.has("contact_name2"));

        ((TextView) contacts.findViewById(R.id.activty_contact_address_two)).setText("科技园路2号");
        UserTabTest.click(contacts, R.id.top_title_right);
        // The save reply arrives asynchronously and the screen finishes only after success, so the
        // test waits for finishing before reading the toast.
        waitFor(contacts::isFinishing);
        assertEquals("编辑资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", user.info.getString("contact_name2"));
        assertEquals("配偶", user.info.getString("contact_relation2"));
        assertEquals("广东省深圳市南山区", user.info.getString("contact_street2"));
        assertEquals("科技园路2号", user.info.getString("contact_address2"));
        // Slot one keeps its values and slot three is written as an empty string, so a save writes
        // every slot, including empty ones.
        assertEquals("王五", user.info.getString("contact_name1"));
        assertEquals("", user.info.getString("contact_name3"));
    }
}
