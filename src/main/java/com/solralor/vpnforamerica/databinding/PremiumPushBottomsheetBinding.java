/*
 * Binds the premium_push_bottomsheet layout to four TextViews, cancelBtn, goProText,
 * proFeature1Text and subscribeBtn, under a LinearLayout root. The one-argument inflate is the
 * detached case; the three-argument form inflates and optionally adds the root to parent. Both
 * then go through bind, which resolves the four ids in field order.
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

public final class PremiumPushBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView goProText;

  @NonNull
  public final TextView proFeature1Text;

  @NonNull
  public final TextView subscribeBtn;

  private PremiumPushBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView goProText, @NonNull TextView proFeature1Text,
      @NonNull TextView subscribeBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.goProText = goProText;
    this.proFeature1Text = proFeature1Text;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPushBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to derive the root's layout
    // parameters, so a container that later adds the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPushBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_push_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPushBottomsheetBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      // cancelBtn and subscribeBtn are typed TextView, so a layout that declares either id on a
      // view that is not a TextView fails at the assignment with ClassCastException instead of
      // returning null.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.go_pro_text;
      TextView goProText = ViewBindings.findChildViewById(rootView, id);
      if (goProText == null) {
        break missingId;
      }

      id = R.id.pro_feature1_text;
      TextView proFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (proFeature1Text == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      return new PremiumPushBottomsheetBinding((LinearLayout) rootView, cancelBtn, goProText,
          proFeature1Text, subscribeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
