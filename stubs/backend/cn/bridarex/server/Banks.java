// Part of the backend replacement (see BackendServer): each user's bank cards. Binding is signed
// in two steps as a bank gateway does it: getagreereadysigncode checks the card, "sends" a code to
// the card's mobile (printed on the console) and returns a unique_code naming the signing;
// directbind checks both against that signing and stores the card. Errors name the gateway's
// fields (pay_code, acc_no, id_card, id_holder, mobile), as the app reads them.
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Banks {
    /** Card-number prefixes (BIN) of the banks taken here: prefix, pay_code, bank_name. */
    private static final String[][] BINS = {
            {"622202", "ICBC", "中国工商银行"}, {"622848", "ABC", "中国农业银行"}, {"621700", "CCB", "中国建设银行"},
            {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"}, {"622262", "BCOM", "中国交通银行"},
            {"622909", "CIB", "兴业银行"}, {"621799", "PSBC", "中国邮政储蓄银行"}};
    private static final String[] CHECKED = {"acc_no", "idcard", "id_holder", "mobile"};

    private final Map<String, List<JSONObject>> cards = new HashMap<>();
    /** unique_code → the details the code was sent for, with the code. */
    private final Map<String, JSONObject> signings = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Banks(BackendServer server) {
        server.route("bankcardlist", r -> BackendServer.ok(new JSONArray(cards(r.param("uid")))));
        server.route("getagreereadysigncode", r -> {
            if (server.userByUid(r.param("uid")) == null) {
                return BackendServer.fail("请先登录");
            }
            String accNo = r.param("acc_no");
            if (bank(accNo) == null) {
                return BackendServer.fail("acc_no: 不支持的银行卡");
            }
            for (List<JSONObject> list : cards.values()) {
                for (JSONObject card : list) {
                    if (card.getString("acc_no").equals(accNo)) {
                        return BackendServer.fail("acc_no: 该卡已绑定");
                    }
                }
            }
            if (r.param("mobile") == null || !r.param("mobile").matches("1[3-9]\\d{9}")) {
                return BackendServer.fail("mobile: 手机号码格式不正确");
            }
            JSONObject signing = new JSONObject().put("uid", r.param("uid"))
                    .put("code", String.format("%06d", random.nextInt(1000000)));
            for (String field : CHECKED) {
                signing.put(field, r.param(field));
            }
            String unique = String.format("SIGN%012d", random.nextInt(Integer.MAX_VALUE));
            signings.put(unique, signing);
            System.out.println("[backend] card SMS code for " + r.param("mobile") + ": " + signing.getString("code"));
            return BackendServer.ok(new JSONObject().put("unique_code", unique));
        });
        server.route("directbind", r -> {
            JSONObject signing = signings.get(r.param("unique_code"));
            if (signing == null || !signing.getString("uid").equals(r.param("uid"))) {
                return BackendServer.fail("请先获取验证码");
            }
            for (String field : CHECKED) {
                if (!signing.getString(field).equals(r.param(field))) {
                    return BackendServer.fail((field.equals("idcard") ? "id_card" : field) + ": 与获取验证码时不一致");
                }
            }
            if (!signing.getString("code").equals(r.param("verifyCode"))) {
                return BackendServer.fail("验证码错误");
            }
            signings.remove(r.param("unique_code"));
            String[] bank = bank(signing.getString("acc_no"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            cards(signing.getString("uid")).add(new JSONObject().put("bankcardinfo_id", String.valueOf(nextId++))
                    .put("uid", signing.getString("uid")).put("acc_no", signing.getString("acc_no"))
                    .put("pay_code", bank[1]).put("bank_name", bank[2]).put("bank_idcard", signing.getString("idcard"))
                    .put("bank_idholder", signing.getString("id_holder")).put("reserved_mobile", signing.getString("mobile"))
                    .put("create_time", now).put("update_time", now));
            return BackendServer.ok(null);
        });
    }

    /** A user's bound cards, oldest first (the list itself: the payment part reads it). */
    public synchronized List<JSONObject> cards(String uid) {
        return cards.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>());
    }

    /** The code last "sent" to a mobile for binding a card, as the console printed it. */
    public synchronized String codeFor(String mobile) throws Exception {
        String code = null;
        for (JSONObject signing : signings.values()) {
            if (signing.getString("mobile").equals(mobile)) {
                code = signing.getString("code");
            }
        }
        return code;
    }

    private static String[] bank(String accNo) {
        if (accNo != null && accNo.matches("\\d{16,19}")) {
            for (String[] bin : BINS) {
                if (accNo.startsWith(bin[0])) {
                    return bin;
                }
            }
        }
        return null;
    }
}
