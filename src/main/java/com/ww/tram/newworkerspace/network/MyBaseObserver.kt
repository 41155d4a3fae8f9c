/*
 * Turns RxJava request events into two abstract callbacks, onSuccess and onFail, for responses
 * wrapped in BaseData. onNext finds a status code in up to three places and routes by its value.
 * onError turns each transport or parse exception into a Chinese message and always reports
 * CODE_ERROR. In both paths a 401 posts a login-expired event through EventBusUtil.
 */
package com.ww.tram.newworkerspace.network

import android.accounts.NetworkErrorException
import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.ww.baselibrary.base.bean.BaseData
import com.ww.tram.newworkerspace.utils.eventbus.Event
import com.ww.tram.newworkerspace.utils.eventbus.EventBusUtil

import io.reactivex.observers.DisposableObserver

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException
import com.ww.tram.newworkerspace.utils.eventbus.EventCode

abstract class MyBaseObserver<T : BaseData<*>> : DisposableObserver<T> {
    /**
     * The setter is private and nothing here reassigns it, so 0 is what counts as business
     * success.
     */
    var CODE_SUCCESS = 0
        private set
    val CODE_SUCCESS_LOGINOUT = 200
    val CODE_SUCCESS_Unauthorized = 401
    val CODE_SUCCESS_404 = 404
    val CODE_ERROR = 1

    /**
     * 请求接口类型
     *
     * @param requestType
     */
    constructor(requestType: String) {}

    /**
     * 当请求成功的时候回调该方法
     *
     * @param code    服务器返回的状态码
     * @param message 服务器返回的消息
     */
    abstract fun onSuccess(message: String?, code: Int, t: T)

    /**
     * 服务器业务逻辑失败时回调该方法
     *
     * @param msg  返回的消息
     * @param code 返回的状态码
     */
    abstract fun onFail(msg: String?, code: Int, t: T?)

    override fun onNext(t: T) {
        // -999 means the code was not set, so it falls back to status and then to
        // resultStatusBean.code. Example: code -999 and status 0 gives success. If status is also
        // -999 and resultStatusBean is null, the code stays -999 and ends in onFail.
        var code = t.code
        // Prefers result as the message and falls back to message when result is null or empty.
        var msg: String? = t.result
        if (TextUtils.isEmpty(msg)) {
            msg = t.message
        }
        if (code == -999) {
            code = t.status
        }

        if (code == -999) {
            if (t.resultStatusBean != null) {
                code = t.resultStatusBean!!.code
            }
        }
        if (TextUtils.isEmpty(msg)) {
        }
        // Both 200 and 0 lead to onSuccess. For 401 only the event is posted, so the subscriber
        // gets neither callback.
        if (code == CODE_SUCCESS_LOGINOUT) {
            onSuccess(msg, code, t)
        } else if (code == CODE_SUCCESS_Unauthorized) {
            // 登录过期事件
            EventBusUtil.sendEvent(Event<Any>(EventCode.CODE_SUCCESS_Unauthorized))
        } else if (code == CODE_SUCCESS)
            onSuccess(msg, code, t)
        else {
            onFail(msg, code, t)
        }
    }

    /**
     * The branch order decides the message: connection errors come first, then
     * InterruptedIOException for timeouts, then parse errors, then HTTP status errors. onFail
     * always gets a null body here.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()

        var msg: String?
        val code: Int
        Log.d("SQY", " onError " + e.localizedMessage)
        if (e is ConnectException || e is UnknownHostException) {
            //连接错误
            msg = "连接异常或者找不到主机"
            code = CODE_ERROR
        } else if (e is InterruptedIOException) {
            //连接超时
            msg = "连接超时"
            code = CODE_ERROR
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            //解析错误
            msg = "数据解析错误"
            code = CODE_ERROR
        } else if (e is HttpException) {
            // Unlike the 401 case in onNext, an HTTP 401 here both posts the login-expired event
            // and calls onFail.
            msg = if (e.code() == CODE_SUCCESS_Unauthorized) {
                EventBusUtil.sendEvent(Event<Any>(EventCode.CODE_SUCCESS_Unauthorized))
                "登录过期"
            } else if (e.code() == CODE_SUCCESS_404) {
                "接口不存在"
            } else {
                "无法连接到服务器"
            }
            code = CODE_ERROR
        } else if (!NetUtils.isConnected() && e !is NetworkErrorException) {
            msg = "未知错误"
            code = CODE_ERROR
            //没有网络
        } else {
            //未知错误
            msg = e.message
            code = CODE_ERROR
        }
        onFail(msg, code, null)
    }

    override fun onComplete() {
    }
}
