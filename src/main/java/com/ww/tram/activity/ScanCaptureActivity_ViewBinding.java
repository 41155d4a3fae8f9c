/*
 * Connects ScanCaptureActivity's toolbar field to the view with that id, and clears it again on
 * unbind. A second unbind throws.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class ScanCaptureActivity_ViewBinding implements Unbinder {
  private ScanCaptureActivity target;

  @UiThread
  public ScanCaptureActivity_ViewBinding(ScanCaptureActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCaptureActivity_ViewBinding(ScanCaptureActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCaptureActivity target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind fails fast instead of
    // doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
