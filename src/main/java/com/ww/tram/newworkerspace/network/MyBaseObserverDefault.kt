/*
 * Gives callers the same onSuccess/onFail pair as MyBaseObserver for response types that have no
 * status envelope. Because T is non-null, each emitted item goes straight to onSuccess with an
 * empty message and CODE_SUCCESS, with no code checks. Errors use the same exception-to-message
 * table, always with CODE_ERROR and a null body. A 401 HTTP error also posts the login-expired
 * event before onFail runs.
 */
package com.ww.tram.newworkerspace.network

import android.accounts.NetworkErrorException
import android.util.Log

import com.google.gson.JsonParseException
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

abstract class MyBaseObserverDefault<T : Any> : DisposableObserver<T> {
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

    /**
     * Success here means only that an item arrived. No field of t is read, so a server-side
     * failure carried in the body still reaches onSuccess.
     */
    override fun onNext(t: T) {
        if (t != null) {
            onSuccess("", CODE_SUCCESS, t)
        } else {
            onFail(null, -1, null)
        }

    }

    /**
     * Each branch yields code 1 (CODE_ERROR). Only the message tells the cases apart, so callers
     * that need the cause must compare message text.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()

        val msg: String?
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
            // The 401 event is posted as a side effect while the message is chosen, so it fires
            // before onFail.
            msg = if (e.code() == CODE_SUCCESS_Unauthorized) {
                // 登录过期事件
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
