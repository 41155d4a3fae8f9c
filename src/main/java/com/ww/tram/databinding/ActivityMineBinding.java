/*
 * Declares the binding for R.layout.activity_mine. It exposes the mineToolbar and name views and
 * two bindable variables, a MineActivity and its Data, whose setters a subclass implements. The
 * static overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which inflate or bind activity_mine and cast the result to this type.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ww.baselibrary.base.widget.MineToolBar;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.MineActivity;

public abstract class ActivityMineBinding extends ViewDataBinding {
    @NonNull
    public final MineToolBar mineToolbar;
    @NonNull
    public final TextView name;

    // variables
    @Bindable
    protected MineActivity mActivity;
    @Bindable
    protected MineActivity.Data mMData;

    /**
     * The subclass finds both views before this runs; localFieldCount sets how many observable
     * slots it may register.
     */
    protected ActivityMineBinding(Object bindingComponent, View root, int localFieldCount
        , MineToolBar mineToolbar
        , TextView name
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mineToolbar = mineToolbar;
        this.name = name;
    }

    /**
     * Both setters are left to the subclass, which marks the binding dirty; the getters below only
     * return the stored fields and may return null.
     */
    public abstract void setActivity(@Nullable MineActivity activity);

    public abstract void setMData(@Nullable MineActivity.Data MData);

    @Nullable
    public MineActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public MineActivity.Data getMData() {
        return mMData;
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned unattached.
        return (ActivityMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_mine without inflating it again.
        return (ActivityMineBinding)bind(bindingComponent, view, R.layout.activity_mine);
    }
}
