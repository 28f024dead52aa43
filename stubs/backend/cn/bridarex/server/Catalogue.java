// Part of the backend replacement (see BackendServer): the car catalogue, read from the data file
// catalogue.json; each car's picture is a plain one-colour PNG served under files/cars/.
package cn.bridarex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Catalogue {
    public final List<JSONObject> cars = new ArrayList<>();

    Catalogue(BackendServer server) throws Exception {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < all.length(); i++) {
                JSONObject car = all.getJSONObject(i);
                String image = "cars/" + car.getString("id") + ".png";
                server.files.put(image, png(Integer.parseInt(car.getString("color"), 16)));
                car.put("imgUrl", image);
                cars.add(car);
            }
        }
        server.route("hotgoodslist", r -> {
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject car : cars) {
                if (car.getBoolean("hot")) {
                    hot.add(car);
                }
            }
            return BackendServer.ok(data(hot));
        });
        // The home carousel (lunbolist): one banner per hot car, its picture.
        server.route("lunbolist", r -> {
            JSONArray banners = new JSONArray();
            for (JSONObject car : cars) {
                if (car.getBoolean("hot")) {
                    banners.put(new JSONObject().put("bannerAndroid", car.getString("imgUrl")));
                }
            }
            return BackendServer.ok(banners);
        });
        server.route("goodslist", r -> {
            if (r.param("page") == null) {
                return BackendServer.ok(data(cars));
            }
            int size = Integer.parseInt(r.param("pagesize"));
            int from = Math.min(cars.size(), Integer.parseInt(r.param("page")) * size);
            return BackendServer.ok(data(cars.subList(from, Math.min(cars.size(), from + size))));
        });
        // The buy tab's search: every field is a string, "" (or "0" for a range) leaves it out.
        // Guide price begin/end are in 万元 against guidePrice in 元; the range codes 1-4 are the
        // buy tab's buttons; a sort "4" is ascending, "3" descending. All matches, unpaged.
        server.route("searchlist", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject car : cars) {
                if (has(r, "car_brand") && !car.getString("brand").equals(r.param("car_brand"))) {
                    continue;
                }
                double price = Double.parseDouble(car.getString("guidePrice"));
                if (has(r, "guide_price_begin") && price < Double.parseDouble(r.param("guide_price_begin")) * 10000
                        || has(r, "guide_price_end") && price > Double.parseDouble(r.param("guide_price_end")) * 10000) {
                    continue;
                }
                if (inRange(r.param("downpayment_range"), car.getString("firstPay1"), DOWNPAYMENT)
                        && inRange(r.param("monthlypayment_range"), car.getString("monthPay1"), MONTHLY)) {
                    found.add(car);
                }
            }
            sort(found, r.param("guide_price_sort"), "guidePrice");
            sort(found, r.param("downpayment_sort"), "firstPay1");
            sort(found, r.param("monthlypayment_sort"), "monthPay1");
            return BackendServer.ok(data(found));
        });
        server.route("goodsdetail", r -> {
            for (JSONObject car : cars) {
                if (car.getString("id").equals(r.param("id"))) {
                    List<JSONObject> one = new ArrayList<>();
                    one.add(car);
                    return BackendServer.ok(data(one));
                }
            }
            return BackendServer.fail("车辆不存在");
        });
    }

    public JSONObject car(String id) {
        for (JSONObject car : cars) {
            if (car.optString("id").equals(id)) {
                return car;
            }
        }
        return null;
    }

    /** Range codes 1-4 in 元, from and to (to excluded). */
    private static final int[][] DOWNPAYMENT = {{5000, 10000}, {10000, 15000}, {15000, 20000}, {20000, 30000}};
    private static final int[][] MONTHLY = {{2000, 3000}, {3000, 4000}, {4000, 5000}, {5000, 6000}};

    private static boolean has(BackendServer.Request r, String name) {
        return r.param(name) != null && !r.param(name).isEmpty();
    }

    private static boolean inRange(String code, String amount, int[][] ranges) {
        if (code == null || code.isEmpty() || code.equals("0")) {
            return true;
        }
        int[] range = ranges[Integer.parseInt(code) - 1];
        double value = Double.parseDouble(amount);
        return value >= range[0] && value < range[1];
    }

    private static void sort(List<JSONObject> list, String order, String field) {
        if ("4".equals(order) || "3".equals(order)) {
            list.sort((a, b) -> ("4".equals(order) ? 1 : -1)
                    * Double.compare(Double.parseDouble(a.optString(field)), Double.parseDouble(b.optString(field))));
        }
    }

    static JSONObject data(List<JSONObject> list) throws Exception {
        return new JSONObject().put("data", new JSONArray(list));
    }

    /** A 16x12 PNG of one colour. */
    static byte[] png(int rgb) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 12; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
            deflate.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 12, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(head);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
