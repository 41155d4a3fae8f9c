/*
 * Base type for the binding of R.layout.activity_home. It holds the views other code reaches
 * directly (alarm, container, mineToolbar, tabsLayout) and two bindable variables, while a
 * concrete subclass supplies the setters and all binding work. The static inflate and bind methods
 * create or attach a binding for that layout and cast the result to this type.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ww.baselibrary.base.widget.MineToolBar;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView alarm;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MineToolBar mineToolbar;
    @NonNull
    public final TabLayout tabsLayout;
    /**
     * Changed only through the abstract setters, and the getters below return whatever was last
     * set, which is null until then.
     */
    @Bindable
    protected HomeActivity.Data mMData;
    @Bindable
    protected HomeActivity mActivity;

    /**
     * _localFieldCount is how many observable fields the subclass can watch;
     * ActivityHomeBindingImpl passes 1.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alarm
        , FrameLayout container
        , MineToolBar mineToolbar
        , TabLayout tabsLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarm = alarm;
        this.container = container;
        this.mineToolbar = mineToolbar;
        this.tabsLayout = tabsLayout;
    }

    public abstract void setMData(@Nullable HomeActivity.Data MData);
    @Nullable
    public HomeActivity.Data getMData() {
        return mMData;
    }

    public abstract void setActivity(@Nullable HomeActivity Activity);
    @Nullable
    public HomeActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new view is not added to root, and root only supplies layout
        // parameters.
        return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
