// Part of the backend replacement (see BackendServer): a plain stand-in for the payment provider's
// device and risk services, which are not rebuilt. The device-fingerprint service (the
// "bridarex.devicefp" property that PellavioDeviceFingerPrint builds its URLs on) answers the
// channel request with the bs channel and records each notify; the device report (the
// "bridarex.devicereport" property of the cashier page) records the sign and business it was sent.
package cn.bridarex.server;

import com.pellavio.sdk.device.constonts.Constents;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Devices {
    /** Path of the fingerprint service; the server sets "bridarex.devicefp" to its URL (no slash). */
    public static final String SERVICE = "devicefp";
    /** Path of the device report; the server sets "bridarex.devicereport" to its URL. */
    public static final String REPORT = "device/collect.do";

    /** Each notify's form: key, state, deviceCode, deviceId, deviceService. */
    public final List<JSONObject> notifies = new CopyOnWriteArrayList<>();
    /** Each device report's sign and business. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    Devices(BackendServer server) {
        // The test environment's paths start with rm-device/, the others' at the service's root.
        for (String environment : new String[]{"/", "/rm-device/"}) {
            // The reply goes without its outer braces after HttpUtils strips the first and last
            // character; the bs URL is the asked environment's.
            server.route(SERVICE + environment + "deviceSevice2", r -> new JSONObject()
                    .put("retCode", Constents.channelSuccess).put("deviceService", "bs")
                    .put("bsUrl", server.url() + SERVICE + environment + "bs"));
            server.route(SERVICE + environment + "collectMemSdkDevice2.do", r -> {
                JSONObject form = new JSONObject();
                for (String field : new String[]{"key", "state", "deviceCode", "deviceId", "deviceService"}) {
                    form.put(field, r.param(field) == null ? "" : r.param(field));
                }
                notifies.add(form);
                if (!Constents.state_req_success.equals(form.getString("state"))) {
                    return new JSONObject().put("status", "0").put("message", "设备指纹采集失败");
                }
                if (form.getString("deviceCode").isEmpty()) {
                    return new JSONObject().put("status", "0").put("message", "缺少设备码");
                }
                return new JSONObject().put("status", Constents.success_nofify_fk);
            });
        }
        server.route(REPORT, r -> {
            String sign = r.param("sign");
            String business = r.param("business");
            if (sign == null || sign.isEmpty() || business == null || business.isEmpty()) {
                return BackendServer.fail("缺少设备信息");
            }
            reports.add(new JSONObject().put("sign", sign).put("business", business));
            return BackendServer.ok(new JSONObject().put("received", reports.size()));
        });
    }
}
