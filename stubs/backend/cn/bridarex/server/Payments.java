// Part of the backend replacement (see BackendServer): the cashier orders of getbaofuorder and the
// cashier page (the billing stand-in the pay SDK opens through Constants.getH5Url), and the online
// repayment's protocol pay on a bound card: payonline / downpaymentonline / bankcardmsg /
// agreementpay show what is owed and the cards, getagreereadypaycode "sends" a code to the card's
// mobile (printed on the console) under a unique_code, agreeconfirmpay checks both, checks the
// amount against what is owed and asks the bank. The bank (behind the cashier and the protocol
// pay alike) answers unpaid until a test's own call lets payments through; a paid payment that names its user
// is booked against the loan (periods repaid, overdue cleared) or the order (down payment).
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Payments {
    /** Path of the cashier page; the server sets the "bridarex.cashier" property to its URL. */
    public static final String PAGE = "cashier/";

    /** Cashier orders by order number: the request's fields, txn_amt, paid, rmdata. */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private volatile boolean paymentsGoThrough;
    private int nextNo = 1;
    private final BackendServer server;
    /** unique_code → the protocol payment a code was sent for: uid, code, txn_amt, payment_use, acc_no, mobile. */
    private final Map<String, JSONObject> signings = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Payments(BackendServer server) {
        this.server = server;
        server.pages.put(PAGE, PAGE_HTML);
        // The summary screens send {bind_id, txn_amt}, the online screen {uid, pay_code, acc_no,
        // id_card, id_holder, mobile, txn_amt, payment_use, payment_period, and for an overdue
        // period repay_statement_id}: one order number, answered under both names the callers read.
        server.route("getbaofuorder", r -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.param("txn_amt"));
            } catch (RuntimeException e) {
                return BackendServer.fail("支付金额不正确");
            }
            if (amount.signum() <= 0) {
                return BackendServer.fail("支付金额不正确");
            }
            String uid = r.param("uid");
            if (uid != null && server.userByUid(uid) == null) {
                return BackendServer.fail("用户不存在");
            }
            JSONObject order = new JSONObject();
            for (String field : new String[]{"uid", "bind_id", "pay_code", "acc_no", "id_card", "id_holder", "mobile", "payment_use", "payment_period", "repay_statement_id"}) {
                order.putOpt(field, r.param(field));
            }
            String no = newOrderNo();
            order.put("orderNo", no).put("txn_amt", amount.toPlainString()).put("paid", false)
                    .put("rmdata", UUID.randomUUID().toString());
            orders.put(no, order);
            return BackendServer.ok(new JSONObject().put("business_no", no).put("tradeNo", no));
        });
        // The page's first call: what it shows, and the device-fingerprint key it hands to LoadFinish.
        server.route(PAGE + "order", r -> {
            JSONObject order = orders.get(String.valueOf(r.param("orderNo")));
            return order == null ? BackendServer.fail("订单不存在") : BackendServer.ok(order);
        });
        // The pay button: the bank is asked to charge the order; the reply says whether the order
        // is paid and gives the code and message the page hands to bridge.Exit.
        server.route(PAGE + "pay", r -> {
            JSONObject order = orders.get(String.valueOf(r.param("orderNo")));
            if (order == null) {
                return BackendServer.fail("订单不存在");
            }
            if (paymentsGoThrough && !order.getBoolean("paid")) {
                order.put("paid", true);
                book(order);
            }
            boolean paid = order.getBoolean("paid");
            return BackendServer.ok(new JSONObject().put("orderNo", order.getString("orderNo")).put("paid", paid)
                    .put("code", paid ? "1" : "0").put("message", paid ? "支付成功" : "银行未确认扣款，订单未支付"));
        });
        protocolPay();
    }

    private void protocolPay() {
        // The next period to pay and the cards (regular mode).
        server.route("payonline", r -> {
            JSONObject next = server.loans.next(r.param("uid"));
            return next == null ? BackendServer.fail("暂无还款信息")
                    : BackendServer.ok(next.put("bankcard", new JSONArray(server.banks.cards(r.param("uid")))));
        });
        // The cards alone (down payment and overdue modes).
        server.route("downpaymentonline", r -> server.userByUid(r.param("uid")) == null
                ? BackendServer.fail("请先登录") : BackendServer.ok(new JSONArray(server.banks.cards(r.param("uid")))));
        server.route("bankcardmsg", r -> {
            JSONObject card = card(r.param("uid"), r.param("bankcardinfo_id"));
            return card == null ? BackendServer.fail("银行卡不存在") : BackendServer.ok(new JSONArray().put(card));
        });
        // Asked by card id alone; the bank's name goes under "bank" as the protocol screen reads it.
        server.route("agreementpay", r -> {
            for (BackendServer.User user : server.usersByPhone.values()) {
                JSONObject card = card(user.uid, r.param("bankcardinfo_id"));
                if (card != null) {
                    return BackendServer.ok(new JSONArray().put(new JSONObject(card.toString()).put("bank", card.getString("bank_name"))));
                }
            }
            return BackendServer.fail("银行卡不存在");
        });
        server.route("getagreereadypaycode", r -> {
            JSONObject card = card(r.param("uid"), r.param("bankcard_id"));
            if (card == null) {
                return BackendServer.fail("请选择银行卡");
            }
            BigDecimal amount = amount(r.param("txn_amt"));
            if (amount == null) {
                return BackendServer.fail("支付金额不正确");
            }
            if (!"0".equals(r.param("payment_use")) && !"1".equals(r.param("payment_use")) && !"2".equals(r.param("payment_use"))) {
                return BackendServer.fail("支付用途不正确");
            }
            JSONObject signing = new JSONObject().put("uid", r.param("uid")).put("code", String.format("%06d", random.nextInt(1000000)))
                    .put("txn_amt", amount.toPlainString()).put("payment_use", r.param("payment_use"))
                    .put("acc_no", card.getString("acc_no")).put("mobile", card.getString("reserved_mobile"));
            String unique = String.format("PAY%012d", random.nextInt(Integer.MAX_VALUE));
            signings.put(unique, signing);
            System.out.println("[backend] pay SMS code for " + signing.getString("mobile") + ": " + signing.getString("code"));
            return BackendServer.ok(new JSONObject().put("unique_code", unique));
        });
        server.route("agreeconfirmpay", r -> {
            String uid = r.param("uid");
            JSONObject signing = signings.get(String.valueOf(r.param("unique_code")));
            if (signing == null || !signing.getString("uid").equals(uid)) {
                return BackendServer.fail("请先获取验证码");
            }
            if (!signing.getString("code").equals(r.param("verifyCode"))) {
                return BackendServer.fail("验证码错误");
            }
            BigDecimal amount = amount(r.param("txn_amt"));
            String use = signing.getString("payment_use");
            if (amount == null || amount.compareTo(new BigDecimal(signing.getString("txn_amt"))) != 0
                    || !use.equals(r.param("payment_use")) || !signing.getString("acc_no").equals(r.param("acc_no"))) {
                return BackendServer.fail("支付信息与获取验证码时不一致");
            }
            // What is owed for what is paid: the order's down payment, the oldest overdue period
            // (the statement named must be it), or the next payment_period periods.
            int periods = 1;
            BigDecimal due;
            if (use.equals("1")) {
                String down = server.orders.downPaymentDue(uid);
                if (down == null) {
                    return BackendServer.fail("订单不在提交首付款阶段");
                }
                due = new BigDecimal(down);
            } else {
                JSONObject next = server.loans.next(uid);
                if (next == null) {
                    return BackendServer.fail("暂无还款信息");
                }
                if (use.equals("2") && !next.getString("repay_statement_id").equals(r.param("repay_statement_id"))) {
                    return BackendServer.fail("请先还第" + next.getString("currentrepayterm") + "期");
                }
                periods = use.equals("2") ? 1 : count(r.param("payment_period"));
                if (periods < 1 || periods > next.getInt("rest_period")) {
                    return BackendServer.fail("还款期数不正确");
                }
                due = server.loans.owed(uid, periods);
            }
            if (amount.compareTo(due) != 0) {
                return BackendServer.fail("支付金额与应付金额不一致，应付" + Loans.money(due) + "元");
            }
            signings.remove(r.param("unique_code"));
            if (!paymentsGoThrough) {
                return BackendServer.fail("银行未确认扣款，订单未支付");
            }
            book(uid, use, periods);
            return BackendServer.ok(null);
        });
    }

    /** Books a paid cashier order that names a user with a down payment or a loan due. */
    private void book(JSONObject order) throws Exception {
        String uid = order.optString("uid");
        String use = order.optString("payment_use");
        if ("1".equals(use) ? server.orders.downPaymentDue(uid) != null : !uid.isEmpty() && server.loans.next(uid) != null) {
            book(uid, use, count(order.optString("payment_period")));
        }
    }

    /** A paid payment: use "1" is the order's down payment, other uses periods of the loan. */
    private void book(String uid, String use, int periods) throws Exception {
        if ("1".equals(use)) {
            server.orders.downPaymentPaid(uid);
        } else {
            server.loans.book(uid, periods);
        }
    }

    /** The code last "sent" to a mobile for a protocol payment, as the console printed it. */
    public String codeFor(String mobile) throws Exception {
        String code = null;
        synchronized (server) {
            for (JSONObject signing : signings.values()) {
                if (signing.getString("mobile").equals(mobile)) {
                    code = signing.getString("code");
                }
            }
        }
        return code;
    }

    private JSONObject card(String uid, String id) throws Exception {
        for (JSONObject card : server.banks.cards(uid)) {
            if (card.getString("bankcardinfo_id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Staff/bank side: from now on the bank charges (true) or declines (false) what the cashier sends. */
    public void letPaymentsThrough(boolean through) {
        paymentsGoThrough = through;
    }

    private synchronized String newOrderNo() {
        return String.format("BF%s%04d", System.currentTimeMillis(), nextNo++);
    }

    /** The cashier page: shows the order, reports LoadFinish, and on its button pays and calls Exit. */
    private static final String PAGE_HTML = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>收银台</title></head><body>\n"
            + "<h3>收银台</h3><p>订单号：<span id=\"no\"></span></p><p>支付金额：<span id=\"amt\"></span>元</p>\n"
            + "<p id=\"msg\"></p><button id=\"pay\" disabled>确认支付</button>\n<script>\n"
            + "var init = JSON.parse(bridge.Init()), btn = document.getElementById('pay');\n"
            + "function call(path, form, done) {\n"
            + "  var x = new XMLHttpRequest();\n"
            + "  x.open(form == null ? 'GET' : 'POST', path);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function () { x.status == 200 ? done(JSON.parse(x.responseText)) : bridge.LoadError(); };\n"
            + "  x.onerror = function () { bridge.LoadError(); };\n"
            + "  x.send(form);\n"
            + "}\n"
            + "function exit(code, message) {\n"
            + "  if (init.skipResult) { bridge.Exit(code, message); return; }\n"
            + "  document.getElementById('msg').textContent = message;\n"
            + "  btn.textContent = '完成';\n"
            + "  btn.onclick = function () { bridge.Exit(code, message); };\n"
            + "}\n"
            + "call('order?orderNo=' + encodeURIComponent(init.transId), null, function (r) {\n"
            + "  if (r.errorCode != 0) { bridge.Exit('0', r.errorMessage); return; }\n"
            + "  document.getElementById('no').textContent = r.result.orderNo;\n"
            + "  document.getElementById('amt').textContent = r.result.txn_amt;\n"
            + "  btn.disabled = false;\n"
            + "  bridge.LoadFinish(r.result.rmdata);\n"
            + "});\n"
            + "btn.onclick = function () {\n"
            + "  bridge.Loading('on');\n"
            + "  call('pay', 'orderNo=' + encodeURIComponent(init.transId), function (r) {\n"
            + "    bridge.Loading('off');\n"
            + "    r.errorCode == 0 ? exit(r.result.code, r.result.message) : exit('0', r.errorMessage);\n"
            + "  });\n"
            + "};\n"
            + "</script></body></html>\n";
}
