/*
 * Volley request that builds a multipart/form-data body in memory. getBodyContentType announces
 * the boundary. getBody writes each params entry as a text part, then the file as an octet-stream
 * part, then the closing delimiter. parseNetworkResponse decodes the reply with the header
 * charset, and deliverResponse passes it to the listener.
 */
package cn.bridarex.android.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A multipart/form-data POST: the file under fileKey, then each entry of params as a text field.
 * The reply is handed on as text.
 */
public class MultipartRequest extends Request<String> {
    /**
     * Fixed once when the class loads and shared by every request; the header and the body must
     * use this same value, or the server cannot split the parts.
     */
    private static final String BOUNDARY = "----bridarex" + System.currentTimeMillis();
    private final Response.Listener<String> listener;
    private final String fileKey;
    private final File file;
    private final Map<String, String> params;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener, String fileKey, File file, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.fileKey = fileKey;
        this.file = file;
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A null params map sends no text fields. Each field is written as a delimiter line, a
            // Content-Disposition header, a blank line, the value and then CRLF.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("utf-8"));
                }
            }
            if (file != null) {
                // The part carries the file's on-disk name as filename, and fileKey is
                // concatenated as given, so a null key is sent as the text null.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("utf-8"));
                FileInputStream in = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // The file is read in 8 KiB chunks, but the whole body still ends up in one byte
                // array, so memory use grows with the file size.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // The CRLF ends the binary data so that the next delimiter starts on its own line.
                out.write("\r\n".getBytes("utf-8"));
            }
            // The closing delimiter ends with two extra dashes and is written even when there are
            // no parts.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
        } catch (IOException e) {
            // Any read or write failure yields a null body; OkHttpStack then sends an empty body
            // for this POST.
            return null;
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // parseCharset falls back to utf-8 when the Content-Type header names no charset.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Reached only for a charset name the platform does not know, in which case the
            // default charset decodes the data.
            text = new String(response.data);
        }
        // parseCacheHeaders lets Volley cache the reply according to its HTTP caching headers.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley delivers responses on the main thread by default, so the listener can touch
        // views.
        listener.onResponse(response);
    }
}
