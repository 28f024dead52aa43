/*
 * Drives the online repayment screen end to end against the shared backend fixture. Each test
 * seeds a borrower, loan or order on the server, opens a screen with Robolectric and follows
 * started intents from screen to screen. It then checks both the text shown and the state the
 * server holds afterwards. Screens load their data asynchronously, so every step waits for a
 * visible result before acting, and clicks first idle the main looper. Whether payments succeed is
 * a server switch that a test turns on and that is turned off again after each test. The static
 * helpers for borrowers, card binding, reading text and following intents are also used by
 * PayingTest.
 */
package cn.bridarex.android.modules.user.mvp.myrepay.onlinepay;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import cn.bridarex.android.modules.user.mvp.bankcard.BankActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.PaySuccessActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.overduelist.OverdueListActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.protocolrepay.ProtocolRepayActivity;
import cn.bridarex.android.modules.user.mvp.orderdetail.OrderDetailActivity;
import cn.bridarex.server.BackendServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OnlineRepayTest extends AppTestBase {
    /**
     * Two card-number prefixes. A bound card's number is the prefix followed by the user's phone,
     * so tests can predict what the screens show, and the tests expect each prefix to resolve to a
     * different bank name.
     */
    private static final String ICBC = "62220200", ABC = "62284800";

    @After
    public void settle() {
        server.payments.letPaymentsThrough(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void regularFromTheSummaryWithACardAddedThereIsBookedOnlyWhenTheBankPays() throws Exception {
        // The first period falls due in ten days, so the loan is current rather than overdue.
        BackendServer.User user = borrower("13800000025", LocalDate.now().plusDays(10));
        MyRepayActivity repay = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        // The message panel turns visible once the summary has loaded, so the test waits for it
        // before pressing repay.
        waitFor(() -> repay.findViewById(R.id.activity_repay_has_message).getVisibility() == View.VISIBLE);
        repay.findViewById(R.id.activity_repay_button).performClick();
        OnlineRepayActivity online = next(repay, OnlineRepayActivity.class);
        // The amount arrives asynchronously from the server, and the period shown is the first
        // one.
        waitFor(() -> text(online, R.id.activity_online_huankuan_money).equals("2680元"));
        assertEquals("1期", text(online, R.id.activity_online_huankuan_qishu));

        // Tapping the card row opens a popup whose add-card entry starts the bind screen. That
        // intent is taken here so bindCard can build the bind screen from it and the result can be
        // handed back with the same intent.
        online.findViewById(R.id.activity_online_bank_no_re).performClick();
        popup().findViewById(R.id.fragment_buy_add_bank_text).performClick();
        Intent add = shadowOf(online).getNextStartedActivity();
        bindCard(user, add, ICBC);
        // RESULT_OK makes the repayment screen reload its cards, so the newly bound card appears
        // together with its bank name.
        shadowOf(online).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(ICBC + user.phone));
        assertEquals("中国工商银行", text(online, R.id.activity_online_suoshu_bank_text));

        ProtocolRepayActivity protocol = protocol(online, user, ICBC);
        assertEquals("2680元", text(protocol, R.id.activity_protocol_repay_money));
        // With no code typed, the confirm button only raises a toast; the test checks this before
        // requesting a real code.
        click(protocol, R.id.activity_protocol_repay_bt);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // While the bank still declines, the confirm reply is a failure toast, no success screen
        // is started and the loan stays on its first term.
        confirm(protocol, user);
        assertEquals("银行未确认扣款，订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(protocol).getNextStartedActivity());
        assertEquals("1", server.loans.next(user.uid).getString("currentrepayterm"));

        // Once the switch lets payments through, the same screen confirms again with a fresh code
        // and moves on to the success screen. A freshly built summary then counts one of thirteen
        // periods as paid.
        server.payments.letPaymentsThrough(true);
        confirm(protocol, user);
        PaySuccessActivity done = next(protocol, PaySuccessActivity.class);
        assertEquals("您已经支付成功", text(done, R.id.activity_pay_success_message));
        MyRepayActivity after = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        waitFor(() -> text(after, R.id.activity_repay_yihuan_qishi).equals("1/13期"));
    }

    @Test
    public void downPaymentFromTheOrderDetailMovesTheOrderOn() throws Exception {
        // Placing the order and advancing it four times reaches the stage where the detail screen
        // offers the down-payment button, as OrderDetailActivityTest also shows.
        BackendServer.User user = loggedInUser("13800000125");
        server.orders.place(user, "1", "上汽大众朗逸", "深圳市");
        for (int i = 0; i < 4; i++) {
            server.orders.advance(user.uid);
        }
        // Binding with no intent adds the card before the repayment screen opens, so the screen
        // selects it during its own load instead of through the popup.
        bindCard(user, null, ICBC);
        server.payments.letPaymentsThrough(true);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        waitFor(() -> order.findViewById(R.id.activity_order_detail_tijiaoshoufu_bt).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.activity_order_detail_tijiaoshoufu_bt).performClick();
        OnlineRepayActivity online = next(order, OnlineRepayActivity.class);
        // In down-payment mode the label and amount come from the order, and the period row is
        // hidden.
        assertEquals("首付金额:", text(online, R.id.activity_online_huankuan_money_text));
        assertEquals("9800元", text(online, R.id.activity_online_huankuan_money));
        assertEquals(View.GONE, online.findViewById(R.id.activity_online_huankuan_qishu_le).getVisibility());
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(ICBC + user.phone));

        ProtocolRepayActivity protocol = protocol(online, user, ICBC);
        confirm(protocol, user);
        next(protocol, PaySuccessActivity.class);
        // Paying moves the order on to the next stage on the server.
        assertEquals("提交首付款", server.orders.byUid.get(user.uid).getString("order_stage"));
    }

    @Test
    public void overdueFromTheListOnAChosenCardOldestFirst() throws Exception {
        // The first due date lies more than a month back, which the test expects to give two
        // overdue rows.
        BackendServer.User user = borrower("13800000225", LocalDate.now().minusDays(5).minusMonths(1));
        // Cards are bound in this order, so the first card is preselected and the second sits at
        // position 1 of the card popup.
        bindCard(user, null, ICBC);
        bindCard(user, null, ABC);
        server.payments.letPaymentsThrough(true);
        OverdueListActivity list = Robolectric.buildActivity(OverdueListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.activity_overdue_list);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());

        // The later period first: the server takes the oldest overdue period first.
        confirm(protocol(row(list, rows, 1), user, ICBC), user);
        assertEquals("请先还第1期", ShadowToast.getTextOfLatestToast());

        // Row 0 is the oldest period, which the server accepts.
        OnlineRepayActivity online = row(list, rows, 0);
        assertEquals("逾期金额:", text(online, R.id.activity_online_huankuan_money_text));
        assertEquals("1期", text(online, R.id.activity_online_huankuan_qishu));
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(ICBC + user.phone));
        online.findViewById(R.id.activity_online_bank_no_re).performClick();
        ((ListView) popup().findViewById(R.id.fragment_buy_ping_pai_list)).performItemClick(null, 1, 1);
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(ABC + user.phone));
        assertEquals("中国农业银行", text(online, R.id.activity_online_suoshu_bank_text));
        ProtocolRepayActivity protocol = protocol(online, user, ABC);
        confirm(protocol, user);
        next(protocol, PaySuccessActivity.class);

        // A freshly built list reloads from the server, where the paid period no longer counts as
        // overdue.
        OverdueListActivity after = Robolectric.buildActivity(OverdueListActivity.class).setup().get();
        ListView left = after.findViewById(R.id.activity_overdue_list);
        waitFor(() -> left.getAdapter() != null);
        assertEquals(1, left.getAdapter().getCount());
    }

    @Test
    public void aFailingServerIsReportedForTheDueAmountTheCardsAndTheCashierOrder() throws Exception {
        BackendServer.User user = borrower("13800000325", LocalDate.now().plusDays(10));
        bindCard(user, null, ICBC);
        // Each block marks server endpoints as down, opens a screen that needs them and waits for
        // the failure toast that follows. Endpoints stay down until the set is cleared.
        server.down.add("payonline");
        Robolectric.buildActivity(OnlineRepayActivity.class).setup();
        waitFor(() -> "获取还款信息失败".equals(ShadowToast.getTextOfLatestToast()));
        // The overdue launch carries its period and amount as extras. With downpaymentonline down
        // as well, the test expects the card-list failure toast, not the amount failure toast.
        server.down.add("downpaymentonline");
        Intent overdue = new Intent(RuntimeEnvironment.getApplication(), OnlineRepayActivity.class).putExtra("tijiaoshoufu", "tijiaoyuqi")
                .putExtra("qishu", "1").putExtra("money", "2680");
        Robolectric.buildActivity(OnlineRepayActivity.class, overdue).setup();
        waitFor(() -> "获取银行卡失败".equals(ShadowToast.getTextOfLatestToast()));

        server.down.clear();
        // With only bankcardmsg down, the regular screen fails when it fetches card details.
        server.down.add("bankcardmsg");
        Robolectric.buildActivity(OnlineRepayActivity.class).setup();
        waitFor(() -> "获取银行卡信息失败".equals(ShadowToast.getTextOfLatestToast()));
        server.down.clear();
        server.down.add("getbaofuorder");
        // Here the screen loads fully. The failure shows only when paying needs an order number,
        // which the test triggers by granting the phone-state permission under request code 1
        // directly.
        OnlineRepayActivity online = Robolectric.buildActivity(OnlineRepayActivity.class).setup().get();
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(ICBC + user.phone));
        online.onRequestPermissionsResult(1, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_GRANTED});
        waitFor(() -> "获取订单号失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs a user in, gives them plan 1 and grants a loan whose first period falls due on
     * firstDue. It returns the server's user so tests can read its phone and uid.
     */
    public static BackendServer.User borrower(String phone, LocalDate firstDue) throws Exception {
        BackendServer.User user = loggedInUser(phone);
        user.info.put("planid", "1");
        server.loans.grant(user.uid, firstDue);
        return user;
    }

    /** Binds the card bin + phone on the bind screen, as BankCardTest does. */
    public static void bindCard(BackendServer.User user, Intent open, String bin) throws Exception {
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, open).setup().get();
        ((EditText) bank.findViewById(R.id.activity_bank_acc_no)).setText(bin + user.phone);
        ((EditText) bank.findViewById(R.id.activity_bank_id_card)).setText("110101199001011234");
        ((EditText) bank.findViewById(R.id.activity_bank_id_holder)).setText("张三");
        ((EditText) bank.findViewById(R.id.activity_bank_mobile)).setText(user.phone);
        // The code exists on the server only after this request succeeds, so the test waits for
        // the success toast before reading it.
        click(bank, R.id.activity_bank_get_code);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bank.findViewById(R.id.activity_bank_code)).setText(server.banks.codeFor(user.phone));
        // The protocol box is ticked before saving.
        click(bank, R.id.activity_bank_protocol_button);
        click(bank, R.id.activity_bank_save);
        // The screen finishes only after the save reply, so this wait means the card is bound on
        // the server.
        waitFor(bank::isFinishing);
    }

    /**
     * Asks the adapter for a fresh view of the row rather than a laid-out child, clicks its
     * overdue button and follows the repayment screen it starts. That screen carries the row's
     * period and amount.
     */
    private static OnlineRepayActivity row(Activity list, ListView rows, int position) {
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.activity_over_yuqi).performClick();
        return next(list, OnlineRepayActivity.class);
    }

    /** The pay button, then the protocol screen once it shows the card. */
    private static ProtocolRepayActivity protocol(OnlineRepayActivity online, BackendServer.User user, String bin) {
        // The pay button is pressed only after the chosen card shows, because that card is the one
        // the protocol screen receives.
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals(bin + user.phone));
        click(online, R.id.activity_online_pay);
        ProtocolRepayActivity protocol = next(online, ProtocolRepayActivity.class);
        // The protocol screen loads the card on its own, so the test waits for it there too.
        waitFor(() -> text(protocol, R.id.activity_protocol_repay_bank_no).equals(bin + user.phone));
        return protocol;
    }

    /** Gets a code, types it and confirms; returns once the reply has come. */
    private static void confirm(ProtocolRepayActivity protocol, BackendServer.User user) throws Exception {
        // A code is requested first, and the fixture then hands out the code it issued for that
        // phone.
        click(protocol, R.id.activity_protocol_repay_get_smscode);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) protocol.findViewById(R.id.activity_protocol_repay_code)).setText(server.payments.codeFor(user.phone));
        click(protocol, R.id.activity_protocol_repay_bt);
        // The button becoming enabled again is the sign that the confirm request has finished.
        waitFor(() -> protocol.findViewById(R.id.activity_protocol_repay_bt).isEnabled());
    }

    private static void click(Activity activity, int id) {
        // Runs posted main-thread work first, so results that arrived in the background are
        // applied before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static View popup() {
        // Returns the content of the popup most recently shown anywhere in the application, so it
        // is called right after the tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static String text(Activity activity, int id) {
        // Reads a TextView's text as a plain String; the id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, checks that it targets the expected class
        // and builds that screen from it, so the intent's extras reach the new screen. If nothing
        // was started, this fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
