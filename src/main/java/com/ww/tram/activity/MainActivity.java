/*
 * Builds the three bottom-tab pages once, holds them in a pager, and keeps the tab bar and pager
 * in step: a tab change moves the pager, and switchBottomTab lets other screens pick a tab by its
 * tag.
 */
package com.ww.tram.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ww.tram.R;
import com.ww.tram.base.BaseActivity;
import com.ww.tram.fragment.AlarmMsgFragment;
import com.ww.tram.fragment.HomeFragment;
import com.ww.tram.newworkerspace.utils.ArouterUtils;
import com.ww.tram.widget.BottomTabBar;
import com.ww.tram.widget.NoScrollViewPager;

/** The enterprise home with bottom tabs: home ("tab_home"), device list ("tab_list") and alarm messages ("tab_msg"). */
public class MainActivity extends BaseActivity {

    private static final String[] TAGS = {"tab_home", "tab_list", "tab_msg"};
    BottomTabBar bottomTabBar;
    NoScrollViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_older;
    }

    @Override
    public void initView() {
        // The device list is a routed fragment; its injector reads its arguments, which ARouter leaves
        // unset on AndroidX fragments.
        Fragment list = (Fragment) ArouterUtils.Companion.getInstance().navigation(this, "/app/Fragment_ListFragment", null);
        if (list.getArguments() == null) {
            list.setArguments(new android.os.Bundle());
        }
        // Order must match TAGS and the tabs added below, since a tab's position is used directly
        // as the pager index.
        final Fragment[] fragments = {new HomeFragment(), list, new AlarmMsgFragment()};
        // A limit of 3 keeps all pages alive, so switching tabs does not rebuild them; with this
        // adapter behaviour only the current page is resumed.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        bottomTabBar.addTab(getStringRes(R.string.home), TAGS[0])
                .addTab(getStringRes(R.string.older_device_list), TAGS[1])
                .addTab(getStringRes(R.string.older_alarm_msg), TAGS[2]);
        // false jumps straight to the page with no scroll animation.
        bottomTabBar.setOnTabChangeListener((position, tag) -> mViewPager.setCurrentItem(position, false));
        bottomTabBar.select(0);
    }

    /**
     * tag should be one of TAGS so it matches a tab added in initView.
     */
    public void switchBottomTab(String tag) {
        bottomTabBar.select(tag);
    }
}
