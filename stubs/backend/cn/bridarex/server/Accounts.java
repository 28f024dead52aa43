// Part of the backend replacement (see BackendServer): accounts. Register with an SMS code, log in
// by password or by SMS code, find a forgotten password with a code, change the password by uid.
package cn.bridarex.server;

import org.json.JSONObject;

public class Accounts {
    private final BackendServer server;

    Accounts(BackendServer server) {
        this.server = server;
        server.route("appregister", r -> {
            String phone = r.param("phone_number");
            String password = r.param("password");
            if (phone == null || phone.isEmpty()) {
                return refuse("手机号码不能为空");
            }
            if (server.usersByPhone.containsKey(phone)) {
                return refuse("该手机号已注册");
            }
            if (password == null || password.isEmpty()) {
                return refuse("密码不能为空");
            }
            if (!server.checkCode(phone, r.param("verifyCode"))) {
                return refuse("验证码错误");
            }
            server.addUser(phone, password);
            return BackendServer.ok(null);
        });
        server.route("passlogin", r -> {
            BackendServer.User user = registered(r.param("phone_number"));
            if (user == null) {
                return refuse("该手机号未注册");
            }
            if (!user.password.equals(r.param("password"))) {
                return refuse("密码错误");
            }
            return BackendServer.ok(new JSONObject().put("uid", user.uid));
        });
        server.route("codelogin", r -> {
            BackendServer.User user = registered(r.param("phone_number"));
            if (user == null) {
                return refuse("该手机号未注册");
            }
            if (!server.checkCode(user.phone, r.param("verifyCode"))) {
                return refuse("验证码错误");
            }
            return BackendServer.ok(new JSONObject().put("uid", user.uid)
                    .put("face_switch", user.info.optInt("face_switch", 1)));
        });
        server.route("findpassworld", r -> {
            BackendServer.User user = registered(r.param("phone_number"));
            if (user == null) {
                return refuse("该手机号未注册");
            }
            String refused = newPassword(r.param("password"), r.param("confirmpassword"));
            if (refused != null) {
                return refuse(refused);
            }
            if (!server.checkCode(user.phone, r.param("verifyCode"))) {
                return refuse("验证码错误");
            }
            user.password = r.param("password");
            return BackendServer.ok(null);
        });
        server.route("setpassword", r -> {
            BackendServer.User user = server.userByUid(r.param("uid"));
            if (user == null) {
                return refuse("用户不存在");
            }
            String refused = newPassword(r.param("password"), r.param("confirmpassword"));
            if (refused != null) {
                return refuse(refused);
            }
            user.password = r.param("password");
            return BackendServer.ok(null);
        });
    }

    /** A refusal without "result": the login screens read result as an object whenever it is there. */
    private static JSONObject refuse(String message) throws Exception {
        JSONObject reply = BackendServer.fail(message);
        reply.remove("result");
        return reply;
    }

    private BackendServer.User registered(String phone) {
        return phone == null ? null : server.usersByPhone.get(phone);
    }

    /** Why a new password is refused, or null when it is good. */
    private static String newPassword(String password, String confirm) {
        if (password == null || password.isEmpty()) {
            return "新密码不能为空";
        }
        return password.equals(confirm) ? null : "新密码跟确认密码不一致";
    }
}
