/*
 * Shows a street-view panorama for a coordinate taken from the intent, and leaves the screen when
 * none is found there. initView reads the coordinates into fields before requesting the panorama
 * asynchronously, so onStreetViewPanoramaReady can position it. Three seconds later a posted check
 * shows a toast and finishes the activity if the panorama still has no location. onDestroy drops
 * that pending check.
 */
package com.ww.tram.activity;

import android.content.Intent;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.wanway.utils.common.LogUtils;
import com.wanway.utils.common.StatusBarUtil;
import com.wanway.utils.view.ProgressDialog;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.utils.ToolBarManager;

/**
 * 谷歌全景
 */
public class PanoramaGoogleActivity extends BaseActivity implements OnStreetViewPanoramaReadyCallback {

    private final String API_KEY = "YOUR_GOOGLE_API_KEY";
    private final String SIGNATURE = "YOUR_SIGNATURE";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ProgressDialog dialog;
    /**
     * Written in initView and read by the ready callback; both stay 0 when the intent has no
     * coordinate extras.
     */
    private double latitude, longitude;

    private String panoImageUrl = "";

    /**
     * Holds the delayed location check so that onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_panorama_google;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        // No view binding is generated for this screen, so the toolbar is looked up here.
        mToolbar = findViewById(R.id.toolbar);
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);

        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            String title = intent.getStringExtra("title");
            LogUtils.e("lat = " + latitude +"------lon = "+ longitude +"---------title = " + title);
            // The title is always the fixed panorama string; the title extra only reaches the log.
            toolBarManager.setTitle(getStringRes(R.string.rs10070));
        }
        // Uses the platform fragment manager, so the layout must hold a platform
        // StreetViewPanoramaFragment with this id, or the cast or the call below fails.
        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetViewPanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
        dialog = new ProgressDialog(this);
    }

    private void check() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://maps.googleapis.com/maps/api/streetview?")
                .append("size=400x400")
                .append("&location=")
                .append(latitude)
                .append(",")
                .append(longitude)
                .append("&fov=")
                .append(90)
                .append("&heading=")
                .append(235)
                .append("&pitch=")
                .append(10)
                .append("&key=")
                .append(API_KEY);
        panoImageUrl = sb.toString();

        LogUtils.e(panoImageUrl);
    }

    @Override
    public void onStreetViewPanoramaReady(final StreetViewPanorama panorama) {
        // setPosition only requests a panorama near the point; whether one exists is known later
        // through getLocation, so the check is delayed.
        panorama.setPosition(new LatLng(latitude, longitude));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null location after 3000 ms is taken to mean that no panorama covers the
                // point, e.g. a coordinate of 0,0 from missing extras.
                if(panorama.getLocation() == null){
                    LogUtils.e("location = null");
                    Toasting(getStringRes(R.string.rs10068));
                    finish();
                }else {
                    LogUtils.e("location != null");
                }
            }
        },3000);

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the check from showing a toast or calling finish after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
