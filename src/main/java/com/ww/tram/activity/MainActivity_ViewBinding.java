/*
 * Binds the bottom tab bar and view pager of a MainActivity to views found under a root view, and
 * clears them again on unbind. Each lookup requires the view to exist with the given type, so a
 * layout without one fails when the binding is built.
 */
package com.ww.tram.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.BottomTabBar;
import com.ww.tram.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottomTabBar, "field 'bottomTabBar'", BottomTabBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottomTabBar = null;
        target.mViewPager = null;
    }
}
