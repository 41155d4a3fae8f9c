/*
 * Adds a progress dialog to BaseObserver. The dialog is created only when showing is asked for and
 * the context is an Activity. It is shown on subscribe and cleared on the first item, on error or
 * on completion.
 */
package com.ww.tram.net.utils;

import android.app.Activity;
import android.content.Context;

import com.wanway.utils.view.ProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * <p>
 * Description: 请求期间显示加载框（showDialog 为 false 时不显示）
 * </p>
 * A dialog needs an activity window, so other contexts show none.
 */
public abstract class ProgDiagObserver<T> extends BaseObserver<T> {

    private ProgressDialog dialog;

    public ProgDiagObserver(Context context) {
        this(context, true);
    }

    public ProgDiagObserver(Context context, boolean showDialog) {
        if (showDialog && context instanceof Activity) {
            dialog = new ProgressDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // For a request with one item, hide runs twice: here before onSuccess, and again in
        // onComplete.
        hide();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        hide();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hide();
    }

    private void hide() {
        if (dialog != null) {
            dialog.clear();
        }
    }
}
