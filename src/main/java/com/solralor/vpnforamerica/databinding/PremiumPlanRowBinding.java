/*
 * Binds the premium_plan_row layout: inflate produces a LinearLayout root, and bind collects five
 * named children, the nested LinearLayout planBox plus the TextViews planDuration, planPriceFake,
 * planPriceMain and planTagline. Each lookup must succeed before the next runs, and the first one
 * that fails ends bind with an exception naming that id, so bind never returns a partly filled
 * holder. The resulting object only exposes fields and keeps no other state.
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

public final class PremiumPlanRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout planBox;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final TextView planPriceFake;

  @NonNull
  public final TextView planPriceMain;

  @NonNull
  public final TextView planTagline;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PremiumPlanRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout planBox,
      @NonNull TextView planDuration, @NonNull TextView planPriceFake,
      @NonNull TextView planPriceMain, @NonNull TextView planTagline) {
    this.rootView = rootView;
    this.planBox = planBox;
    this.planDuration = planDuration;
    this.planPriceFake = planPriceFake;
    this.planPriceMain = planPriceMain;
    this.planTagline = planTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPlanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_plan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPlanRowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      // planBox is typed LinearLayout, so the view with this id must be a LinearLayout;
      // findChildViewById returns a generic type, and a mismatch surfaces as ClassCastException at
      // this assignment.
      id = R.id.planBox;
      LinearLayout planBox = ViewBindings.findChildViewById(rootView, id);
      if (planBox == null) {
        break missingId;
      }

      id = R.id.plan_duration;
      TextView planDuration = ViewBindings.findChildViewById(rootView, id);
      if (planDuration == null) {
        break missingId;
      }

      id = R.id.plan_price_fake;
      TextView planPriceFake = ViewBindings.findChildViewById(rootView, id);
      if (planPriceFake == null) {
        break missingId;
      }

      id = R.id.plan_price_main;
      TextView planPriceMain = ViewBindings.findChildViewById(rootView, id);
      if (planPriceMain == null) {
        break missingId;
      }

      id = R.id.plan_tagline;
      TextView planTagline = ViewBindings.findChildViewById(rootView, id);
      if (planTagline == null) {
        break missingId;
      }

      return new PremiumPlanRowBinding((LinearLayout) rootView, planBox, planDuration,
          planPriceFake, planPriceMain, planTagline);
    }
    // id holds whichever lookup broke out. For example, if the first three were found it is
    // R.id.plan_price_main, and getResourceName turns it into its package:id/plan_price_main form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
