/*
 * Binds a HomeFragment's header and two summary panels from a root view. Each view is looked up as
 * required, cast to its declared type, stored in the fragment's public field and given a debounced
 * click listener that calls divOnClick. The views are also kept here so that unbind can detach the
 * listeners and clear the fragment's fields. unbind may run only once.
 */
package com.ww.tram.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeHeaderView;
  private View llDevSumView;
  private View llOnlineSumView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, if the id is missing, so the layout
    // must contain all three ids.
    view = Utils.findRequiredView(source, R.id.home_header, "field 'home_header' and method 'divOnClick'");
    target.home_header = Utils.castView(view, R.id.home_header, "field 'home_header'", RelativeLayout.class);
    homeHeaderView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.divOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dev_sum, "field 'll_dev_sum' and method 'divOnClick'");
    target.ll_dev_sum = Utils.castView(view, R.id.ll_dev_sum, "field 'll_dev_sum'", LinearLayout.class);
    llDevSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.divOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_sum, "field 'll_online_sum' and method 'divOnClick'");
    target.ll_online_sum = Utils.castView(view, R.id.ll_online_sum, "field 'll_online_sum'", LinearLayout.class);
    llOnlineSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.divOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing the target first makes any second call throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_header = null;
    target.ll_dev_sum = null;
    target.ll_online_sum = null;

    // Removing the listeners drops their references back to the fragment.
    homeHeaderView.setOnClickListener(null);
    homeHeaderView = null;
    llDevSumView.setOnClickListener(null);
    llDevSumView = null;
    llOnlineSumView.setOnClickListener(null);
    llOnlineSumView = null;
  }
}
