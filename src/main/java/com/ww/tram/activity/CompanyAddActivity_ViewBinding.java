/*
 * Connects CompanyAddActivity's views with ButterKnife. It looks up each required view by id,
 * casts it, and stores it in the activity's fields. Five clickable views get a
 * DebouncingOnClickListener that forwards the tap to moveToAdd. Those five views are also kept
 * here, so unbind can remove their listeners after it nulls the activity's fields.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.ClearEditText;

public class CompanyAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees null here and throws.
   */
  private CompanyAddActivity target;

  /**
   * These references exist only so unbind can detach the click listeners from the same view
   * instances.
   */
  private View tvCompanyValueView;
  private View tvDevValueView;
  private View tvCardValueView;
  private View tvScanView;
  private View tvSaveView;

  @UiThread
  public CompanyAddActivity_ViewBinding(CompanyAddActivity target) {
    // Uses the window's decor view as the root when searching for views, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddActivity_ViewBinding(final CompanyAddActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
    target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
    tvCompanyValueView = view;
    // DebouncingOnClickListener drops clicks that follow another one too closely, which keeps a
    // double tap from calling moveToAdd twice.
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
    view = Utils.findRequiredView(source, R.id.tv_dev_value, "field 'tvDevValue' and method 'moveToAdd'");
    target.tvDevValue = Utils.castView(view, R.id.tv_dev_value, "field 'tvDevValue'", TextView.class);
    tvDevValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_value, "field 'tvCardValue' and method 'moveToAdd'");
    target.tvCardValue = Utils.castView(view, R.id.tv_card_value, "field 'tvCardValue'", TextView.class);
    tvCardValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    target.et_dev_number = Utils.findRequiredViewAsType(source, R.id.et_dev_number, "field 'et_dev_number'", ClearEditText.class);
    target.rlCountYear = Utils.findRequiredViewAsType(source, R.id.rl_count_year, "field 'rlCountYear'", RelativeLayout.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    // No field is assigned for the scan and save views; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'moveToAdd'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
    tvSaveView = view;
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
    CompanyAddActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the views after unbinding.
    target.mToolbar = null;
    target.tvCompanyName = null;
    target.tvCompanyValue = null;
    target.tvName = null;
    target.tvMonthCard = null;
    target.tvYearCard = null;
    target.tvLifeCard = null;
    target.tvDevValue = null;
    target.tvCardValue = null;
    target.et_dev_number = null;
    target.rlCountYear = null;
    target.etYear = null;
    target.ll_mouth = null;
    target.ll_year = null;
    target.ll_life = null;

    // Listeners are removed before the stored views are released, so later taps no longer reach
    // the activity.
    tvCompanyValueView.setOnClickListener(null);
    tvCompanyValueView = null;
    tvDevValueView.setOnClickListener(null);
    tvDevValueView = null;
    tvCardValueView.setOnClickListener(null);
    tvCardValueView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
