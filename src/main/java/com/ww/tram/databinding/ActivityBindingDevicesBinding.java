/*
 * Declares the binding type for the bind-devices layout. It exposes the delete ImageView, the
 * input EditText and the lable TextView, holds the bindable Data and BindDevicesActivity
 * variables, and offers static factories that inflate activity_binding_devices or bind an existing
 * view. The setters are abstract so that the subclass can record a dirty bit and request a rebind,
 * and the getters return the stored fields.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.BindDevicesActivity;

public abstract class ActivityBindingDevicesBinding extends ViewDataBinding {
    public final ImageView delete;
    public final EditText input;
    public final TextView lable;
    /**
     * Replaced through setMData. executeBindings reads its deviceId field to fill input, and
     * typing in input writes back into that field.
     */
    @Bindable
    protected BindDevicesActivity.Data mMData;
    /**
     * Target of the click callbacks for delete and for the text view under input. It is read only
     * when a click happens.
     */
    @Bindable
    protected BindDevicesActivity mActivity;

    protected ActivityBindingDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView delete, EditText input, TextView lable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.input = input;
        this.lable = lable;
    }
        public abstract void setMData(BindDevicesActivity.Data MData);
        public BindDevicesActivity.Data getMData() {
            return mMData;
        }
        public abstract void setActivity(BindDevicesActivity bindDevicesActivity);
        public BindDevicesActivity getActivity() {
            return mActivity;
        }

    public static ActivityBindingDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingDevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The default-component overloads delegate here, and inflateInternal inflates the layout
        // and returns its binding cast to this type.
        return ViewDataBinding.<ActivityBindingDevicesBinding>inflateInternal(inflater, R.layout.activity_binding_devices, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindingDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingDevicesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root detached.
        return ViewDataBinding.<ActivityBindingDevicesBinding>inflateInternal(inflater, R.layout.activity_binding_devices, null, false, bindingComponent);
    }
    public static ActivityBindingDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingDevicesBinding bind(View view, Object bindingComponent) {
        // The layout id is passed so the view is bound as activity_binding_devices.
        return (ActivityBindingDevicesBinding)bind(bindingComponent, view, R.layout.activity_binding_devices);
    }
}
