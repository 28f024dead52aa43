/*
 * Exercises the repayment screens for a borrower whose loan the test backend grants a set time
 * back. The summary screen, opened from the user tab, leads to the detail, the plan, the overdue
 * list and early settlement. Each is checked for the figures that follow from when the loan began
 * and how many periods were booked as paid. Other cases call activity callbacks directly with JSON
 * replies, drive a presenter against a proxy view, start screens with hand-built extras, and mark
 * endpoints down to see the failure toasts. An @After idle keeps the click debounce from spilling
 * into the next test.
 */
package cn.bridarex.android.modules.user.mvp.myrepay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.activities.MainActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.earlyrepay.EarlyRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.myrepaydetail.MyRepayDetailActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.overduelist.OverdueListActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.repayplan.RepayPlanActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.wantrepay.WantRepayActivity;
import cn.bridarex.server.BackendServer;

import java.lang.reflect.Proxy;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RepayTest extends AppTestBase {
    /** A user whose loan on car 1 (down 9800, monthly 2680, balloon 35000) began two months and five days ago. */
    private static BackendServer.User borrower(String phone, int paid) throws Exception {
        // The loan is attached to a logged-in user, and the plan id selects the car whose figures
        // the assertions below expect.
        BackendServer.User user = loggedInUser(phone);
        user.info.put("planid", "1");
        // Starting two months and five days back makes three periods due by today, by the
        // expectations below. One paid leaves two overdue, and three paid leave none.
        server.loans.grant(user.uid, LocalDate.now().minusDays(5).minusMonths(2));
        // A paid count of zero books nothing, leaving every due period unpaid.
        if (paid > 0) {
            server.loans.book(user.uid, paid);
        }
        return user;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next activity started from the given one, checks it targets the expected
        // class, and builds that screen from the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets ButterKnife's click debounce (a static flag re-enabled by a posted task) reset before the next test. */
    @After
    public void settle() {
        // Without this, the flag could still be off when the next test's first click arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUserTabOpensTheSummaryAndItsDetailPlanOverdueListAndEarlySettlement() throws Exception {
        borrower("13800000024", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_user).performClick();
        waitFor(() -> main.findViewById(R.id.fragment_user_repay_re) != null);
        // Clears starts queued while the main activity launched, so next() reads the intent from
        // the repay row.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fragment_user_repay_re).performClick();
        MyRepayActivity repay = next(main, MyRepayActivity.class);
        waitFor(() -> repay.findViewById(R.id.activity_repay_has_message).getVisibility() == View.VISIBLE);
        assertEquals("首付:9800元", text(repay, R.id.activity_repay_shoufu));
        // One of thirteen periods is paid.
        assertEquals("1/13期", text(repay, R.id.activity_repay_yihuan_qishi));
        // Three periods are due and one is paid, which leaves two overdue.
        assertEquals("您有2期逾期未处理", text(repay, R.id.activity_overdue_detail_qishu));

        repay.findViewById(R.id.activity_repay_detail).performClick();
        MyRepayDetailActivity detail = next(repay, MyRepayDetailActivity.class);
        waitFor(() -> text(detail, R.id.activity_info_status).equals("逾期"));
        // 67160 equals 12 × 2680 + 35000, that is, twelve unpaid monthly payments plus the
        // balloon.
        assertEquals("67160元", text(detail, R.id.activity_info_huankuan_money));
        assertEquals("2680元", text(detail, R.id.activity_info_zuqi_yuegong));

        // Each idle before another click on the same summary screen lets the debounce reset.
        shadowOf(Looper.getMainLooper()).idle();
        repay.findViewById(R.id.activity_repay_plan).performClick();
        RepayPlanActivity plan = next(repay, RepayPlanActivity.class);
        ListView rows = plan.findViewById(R.id.activity_plan_list);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(13, rows.getAdapter().getCount());
        // The current period is one past the paid count, so 1 paid gives period 2.
        assertEquals("本月还款信息: 第(2)期", text(plan, R.id.activity_repay_plan_repay_info));

        shadowOf(Looper.getMainLooper()).idle();
        repay.findViewById(R.id.activity_repay_over_bt).performClick();
        OverdueListActivity overdue = next(repay, OverdueListActivity.class);
        ListView late = overdue.findViewById(R.id.activity_overdue_list);
        waitFor(() -> late.getAdapter() != null);
        assertEquals(2, late.getAdapter().getCount());
        // The first overdue row is period 2, since period 1 is booked as paid.
        late.getAdapter().getView(0, null, late).findViewById(R.id.activity_over_yuqi).performClick();
        Intent pay = shadowOf(overdue).getNextStartedActivity();
        assertEquals("2", pay.getStringExtra("qishu"));
        // The pay intent carries the overdue marker under the tijiaoshoufu key.
        assertEquals("tijiaoyuqi", pay.getStringExtra("tijiaoshoufu"));

        shadowOf(Looper.getMainLooper()).idle();
        repay.findViewById(R.id.activity_early_repay).performClick();
        // The early-settlement screen starts only after a server reply, so this waits until an
        // intent is queued.
        waitFor(() -> shadowOf(repay).peekNextStartedActivity() != null);
        EarlyRepayActivity early = next(repay, EarlyRepayActivity.class);
        waitFor(() -> text(early, R.id.activity_early_shengyu_qishu).equals("11期"));
        early.findViewById(R.id.activity_early_qishu_re).performClick();
        // The count choices appear in a popup window, found as the application's latest one.
        ListView counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.fragment_buy_ping_pai_list);
        // Position 2 is the third choice, 3 periods, and 3 × 2680 gives the 8040.0 passed on as
        // the amount.
        counts.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        early.findViewById(R.id.activity_early_bt).performClick();
        pay = shadowOf(early).getNextStartedActivity();
        assertEquals(OnlineRepayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3期", pay.getStringExtra("qishu"));
        assertEquals("8040.0", pay.getStringExtra("money"));
    }

    @Test
    public void earlySettlementListsThePeriodsOfAReplyThatCameAfterThePopUpWasClosedAndKeepsTheFen() {
        // Built with no intent and no loan, so only the reply handed in below fills the screen.
        EarlyRepayActivity early = Robolectric.buildActivity(EarlyRepayActivity.class).setup().get();
        early.findViewById(R.id.activity_early_qishu_re).performClick();
        // The popup is closed before the reply arrives, and the reply must still fill the choices
        // shown the next time it opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // A rest_period of 3 gives three choices, and the monthly payment carries fen.
        early.getEarlyRepaySuccessed("{\"errorCode\":0,\"result\":{\"rest_period\":3,\"monthlypayment\":\"2680.55\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        early.findViewById(R.id.activity_early_qishu_re).performClick();
        ListView counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.fragment_buy_ping_pai_list);
        assertEquals(3, counts.getCount());
        counts.performItemClick(null, 2, 2);
        // 3 × 2680.55 = 8041.65, so the amount must keep the fractional part.
        assertEquals("8041.65", text(early, R.id.activity_early_huankuan_money));
    }

    @Test
    public void getRepayHandsItsReplyToTheRepayInfoCallback() {
        // A one-element array lets the lambda record the name of the callback the presenter
        // invokes.
        String[] called = new String[1];
        MyRepayContract.View view = (MyRepayContract.View) Proxy.newProxyInstance(MyRepayContract.View.class.getClassLoader(),
                new Class<?>[]{MyRepayContract.View.class}, (proxy, method, args) -> {
                    // Every call overwrites the name, and the wait stops once one has been
                    // recorded.
                    called[0] = method.getName();
                    return null;
                });
        new MyRepayPresenter(view).getRepay(loggedInUser("13800000324").uid);
        waitFor(() -> called[0] != null);
        assertEquals("getRepayDetailSuccessed", called[0]);
    }

    @Test
    public void theDetailsLeaseMonthlyPaymentIsThePlannedOne() {
        MyRepayDetailActivity detail = Robolectric.buildActivity(MyRepayDetailActivity.class).setup().get();
        // Both values come in one reply: the monthly payment fills one line and the planned
        // payment fills the lease line.
        detail.getRepaydetailSuccessed("{\"errorCode\":0,\"result\":{\"monthlypayment\":\"2680\",\"planmonthlypayment\":\"2580\"}}");
        assertEquals("2680元", text(detail, R.id.activity_info_yuegong_money));
        assertEquals("2580元", text(detail, R.id.activity_info_zuqi_yuegong));
    }

    @Test
    public void aFailingServerIsReportedOnTheDetailAndTheOverdueList() throws Exception {
        // A borrower with a loan is set up, so the screens have a record to ask about.
        borrower("13800000424", 0);
        server.down.add("repaydetail");
        server.down.add("overduedata");
        // Only the failure toasts are awaited, so the built screens are not kept.
        Robolectric.buildActivity(MyRepayDetailActivity.class).setup();
        waitFor(() -> "获取还款详情失败".equals(ShadowToast.getTextOfLatestToast()));
        Robolectric.buildActivity(OverdueListActivity.class).setup();
        waitFor(() -> "获取逾期列表失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wantRepayShowsTheDetailItIsStartedWithAndOffersOnlineRepayment() {
        // MyRepayDetail is an inner class, so creating it needs an enclosing MyRepayDaily
        // instance.
        MyRepayDaily.MyRepayDetail detail = new MyRepayDaily().new MyRepayDetail();
        detail.setCurrentrepayterm("2");
        detail.setMonthlypayment("2680");
        detail.setRepaidterm("1");
        detail.setAmortisation_period("12");
        // The screen is expected to show what this myRepayDetail extra carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantRepayActivity.class).putExtra("myRepayDetail", detail);
        WantRepayActivity want = Robolectric.buildActivity(WantRepayActivity.class, intent).setup().get();
        assertEquals("第2期还款", text(want, R.id.activity_want_qishu));
        assertEquals("12期", text(want, R.id.activity_want_yihuan_end_qishu));
        // Starting the screen opens a dialog that repeats the monthly payment.
        View pop = ShadowDialog.getLatestDialog().findViewById(R.id.early_repay_pop_money);
        assertEquals("2680元", ((TextView) pop).getText().toString());
        // The dialog's online option must start OnlineRepayActivity, and next() asserts the class.
        ShadowDialog.getLatestDialog().findViewById(R.id.early_repay_pop_xian_shang).performClick();
        next(want, OnlineRepayActivity.class);
    }

    @Test
    public void withoutALoanTheSummaryIsEmptyAndEarlySettlementRefusedAndPaymentsClearOverdue() throws Exception {
        loggedInUser("13800000124");
        // With no loan, the summary shows its empty view and early settlement answers with a
        // toast.
        MyRepayActivity none = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        none.findViewById(R.id.activity_early_repay).performClick();
        waitFor(() -> "暂无还款信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.activity_repay_has_no_message).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.activity_repay_has_message).getVisibility());

        BackendServer.User user = borrower("13800000224", 0);
        // Booking three periods on top of none leaves no due period unpaid.
        server.loans.book(user.uid, 3);
        MyRepayActivity repay = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        waitFor(() -> repay.findViewById(R.id.activity_repay_has_message).getVisibility() == View.VISIBLE);
        // Nothing is overdue, so the overdue row is hidden.
        assertEquals(View.GONE, repay.findViewById(R.id.activity_myrepay_overdue_le).getVisibility());
        // Period four is next after three have been paid.
        assertEquals("4期", text(repay, R.id.activity_repay_benqi_qishu));
        assertEquals("2680元", text(repay, R.id.activity_repay_dangqian_huankuan_money));
    }
}
