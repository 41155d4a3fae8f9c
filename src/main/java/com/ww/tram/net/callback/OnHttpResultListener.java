package com.ww.tram.net.callback;

/**
 * <p>
 * Description:网络成功回调泛型接口
 * </p>
 *
 * @param <T> 泛型类
 */

public interface OnHttpResultListener<T> {
    /**
     * Called with the parsed result of a successful request; T is the response type.
     */
    void onResult(T data);
}
