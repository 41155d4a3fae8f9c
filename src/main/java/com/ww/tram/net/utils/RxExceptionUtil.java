/*
 * Turns a Throwable from a network call into a localized message from the app's string resources.
 * Unknown host and socket timeout each get their own text, and Retrofit HttpException is sorted by
 * status-code range. Parse and JSON failures get a parse message, and anything else keeps the
 * unknown-exception text.
 */
package com.ww.tram.net.utils;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.MineApplication;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <p>
 * Description: 错误工具类
 * </p>
 */
public class RxExceptionUtil {

    /**
     * 错误异常处理
     *
     * @param e 异常
     * @return 错误异常描述语
     */
    public static String exceptionHandler(Throwable e) {
        // This default stays when no branch matches, for example for another IOException, or for a
        // null e, since instanceof is false for null.
        String error = MineApplication.Companion.getStringRes(R.string.unknown_exception);
        if (e instanceof UnknownHostException) {
            error = MineApplication.Companion.getStringRes(R.string.rs10158);
        } else if (e instanceof SocketTimeoutException) {
            error = MineApplication.Companion.getStringRes(R.string.rs10157);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            error = convertStatusCode(httpException);
        } else if (e instanceof ParseException || e instanceof JSONException
                    || e instanceof JSONException) {
            error = MineApplication.Companion.getStringRes(R.string.data_parser_exception);
        }
        return error;
    }

    /**
     * 异常处理错误码映射
     * @param httpException HttpException
     * @return String
     */
    private static String convertStatusCode(HttpException httpException) {
        String error;
        // The ranges are half-open: 503 maps to the server-handler text, 404 to the server text
        // and 302 to the redirect text.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            error = MineApplication.Companion.getStringRes(R.string.server_handler_exception);
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            error = MineApplication.Companion.getStringRes(R.string.server_exception);
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            error = MineApplication.Companion.getStringRes(R.string.request_redirect_exception);
        } else {
            // Codes outside 300–599, such as 200, fall back to the HTTP reason phrase that
            // HttpException.message() returns.
            error = httpException.message();
        }
        return error;
    }

}
