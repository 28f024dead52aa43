/*
 * Drives the cashier page that a repayment screen starts for a result once the phone-state
 * permission is granted, together with the device fingerprint that page reports. payOnce stands in
 * for the page's script. It checks the loaded URL, then calls the JavaScript bridge in order
 * (Init, LoadFinish, then Exit) with data fetched from the fixture's cashier endpoints. It then
 * hands the page's result back to the repayment screen. Tests read the payment orders, loans and
 * device notifies the server recorded, and the last test runs the fingerprint on its own against a
 * port with nothing listening.
 */
package com.lanlato.verifypaysdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayTest.bindCard;
import static cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayTest.borrower;
import static cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayTest.next;
import static cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.bridarex.android.AppTestBase;
import cn.bridarex.android.R;
import cn.bridarex.android.modules.user.mvp.myrepay.MyRepayActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.PaySuccessActivity;
import cn.bridarex.android.modules.user.mvp.myrepay.onlinepay.OnlineRepayActivity;
import cn.bridarex.server.BackendServer;
import cn.com.bsfit.dfp.android.FRMS;

import com.lanlato.verifypaysdk.view.component.widget.ManDaoH5View;
import com.pellavio.sdk.device.PellavioDeviceFingerPrint;
import com.pellavio.sdk.device.constonts.Constents;
import com.pellavio.sdk.device.interfaces.ResultInterfaces;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class PayingTest extends AppTestBase {
    @After
    public void bankDeclinesAgain() {
        server.payments.letPaymentsThrough(false);
    }

    /** A repayment screen's permission result (request 1) up to the cashier page it starts. */
    private static IntentForResult permitted(Activity repay, int grant) {
        // The earlier start is kept so a new one can be told apart by identity in the wait below.
        IntentForResult before = shadowOf(repay).peekNextStartedActivityForResult();
        // Request code 1 is the one the repayment screens use for the phone-state permission.
        repay.onRequestPermissionsResult(1, new String[]{READ_PHONE_STATE}, new int[]{grant});
        waitFor(() -> shadowOf(repay).peekNextStartedActivityForResult() != before);
        // Takes the new start off the queue, so the next call begins from a fresh baseline.
        return shadowOf(repay).getNextStartedActivityForResult();
    }

    private static pellavioVerifyPayTitle open(IntentForResult started) {
        // The cashier page is started for a result with request code 1001.
        assertEquals(1001, started.requestCode);
        return Robolectric.buildActivity(pellavioVerifyPayTitle.class, started.intent).setup().get();
    }

    private static void returnTo(Activity repay, IntentForResult started, pellavioVerifyPayTitle page) {
        // Idling lets the page's finish complete. Its result code and intent are then delivered to
        // the repayment screen as the result of the original request.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        shadowOf(repay).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** What the cashier page's script asks the server (a GET, or a form POST). */
    private static JSONObject ask(String path, String form) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(server.url() + "cashier/" + path).openConnection();
        // Passing a form makes this a POST; without one it is a GET.
        if (form != null) {
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            call.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole body using the \A delimiter and returns its result object; a failed call
        // throws from getInputStream.
        return new JSONObject(new Scanner(call.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("result");
    }

    /** Pays once as the cashier page's script does (Robolectric's WebView runs no JavaScript). */
    private static String payOnce(Activity repay) throws Exception {
        IntentForResult started = permitted(repay, PERMISSION_GRANTED);
        // The order number the repayment screen created reaches the page as the orderNo extra.
        String orderNo = started.intent.getStringExtra("orderNo");
        pellavioVerifyPayTitle page = open(started);
        // The page's layout is the content view, then a root group whose first child is the
        // ManDaoH5View, which in turn holds the WebView as its first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) ((ManDaoH5View) root.getChildAt(0)).getChildAt(0);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(server.url() + "cashier/", shadowWeb.getLastLoadedUrl());
        // Fires the callbacks a finished page load would.
        shadowWeb.performSuccessfulPageLoadClientCallbacks();
        ManDaoH5View.Bridge bridge = (ManDaoH5View.Bridge) shadowWeb.getJavascriptInterface("bridge");
        // Init must report the same order number as transId.
        assertEquals(orderNo, new JSONObject(bridge.Init()).getString("transId"));
        // LoadFinish receives the rmdata the cashier order endpoint returns. After that the page
        // is visible and its loading dialog is hidden.
        bridge.LoadFinish(ask("order?orderNo=" + orderNo, null).getString("rmdata"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Paying posts the order number. The answer's code and message go to Exit, which finishes
        // the page with them as its result.
        JSONObject answer = ask("pay", "orderNo=" + orderNo);
        bridge.Exit(answer.getString("code"), answer.getString("message"));
        returnTo(repay, started, page);
        // The order number lets tests look the order up on the server.
        return orderNo;
    }

    /** The repayment summary of a borrower whose first period falls due in ten days, once it shows. */
    private static MyRepayActivity summary(String phone) throws Exception {
        // A first period ten days ahead keeps the loan current.
        borrower(phone, LocalDate.now().plusDays(10));
        MyRepayActivity repay = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        waitFor(() -> repay.findViewById(R.id.activity_repay_has_message).getVisibility() == View.VISIBLE);
        return repay;
    }

    @Test
    public void summaryPaysAtTheCashierOnlyOnceTheBankLetsPaymentsThrough() throws Exception {
        MyRepayActivity repay = summary("13800000826");
        // The first attempt is declined, so the order is recorded with the due amount but stays
        // unpaid.
        String declined = payOnce(repay);
        assertEquals("银行未确认扣款，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("2680", server.payments.orders.get(declined).getString("txn_amt"));
        assertFalse(server.payments.orders.get(declined).getBoolean("paid"));

        server.payments.letPaymentsThrough(true);
        // A second attempt creates a new order, and only that order is marked paid while the
        // declined one stays unpaid.
        String paid = payOnce(repay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.payments.orders.get(paid).getBoolean("paid"));
        assertFalse(server.payments.orders.get(declined).getBoolean("paid"));
    }

    @Test
    public void onlineRepayPaysItsTermAtTheCashierOnlyOnceTheBankLetsPaymentsThrough() throws Exception {
        BackendServer.User user = borrower("13800000326", LocalDate.now().plusDays(10));
        bindCard(user, null, "62220200");
        MyRepayActivity repay = Robolectric.buildActivity(MyRepayActivity.class).setup().get();
        waitFor(() -> repay.findViewById(R.id.activity_repay_has_message).getVisibility() == View.VISIBLE);
        // Here the cashier is reached from the online repayment screen. Its result opens the
        // success screen with the outcome as the message, and the loan moves from term 1 to term 2
        // only on the paid attempt.
        repay.findViewById(R.id.activity_repay_button).performClick();
        OnlineRepayActivity online = next(repay, OnlineRepayActivity.class);
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals("62220200" + user.phone));
        payOnce(online);
        assertEquals("银行未确认扣款，订单未支付", text(next(online, PaySuccessActivity.class), R.id.activity_pay_success_message));
        assertEquals("1", server.loans.next(user.uid).getString("currentrepayterm"));

        server.payments.letPaymentsThrough(true);
        payOnce(online);
        assertEquals("您已经支付成功", text(next(online, PaySuccessActivity.class), R.id.activity_pay_success_message));
        assertEquals("2", server.loans.next(user.uid).getString("currentrepayterm"));
    }

    @Test
    public void overdueRepayAtTheCashierIsBookedAgainstItsOverduePeriod() throws Exception {
        // The first period fell due five days ago, so it is overdue.
        BackendServer.User user = borrower("13800000426", LocalDate.now().minusDays(5));
        bindCard(user, null, "62220200");
        JSONObject due = server.loans.next(user.uid);
        // The overdue launch passes the period, the amount and the statement id taken from the
        // server's due record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineRepayActivity.class).putExtra("tijiaoshoufu", "tijiaoyuqi")
                .putExtra("qishu", "1").putExtra("money", due.getString("shouldpayamount")).putExtra("repay_statement_id", due.getString("repay_statement_id"));
        OnlineRepayActivity online = Robolectric.buildActivity(OnlineRepayActivity.class, intent).setup().get();
        waitFor(() -> text(online, R.id.activity_online_bank_no).equals("62220200" + user.phone));
        server.payments.letPaymentsThrough(true);
        JSONObject order = server.payments.orders.get(payOnce(online));
        // The cashier order records payment_use 2 and the statement id from the extras, and paying
        // it moves the loan to its second term.
        assertEquals("2", order.getString("payment_use"));
        assertEquals(due.getString("repay_statement_id"), order.getString("repay_statement_id"));
        assertEquals("2", server.loans.next(user.uid).getString("currentrepayterm"));
    }

    @Test
    public void deniedPermissionOrdersNothingAndACashierThatNeverLoadsReportsTheNetwork() throws Exception {
        MyRepayActivity repay = summary("13800000926");
        int before = server.payments.orders.size();
        // A denied permission starts nothing. The grant that follows creates exactly one order,
        // which shows that the denial created none.
        repay.onRequestPermissionsResult(1, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_DENIED});
        IntentForResult started = permitted(repay, PERMISSION_GRANTED);
        assertEquals(before + 1, server.payments.orders.size());

        pellavioVerifyPayTitle page = open(started);
        // Ten seconds pass without the page ever loading. The page then finishes with code 0, and
        // the repayment screen reports a network problem.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0", shadowOf(page).getResultIntent().getStringExtra("code"));
        returnTo(repay, started, page);
        assertEquals("网络情况不好，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCashierPageShowsItsLoadingDialogWhenItsScriptSaysOn() throws Exception {
        pellavioVerifyPayTitle page = open(permitted(summary("13900007710"), PERMISSION_GRANTED));
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) ((ManDaoH5View) root.getChildAt(0)).getChildAt(0);
        ManDaoH5View.Bridge bridge = (ManDaoH5View.Bridge) shadowOf(web).getJavascriptInterface("bridge");
        // The looper is idled after each bridge call so the change reaches the dialog before it is
        // checked.
        bridge.Loading("off");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        bridge.Loading("on");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Scans log entries under the verifypaysdk tag for a substring.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("verifypaysdk")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCashierPageRunsTheFingerprintToItsNotifyAndItsDeviceReportIsAnswered() throws Exception {
        String orderNo = payOnce(summary("13800000827"));
        // The notify is matched to this payment by its key, which equals the rmdata stored with
        // the order; the loop keeps the last match.
        String rmdata = server.payments.orders.get(orderNo).getString("rmdata");
        JSONObject[] notify = new JSONObject[1];
        waitFor(() -> {
            for (JSONObject each : server.devices.notifies) {
                notify[0] = each.optString("key").equals(rmdata) ? each : notify[0];
            }
            // Waits until a matching notify exists and the expected log line has been written.
            return notify[0] != null && logged("风控初始化成功");
        });
        // The notify carries the success state, the code FRMS produced on this device and the bs
        // service.
        assertEquals(Constents.state_req_success, notify[0].getString("state"));
        assertEquals(FRMS.getInstance().get(), notify[0].getString("deviceCode"));
        assertEquals("bs", notify[0].getString("deviceService"));
        // Finally waits for the logged reply to the device report, whose errorCode is 0.
        waitFor(() -> logged("请求成功:response:{\"errorCode\":0"));
    }

    @Test
    public void fingerprintRunsFrmsAndANotifyThatNeverAnswersReachesRespError() throws Exception {
        // The fingerprint is built directly, and its callbacks record the outcome as a string for
        // the assertion.
        PellavioDeviceFingerPrint fingerPrint = new PellavioDeviceFingerPrint(RuntimeEnvironment.getApplication(), "rmdata", "MERCHANT_TEST_DEVICE_SERVER", "SyncBlock");
        fingerPrint.setDebug(false);
        String[] outcome = new String[1];
        fingerPrint.onRespResult(new ResultInterfaces() {
            @Override
            public void respSuccess(String result) {
                outcome[0] = "success " + result;
            }

            @Override
            public void respError(String errorInfo) {
                outcome[0] = "error " + errorInfo;
            }
        });
        // The current service address is saved and restored in finally, so later tests reach the
        // fixture again.
        String service = System.getProperty("bridarex.devicefp");
        // Binding port 0 and closing the socket at once leaves a loopback port with nothing
        // listening, so the notify connection fails.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("bridarex.devicefp", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            // The channel reply as HttpUtils hands it on: its outer braces stripped.
            fingerPrint.dealWithChannelInfo("\"retCode\":\"1\",\"deviceService\":\"bs\",\"bsUrl\":\"" + server.url() + "frms\"");
            waitFor(() -> outcome[0] != null);
        } finally {
            System.setProperty("bridarex.devicefp", service);
        }
        // With the notify unreachable, respError is called with the message the assertion names.
        assertEquals("error 初始化失败", outcome[0]);
    }
}
