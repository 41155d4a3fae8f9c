/*
 * Declares the binding for R.layout.activity_main_tram. It exposes the container and jump views,
 * holds the bindable MainActivity variable for a subclass to set, and offers static factories that
 * either inflate that layout or bind a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work.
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
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.MainActivity;

public abstract class ActivityMainTramBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView jump;

    // variables
    @Bindable
    protected MainActivity mActivity;

    /**
     * localFieldCount tells the base class how many observable slots a subclass may register; the
     * subclass has already found both views before this runs.
     */
    protected ActivityMainTramBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , TextView jump
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.jump = jump;
    }

    /**
     * Implemented by the subclass, which stores the activity and requests a rebind; getActivity
     * just returns the stored field.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    @Nullable
    public MainActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityMainTramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainTramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned unattached.
        return (ActivityMainTramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tram, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainTramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainTramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from one.
        return (ActivityMainTramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tram, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainTramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainTramBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_main_tram without inflating again.
        return (ActivityMainTramBinding)bind(bindingComponent, view, R.layout.activity_main_tram);
    }
}
