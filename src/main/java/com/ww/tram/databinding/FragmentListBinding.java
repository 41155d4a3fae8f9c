/*
 * Base type for the list screen's layout binding. It exposes the layout's id-bearing views as
 * final fields and holds two bindable variables, a ListFragment and its Data, which the concrete
 * implementation pushes into the views. Callers get an instance from one of the static inflate or
 * bind methods, each of which resolves to the fragment_list layout. They then assign the variables
 * through setFragment and setMData, whose implementation marks dirty state and schedules a rebind.
 */
package com.ww.tram.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.tram.R;
import com.ww.tram.newworkerspace.main.ListFragment;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton offline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgDay;

  @NonNull
  public final EditText search;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The implementation reads this only when a click arrives, so it may stay null until setFragment
   * runs; clicks before that are dropped.
   */
  @Bindable
  protected ListFragment mFragment;

  /**
   * Supplies the subtitle texts and the switch-customer visibility; a null value leaves those
   * texts empty and hides that view.
   */
  @Bindable
  protected ListFragment.Data mMData;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will watch; the
   * view arguments are stored as given.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton offline, RecyclerView recyclerView, RadioGroup rg, RadioGroup rgDay,
      EditText search, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offline = offline;
    this.recyclerView = recyclerView;
    this.rg = rg;
    this.rgDay = rgDay;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setFragment(@Nullable ListFragment Fragment);

  @Nullable
  public ListFragment getFragment() {
    return mFragment;
  }

  public abstract void setMData(@Nullable ListFragment.Data MData);

  @Nullable
  public ListFragment.Data getMData() {
    return mMData;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters for the new views.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from fragment_list, because that
   * layout id is passed along for the lookup.
   */
  @NonNull
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
