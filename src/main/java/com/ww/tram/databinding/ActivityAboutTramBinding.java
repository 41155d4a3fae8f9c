/*
 * Declares the typed binding for the activity_about_tram layout. It exposes five views of that
 * layout as final fields, holds the bound AboutActivity as its only variable, and offers static
 * factories that either inflate the layout or attach to an existing view. The concrete subclass
 * supplies setActivity and does the actual binding; this abstract type only stores what its
 * constructor receives. Each factory without a component argument forwards DataBindingUtil's
 * default component to the deprecated form that takes one.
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
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.AboutActivity;

public abstract class ActivityAboutTramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutIv;
  @NonNull
  public final TextView announceContentTv;
  @NonNull
  public final TextView announceTv;
  @NonNull
  public final TextView appNameTv;
  @NonNull
  public final TextView appVersionTv;
  @Bindable
  protected AboutActivity mActivity;

  /**
   * Only assigns the views; the local field count goes to the base constructor, and the subclass
   * passes 0 because no observable fields are bound.
   */
  protected ActivityAboutTramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutIv, TextView announceContentTv, TextView announceTv, TextView appNameTv,
      TextView appVersionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutIv = aboutIv;
    this.announceContentTv = announceContentTv;
    this.announceTv = announceTv;
    this.appNameTv = appNameTv;
    this.appVersionTv = appVersionTv;
  }

  public abstract void setActivity(@Nullable AboutActivity activity);

  @Nullable
  public AboutActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAboutTramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutTramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_about_tram into root and attaches it there when
    // attachToParent is true.
    return ViewDataBinding.<ActivityAboutTramBinding>inflateInternal(inflater, R.layout.activity_about_tram, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAboutTramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutTramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutTramBinding>inflateInternal(inflater, R.layout.activity_about_tram, null, false, component);
  }

  public static ActivityAboutTramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutTramBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ActivityAboutTramBinding)bind(component, view, R.layout.activity_about_tram));
  }
}
