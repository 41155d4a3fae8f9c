/*
 * Runs a barcode scanning screen and returns the decoded text to whoever started it. onCreate
 * reads a ZxingConfig from the launching intent, or falls back to a default one, and uses it to
 * set up the viewfinder, beep and vibration. Every onResume builds a new CameraManager and opens
 * the camera as soon as the preview surface exists; if it doesn't exist yet, opening waits for
 * surfaceCreated. The shared hasSurface flag links the surface callbacks to resume and pause. Text
 * from the camera or from a picked gallery image ends in handleDecode, which beeps and finishes
 * with RESULT_OK and the text under "codedContent".
 */
package com.ww.tram.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.zxing.abstracts.CaptureAbstractActivity;
import com.wanway.zxing.android.BeepManager;
import com.wanway.zxing.android.CaptureActivityHandler;
import com.wanway.zxing.android.FinishListener;
import com.wanway.zxing.android.InactivityTimer;
import com.wanway.zxing.bean.ZxingConfig;
import com.wanway.zxing.camera.CameraManager;
import com.wanway.zxing.decode.DecodeImgCallback;
import com.wanway.zxing.decode.DecodeImgThread;
import com.wanway.zxing.decode.ImageUtil;
import com.wanway.zxing.view.ScanView;
import com.ww.tram.R;
import com.ww.tram.aop.aspectj.ActivityAspect;
import com.ww.tram.utils.ToolBarManager;

import java.io.IOException;

public class ScanCaptureActivity extends CaptureAbstractActivity implements SurfaceHolder.Callback, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private CaptureActivityHandler handler;
    private ScanView viewfinderView;
    /**
     * True only between surfaceCreated and surfaceDestroyed. onResume uses it to choose between
     * opening the camera now and waiting for the callback, and onPause uses it to decide whether
     * that callback is still registered.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;//闲置计时
    private BeepManager beepManager;//声音震动管理器。如果想播放声音或者震动，直接调用即可

    /**
     * Assigned in onResume; onPause reads it to remove the callback, so pause relies on resume
     * having run first.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Replaced on every onResume and closed in every onPause, so any reference from before a pause
     * points to a closed driver.
     */
    private CameraManager cameraManager;
    private Unbinder bind;

    private SurfaceView previewView;
    static {
        // 设置支持 vector 格式的图片
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ScanView getScanView() {
        return viewfinderView;
    }

    /**
     * Null until initCamera succeeds, and null again after onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void switchFlashImg(int flashState) {

    }

    @Override
    @ActivityAspect.ActivityLifeMethod
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ActivityAnimTheme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the intent has no extras, getExtras() returns null and the call throws; a wrongly
        // typed extra throws too. Both cases are only logged, and the null check below then
        // installs a default config.
        try {
            config = (ZxingConfig) getIntent().getExtras().get("zxingConfig");
        } catch (Exception e) {
            LogUtils.e("config:" + e.toString());
        }
        if (config == null) {
            config = new ZxingConfig();
        }
        setContentView(R.layout.activity_scan_capture);
        bind = ButterKnife.bind(this);
        initView();
        // Starts false, so the first onResume registers the surface callback instead of opening
        // the camera at once.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        // The beep and vibration switches come from the config resolved above; a default config
        // applies its own defaults.
        beepManager.setPlayBeep(config.isPlayBeep());
        beepManager.setVibrate(config.isShake());
    }
    private void initView(){
        previewView = findViewById(R.id.preview_view);
        previewView.setOnClickListener(this);
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(config);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能显示不出来status bar 所以白色风格需要设置一个半透明的黑色
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // This runs after the fallback colour above, so the status bar ends up white in both
        // branches.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this,mToolbar);
        toolBarManager.showBackIcon(true);
        toolBarManager.setTitle("扫码");
    }
    /**
     * 处理扫描结果
     *
     * @param result
     */
    @Override
    public void handleDecode(String result) {
        // Reports activity to the inactivity timer and gives the beep and vibration feedback
        // before the screen closes.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // The launching intent itself carries the result, so the caller gets back its original
        // extras, including "zxingConfig", along with "codedContent".
        Intent intent = getIntent();
        intent.putExtra("codedContent", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * ON RESUME
     */
    @Override
    @ActivityAspect.ActivityLifeMethod
    protected void onResume() {
        super.onResume();
        // CameraManager is created on every resume, not in onCreate().
        cameraManager = new CameraManager(getApplication(), config);

        viewfinderView.setCameraManager(cameraManager);

        // Clearing the handler here makes initCamera build a new CaptureActivityHandler around the
        // CameraManager created just above.
        handler = null;

        surfaceHolder = previewView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }

        // Beep settings are reapplied on each resume because onPause closes the BeepManager.
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }
    /**
     * 初始化Camera
     *
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder is a programming error here, so it throws and does not fall into the error
        // dialog below.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early if the camera is already open, so opening twice on the same CameraManager
        // does nothing.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is created only after openDriver succeeds; if opening fails, getHandler
            // keeps returning null.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
        } catch (IOException ioe) {
            LogUtils.e(ioe.getMessage());
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            LogUtils.e("Unexpected error initializing camera" + e.getMessage());
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanCaptureActivity.this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(R.string.lcs_scan_msg_camera_framework_bug));
        // The OK button and cancelling the dialog both go to a FinishListener bound to this
        // activity.
        builder.setPositiveButton(R.string.lcs_scan_button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    @Override
    @ActivityAspect.ActivityLifeMethod
    protected void onPause() {
        // The handler is stopped and cleared before the camera driver closes. Clearing it means
        // the next initCamera builds a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is still registered. Removing it keeps
        // a later surfaceCreated from opening the camera while the screen is paused.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    @ActivityAspect.ActivityLifeMethod
    protected void onDestroy() {
        // The timer is shut down here rather than in onPause, where it is only paused.
        inactivityTimer.shutdown();
        super.onDestroy();
        // Views are unbound last, after super.onDestroy().
        if(bind != null)
            bind.unbind();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from calling initCamera again while the flag
        // is already set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Once the surface is gone, the next onResume waits for surfaceCreated again instead of
        // opening the camera on a dead surface.
        hasSurface = false;
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void onClick(View v) {
        // Handles clicks by view id: flash toggle, gallery pick, or close. Any other id, such as
        // the preview itself, is ignored.
        int id = v.getId();
        if(id== R.id.flashLightLayout){
            cameraManager.switchFlashLight(handler);
        }else if(id== R.id.albumLayout){
            Intent innerIntent = new Intent();
            innerIntent.setAction(Intent.ACTION_PICK);
            innerIntent.setType("image/*");
            // Request code 10 must match the check in onActivityResult, or the picked image is
            // never decoded.
            startActivityForResult(innerIntent, 10);
        }else if(id == R.id.backIv){
            finish();
        }
    }

    @Override
    @ActivityAspect.ActivityLifeMethod
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code is ignored; the picked image's URI is
        // turned into a file path first.
        if(requestCode == 10 && resultCode == RESULT_OK){
            String path = ImageUtil.getImageAbsolutePath(this, data.getData());
            // run() is called directly, so decoding runs on the current thread inside this
            // callback.
            new DecodeImgThread(path, new DecodeImgCallback() {
                @Override
                public void onImageDecodeSuccess(String result) {
                    // A picked image that decodes goes through the same path as a camera scan, so
                    // the activity finishes with the result.
                    handleDecode(result);
                }

                @Override
                public void onImageDecodeFailed() {
                    // A failed decode is only logged, and the scanning screen stays open.
                    LogUtils.e("抱歉，解析失败,换个图片试试.");
                }
            }).run();
        }
    }
}
