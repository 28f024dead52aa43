// Part of the backend replacement (see BackendServer): each user's car order and the stages it
// passes (order, getorder, getorderstatus), the assessment form (userassessment), the order's
// contract and signing pages (viewcontract, getsign) and its face check (queryfacestatus,
// updatefacestatus). Moving an order on to its next stage is staff work: advance(uid).
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Orders {
    /** The stage an order starts in, then those staff move it through, in order. */
    public static final String[] STAGES = {"提交订单", "提交资料", "初审", "复审", "签订合同", "提交首付款", "交车"};
    private static final int SIGNING = 4;

    private final BackendServer server;
    /** Each user's order by uid: the getorder fields plus uid, planid, city, bussiness_id, creat_time, detail (the stages passed). */
    public final Map<String, JSONObject> byUid = new ConcurrentHashMap<>();
    /** The assessment forms handed in. */
    public final List<JSONObject> assessments = new ArrayList<>();
    private int nextNo = 1;

    Orders(BackendServer server) {
        this.server = server;
        server.route("order", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("请先登录");
            }
            JSONObject old = byUid.get(user.uid);
            if (old != null && old.getInt("status") == 0) {
                return BackendServer.fail("您已有订单正在办理");
            }
            String planid = r.param("planid");
            if (!"-9".equals(planid) && server.catalogue.car(planid) == null) {
                return BackendServer.fail("车辆不存在");
            }
            if (!server.checkCode(r.param("phone_number"), r.param("verifyCode"))) {
                return BackendServer.fail("验证码错误");
            }
            for (String key : new String[]{"realname", "idcard", "bankcard", "phone_number", "planid"}) {
                user.info.put(key, r.param(key));
            }
            place(user, planid, r.param("car_version"), r.param("city")).put("bussiness_id", r.param("bussiness_id"));
            return BackendServer.ok(null);
        });
        server.route("userassessment", r -> {
            if (!server.checkCode(r.param("phone_number"), r.param("verifyCode"))) {
                return BackendServer.fail("验证码错误");
            }
            JSONObject form = new JSONObject().put("time", now());
            for (String key : new String[]{"realname", "idcard", "bankcard", "phone_number"}) {
                form.put(key, r.param(key));
            }
            assessments.add(form);
            return BackendServer.ok(null);
        });
        server.route("getorder", r -> {
            JSONObject order = byUid.get(String.valueOf(r.param("uid")));
            return BackendServer.ok(order == null ? new JSONArray() : new JSONArray().put(order));
        });
        // result is null while the user has no order.
        server.route("getorderstatus", r -> {
            JSONObject order = byUid.get(String.valueOf(r.param("uid")));
            return BackendServer.ok(order == null ? null : new JSONObject()
                    .put("first_status", new JSONObject().put("creat_time", order.get("creat_time")).put("stage", STAGES[0]))
                    .put("detail", order.get("detail")));
        });
        server.route("viewcontract", r -> {
            JSONObject order = byUid.get(String.valueOf(r.param("uid")));
            if (order == null || stage(order) < SIGNING) {
                return BackendServer.fail("合同尚未签订");
            }
            return BackendServer.ok(new JSONObject().put("viewurl", page(order, false)));
        });
        // The signing page, once the second review has passed (and the face check, where the order asks for one).
        server.route("getsign", r -> {
            JSONObject order = byUid.get(String.valueOf(r.param("user_id")));
            if (order == null || stage(order) != SIGNING - 1) {
                return BackendServer.fail("订单不在签约阶段");
            }
            if (order.getInt("order_face_switch") == 1 && order.getInt("face_status") != 1) {
                return BackendServer.fail("请先完成人脸识别");
            }
            return BackendServer.ok(new JSONObject().put("signurl", page(order, true)));
        });
        server.route("queryfacestatus", r -> {
            JSONObject order = byNo(r.param("order_no"));
            return order != null && order.optBoolean("face_passed")
                    ? BackendServer.ok(null) : BackendServer.fail("请先完成人脸识别");
        });
        server.route("updatefacestatus", r -> {
            JSONObject order = byNo(r.param("order_no"));
            if (order == null || !order.optBoolean("face_passed")) {
                return BackendServer.fail("请先完成人脸识别");
            }
            order.put("face_status", 1);
            return BackendServer.ok(null);
        });
    }

    /** Opens an order for the user, in the first stage; planid is a catalogue car's id or "-9" (定制方案). */
    public JSONObject place(BackendServer.User user, String planid, String carVersion, String city) throws Exception {
        synchronized (server) {
            return placeLocked(user, planid, carVersion, city);
        }
    }

    private JSONObject placeLocked(BackendServer.User user, String planid, String carVersion, String city) throws Exception {
        JSONObject car = server.catalogue.car(planid);
        JSONObject order = new JSONObject()
                .put("uid", user.uid).put("planid", planid).put("city", city)
                .put("order_no", String.format("DD%08d", nextNo++))
                .put("order_stage", STAGES[0]).put("creat_time", now()).put("detail", new JSONArray())
                .put("car_version", carVersion)
                .put("car_good_img", car == null ? "" : car.getString("imgUrl"))
                .put("plan_name", car == null ? "定制方案" : "开心一号")
                .put("downpayment", car == null ? "0" : car.getString("firstPay1"))
                .put("monthlypayment", car == null ? "0" : car.getString("monthPay1"))
                .put("finalpayment", car == null ? "0" : car.getString("firstRetainage"))
                .put("finalpayment_monthlypayment", car == null ? "0" : car.getString("pay1calc"))
                .put("status", 0).put("face_status", 0).put("order_face_switch", 0).put("contract_status", 0);
        byUid.put(user.uid, order);
        return order;
    }

    /** Staff: moves the user's order on to its next stage and returns that stage. */
    public String advance(String uid) throws Exception {
        synchronized (server) {
            return advanceLocked(uid);
        }
    }

    private String advanceLocked(String uid) throws Exception {
        JSONObject order = byUid.get(uid);
        int next = stage(order) + 1;
        String stage = STAGES[next];
        order.getJSONArray("detail").put(new JSONObject().put("id", next).put("stage", stage).put("datetime", now()));
        order.put("order_stage", stage);
        if (next == SIGNING) {
            order.put("contract_status", 1);
        }
        if (next == STAGES.length - 1) {
            order.put("status", 1);
        }
        return stage;
    }

    /** The down payment the user's order waits for (an order at 签订合同), or null when it waits for none. */
    public String downPaymentDue(String uid) throws Exception {
        JSONObject order = byUid.get(String.valueOf(uid));
        return order != null && stage(order) == SIGNING ? order.getString("downpayment") : null;
    }

    /** The bank took the down payment: the order records when, and moves on to 提交首付款. */
    public void downPaymentPaid(String uid) throws Exception {
        synchronized (server) {
            byUid.get(uid).put("downpayment_paid", now());
            advanceLocked(uid);
        }
    }

    /** The face check (done outside the app) has passed for the user's order. */
    public void facePassed(String uid) throws Exception {
        synchronized (server) {
            byUid.get(uid).put("face_passed", true);
        }
    }

    private static int stage(JSONObject order) throws Exception {
        return order.getJSONArray("detail").length();
    }

    private JSONObject byNo(String orderNo) throws Exception {
        for (JSONObject order : byUid.values()) {
            if (order.getString("order_no").equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** Serves the order's contract page (or its signing page) under contract/ and returns its address. */
    private String page(JSONObject order, boolean sign) throws Exception {
        JSONObject info = server.userByUid(order.getString("uid")).info;
        String no = order.getString("order_no");
        String html = "<html><head><meta charset=\"utf-8\"><title>购车合同</title></head><body><h3>购车合同</h3>"
                + "<p>合同编号:" + no + "</p><p>买方:" + info.optString("realname") + " 身份证:" + info.optString("idcard") + "</p>"
                + "<p>车型:" + order.getString("car_version") + " 方案:" + order.getString("plan_name") + "</p>"
                + "<p>首付:" + order.getString("downpayment") + "元 月供:" + order.getString("monthlypayment")
                + "元 一年尾款:" + order.getString("finalpayment") + "元 续三年供:" + order.getString("finalpayment_monthlypayment") + "元</p>"
                + (sign ? "<p><a href=\"http://127.0.0.1/favicon.ico?transaction_id=" + no + "\">签署</a></p>" : "<p>已签署</p>")
                + "</body></html>";
        String path = "contract/" + no + (sign ? "-sign" : "") + ".html";
        server.pages.put(path, html);
        return server.url() + path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
