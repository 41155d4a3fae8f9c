/*
 * View binding for the permission_activity_permission layout, whose only bound view is its
 * LinearLayout root. inflate creates the view from the resource and bind wraps it, so there are no
 * child lookups that can fail.
 */
package com.ixbevel.utilslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevel.utilslibrary.R;

public final class PermissionActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PermissionActivityPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. The explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityPermissionBinding bind(@NonNull View rootView) {
    // The null check runs because @NonNull is not enforced at runtime. A root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PermissionActivityPermissionBinding((LinearLayout) rootView);
  }
}
