/*
 * Declares the settings screen's binding type. It holds the switchBtn view and two bindable
 * variables, leaves their setters to a subclass, and creates instances from the
 * activity_setting_tram layout, either by inflating it or by binding a view that already exists.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ww.tram.R;
import com.ww.tram.newworkerspace.mine.SettingActivity;
import com.ww.tram.widget.SwitchButton;

public abstract class ActivitySettingTramBinding extends ViewDataBinding {
  public final SwitchButton switchBtn;

  @Bindable
  protected SettingActivity mActivity;

  @Bindable
  protected SettingActivity.Data mMData;

  /**
   * _localFieldCount goes to the base class, which uses it to size its observable slots.
   */
  protected ActivitySettingTramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchBtn = switchBtn;
  }

  public abstract void setActivity(SettingActivity activity);

  public SettingActivity getActivity() {
    return mActivity;
  }

  public abstract void setMData(SettingActivity.Data MData);

  public SettingActivity.Data getMData() {
    return mMData;
  }

  public static ActivitySettingTramBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTramBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySettingTramBinding)ViewDataBinding.<ActivitySettingTramBinding>inflateInternal(inflater, R.layout.activity_setting_tram, root, attachToRoot, component);
  }

  public static ActivitySettingTramBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTramBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return (ActivitySettingTramBinding)ViewDataBinding.<ActivitySettingTramBinding>inflateInternal(inflater, R.layout.activity_setting_tram, null, false, component);
  }

  public static ActivitySettingTramBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTramBinding bind(View view, Object component) {
    // Binds a view already inflated from activity_setting_tram instead of inflating a new one.
    return (ActivitySettingTramBinding)bind(component, view, R.layout.activity_setting_tram);
  }
}
