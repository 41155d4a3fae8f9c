/*
 * Declares the binding for the activity_device_change layout: it exposes the layout's FrameLayout
 * as container and holds a DeviceChangeActivity variable whose setter a subclass supplies. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which creates the
 * concrete binding. The overloads without a component use DataBindingUtil's default component.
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
import android.widget.FrameLayout;

import com.ww.tram.newworkerspace.main.DeviceChangeActivity;

public abstract class ActivityDeviceChangeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @Bindable
    protected DeviceChangeActivity mActivity;

    /**
     * container is final and set only here, so it names the same view for the whole life of the
     * binding.
     */
    protected ActivityDeviceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setActivity(@Nullable DeviceChangeActivity Activity);

    @Nullable
    public DeviceChangeActivity getActivity() {
        return mActivity;
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true it also
     * receives the inflated view.
     */
    @NonNull
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDeviceChangeBinding>inflateInternal(
                inflater,
                com.ww.tram.R.layout.activity_device_change,
                root,
                attachToRoot,
                _bindingComponent);
    }

    /**
     * Inflates with no parent and no attaching, the same as passing a null root and attachToRoot
     * false.
     */
    @NonNull
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDeviceChangeBinding>inflateInternal(
                inflater,
                com.ww.tram.R.layout.activity_device_change,
                null,
                false,
                _bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_device_change; the result is cast to this type,
     * so the view must come from that layout.
     */
    @NonNull
    public static ActivityDeviceChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ActivityDeviceChangeBinding)bind(_bindingComponent, view, com.ww.tram.R.layout.activity_device_change);
    }
}
