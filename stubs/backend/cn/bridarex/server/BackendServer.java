// Stand-in for the app's own backend, which cannot be had: a small HTTP server on a loopback port
// (JDK com.sun.net.httpserver) that keeps its data in memory. Started by the tests and by the start
// command; it sets the system property "bridarex.server" that the app's Config builds its URLs on, and
// "bridarex.cashier", the cashier page the pay SDK opens (Constants.getH5Url), and the pay SDK's
// device services, "bridarex.devicefp" and "bridarex.devicereport".
package cn.bridarex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    /** One reply per endpoint: the request in, the whole envelope out. */
    public interface Handler {
        JSONObject handle(Request request) throws Exception;
    }

    /** What a handler reads of a request: the query, the JSON body and, for uploads, the form parts. */
    public static class Request {
        public final Map<String, String> query = new LinkedHashMap<>();
        public JSONObject body = new JSONObject();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (fields.containsKey(name)) {
                return fields.get(name);
            }
            return body.has(name) ? body.optString(name) : null;
        }
    }

    public static class User {
        public final String uid;
        public final String phone;
        public String password;
        /** The user's data as the app names its fields (realname, idcard, bankcard, planid of the ordered car...). */
        public final JSONObject info = new JSONObject();

        User(String uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }
    }

    private static BackendServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Files served under /files/ (Config.peizhiurl): catalogue images and uploads. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** HTML pages by path (the cashier page, contracts). */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    /** Endpoints a test has taken down: they answer HTTP 500, as a failing server does. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1000;
    /** The newest version of the app: version "x.y.z", version_info, url, type (1 optional, >1 forced). */
    public final JSONObject version = new JSONObject();
    public final Catalogue catalogue;
    public final Messages messages;
    public final Orders orders;
    public final Payments payments;
    public final Banks banks;
    public final Loans loans;
    public final Accounts accounts;
    public final UserData userData;
    public final Devices devices;

    /**
     * The running server, started on a free loopback port at the first call. Each call points the
     * settings back at it: a test sandbox of its own (another graphics mode) starts a server of its
     * own, and the cashier and device settings are read at each use.
     */
    public static synchronized BackendServer start() throws Exception {
        if (instance == null) {
            instance = new BackendServer();
        }
        instance.pointSettingsHere();
        return instance;
    }

    private void pointSettingsHere() {
        System.setProperty("bridarex.server", url());
        System.setProperty("bridarex.cashier", url() + Payments.PAGE);
        System.setProperty("bridarex.devicefp", url() + Devices.SERVICE);
        System.setProperty("bridarex.devicereport", url() + Devices.REPORT);
    }

    private BackendServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        route("getcode", r -> {
            String phone = r.param("phone_number");
            if (phone == null || phone.isEmpty()) {
                return fail("手机号码不能为空");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return ok(null);
        });
        version.put("version", "1.0.0").put("version_info", "").put("url", url() + "files/app.apk").put("type", 0);
        route("updateversion", r -> ok(version));
        catalogue = new Catalogue(this);
        messages = new Messages(this);
        orders = new Orders(this);
        payments = new Payments(this);
        banks = new Banks(this);
        loans = new Loans(this);
        accounts = new Accounts(this);
        userData = new UserData(this);
        devices = new Devices(this);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** The last code "sent" to a phone, as the server's console printed it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** True when code is the last one sent to phone; a code is good for one use. */
    public boolean checkCode(String phone, String code) {
        return code != null && phone != null && codes.remove(phone, code);
    }

    public synchronized User addUser(String phone, String password) {
        User user = new User(String.valueOf(nextUid++), phone, password);
        usersByPhone.put(phone, user);
        return user;
    }

    public User userByUid(String uid) {
        for (User user : usersByPhone.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    public static JSONObject ok(Object result) throws Exception {
        return envelope(0, "成功", result);
    }

    public static JSONObject fail(String message) throws Exception {
        return envelope(1, message, null);
    }

    public static JSONObject envelope(int code, String message, Object result) throws Exception {
        JSONObject reply = new JSONObject();
        reply.put("errorCode", code);
        reply.put("errorMessage", message);
        reply.put("result", result == null ? JSONObject.NULL : result);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] data = files.get(path.substring("files/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "image/png");
                return;
            }
            if (pages.containsKey(path)) {
                send(exchange, 200, pages.get(path).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            Handler handler = routes.get(path);
            if (down.contains(path)) {
                send(exchange, 500, new byte[0], "text/plain");
                return;
            }
            if (handler == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Request request = new Request();
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), request);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8), request.fields);
            } else if (raw.length > 0) {
                request.body = new JSONObject(new String(raw, StandardCharsets.UTF_8));
            }
            JSONObject reply;
            synchronized (this) {
                reply = handler.handle(request);
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, Request request) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            if (head.contains("filename=\"")) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
