/*
 * OkHttp interceptor that adds a JSON Content-Type to each request and saves the session cookie
 * from the response. After proceeding, it keeps only the name=value part of the first Set-Cookie
 * header. It stores that under "cookie" in SharedPreferenceHelper, where HttpInterceptor reads it
 * back for later requests. Each response carrying Set-Cookie overwrites the stored value.
 */
package com.ww.tram.newworkerspace.network;

import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptorCookie implements Interceptor {
    private static String TAG = "HttpInterceptor";
    private boolean isDebug = false;

    public HttpInterceptorCookie(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json");

        request = builder.build();

        Response response = chain.proceed(request);

        //存取cookie
        List<String> cookies = response.headers("set-cookie");
        // A response without Set-Cookie leaves the stored cookie unchanged.
        if (!cookies.isEmpty()) {
            // Drops the attributes after the first semicolon; for example, "sid=x1; Path=/;
            // HttpOnly" is stored as "sid=x1".
            String cookie = cookies.get(0).split(";")[0];
            SharedPreferenceHelper.put("cookie", cookie);
        }

        return response;

    }


    private void showUrl(Request request) {
        try {
            String url = request.url().toString();
        } catch (Exception e) {

        }
    }


    public String getLongParseStr(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(time);
        return sdf.format(date);
    }

    private String subRequestData(String str) {
        try {
            // "{" and "}" are found independently. When "}" comes first, substring throws and the
            // result becomes "".
            int index1 = str.indexOf("{");
            int index2 = str.indexOf("}");
            if (index1 == -1 || index2 == -1) {
                return "没有参数";
            }
            str = str.substring(index1, index2 + 1);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }

        return str;
    }

    private String subResponseData(String str) {
        return str;
    }


}
