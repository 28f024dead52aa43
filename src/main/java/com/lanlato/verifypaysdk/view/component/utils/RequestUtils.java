/*
 * Abstract form-POST helper. sengPost runs post on a new thread, then hands the result to the main
 * looper, where the subclass's setResponseInfo receives it. post builds a URL-encoded body, sends
 * it with HttpURLConnection and returns the body text or text starting with error:.
 */
package com.lanlato.verifypaysdk.view.component.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a form POST on a worker thread. The reply body (HTTP 200) or an error text is handed to
 * setResponseInfo on the main thread.
 */
public abstract class RequestUtils {

    /**
     * Milliseconds, applied to connecting and, separately, to each read of the reply.
     */
    private static final int TIMEOUT = 10000;

    public RequestUtils() {
    }

    public abstract void setResponseInfo(String response);

    /**
     * @param url    target URL
     * @param params form fields, sent as application/x-www-form-urlencoded in UTF-8
     */
    public void sengPost(final String url, final Map<String, String> params) {
        // Each call starts a fresh thread, which ends after handing over its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = post(url, params);
                // Posting to a main-looper Handler makes setResponseInfo run on the UI thread,
                // even though post ran in the background.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Called once per sengPost, with either the reply text or an error text
                        // that starts with error:.
                        setResponseInfo(response);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            // A null params map throws here, and a null key or value throws in URLEncoder.encode;
            // both come back as error text.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are form-encoded, so the fields a=1 and b=x y are joined as
                // a=1&b=x+y, in the map's iteration order.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            byte[] data = body.toString().getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Fixed-length streaming sends Content-Length and keeps HttpURLConnection from
            // buffering the whole body itself.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            // getResponseCode reads the status line, and any code other than 200, including other
            // 2xx codes, becomes an error text.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return "error: HTTP " + code;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response headers name.
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any Exception, including timeouts and malformed URLs, becomes error text built from
            // its toString, so it does not escape the worker thread.
            return "error: " + e;
        } finally {
            if (conn != null) {
                // Runs on every path, whether the call succeeded, failed, or returned a non-200
                // code.
                conn.disconnect();
            }
        }
    }
}
