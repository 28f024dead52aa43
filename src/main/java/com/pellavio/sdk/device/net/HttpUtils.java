/*
 * Posts form-encoded parameters to a URL. It returns the response body with its first and last
 * characters removed, or null on a non-200 status or any exception. getRequestData builds the
 * key=value& body and dealResponseResult reads the full stream. LogF output appears only when
 * debug is on.
 */
package com.pellavio.sdk.device.net;

import com.pellavio.sdk.device.utils.LogF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP请求工具类
 */
public class HttpUtils {

    /**
     * Used as both the connect and the read timeout, in milliseconds (50 s).
     */
    public static final int TIMEOUT = 50000;

    /**
     * 发送请求
     * @param url 请求URL
     * @param params 请求数据拼接的BODY,如果是null则不拼接
     * @return 去掉首尾字符后的返回字符串，失败返回null
     */
    public static String sendHttpPost(String url, Map<String, String > params) {
        LogF.i("上传url:" + url);
        LogF.i("上传入参:" + params);
        /** 拼接提交BODY **/
        byte[] postData = new byte[0];
        if (null != params) {
            // With params null the body stays empty, and the POST still writes zero bytes without
            // an explicit Content-Length.
            postData = getRequestData(params, "utf-8").toString().getBytes();
        }

        HttpURLConnection conn = null;
        try {
            URL httpURL = new URL(url);
            conn = (HttpURLConnection) httpURL.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (postData.length > 0) {
                conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
            }
            OutputStream out = conn.getOutputStream();
            out.write(postData);
            out.close();
            // 读取服务器返回信息
            LogF.i("网络请求返回信息:" + conn.getResponseMessage());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                String result = dealResponseResult(in);
                in.close();
                // Removes one character from each end, e.g. [abc] becomes abc; a body of one
                // character or none is returned unchanged.
                if (result.length() > 1) {
                    result = result.substring(1, result.length() -1);
                }
                return result;
            }
            LogF.i("网络请求失败返回:" + conn.getResponseMessage());
        } catch (Exception e) {
            e.printStackTrace();
            LogF.i("IO异常:" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached for non-200 responses and for exceptions alike, so callers cannot tell them
        // apart.
        return null;
    }

    /**
     * 拼接请求BODY
     * @param params 请求参数
     * @param charset 编码
     */
    private static StringBuffer getRequestData(Map<String, String> params, String charset) {
        StringBuffer stringBuffer = new StringBuffer();        // 存储封装好的请求体信息
        try {
            for(Map.Entry<String, String> entry : params.entrySet()) {
                // Only values are URL-encoded; keys are written as they are. For an empty map,
                // deleteCharAt(-1) throws and is caught, which leaves an empty body.
                stringBuffer.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), charset)).append("&");
            }
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);    //删除最后的一个"&"
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * 处理返回结果
     */
    private static String dealResponseResult(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        try {
            // Reads in 1024-byte chunks until -1; an IOException partway through keeps what was
            // read so far.
            len = inputStream.read(data);
            while (len != -1) {
                byteArrayOutputStream.write(data, 0, len);
                len = inputStream.read(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Bytes are decoded with the platform default charset.
        return new String(byteArrayOutputStream.toByteArray());
    }

}
