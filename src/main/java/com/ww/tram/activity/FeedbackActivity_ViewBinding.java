/*
 * Butter Knife binder for FeedbackActivity. It stores the toolbar and three ClearEditText inputs
 * in the activity's fields and routes debounced clicks on the confirm button to confirmClick.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.ww.tram.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.ClearEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131297663;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the decor view, so the content view has to be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", ClearEditText.class);
    target.mContactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'mContactPerson'", ClearEditText.class);
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", ClearEditText.class);
    // The button is bound only for its click and has no field; the reference is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirmClick'");
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a double unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContactPhone = null;
    target.mContactPerson = null;
    target.mFeedbackContent = null;

    // Detaching the listener releases the activity reference the click callback captured.
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
  }
}
