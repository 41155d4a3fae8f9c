/*
 * Stand-in for the maker's com.wanway.zxing.camera.CameraManager (not published; written from its
 * callers). The camera is a device that the JVM host lacks: this plain stand-in keeps the open and
 * torch state the scanner screen sets and reads.
 */
package com.wanway.zxing.camera;

import android.app.Application;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.wanway.zxing.bean.ZxingConfig;

import java.io.IOException;

public class CameraManager {

    private final ZxingConfig config;
    private boolean open;
    private boolean torchOn;

    public CameraManager(Application application, ZxingConfig config) {
        this.config = config;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
        torchOn = false;
    }

    /** Turns the torch on or off. */
    public synchronized void switchFlashLight(Handler handler) {
        torchOn = !torchOn;
    }
}
