/*
 * OkHttp interceptor that logs each request, its round-trip time, the response headers and the
 * full body, then returns a copy of the response with the body rebuilt from the logged text.
 */
package com.ww.tram.net.utils;

import com.wanway.utils.common.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.e("request:" + chain.request().toString());
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        // Nanoseconds are divided by 1e6 to give milliseconds, so 2,500,000 ns prints as 2.5ms.
        LogUtils.e(response.request().url() + "--" + (t2 - t1) / 1e6d + "ms" + '\n' + response.headers());
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, which is why the next steps rebuild it; without that, later
        // converters would get an already-read body.
        String body = response.body().string();
        LogUtils.e("response body:" + body);
        return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
    }
}
