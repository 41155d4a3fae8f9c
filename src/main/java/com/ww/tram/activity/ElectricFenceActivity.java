/*
 * Sets the status bar to white and shows a newly created ElectricFenceFragment inside the
 * map-based base activity, using that activity's replace method.
 */
package com.ww.tram.activity;

import com.wanway.utils.common.Acache;
import com.wanway.utils.common.StatusBarUtil;
import com.ww.tram.R;
import com.ww.tram.base.BaseMapActivity;
import com.ww.tram.fragment.ElectricFenceFragment;

public class ElectricFenceActivity extends BaseMapActivity {
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getColorRes(R.color.white));
        boolean systemMapType = Acache.get().getBoolean("map_switch");
        ElectricFenceFragment electricFenceFragment = new ElectricFenceFragment();
        replace(electricFenceFragment);
    }
}
