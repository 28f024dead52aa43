/*
 * A Volley request that sends its JSONObject as a UTF-8 JSON body and parses the reply text into a
 * JSONObject. Volley calls getBody and getBodyContentType when sending, and parseNetworkResponse
 * on its network thread. It calls deliverResponse only with a successfully parsed object; a failed
 * parse reaches the error listener as a ParseError.
 */
package cn.bridarex.android.engine;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * POSTs a JSON object (an empty body when it is null) and hands on the reply as a JSONObject.
 */
public class JsonObjectPostRequest extends Request<JSONObject> {
    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;

    public JsonObjectPostRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return body == null ? new byte[0] : body.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The reply charset comes from the Content-Type header, falling back to UTF-8. A reply
            // that is not a JSON object, such as an array or an empty body, throws JSONException
            // here.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
