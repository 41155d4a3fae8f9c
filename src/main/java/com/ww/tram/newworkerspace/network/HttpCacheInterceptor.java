/*
 * OkHttp interceptor that rewrites cache headers based on NetUtils.isConnected(), which it checks
 * once before and once after proceeding. When offline, the request is forced to FORCE_CACHE so it
 * is answered only from OkHttp's cache, and the response is marked max-age=0. When online, the
 * response gets only-if-cached with a 28-day max-stale. Both branches strip the header named by
 * the constructor's cache name.
 */
package com.ww.tram.newworkerspace.network;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {
    private String CACHE_NAME = "";
    private Context mContext;

    public HttpCacheInterceptor(Context context, String cache_name) {
        CACHE_NAME = cache_name;
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The two connectivity checks are separate, so a change between them can pair an online
        // request with offline response headers.
        if (!NetUtils.isConnected()) {//判断是否有网络
            //此时无网络，设置需要的request为 FORCE_CACHE
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();

        }

        Response originalResponse = chain.proceed(request);

        if (!NetUtils.isConnected()) {
            int maxAge = 0;

            // 当网络不可用时，读取本地 0秒内的缓存，超过 0秒，缓存数据失效返回504
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader(CACHE_NAME)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
            int maxStale = 60 * 60 * 24 * 28;
            // 有网络时，则缓存最大保存时间为4周
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader(CACHE_NAME)
                    .build();
        }
        return originalResponse;
    }
}
