/*
 * Butter Knife binder for CompanyPermissionActivity. The constructor looks up each view under the
 * given root, stores it in the activity's fields, and routes clicks on three views to moveToAdd,
 * which tells them apart by id. unbind clears those fields and detaches the click listeners. It
 * may be called only once, since a second call throws.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class CompanyPermissionActivity_ViewBinding implements Unbinder {
  private CompanyPermissionActivity target;

  /**
   * Clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131299870;

  private View view2131298390;

  private View view2131299246;

  @UiThread
  public CompanyPermissionActivity_ViewBinding(CompanyPermissionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPermissionActivity_ViewBinding(final CompanyPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the quoted
    // description goes into the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // This view both fills a field and receives clicks, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    view2131299870 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the next main-loop pass, so one tap opens one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_month_card, "field 'tvMonthCard'", TextView.class);
    target.tvYearCard = Utils.findRequiredViewAsType(source, R.id.tv_year_card, "field 'tvYearCard'", TextView.class);
    target.tvLifeCard = Utils.findRequiredViewAsType(source, R.id.tv_life_card, "field 'tvLifeCard'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    // Bound only for its clicks, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'moveToAdd'");
    view2131298390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_tree, "method 'moveToAdd'");
    view2131299246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPermissionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCompanyValue = null;
    target.tvName = null;
    target.tvMonthCard = null;
    target.tvYearCard = null;
    target.tvLifeCard = null;
    target.tvTotal = null;
    target.tvExpand = null;
    target.ll_mouth = null;
    target.ll_year = null;
    target.ll_life = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131299870.setOnClickListener(null);
    view2131299870 = null;
    view2131298390.setOnClickListener(null);
    view2131298390 = null;
    view2131299246.setOnClickListener(null);
    view2131299246 = null;
  }
}
