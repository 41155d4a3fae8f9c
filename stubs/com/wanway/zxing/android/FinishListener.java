/*
 * Stand-in for the maker's com.wanway.zxing.android.FinishListener (not published; written from its
 * callers): closing the dialog, by its button or by cancelling, finishes the activity.
 */
package com.wanway.zxing.android;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
