/*
 * View binding for the item_empty_bg_white layout. inflate builds the view tree from that resource
 * and hands the root to bind, which looks up each required child by ID and stores them in an
 * immutable holder. Callers use layoutNetwork, msg and nodata directly as public fields, and
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package com.ixbevel.utilslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevel.utilslibrary.R;

public final class ItemEmptyBgWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout layoutNetwork;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView nodata;

  /**
   * Refers to the same RelativeLayout as rootView_, because bind passes the cast root view for
   * both arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemEmptyBgWhiteBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout layoutNetwork, @NonNull TextView msg, @NonNull TextView nodata,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.layoutNetwork = layoutNetwork;
    this.msg = msg;
    this.nodata = nodata;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemEmptyBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty_bg_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBgWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the exception below names the first absent view.
    missingId: {
      id = R.id.layout_network;
      LinearLayout layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ItemEmptyBgWhiteBinding((RelativeLayout) rootView, layoutNetwork, msg, nodata,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
