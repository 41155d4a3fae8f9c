/*
 * Declares the typed binding for the activity_account_security layout. It exposes no view fields
 * and carries two bindable variables: the AccountSecurityActivity and its nested Data object. The
 * setters for both are abstract and left to a subclass, while the getters return whatever was last
 * stored in the protected fields. Forms of the inflate and bind factories without a component
 * argument pass DataBindingUtil's default component to the deprecated forms that name the layout
 * resource.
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

import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.AccountSecurityActivity;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  /**
   * Both variables are protected so the implementing subclass can assign them in its setters; this
   * class never sets either one.
   */
  @Bindable
  protected AccountSecurityActivity mActivity;
  @Bindable
  protected AccountSecurityActivity.Data mMData;

  /**
   * Passes the local field count straight through. This class keeps no views of its own, so
   * nothing else is stored.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable AccountSecurityActivity activity);

  @Nullable
  public AccountSecurityActivity getActivity() {
    return mActivity;
  }

  public abstract void setMData(@Nullable AccountSecurityActivity.Data Data);

  @Nullable
  public AccountSecurityActivity.Data getMData() {
    return mMData;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToParent, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ((ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security));
  }
}
