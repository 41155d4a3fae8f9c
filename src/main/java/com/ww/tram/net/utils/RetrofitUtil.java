package com.ww.tram.net.utils;

import com.ww.tram.constans.NetConfig;
import com.ww.tram.net.service.NetService;
import com.ww.tram.newworkerspace.network.HttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * Description: NetService 的 Retrofit 客户端
 * </p>
 * The base URL is the system property tram.server when set, else NetConfig.BASE_URL; when it is set, a request
 * with a full URL of its own also goes to that server (same path and query). The client stores the
 * session cookie it receives (ReceivedCookiesInterceptor) and sends the stored one (HttpInterceptor).
 */
public class RetrofitUtil {

    private static NetService netService;
    private static String baseUrl;

    public static synchronized NetService getNetSrvice() {
        String url = System.getProperty("tram.server", NetConfig.BASE_URL);
        if (netService == null || !url.equals(baseUrl)) {
            final HttpUrl server = HttpUrl.parse(System.getProperty("tram.server", ""));
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (server != null) {
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
            }
            OkHttpClient client = builder
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new ReceivedCookiesInterceptor())
                    .addInterceptor(new HttpInterceptor(false))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            netService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetService.class);
            baseUrl = url;
        }
        return netService;
    }
}
