/*
 * OkHttp interceptor that takes the name=value part of the first Set-Cookie header on each
 * response. It stores that value in Acache under "loginCookie" and in shared preferences under
 * "cookie".
 */
package com.ww.tram.net.utils;

import com.wanway.utils.common.Acache;
import com.ww.tram.newworkerspace.utils.SharedPreferenceHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
//处理只有保存一个cookie的情况
        List<String> cookies = originalResponse.headers("set-cookie");
        if (!cookies.isEmpty()) {
            String cookie = cookies.get(0);
            String[] cookieArray = cookie.split(";");
            // Only the text before the first ';' is kept: "SESSION=abc; Path=/" yields
            // "SESSION=abc". Any later Set-Cookie headers are ignored.
            String sessionId = cookieArray[0];

            Acache.get().setCache("loginCookie", sessionId);
            try {
                // A failure while writing preferences is printed and swallowed, so the response is
                // still returned.
                SharedPreferenceHelper.put("cookie", sessionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originalResponse;
    }

}
