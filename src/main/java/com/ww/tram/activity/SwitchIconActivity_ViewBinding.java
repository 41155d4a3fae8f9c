/*
 * Assigns SwitchIconActivity's toolbar and list view from the inflated layout and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A missing id or a wrong view type makes the lookup throw. A second unbind throws
 * IllegalStateException.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class SwitchIconActivity_ViewBinding implements Unbinder {
  private SwitchIconActivity target;

  @UiThread
  public SwitchIconActivity_ViewBinding(SwitchIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchIconActivity_ViewBinding(SwitchIconActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind fail fast instead of writing to the activity.
    SwitchIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
