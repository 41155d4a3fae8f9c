/*
 * Creates the vehicle list screen's fragment from a tab index. Index 0 gives the list view, 1
 * gives the map view, and any other value returns null.
 */
package com.ww.tram.utils;

import com.wanway.utils.common.Acache;
import com.ww.tram.base.BaseFragment;
import com.ww.tram.fragment.VehicleListBaseFragment;
import com.ww.tram.fragment.VehicleListChildFragment;
import com.ww.tram.fragment.VehicleMapFragment;

public class VehicleListFragmentFactory {

    public static BaseFragment createFragment(int content) {
        VehicleListBaseFragment baseFragment = null;
        switch (content) {
            case 0:
                baseFragment = new VehicleListChildFragment();
                break;
            case 1:
                boolean mapSwitch = Acache.get().getBoolean("map_switch");
                baseFragment = new VehicleMapFragment();
                break;
        }
        return baseFragment;
    }
}
