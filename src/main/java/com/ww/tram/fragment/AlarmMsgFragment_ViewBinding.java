/*
 * Binds AlarmMsgFragment's views from the inflated layout by id and routes clicks on filter_tv to
 * handleFilter through a debouncing listener. unbind sets those fields back to null and detaches
 * the click listener.
 */
package com.ww.tram.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.ClearEditText;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AlarmMsgFragment_ViewBinding implements Unbinder {
  private AlarmMsgFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View filterTvView;

  public AlarmMsgFragment_ViewBinding(final AlarmMsgFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming the field or method in the message.
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLl'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.filter_et, "field 'searchEt'", ClearEditText.class);
    target.toolbar_left_rl = Utils.findRequiredView(source, R.id.toolbar_left_rl, "field 'toolbar_left_rl'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'handleFilter'");
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleFilter();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmMsgFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLl = null;
    target.searchEt = null;
    target.toolbar_left_rl = null;
    target.mRecyclerView = null;

    filterTvView.setOnClickListener(null);
    filterTvView = null;
  }
}
