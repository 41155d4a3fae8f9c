/*
 * Contract for a loading dialog: show with or without a message, dismiss now or delayed.
 */
package com.ixbevel.dialoglibrary.interfaces;

import android.content.Context;

/**
 * 加载框
 */
public interface LoadingDialogInterface {
    Context getContext();

    void show();

    void show(String msg);

    void dismiss();

    void dismiss(long delay);
}
