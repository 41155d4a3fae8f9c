/*
 * OkHttp interceptor that rewrites each outgoing request. It replaces User-Agent with "android",
 * adds a JSON Content-Type and attaches the cookie stored under "cookie" in
 * SharedPreferenceHelper, which HttpInterceptorCookie saves. In debug mode, after the response
 * returns, it decodes the request body and buffers and decodes the whole response body. It also
 * reads the method, status code, send and receive times and protocol into locals. The response is
 * returned as received.
 */
package com.ww.tram.newworkerspace.network;

import android.text.TextUtils;

import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpInterceptor implements Interceptor {
    private static String TAG = "HttpInterceptor";
    /**
     * When false, intercept skips every body-reading branch.
     */
    private boolean isDebug = false;
    public static final String apk = ".apk";
    public static final String map4 = ".mp4";

    public HttpInterceptor(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // removeHeader clears any existing User-Agent first, so only one is sent. addHeader
        // appends, so a Content-Type already on the request stays alongside this one.
        Request.Builder builder = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "android")
                .addHeader("Content-Type", "application/json");
        //存取cookie
        String cookie = SharedPreferenceHelper.getString("cookie", "");
        // An empty stored value means no cookie has been saved, and the header is then left out.
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("cookie", cookie);
        }

        request = builder.build();

        Response response = chain.proceed(request);

        Charset UTF8 = Charset.forName("UTF-8");
        RequestBody requestBody = request.body();
        if (requestBody != null && isDebug) {

            String contenttype = null;
            Buffer requestBuffer = new Buffer();
            // writeTo copies the body into a separate buffer, so the request already sent is not
            // affected.
            requestBody.writeTo(requestBuffer);
            Charset requestCharset = null;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the declared charset, or UTF-8 when the content type names none. With no
                // content type at all, UTF-8 is used and contenttype stays null.
                requestCharset = contentType.charset(UTF8);
                contenttype = contentType.type();
            } else {
                requestCharset = StandardCharsets.UTF_8;
            }

            // Multipart bodies are not decoded. A null contenttype fails the equality test, so
            // bodies without a content type are still read.
            if (requestCharset != null && !TextUtils.equals("multipart", contenttype)) {
                String bodyString = requestBuffer.clone().readString(requestCharset);
            }

        }
        if (response != null && isDebug) {
            ResponseBody responseBody = response.body();
            String rUrl = response.request().url() + "";
            long t1 = response.sentRequestAtMillis();

            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Loads the full body into the source's buffer. Reading a clone leaves the bytes
                // in place for whoever consumes the response later.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = null;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // Unlike the request side, a response without a content type gets no charset and
                // is not decoded.
                if (charset != null) {
                    String bodyString = buffer.clone().readString(charset);
                }
            }
            String method = response.request().method();
            int code = response.code();
            long t2 = response.receivedResponseAtMillis();

            boolean isSuccessful = response.isSuccessful();
            String protocol = response.protocol().toString();
        }

        return response;
    }


    private void showUrl(Request request) {
        try {
            String url = request.url().toString();
        } catch (Exception e) {

        }
    }


    /**
     * Formats epoch milliseconds with the device's default time zone.
     */
    public String getLongParseStr(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(time);
        return sdf.format(date);
    }

    private String subRequestData(String str) {
        try {
            // Keeps the text from the first "{" through the first "}"; for example, "a={x:1}b"
            // gives indices 2 and 6 and returns "{x:1}".
            int index1 = str.indexOf("{");
            int index2 = str.indexOf("}");
            if (index1 == -1 || index2 == -1) {
                // Returns the fixed marker string when either brace is absent.
                return "没有参数";
            }
            str = str.substring(index1, index2 + 1);
        } catch (Exception e) {
            // A "}" before the first "{", as in "a}b{", makes substring throw, and the result
            // becomes "". A null input ends the same way.
            e.printStackTrace();
            str = "";
        }

        return str;
    }

    private String subResponseData(String str) {
        return str;
    }


}
