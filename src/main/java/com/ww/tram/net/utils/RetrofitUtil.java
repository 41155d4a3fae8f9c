package com.ww.tram.net.utils;

import com.ww.tram.constans.NetConfig;
import com.ww.tram.net.service.NetService;
import com.ww.tram.newworkerspace.network.HttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * Description: NetService 的 Retrofit 客户端
 * </p>
 * The base URL is the system property tram.server when set, else NetConfig.BASE_URL. The client stores the
 * session cookie it receives (ReceivedCookiesInterceptor) and sends the stored one (HttpInterceptor).
 */
public class RetrofitUtil {

    private static NetService netService;
    private static String baseUrl;

    public static synchronized NetService getNetSrvice() {
        String url = System.getProperty("tram.server", NetConfig.BASE_URL);
        if (netService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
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
