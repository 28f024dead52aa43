// Part of the backend replacement (see BackendServer): each user's personal data (base info,
// emergency contacts, ID photo and credit report addresses, kept in User.info under the app's field
// names) and the uploaded images, kept in the server's files and served under Config.peizhiurl.
package cn.bridarex.server;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

public class UserData {
    static final List<String> BASE_INFO = Arrays.asList("marital_status", "children", "house_property", "address",
            "car_property", "employment", "company_property", "job", "working_life", "income_situation");
    static final List<String> IMAGES = Arrays.asList("idcard_image", "idcard_image_reverse", "face_with_idcard_image",
            "face_image", "driving_license_image", "driving_license_page", "bankcard_image", "bankcard_image_reverse");
    static final List<String> FOUR_MAIN = Arrays.asList("realname", "idcard", "phone_number", "bankcard");
    static final String CREDIT = "credit_investigation_image";

    private final BackendServer server;
    private int nextFile = 1;

    UserData(BackendServer server) {
        this.server = server;
        server.route("updateuserinfo", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            // Checked before anything is stored, so a bad request changes nothing.
            for (String key : IMAGES) {
                if (r.param(key) != null && !server.files.containsKey(r.param(key))) {
                    return BackendServer.fail("图片不存在: " + key);
                }
            }
            for (String key : updatable()) {
                if (r.param(key) != null) {
                    user.info.put(key, r.param(key));
                }
            }
            return BackendServer.ok(null);
        });
        server.route("getinfo", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            JSONObject fourmain = new JSONObject();
            for (String key : FOUR_MAIN) {
                fourmain.put(key, user.info.optString(key, "phone_number".equals(key) ? user.phone : ""));
            }
            JSONObject img = new JSONObject();
            for (String key : IMAGES) {
                img.put(key, user.info.optString(key, ""));
            }
            for (int i = 1; i <= 7; i++) {
                img.put(CREDIT + i, user.info.optString(CREDIT + i, ""));
            }
            return BackendServer.ok(new JSONObject().put("fourmain", fourmain).put("img", img)
                    .put("emergency_contact", pick(user.info, contactKeys())));
        });
        server.route("detailusermsg", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            return BackendServer.ok(new JSONObject().put("user", new JSONObject().put("uid", user.uid)
                    .put("phone_number", user.phone).put("baseinfo", pick(user.info, BASE_INFO))));
        });
        server.route("uploadimage", r -> {
            byte[] data = r.files.get("uploadimage");
            if (data == null || ImageIO.read(new ByteArrayInputStream(data)) == null) {
                return BackendServer.fail("请上传图片");
            }
            String path = "upload/" + (nextFile++) + ".jpg";
            server.files.put(path, data);
            return BackendServer.ok(new JSONObject().put("imageaddress", path));
        });
        server.route("newcreditinfo", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            return BackendServer.ok(pick(user.info, credits(user.info)));
        });
        // The whole ordered list comes in the query: credit={"credit":"p1,p2,..."}.
        server.route("newupdatecredit", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            String list = new JSONObject(r.param("credit")).getString("credit");
            String[] paths = list.isEmpty() ? new String[0] : list.split(",");
            for (String path : paths) {
                if (!server.files.containsKey(path)) {
                    return BackendServer.fail("图片不存在: " + path);
                }
            }
            for (String key : credits(user.info)) {
                user.info.remove(key);
            }
            for (int i = 0; i < paths.length; i++) {
                user.info.put(CREDIT + (i + 1), paths[i]);
            }
            return BackendServer.ok(null);
        });
    }

    /** The credit report images stored, credit_investigation_image1..N. */
    private static List<String> credits(JSONObject info) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = info.keys(); it.hasNext(); ) {
            String key = it.next();
            if (key.matches(CREDIT + "\\d+")) {
                keys.add(key);
            }
        }
        return keys;
    }

    static List<String> contactKeys() {
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            for (String part : new String[]{"name", "relation", "phone", "address", "street"}) {
                keys.add("contact_" + part + i);
            }
        }
        return keys;
    }

    private static List<String> updatable() {
        List<String> keys = new ArrayList<>(BASE_INFO);
        keys.addAll(IMAGES);
        keys.addAll(contactKeys());
        return keys;
    }

    private static JSONObject pick(JSONObject from, List<String> keys) throws Exception {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.put(key, from.get(key));
            }
        }
        return out;
    }
}
