/*
 * Turns RxJava Observer callbacks into two: each item goes to onSuccess, and an error is printed,
 * turned into a message by RxExceptionUtil.exceptionHandler and passed to onFailure; subscription
 * and completion do nothing.
 */
package com.ww.tram.net.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * Description: 请求结果回调：成功交给 onSuccess，错误转成提示语交给 onFailure
 * </p>
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String errorMsg);
}
