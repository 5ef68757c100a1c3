/*
 * Holds typed references to the views of the activity_already_premium layout, so callers don't
 * have to look each one up again. Both inflate overloads end in bind, which finds every child by
 * resource id and only then calls the private constructor. Because of that, an instance exists
 * only when all twelve children were found. The root view must be a LinearLayout. Every field is
 * final, so the binding keeps the view objects found at bind time.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class ActivityAlreadyPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appNameBox;

  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView membershipDetailsLine;

  @NonNull
  public final TextView membershipDetailsText;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final LinearLayout orderIdBox;

  @NonNull
  public final TextView planName;

  @NonNull
  public final LinearLayout planNameBox;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final LinearLayout purchaseDateBox;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view tree.
   */
  private ActivityAlreadyPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appNameBox, @NonNull TextView appNameTitle, @NonNull ImageView backBtn,
      @NonNull ImageView flag, @NonNull TextView membershipDetailsLine,
      @NonNull TextView membershipDetailsText, @NonNull TextView orderId,
      @NonNull LinearLayout orderIdBox, @NonNull TextView planName,
      @NonNull LinearLayout planNameBox, @NonNull TextView purchaseDate,
      @NonNull LinearLayout purchaseDateBox) {
    this.rootView = rootView;
    this.appNameBox = appNameBox;
    this.appNameTitle = appNameTitle;
    this.backBtn = backBtn;
    this.flag = flag;
    this.membershipDetailsLine = membershipDetailsLine;
    this.membershipDetailsText = membershipDetailsText;
    this.orderId = orderId;
    this.orderIdBox = orderIdBox;
    this.planName = planName;
    this.planNameBox = planNameBox;
    this.purchaseDate = purchaseDate;
    this.purchaseDateBox = purchaseDateBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind needs that root. Passing the parent
    // still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.activity_already_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appNameBox;
      LinearLayout appNameBox = ViewBindings.findChildViewById(rootView, id);
      if (appNameBox == null) {
        break missingId;
      }

      id = R.id.appNameTitle;
      TextView appNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (appNameTitle == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.membershipDetailsLine;
      TextView membershipDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailsLine == null) {
        break missingId;
      }

      id = R.id.membershipDetailsText;
      TextView membershipDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailsText == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderIdBox;
      LinearLayout orderIdBox = ViewBindings.findChildViewById(rootView, id);
      if (orderIdBox == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNameBox;
      LinearLayout planNameBox = ViewBindings.findChildViewById(rootView, id);
      if (planNameBox == null) {
        break missingId;
      }

      id = R.id.purchaseDate;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.purchaseDateBox;
      LinearLayout purchaseDateBox = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateBox == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityAlreadyPremiumBinding((LinearLayout) rootView, appNameBox, appNameTitle,
          backBtn, flag, membershipDetailsLine, membershipDetailsText, orderId, orderIdBox,
          planName, planNameBox, purchaseDate, purchaseDateBox);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // appNameBox is found but appNameTitle is not, the message names appNameTitle in the
    // package:id/appNameTitle form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
