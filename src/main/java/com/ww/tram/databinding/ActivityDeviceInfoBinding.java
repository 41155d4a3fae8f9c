/*
 * Declares the binding for the activity_device_info layout. Fifteen views, namely thirteen
 * TextViews, one LinearLayout and one ImageView, are exposed as public final fields, alongside two
 * bindable variables: the DeviceInfoActivity and its Data holder. The constructor receives views
 * that a subclass has already found and stores them. The static inflate and bind methods hand the
 * activity_device_info layout id to ViewDataBinding, which builds the concrete binding. The
 * setters for both variables are abstract and supplied by that subclass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.tram.newworkerspace.main.DeviceInfoActivity;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView accStatus;

    @NonNull
    public final TextView activateTime;

    @NonNull
    public final TextView deviceMobile;

    @NonNull
    public final TextView imei;

    @NonNull
    public final TextView latlng;

    @NonNull
    public final LinearLayout layoutAcc;

    @NonNull
    public final TextView licenseNumber;

    @NonNull
    public final TextView loctionTime;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView platformEndtime;

    @NonNull
    public final ImageView simArrow;

    @NonNull
    public final TextView speed;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView typeName;

    @NonNull
    public final TextView updateTime;

    /**
     * The getters return whatever the subclass setters stored, and each returns null until its
     * setter runs.
     */
    @Bindable
    protected DeviceInfoActivity mActivity;

    @Bindable
    protected DeviceInfoActivity.Data mMData;

    /**
     * The view parameters arrive in a fixed order, and a subclass must follow that order when
     * calling this constructor; each view is stored once and never replaced.
     */
    protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView accStatus, TextView activateTime, TextView deviceMobile, TextView imei,
        TextView latlng, LinearLayout layoutAcc, TextView licenseNumber, TextView loctionTime,
        TextView name, TextView platformEndtime, ImageView simArrow, TextView speed, TextView status,
        TextView typeName, TextView updateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accStatus = accStatus;
        this.activateTime = activateTime;
        this.deviceMobile = deviceMobile;
        this.imei = imei;
        this.latlng = latlng;
        this.layoutAcc = layoutAcc;
        this.licenseNumber = licenseNumber;
        this.loctionTime = loctionTime;
        this.name = name;
        this.platformEndtime = platformEndtime;
        this.simArrow = simArrow;
        this.speed = speed;
        this.status = status;
        this.typeName = typeName;
        this.updateTime = updateTime;
    }

    public abstract void setActivity(@Nullable DeviceInfoActivity Activity);

    @Nullable
    public DeviceInfoActivity getActivity() {
        return mActivity;
    }

    public abstract void setMData(@Nullable DeviceInfoActivity.Data MData);

    @Nullable
    public DeviceInfoActivity.Data getMData() {
        return mMData;
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true it also
     * receives the inflated view; the binding component is DataBindingUtil's default.
     */
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the explicit binding component unchanged to inflateInternal, together with the layout
     * id.
     */
    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(
                inflater,
                com.ww.tram.R.layout.activity_device_info,
                root,
                attachToRoot,
                _bindingComponent);
    }

    /**
     * No parent is given, so the result matches calling with a null root and attachToRoot false.
     */
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(
                inflater,
                com.ww.tram.R.layout.activity_device_info,
                null,
                false,
                _bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_device_info; the result is cast to this type, so
     * the view must come from that layout.
     */
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ActivityDeviceInfoBinding)bind(_bindingComponent, view, com.ww.tram.R.layout.activity_device_info);
    }
}
