// Part of the backend replacement (see BackendServer): the cashier orders of getbaofuorder and the
// cashier page (the billing stand-in the pay SDK opens through Constants.getH5Url). The bank behind
// the cashier answers unpaid until a test's own call lets payments through.
package cn.bridarex.server;

import org.json.JSONObject;

import java.math.BigDecimal;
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

    Payments(BackendServer server) {
        server.pages.put(PAGE, PAGE_HTML);
        // The summary screens send {bind_id, txn_amt}, the online screen {uid, pay_code, acc_no,
        // id_card, id_holder, mobile, txn_amt, payment_use, payment_period}: one order number,
        // answered under both names the callers read.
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
            for (String field : new String[]{"uid", "bind_id", "pay_code", "acc_no", "id_card", "id_holder", "mobile", "payment_use", "payment_period"}) {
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
            if (paymentsGoThrough) {
                order.put("paid", true);
            }
            boolean paid = order.getBoolean("paid");
            return BackendServer.ok(new JSONObject().put("orderNo", order.getString("orderNo")).put("paid", paid)
                    .put("code", paid ? "1" : "0").put("message", paid ? "支付成功" : "银行未确认扣款，订单未支付"));
        });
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
