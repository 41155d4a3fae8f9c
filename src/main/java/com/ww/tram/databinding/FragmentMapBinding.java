/*
 * Base binding for the map screen's layout. It holds references to the layout's id-bearing views,
 * such as the map view, several text labels, three buttons, a previous/next pair of image buttons
 * and an info container, plus the bindable MapFragment and its Data. Instances come from the
 * static inflate and bind methods, each tied to fragment_map. The variables are supplied
 * afterwards through the abstract setters.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.MapFragment;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView acc;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView dName;

  @NonNull
  public final TextView electric;

  @NonNull
  public final TextView gps;

  @NonNull
  public final Button jiejing;

  @NonNull
  public final ImageButton lastBtn;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final Button lk;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button wxdt;

  /**
   * Bindable fragment variable, exposed by getFragment; it stays null until setFragment assigns
   * it.
   */
  @Bindable
  protected MapFragment mFragment;

  /**
   * Bindable data variable, exposed by getMData; null until setMData assigns it.
   */
  @Bindable
  protected MapFragment.Data mMData;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches; every
   * view argument is stored as given, so arguments passed in the wrong order would put views into
   * the wrong fields.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acc, TextView address, TextView dName, TextView electric, TextView gps,
      Button jiejing, ImageButton lastBtn, LinearLayout layoutInfo, Button lk, MapView mapView,
      ImageView navigation, ImageButton nextBtn, TextView status, Button wxdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acc = acc;
    this.address = address;
    this.dName = dName;
    this.electric = electric;
    this.gps = gps;
    this.jiejing = jiejing;
    this.lastBtn = lastBtn;
    this.layoutInfo = layoutInfo;
    this.lk = lk;
    this.mapView = mapView;
    this.navigation = navigation;
    this.nextBtn = nextBtn;
    this.status = status;
    this.wxdt = wxdt;
  }

  public abstract void setFragment(@Nullable MapFragment Fragment);

  @Nullable
  public MapFragment getFragment() {
    return mFragment;
  }

  public abstract void setMData(@Nullable MapFragment.Data MData);

  @Nullable
  public MapFragment.Data getMData() {
    return mMData;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters for the inflated views.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless variant below, with fragment_map as the
   * fixed layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from fragment_map, because that
   * layout id is passed along for the lookup.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass returning a binding created for fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
