/*
 * Fills SplashActivity's four label fields from the inflated layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it must be called
 * after setContentView. Each lookup fails with an exception if the id is missing or the view has a
 * different type. unbind may be called once; a second call throws IllegalStateException.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.TextViewSpace;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view contains the content set by setContentView, so every id below can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.chinaAppNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_zh_tv, "field 'chinaAppNameTv'", TextViewSpace.class);
    target.chinaAppTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_zh_tv, "field 'chinaAppTipsTv'", TextViewSpace.class);
    target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
    target.appTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_tv, "field 'appTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a repeated call hits the
    // IllegalStateException check instead of touching the activity again.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chinaAppNameTv = null;
    target.chinaAppTipsTv = null;
    target.appNameTv = null;
    target.appTipsTv = null;
  }
}
