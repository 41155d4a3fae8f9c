/*
 * Binds the company-login layout's widgets to fields on a CompanyLoginFragment and routes taps on
 * three views to that fragment's methods, then undoes all of it in unbind. The constructor must
 * receive the inflated root view. It looks up each id under that root, stores the typed widgets on
 * the fragment, and keeps the three clickable views in its own fields. unbind later uses those
 * fields to detach the listeners. After one unbind the instance is spent, and a second call
 * throws.
 */
package com.ww.tram.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;
import com.ww.tram.widget.InputEditText;

public class CompanyLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses a null value here to
   * detect a repeated call.
   */
  private CompanyLoginFragment target;

  private View loginBtnView;

  /**
   * The fragment has no field for this view, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View privacyProtocolView;

  private View qrcodeView;

  public CompanyLoginFragment_ViewBinding(final CompanyLoginFragment target, View source) {
    this.target = target;

    target.userAccEditText = Utils.findRequiredViewAsType(source, R.id.user_acc_et, "field 'userAccEditText'", InputEditText.class);
    target.userPwdEditText = Utils.findRequiredViewAsType(source, R.id.user_pwd_et, "field 'userPwdEditText'", InputEditText.class);
    // findRequiredView throws if the id is absent under source, and the description string ends up
    // in that error's message.
    View view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    // castView fails if the found view is not a TextView, so a layout change to another widget
    // type breaks binding here.
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the button starts only
    // one login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.login();
      }
    });
    target.ll_ys_item = Utils.findRequiredViewAsType(source, R.id.ll_ys_item, "field 'll_ys_item'", LinearLayout.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.privacy_protocol_tv, "method 'movePrivacyProtocol'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.movePrivacyProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'qrcodeLogin'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike login and movePrivacyProtocol, this handler is passed the tapped view.
        target.qrcodeLogin(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyLoginFragment target = this.target;
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind fails here instead of nulling things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAccEditText = null;
    target.userPwdEditText = null;
    target.loginBtn = null;
    target.ll_ys_item = null;
    target.agreeCheckBox = null;

    // Removing the listener drops the anonymous class, which captured the fragment, so the view no
    // longer keeps the fragment reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
