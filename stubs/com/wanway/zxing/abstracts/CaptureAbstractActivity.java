/*
 * Stand-in for the maker's com.wanway.zxing.abstracts.CaptureAbstractActivity (not published;
 * written from its callers): the base of a scanner screen, which the scanning parts call back.
 */
package com.wanway.zxing.abstracts;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.wanway.zxing.bean.ZxingConfig;
import com.wanway.zxing.camera.CameraManager;
import com.wanway.zxing.view.ScanView;

public abstract class CaptureAbstractActivity extends AppCompatActivity {

    protected ZxingConfig config;

    public abstract ScanView getScanView();

    public abstract Handler getHandler();

    public abstract CameraManager getCameraManager();

    /** Redraw the viewfinder over the preview. */
    public abstract void drawViewfinder();

    /** The torch changed state. */
    public abstract void switchFlashImg(int flashState);

    /** A code was read; its text. */
    public abstract void handleDecode(String result);
}
