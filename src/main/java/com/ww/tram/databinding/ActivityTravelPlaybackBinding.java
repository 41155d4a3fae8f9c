/*
 * Declares the travel playback screen's binding type. It exposes fourteen views of the
 * activity_travel_playback layout, among them a map view, a seek bar and an operate button, plus
 * two bindable variables whose setters a subclass must supply. Static inflate and bind methods
 * create an instance from the layout or from a view that already exists.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.TravelPlaybackActivity;

public abstract class ActivityTravelPlaybackBinding extends ViewDataBinding {
  public final TextView date;

  public final TextView dateStr;

  public final LinearLayout layoutDl;

  public final LinearLayout layoutInfo;

  public final LinearLayout layoutKsh;

  public final LinearLayout layoutPjsd;

  public final MapView mapView;

  public final TextView name;

  public final ImageView operateBtn;

  public final SeekBar seekbar;

  public final TextView speed;

  public final TextView speedAvg;

  public final TextView totalMileage;

  public final Button wxdt;

  @Bindable
  protected TravelPlaybackActivity mActivity;

  @Bindable
  protected TravelPlaybackActivity.Data mMData;

  /**
   * Each view arrives already cast by the subclass and is kept in a final field, so callers reach
   * it without a lookup. _localFieldCount goes to the base class to size its observable slots.
   */
  protected ActivityTravelPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView dateStr, LinearLayout layoutDl,
      LinearLayout layoutInfo, LinearLayout layoutKsh, LinearLayout layoutPjsd, MapView mapView,
      TextView name, ImageView operateBtn, SeekBar seekbar, TextView speed, TextView speedAvg,
      TextView totalMileage, Button wxdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateStr = dateStr;
    this.layoutDl = layoutDl;
    this.layoutInfo = layoutInfo;
    this.layoutKsh = layoutKsh;
    this.layoutPjsd = layoutPjsd;
    this.mapView = mapView;
    this.name = name;
    this.operateBtn = operateBtn;
    this.seekbar = seekbar;
    this.speed = speed;
    this.speedAvg = speedAvg;
    this.totalMileage = totalMileage;
    this.wxdt = wxdt;
  }

  /**
   * Left abstract so the subclass decides whether setting the activity marks any views dirty.
   */
  public abstract void setActivity(TravelPlaybackActivity activity);

  public TravelPlaybackActivity getActivity() {
    return mActivity;
  }

  /**
   * Abstract for the same reason; the getter below only returns the stored value.
   */
  public abstract void setMData(TravelPlaybackActivity.Data MData);

  public TravelPlaybackActivity.Data getMData() {
    return mMData;
  }

  public static ActivityTravelPlaybackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot go on to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelPlaybackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityTravelPlaybackBinding)ViewDataBinding.<ActivityTravelPlaybackBinding>inflateInternal(inflater, R.layout.activity_travel_playback, root, attachToRoot, component);
  }

  public static ActivityTravelPlaybackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelPlaybackBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return (ActivityTravelPlaybackBinding)ViewDataBinding.<ActivityTravelPlaybackBinding>inflateInternal(inflater, R.layout.activity_travel_playback, null, false, component);
  }

  public static ActivityTravelPlaybackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelPlaybackBinding bind(View view, Object component) {
    // Binds a view already inflated from activity_travel_playback instead of inflating a new one.
    return (ActivityTravelPlaybackBinding)bind(component, view, R.layout.activity_travel_playback);
  }
}
