/*
 * Declares the binding for the activity_panorama_baidu layout. It keeps the PanoramaView found in
 * the inflated layout and holds PanoramaActivityMain and its Data as bindable variables. Its
 * static inflate and bind factories all pass that layout id to the library's inflateInternal or
 * bind and cast the result to this type. Concrete subclasses supply the two setters.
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

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.PanoramaActivityMain;

public abstract class ActivityPanoramaBaiduBinding extends ViewDataBinding {
    @Bindable
    protected PanoramaActivityMain.Data mMData;
    @Bindable
    protected PanoramaActivityMain mActivity;

    /**
     * Set once in the constructor from the view the subclass resolves, so callers reach the
     * panorama widget without a lookup.
     */
    public final PanoramaView panorama;

    protected ActivityPanoramaBaiduBinding(Object _bindingComponent, View _root, int _localFieldCount
, PanoramaView panorama
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panorama = panorama;
    }
    public abstract void setMData(@Nullable PanoramaActivityMain.Data mData);

    @Nullable
    public PanoramaActivityMain.Data getMData() {
        return mMData;
    }
    public abstract void setActivity(@Nullable PanoramaActivityMain Activity);

    @Nullable
    public PanoramaActivityMain getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityPanoramaBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil; the inflated view is not
        // attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPanoramaBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPanoramaBaiduBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_panorama_baidu, null, false, bindingComponent);
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    public static ActivityPanoramaBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }
    @NonNull
    @Deprecated
    public static ActivityPanoramaBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPanoramaBaiduBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_panorama_baidu, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static ActivityPanoramaBaiduBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPanoramaBaiduBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPanoramaBaiduBinding)bind(bindingComponent, view, R.layout.activity_panorama_baidu);
    }
}
