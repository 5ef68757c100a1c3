/*
 * Binds the close_app_bottomsheet layout, a LinearLayout with five TextViews beneath it. An
 * instance exists only after bind has found all five by id, in the order cancel_btn,
 * close_app_btn, rate_app_btn, subtitle, title. The inflate methods are thin wrappers that create
 * the view tree first. The class sets no text or listeners; it only exposes the views.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class CloseAppBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView closeAppBtn;

  @NonNull
  public final TextView rateAppBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CloseAppBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView closeAppBtn, @NonNull TextView rateAppBtn, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeAppBtn = closeAppBtn;
    this.rateAppBtn = rateAppBtn;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAppBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAppBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if any, only supplies layout parameters; attaching
    // happens through addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.close_app_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAppBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_app_btn;
      TextView closeAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeAppBtn == null) {
        break missingId;
      }

      id = R.id.rate_app_btn;
      TextView rateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAppBtn == null) {
        break missingId;
      }

      // If an id occurs more than once beneath the root, findChildViewById binds the first match
      // in child order, so duplicate subtitle or title ids elsewhere in the layout would decide
      // which view is used.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all five lookups succeeded.
      return new CloseAppBottomsheetBinding((LinearLayout) rootView, cancelBtn, closeAppBtn,
          rateAppBtn, subtitle, title);
    }
    // Example: with rate_app_btn absent, cancel_btn and close_app_btn were found, subtitle and
    // title are never searched, and the message ends in id/rate_app_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
