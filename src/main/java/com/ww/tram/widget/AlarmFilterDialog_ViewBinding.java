/*
 * Connects AlarmFilterDialog's recycler field and its reset and confirm buttons to the views under
 * a given root, and undoes that on unbind. Both buttons call handleEvent through debouncing
 * listeners, and handleEvent tells them apart by view id.
 */
package com.ww.tram.widget;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class AlarmFilterDialog_ViewBinding implements Unbinder {
  private AlarmFilterDialog target;

  private View view2131299195;

  private View view2131299557;

  @UiThread
  public AlarmFilterDialog_ViewBinding(AlarmFilterDialog target) {
    // Searches the dialog window's decor view, so the views are found only once the content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmFilterDialog_ViewBinding(final AlarmFilterDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'handleEvent'");
    view2131299195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'handleEvent'");
    view2131299557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmFilterDialog target = this.target;
    // A second unbind throws instead of silently passing. Clearing the field and both listeners
    // leaves this binding holding no reference to the dialog or its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131299195.setOnClickListener(null);
    view2131299195 = null;
    view2131299557.setOnClickListener(null);
    view2131299557 = null;
  }
}
