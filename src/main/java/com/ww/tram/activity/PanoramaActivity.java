/*
 * Shows a street-level panorama for a coordinate passed in the intent extras. The screen is titled
 * from the title extra, or from a default string when that extra is empty. The panorama helper is
 * created in initView and released in onDestroy before the superclass teardown.
 */
package com.ww.tram.activity;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.model.LatLng;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.utils.PanoramaUtil;
import com.ww.tram.utils.ToolBarManager;

/**
 * 全景
 */
public class PanoramaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.panorama)
    PanoramaView mPanoView;

    private PanoramaUtil panoramaUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
        toolBarManager.showBackIcon(true);

        panoramaUtil = new PanoramaUtil(this, mPanoView);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing coordinates default to 0, so the panorama is requested at latitude 0,
            // longitude 0 rather than skipped.
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String title = intent.getStringExtra("title");
            if(!TextUtils.isEmpty(title)){
                toolBarManager.setTitle(title);
            }else {
                toolBarManager.setTitle(getStringRes(R.string.rs10070));//全景图
            }
            panoramaUtil.show(1, new LatLng(latitude, longitude));
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the helper.
        if (panoramaUtil != null) {
            panoramaUtil.destroy();
        }
        super.onDestroy();
    }
}
