/*
 * Wires the share dialog's layout to ShareLocationTimeDialog. It looks up the three time options,
 * the two share buttons, the link button and the cancel button in the inflated view. It stores the
 * five TextViews into the dialog's fields and routes all seven clicks to handleEvent. The view
 * references it keeps let unbind detach those listeners later. It runs through ButterKnife.bind,
 * so the dialog's fields are usable only after that call.
 */
package com.ww.tram.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class ShareLocationTimeDialog_ViewBinding implements Unbinder {
  private ShareLocationTimeDialog target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener; the cancel and
   * link buttons are held only here, not on the dialog.
   */
  private View view2131230813;

  private View view2131230814;

  private View view2131230815;

  private View view2131230823;

  private View view2131230824;

  private View view2131230806;

  private View view2131230822;

  public ShareLocationTimeDialog_ViewBinding(ShareLocationTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.time1_tv, "field 'time1Tv' and method 'handleEvent'");
    target.time1Tv = Utils.castView(view, R.id.time1_tv, "field 'time1Tv'", TextView.class);
    view2131230813 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has moved past the current one, so a quick double tap runs handleEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time2_tv, "field 'time2Tv' and method 'handleEvent'");
    target.time2Tv = Utils.castView(view, R.id.time2_tv, "field 'time2Tv'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time3_tv, "field 'time3Tv' and method 'handleEvent'");
    target.time3Tv = Utils.castView(view, R.id.time3_tv, "field 'time3Tv'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_tv, "field 'shareWxTv' and method 'handleEvent'");
    target.shareWxTv = Utils.castView(view, R.id.share_wx_tv, "field 'shareWxTv'", TextView.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQQTv' and method 'handleEvent'");
    target.shareQQTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQQTv'", TextView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    // The cancel and link buttons have no dialog field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.cancle_btn, "method 'handleEvent'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_line_tv, "method 'handleEvent'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareLocationTimeDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's TextView fields are null and none of the seven views calls
    // handleEvent any more.
    target.time1Tv = null;
    target.time2Tv = null;
    target.time3Tv = null;
    target.shareWxTv = null;
    target.shareQQTv = null;

    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
