// Part of the backend replacement (see BackendServer): each user's system messages, their read
// flags, and the unread flag of the main screen's badge.
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Messages {
    private final BackendServer server;
    private final JSONArray all = new JSONArray();
    private int nextId = 1;

    Messages(BackendServer server) {
        this.server = server;
        // A user with no messages gets a non-zero errorCode, which the callers take as "no messages".
        server.route("appmsglist", r -> {
            JSONArray mine = of(r.param("uid"));
            return mine.length() == 0 ? BackendServer.fail("暂无消息") : BackendServer.ok(mine);
        });
        // errorCode here is a flag: 0 = nothing unread, 1 = something unread.
        server.route("hasnewmessage", r -> {
            JSONArray mine = of(r.param("uid"));
            for (int i = 0; i < mine.length(); i++) {
                if (mine.getJSONObject(i).getInt("is_read") == 0) {
                    return BackendServer.envelope(1, "有未读消息", null);
                }
            }
            return BackendServer.envelope(0, "没有未读消息", null);
        });
        server.route("readappmessage", r -> {
            JSONArray mine = of(r.param("uid"));
            for (int i = 0; i < mine.length(); i++) {
                mine.getJSONObject(i).put("is_read", 1);
            }
            return BackendServer.ok(null);
        });
    }

    /** Sends a message to a user, unread. */
    public synchronized void send(String uid, String message) throws Exception {
        BackendServer.User user = server.userByUid(uid);
        all.put(new JSONObject().put("msgid", String.valueOf(nextId++)).put("uid", uid).put("message", message)
                .put("is_read", 0).put("phone_number", user == null ? "" : user.phone)
                .put("msg_send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
    }

    private synchronized JSONArray of(String uid) throws Exception {
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("uid").equals(uid)) {
                mine.put(all.getJSONObject(i));
            }
        }
        return mine;
    }
}
