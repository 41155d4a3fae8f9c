/*
 * Shows the tracing screen by putting a TracingBaiduMapFragment in the window's root content
 * container; the cached "map_switch" flag is read, but the same fragment is used either way.
 */
package com.ww.tram.activity;

import androidx.fragment.app.FragmentTransaction;

import com.wanway.utils.common.Acache;
import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.fragment.TracingBaiduMapFragment;

public class TracingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracing;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean usingBaiduMap = (Boolean) Acache.get().getBoolean("map_switch");
        TracingBaiduMapFragment baiduMapFragment = new TracingBaiduMapFragment();
        // Using android.R.id.content hosts the fragment in the window's top content view rather
        // than in a container of activity_tracing.
        transaction.replace(android.R.id.content, baiduMapFragment);
        transaction.commit();
    }

}
