/*
 * Checks the submitted-data screens. The detail page shows the stored identity fields, each
 * prefixed with a colon. The base-info form loads stored choices into its radio buttons and saves
 * the user's edits back into the server-side record. Fields the form does not own, such as a
 * contact name, must survive the save, and a choice left unmade is stored as an empty string.
 */
package cn.bridarex.android.modules.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.baseinfo.BaseInfoActity;
import cn.bridarex.android.modules.user.mvp.info.InfoDetailActivity;
import cn.bridarex.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SubmittedDataTest extends AppTestBase {
    /**
     * Reads a TextView's text by id, and a view of another type throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user tab's 提交资料 row, then the row of that screen given. */
    static <T extends Activity> T openFromSubmittedData(int row, Class<T> screen) {
        // Starts from a freshly built main activity switched to the user tab, so each call
        // rebuilds the whole path.
        Intent started = UserTabTest.click(UserTabTest.userTab(), R.id.fragment_user_save_info);
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, started).setup().get();
        // The intent the detail row's click started is handed straight to the target screen, so
        // that screen is built the way the app would start it.
        return Robolectric.buildActivity(screen, UserTabTest.click(detail, row)).setup().get();
    }

    @Test
    public void showsTheOrderIdentityAndSavesTheBaseInfoKeepingOtherData() throws Exception {
        BackendServer.User user = loggedInUser("13800000019");
        // Only these keys are set, and every other info field stays absent until the save writes
        // it.
        user.info.put("realname", "张三").put("idcard", "110101199001011234").put("bankcard", "6222020200001234")
                .put("contact_name1", "李四").put("marital_status", "1").put("address", "朝阳区建国路1号");
        Intent started = UserTabTest.click(UserTabTest.userTab(), R.id.fragment_user_save_info);
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, started).setup().get();
        // The detail page prefixes each value with a colon, and waiting on the name shows the
        // server reply has been applied.
        waitFor(() -> text(detail, R.id.activity_info_name).equals(":张三"));
        assertEquals(":110101199001011234", text(detail, R.id.activity_info_idcard));
        // The phone number comes from the login, not from the info map.
        assertEquals(":13800000019", text(detail, R.id.activity_info_iphone_number));
        assertEquals(":6222020200001234", text(detail, R.id.activity_info_bank_card));

        BaseInfoActity base = Robolectric.buildActivity(BaseInfoActity.class,
                UserTabTest.click(detail, R.id.activity_info_tianjia_jiben)).setup().get();
        RadioButton married = base.findViewById(R.id.activty_base_marriage_xiongdi);
        // A marital_status of "1" must check this button once the stored info has loaded.
        waitFor(married::isChecked);
        assertEquals("已婚", married.getText().toString());
        assertEquals("朝阳区建国路1号", text(base, R.id.activty_base_house_info_edit));
        base.findViewById(R.id.activty_base_children_yige).performClick();
        base.findViewById(R.id.activty_base_pay_yiwandaoliangwan).performClick();
        ((TextView) base.findViewById(R.id.activty_base_pay_info_edit)).setText(" 某某科技公司 ");
        // The spaces set around the employment text earlier check that it is trimmed before being
        // saved.
        base.findViewById(R.id.top_title_right).performClick();
        // Saving closes the form, so finishing marks the end of the round trip.
        waitFor(base::isFinishing);
        assertEquals("保存资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user.info.getString("marital_status"));
        assertEquals("1", user.info.getString("children"));
        assertEquals("2", user.info.getString("income_situation"));
        assertEquals("某某科技公司", user.info.getString("employment"));
        // No job button was clicked, so the job is saved as an empty string.
        assertEquals("", user.info.getString("job"));
        // This contact was set before opening and never shown on the form, so it proves the save
        // keeps fields it does not edit.
        assertEquals("李四", user.info.getString("contact_name1"));
    }

    @Test
    public void reloadsTheSeventhJobOptionAndSavesItAgain() throws Exception {
        BackendServer.User user = loggedInUser("13800018101");
        // Job value 6 is the seventh option counting from zero, so reloading must check it and
        // saving unchanged must write 6 back.
        user.info.put("job", "6");
        BaseInfoActity base = openFromSubmittedData(R.id.activity_info_tianjia_jiben, BaseInfoActity.class);
        RadioButton clerk = base.findViewById(R.id.activty_base_work_post_yibanyuan);
        waitFor(clerk::isChecked);
        base.findViewById(R.id.top_title_right).performClick();
        waitFor(base::isFinishing);
        assertEquals("6", user.info.getString("job"));
    }
}
