/*
 * Builds transformers that subscribe a request on the IO scheduler and deliver its results on the
 * Android main thread. The Context version binds the stream to the lifecycle only when the context
 * is an RxLifecycle LifecycleProvider, so other contexts get no automatic disposal; the fragment
 * version always binds.
 */
package com.ww.tram.net.utils;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * Description: 请求在 io 线程，结果回到主线程；Rx 界面销毁时结束请求
 * </p>
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return context instanceof LifecycleProvider
                    ? observable.compose(((LifecycleProvider<?>) context).<T>bindToLifecycle()) : observable;
        };
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final RxFragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<T>bindToLifecycle());
    }
}
