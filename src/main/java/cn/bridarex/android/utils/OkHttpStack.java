/*
 * Adapts Volley to OkHttp. executeRequest copies a Volley request's URL, headers, method and body
 * into an OkHttp request and runs it synchronously on a client derived from the shared one. The
 * reply becomes Volley's HttpResponse, with its body fully read into memory.
 */
package cn.bridarex.android.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on OkHttp: each Volley request is sent through the given client.
 */
public class OkHttpStack extends BaseHttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Volley's per-request timeout is applied to connect, read and write alike. newBuilder
        // shares the original client's connection pool and dispatcher, so building a copy per call
        // is cheap.
        int timeout = request.getTimeoutMs();
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Request headers go in first and additionalHeaders after; addHeader appends rather than
        // replaces, so a name present in both maps is sent twice.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // getBody can return null, as MultipartRequest does after an IO failure, and then no body
        // is built.
        byte[] body = request.getBody();
        // MediaType.parse returns null for an unparsable content type, and the body is then sent
        // without a Content-Type.
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            // GET sends no body, because OkHttp does not allow one on GET.
            case Request.Method.GET:
                builder.get();
                break;
            // OkHttp accepts DELETE with or without a body, so a null body passes straight
            // through.
            case Request.Method.DELETE:
                builder.delete(requestBody);
                break;
            case Request.Method.PUT:
                // OkHttp requires a body for PUT and POST, so an empty byte array is sent when
                // Volley gives none.
                builder.put(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
            // Every other Volley method, including DEPRECATED_GET_OR_POST, HEAD, OPTIONS, TRACE
            // and PATCH, is sent as POST.
            default:
                builder.post(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
        }
        // execute blocks the calling Volley network thread, and any IO failure reaches Volley as
        // an IOException.
        Response response = timed.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        // Each header entry is copied separately, so repeated names such as Set-Cookie are all
        // kept.
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // bytes() reads and closes the body, which releases the connection; the length passed on
        // is the real byte count rather than the Content-Length header.
        byte[] data = responseBody.bytes();
        return new HttpResponse(response.code(), headers, data.length, new java.io.ByteArrayInputStream(data));
    }
}
