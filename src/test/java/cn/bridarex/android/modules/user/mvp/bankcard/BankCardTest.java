/*
 * Tests card binding against the test backend. A card is bound by filling the form, asking the
 * server for a code, typing the code the server issued, ticking the agreement and saving. The list
 * screen that started the form for a result then reloads and shows the masked card. Other cases
 * drive refusals from the server, endpoints marked down, and the logs written during a card check.
 * Clicks go through ButterKnife's debounce, so tests idle the main looper before a second click
 * and after each test.
 */
package cn.bridarex.android.modules.user.mvp.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.user.mvp.bankcard.banklist.BankListActivity;
import cn.bridarex.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTestBase {
    /** Lets ButterKnife's click debounce (a static flag re-enabled by a posted task) reset before the next test. */
    @After
    public void settle() {
        // Running the posted tasks here leaves the flag re-enabled, so the first click of the next
        // test is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindsACardFromTheUserTabAndTheListShowsIt() throws Exception {
        BackendServer.User user = loggedInUser("13800000023");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_user).performClick();
        waitFor(() -> main.findViewById(R.id.fragment_user_bank_re) != null);
        // Launching the main activity may queue other starts, so they are cleared before the click
        // whose intent is read next.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fragment_user_bank_re).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BankListActivity.class.getName(), open.getComponent().getClassName());
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, open).setup().get();
        list.findViewById(R.id.activity_bank_top_title_right).performClick();
        // The add-card form is started for a result, which lets the list react when the form comes
        // back.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, add).setup().get();

        bank.findViewById(R.id.top_title_right).performClick();
        // The explanation screen is built from the intent the help button started.
        Activity explain = Robolectric.buildActivity(ExplainActivity.class, shadowOf(bank).getNextStartedActivity()).setup().get();
        assertEquals("绑卡说明", ((TextView) explain.findViewById(R.id.top_title)).getText().toString());

        fill(bank, "6222021234567890123", user.phone);
        bank.findViewById(R.id.activity_bank_get_code).performClick();
        // The code request must succeed before the server has a code to hand out for this phone.
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bank.findViewById(R.id.activity_bank_code)).setText(server.banks.codeFor(user.phone));
        // The harmless mistake: without the agreement ticked the save button is off.
        assertFalse(bank.findViewById(R.id.activity_bank_save).isEnabled());
        // Ticking the agreement is the only change between the two checks of the save button's
        // state.
        bank.findViewById(R.id.activity_bank_protocol_button).performClick();
        assertTrue(bank.findViewById(R.id.activity_bank_save).isEnabled());
        // Clears the debounce left by the agreement click, otherwise the save click would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        bank.findViewById(R.id.activity_bank_save).performClick();
        waitFor(bank::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // The server's stored record, not the screen, shows that the full card number was bound.
        assertEquals("6222021234567890123", server.banks.cards(user.uid).get(0).getString("acc_no"));

        // The list is expected to reload on any result, so a cancelled one is enough to make it
        // fetch the new card.
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        ListView cards = list.findViewById(R.id.activty_bank_list);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        View row = cards.getAdapter().getView(0, null, cards);
        // Only the last four digits stay readable, which are 0123 from the card ending in 90123.
        assertEquals("****  **** ***  0123", ((TextView) row.findViewById(R.id.activty_bank_card)).getText().toString());
        assertEquals("中国工商银行", ((TextView) row.findViewById(R.id.activty_bank_card_name)).getText().toString());
        // A background on the image view shows that the row set a bank icon.
        assertNotNull(row.findViewById(R.id.activty_bank_card_image).getBackground());
    }

    @Test
    public void theServerRefusesAnUnknownCardAWrongCodeAndAChangedMobile() throws Exception {
        BackendServer.User user = loggedInUser("13800000123");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        // This number is expected to be refused at the code request, before any code is issued.
        fill(bank, "1234567890123456", user.phone);
        bank.findViewById(R.id.activity_bank_get_code).performClick();
        waitFor(() -> "acc_no: 不支持的银行卡".equals(ShadowToast.getTextOfLatestToast()));

        fill(bank, "6228481234567890", user.phone);
        bank.findViewById(R.id.activity_bank_get_code).performClick();
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bank.findViewById(R.id.activity_bank_code)).setText(server.banks.codeFor(user.phone) + "1");
        // The issued code with a digit appended is wrong, while the rest of the form stays valid.
        bank.findViewById(R.id.activity_bank_protocol_button).performClick();
        save(bank, "验证码错误");
        ((EditText) bank.findViewById(R.id.activity_bank_code)).setText(server.banks.codeFor(user.phone));
        ((EditText) bank.findViewById(R.id.activity_bank_mobile)).setText("13900000123");
        // With the right code but a mobile other than the one the code was sent to, the bind is
        // refused again.
        save(bank, "银行卡绑定手机号不对");
        // Neither failure may leave a card stored for the user.
        assertTrue(server.banks.cards(user.uid).isEmpty());
    }

    @Test
    public void aFailingServerIsToldForTheCodeTheBindAndTheList() {
        BackendServer.User user = loggedInUser("13800000223");
        // Each name marks one endpoint as failing, covering the code request, the bind and the
        // list fetch.
        server.down.add("getagreereadysigncode");
        server.down.add("directbind");
        server.down.add("bankcardlist");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        fill(bank, "6222021234567890223", user.phone);
        bank.findViewById(R.id.activity_bank_get_code).performClick();
        waitFor(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bank.findViewById(R.id.activity_bank_code)).setText("123456");
        // The code is arbitrary because the bind endpoint fails whatever is sent.
        bank.findViewById(R.id.activity_bank_protocol_button).performClick();
        save(bank, "绑卡失败");
        // Only the list's failure toast is needed, so the built activity is not kept.
        Robolectric.buildActivity(BankListActivity.class).setup();
        waitFor(() -> "获取银行卡失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCardCheckLogsNoCardNumber() {
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Calls the presenter directly, because only what gets logged while the check runs matters
        // here, not its reply.
        new BankPresenter(bank).CheckBindbank("6222021234567890323");
        // Volley's own line for a failed request names its URL (no card check is served here).
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Fails when any log line not tagged Volley contains the full card number, and shows
            // that line's message.
            assertFalse(item.msg, !"Volley".equals(item.tag) && item.msg.contains("6222021234567890323"));
        }
    }

    /**
     * Fills the four fields a bind needs, keeping the identity number and holder name fixed so
     * tests vary only the card and the mobile.
     */
    private static void fill(BankActivity bank, String card, String mobile) {
        ((EditText) bank.findViewById(R.id.activity_bank_acc_no)).setText(card);
        ((EditText) bank.findViewById(R.id.activity_bank_id_card)).setText("110101199001011234");
        ((EditText) bank.findViewById(R.id.activity_bank_id_holder)).setText("张三");
        ((EditText) bank.findViewById(R.id.activity_bank_mobile)).setText(mobile);
    }

    private static void save(BankActivity bank, String toast) {
        // Idles first so the save click is not swallowed by an earlier click's debounce, then
        // waits for the expected toast.
        shadowOf(Looper.getMainLooper()).idle();
        bank.findViewById(R.id.activity_bank_save).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
