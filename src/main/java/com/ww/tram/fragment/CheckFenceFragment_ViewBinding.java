/*
 * Connects CheckFenceFragment to its layout: the constructor finds each required view by id and
 * stores it in the fragment's fields. The quit, delete, left and right buttons each get a
 * debouncing click listener that forwards the clicked view to handleEvent, which tells them apart
 * by id. unbind reverses all of this, and it may run only once.
 */
package com.ww.tram.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ww.tram.R;

public class CheckFenceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private CheckFenceFragment target;

  /**
   * The button views are kept so unbind can remove the listeners it attached.
   */
  private View quitBtnView;

  private View deleteBtnView;

  private View fenceLeftBtnView;

  private View fenceRightBtnView;

  public CheckFenceFragment_ViewBinding(final CheckFenceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The
    // message names the field that could not be bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.pagerMarkerTv = Utils.findRequiredViewAsType(source, R.id.pager_marker_tv, "field 'pagerMarkerTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'subTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.radiusTv = Utils.findRequiredViewAsType(source, R.id.radius_tv, "field 'radiusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quit_btn, "method 'handleEvent'");
    quitBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so one tap cannot
    // run handleEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'handleEvent'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fence_left_btn, "method 'handleEvent'");
    fenceLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fence_right_btn, "method 'handleEvent'");
    fenceRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckFenceFragment target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.pagerMarkerTv = null;
    target.titleTv = null;
    target.subTv = null;
    target.messageTv = null;
    target.radiusTv = null;

    // Detaching each listener stops the anonymous classes from keeping the fragment reachable
    // through its views.
    quitBtnView.setOnClickListener(null);
    quitBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    fenceLeftBtnView.setOnClickListener(null);
    fenceLeftBtnView = null;
    fenceRightBtnView.setOnClickListener(null);
    fenceRightBtnView = null;
  }
}
