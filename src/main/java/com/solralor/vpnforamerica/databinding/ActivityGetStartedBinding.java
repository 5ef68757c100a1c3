/*
 * Binds the activity_get_started layout: inflate builds the tree, bind looks up six views by id,
 * and the private constructor stores them. A returned binding therefore never holds a null field.
 * The root has to be a LinearLayout, and viewpager is the androidx ViewPager2 widget.
 */
package com.solralor.vpnforamerica.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.solralor.vpnforamerica.R;

public final class ActivityGetStartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final LinearLayout pageNumbers;

  @NonNull
  public final TextView rateusBtn;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reached only from bind, after all six lookups returned non-null views; the argument order has
   * to match that call.
   */
  private ActivityGetStartedBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull RelativeLayout loader, @NonNull LinearLayout pageNumbers,
      @NonNull TextView rateusBtn, @NonNull TextView subscribeBtn, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appName = appName;
    this.loader = loader;
    this.pageNumbers = pageNumbers;
    this.rateusBtn = rateusBtn;
    this.subscribeBtn = subscribeBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies LayoutParams and the result
    // is this layout's own root. Attaching, if requested, happens in addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported. If both loader and viewpager were absent, id
    // would stop at R.id.loader, and viewpager would never be searched.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pageNumbers;
      LinearLayout pageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pageNumbers == null) {
        break missingId;
      }

      id = R.id.rateus_btn;
      TextView rateusBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateusBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The result is typed as ViewPager2, so a view with this id but of another class would raise
      // ClassCastException here.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast; getRoot later returns that same
      // object.
      return new ActivityGetStartedBinding((LinearLayout) rootView, appName, loader, pageNumbers,
          rateusBtn, subscribeBtn, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, such as one ending in
    // id/rateus_btn when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
