/*
 * Stand-in for the maker's com.wanway.zxing.android.CaptureActivityHandler (not published; written
 * from its callers). It would run camera preview decoding; the camera is a device the JVM host
 * lacks, so this plain stand-in is a main-thread handler that stops cleanly.
 */
package com.wanway.zxing.android;

import android.os.Handler;
import android.os.Looper;

import com.wanway.zxing.abstracts.CaptureAbstractActivity;
import com.wanway.zxing.camera.CameraManager;

public class CaptureActivityHandler extends Handler {

    public CaptureActivityHandler(CaptureAbstractActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
