/*
 * Shared singleton that builds Retrofit service instances with an OkHttp client and a lenient Gson
 * setup, and runs RxJava requests with the work on I/O threads and results delivered on the main
 * thread. setContext must come first, because the client keeps its cache under the context's
 * external cache directory. setApi then picks the service interface that getApi builds and caches
 * per URL and class. All state, including the selected class, lives in this one instance, so
 * setApi and getApi calls from different callers share it.
 */
package com.ww.baselibrary.base.network

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ww.tram.newworkerspace.network.HttpInterceptor
import com.ww.tram.newworkerspace.network.HttpInterceptorCookie
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class HttpUtils private constructor() {

    companion object {
        val instance: HttpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpUtils() }

        /**
         * 发起请求
         */
        fun <T> toSubscribe(o: Observable<T>, s: DisposableObserver<T>?) {
            // Subscribes on the I/O scheduler and observes on the Android main thread; retry(0)
            // resubscribes zero times, so an error reaches the observer directly.
            val observable: io.reactivex.Observable<T> = o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).retry(0)

            if (s != null) {
                observable.subscribe(s)
            } else {
                // A null observer throws before anything is subscribed.
                throw NullPointerException()
            }
        }

    }


    private var mContext: Context? = null
    val CACHE_NAME = "wanway"
    private val DEFAULT_CONNECT_TIMEOUT = 30//连接超时时间
    private val DEFAULT_WRITE_TIMEOUT = 10//写操作超时时间
    private val DEFAULT_READ_TIMEOUT = 10//读操作超时时间
    private var mClient: OkHttpClient.Builder? = null
    private var cache: Cache? = null
    private var gson: Gson? = null
    private val mapApi = HashMap<String, Any?>()
    private var cls: Class<*>? = null
    private var api: Any? = null


    /* 初始化url前提条件，请在application中初始化。 */
    fun setContext(context: Context): HttpUtils {
        if (HttpUtils.instance == null)
            throw RuntimeException("请在application中初始化HttpUtils")
        this.mContext = context
        return this
    }

    fun initOkHttpClient() {
        mClient = OkHttpClient.Builder()
        // mContext is dereferenced with !!, so setContext must already have been called.
        val cacheFile = File(mContext!!.externalCacheDir, CACHE_NAME)
        // One cache for every client: each base URL builds its own client on the same folder.
        if (cache == null) cache = Cache(cacheFile, 1024L * 1024 * 50)
        mClient!!.cache(cache)
        mClient!!.addInterceptor(HttpInterceptorCookie(true))
        mClient!!.addInterceptor(HttpInterceptor(true))

        mClient!!.connectTimeout(DEFAULT_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        mClient!!.readTimeout(DEFAULT_WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        mClient!!.writeTimeout(DEFAULT_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
        mClient!!.retryOnConnectionFailure(true)
    }

    fun initGson() {
        val gsonBuilder: GsonBuilder = GsonBuilder()
        // This replaces Gson's default exclusions, so final fields are skipped as well as static
        // and transient ones. Kotlin val properties compile to final fields and are therefore
        // neither read nor written.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.STATIC, Modifier.TRANSIENT)
        //                                      去掉final的字段       去掉static字段      去掉transient字段
        //处理String类型为空时解析成"null"的情况
        gsonBuilder.registerTypeAdapter(String::class.java, object : JsonDeserializer<String> {
            // An empty string becomes "". So does an element whose asString throws, such as a JSON
            // object or array.
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
                return try {
                    val jsonStr = json?.asString
                    if (TextUtils.isEmpty(jsonStr)) ""
                    else jsonStr!!;
                } catch (e: Exception) {
                    ""
                }
            }
        })
        //处理Integer类型为空时解析成0的情况（java基本类型的自动拆装箱）
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType!!, object : JsonDeserializer<Int?> {
            // Registered only for primitive int, which non-null Kotlin Int fields use; Int? fields
            // map to Integer and are not covered. A non-numeric string such as "abc" makes asInt
            // throw, and the catch returns 0.
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
                return try {
                    json?.asInt ?:throw NullPointerException()
                } catch (e: Exception) {
                    0
                }
            }
        })
        gson = gsonBuilder.create()
    }

    fun setApi(cls: Class<*>?): HttpUtils {
        this.cls = cls
        return this
    }



    /**
     * Builds a fresh OkHttpClient and Gson on each call, while the disk cache is reused. Requires
     * setApi first, because a null cls fails at the cast to Class<Any>.
     */
    fun create(baseUrl: String): Any {
        initOkHttpClient()
        initGson()
        val builder = Retrofit.Builder()
        return builder
                .client(mClient!!.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(cls as Class<Any>)
    }

    fun getApi(baseUrl: String): Any? {
        // The system property tram.server, when set, replaces the base URL (the stand-in server).
        val url = System.getProperty("tram.server", baseUrl)
        // Cached by URL together with the class set by setApi.
        val key = url + "#" + cls?.name
        // Example: url U with class pkg.Api gives key "U#pkg.Api". The first call builds the
        // service and later calls return the same object, while another interface on the same URL
        // gets its own entry.
        if (mapApi.get(key) == null) {
            mapApi[key] = create(url)
        }
        return mapApi[key]
    }

}
