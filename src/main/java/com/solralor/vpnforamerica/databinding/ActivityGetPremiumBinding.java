/*
 * Holds typed references to the views of the activity_get_premium layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds every required view by id in a fixed order and only then calls
 * the private constructor. Because the constructor is reached only through bind, a returned
 * binding has every public view field filled. If the layout lacks any of these views, bind throws
 * instead of returning a partial object.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

/**
 * Implementing ViewBinding lets code that works with any binding get the top view through getRoot.
 * The public final fields are how callers read the individual views, and they never change after
 * construction.
 */
public final class ActivityGetPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view passed to bind, cast to
   * RelativeLayout, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadySubscribedBtn;

  @NonNull
  public final LinearLayout appNameBox;

  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout lineaAds;

  @NonNull
  public final LinearLayout oneMonthLayout;

  @NonNull
  public final TextView oneYearSubCost;

  /**
   * The plan1y, plan30d and plan6m groups each repeat a box, details, duration, price and promo
   * text set of views. Only plan1y and plan6m also have a feature1 text view, so code that loops
   * over the plans cannot treat all three alike.
   */
  @NonNull
  public final LinearLayout plan1yBox;

  @NonNull
  public final LinearLayout plan1yDetails;

  @NonNull
  public final TextView plan1yDuration;

  @NonNull
  public final TextView plan1yFeature1Text;

  @NonNull
  public final TextView plan1yPriceFake;

  @NonNull
  public final TextView plan1yPriceMain;

  @NonNull
  public final TextView plan1yPromotext;

  @NonNull
  public final LinearLayout plan30dBox;

  @NonNull
  public final LinearLayout plan30dDetails;

  @NonNull
  public final TextView plan30dDuration;

  @NonNull
  public final TextView plan30dPriceFake;

  @NonNull
  public final TextView plan30dPriceMain;

  @NonNull
  public final TextView plan30dPromotext;

  @NonNull
  public final LinearLayout plan6mBox;

  @NonNull
  public final LinearLayout plan6mDetails;

  @NonNull
  public final TextView plan6mDuration;

  @NonNull
  public final TextView plan6mFeature1Text;

  @NonNull
  public final TextView plan6mPriceFake;

  @NonNull
  public final TextView plan6mPriceMain;

  @NonNull
  public final TextView plan6mPromotext;

  @NonNull
  public final LinearLayout sixMonthsLayout;

  @NonNull
  public final TextView sixMonthsSubCost;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView termsAndConditionsBtn;

  @NonNull
  public final LinearLayout twelveMonthsLayout;

  /**
   * Private and called only from bind after every lookup returned a view, so no argument here is
   * null. Many neighbouring parameters share the same type, so a swapped argument in the call from
   * bind would still compile and silently bind the wrong view to a field; the parameter order must
   * stay matched to that call.
   */
  private ActivityGetPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadySubscribedBtn, @NonNull LinearLayout appNameBox,
      @NonNull TextView appNameTitle, @NonNull ImageView backBtn, @NonNull ImageView flag,
      @NonNull LinearLayout lineaAds, @NonNull LinearLayout oneMonthLayout,
      @NonNull TextView oneYearSubCost, @NonNull LinearLayout plan1yBox,
      @NonNull LinearLayout plan1yDetails, @NonNull TextView plan1yDuration,
      @NonNull TextView plan1yFeature1Text, @NonNull TextView plan1yPriceFake,
      @NonNull TextView plan1yPriceMain, @NonNull TextView plan1yPromotext,
      @NonNull LinearLayout plan30dBox, @NonNull LinearLayout plan30dDetails,
      @NonNull TextView plan30dDuration, @NonNull TextView plan30dPriceFake,
      @NonNull TextView plan30dPriceMain, @NonNull TextView plan30dPromotext,
      @NonNull LinearLayout plan6mBox, @NonNull LinearLayout plan6mDetails,
      @NonNull TextView plan6mDuration, @NonNull TextView plan6mFeature1Text,
      @NonNull TextView plan6mPriceFake, @NonNull TextView plan6mPriceMain,
      @NonNull TextView plan6mPromotext, @NonNull LinearLayout sixMonthsLayout,
      @NonNull TextView sixMonthsSubCost, @NonNull TextView subscribeBtn,
      @NonNull TextView termsAndConditionsBtn, @NonNull LinearLayout twelveMonthsLayout) {
    this.rootView = rootView;
    this.alreadySubscribedBtn = alreadySubscribedBtn;
    this.appNameBox = appNameBox;
    this.appNameTitle = appNameTitle;
    this.backBtn = backBtn;
    this.flag = flag;
    this.lineaAds = lineaAds;
    this.oneMonthLayout = oneMonthLayout;
    this.oneYearSubCost = oneYearSubCost;
    this.plan1yBox = plan1yBox;
    this.plan1yDetails = plan1yDetails;
    this.plan1yDuration = plan1yDuration;
    this.plan1yFeature1Text = plan1yFeature1Text;
    this.plan1yPriceFake = plan1yPriceFake;
    this.plan1yPriceMain = plan1yPriceMain;
    this.plan1yPromotext = plan1yPromotext;
    this.plan30dBox = plan30dBox;
    this.plan30dDetails = plan30dDetails;
    this.plan30dDuration = plan30dDuration;
    this.plan30dPriceFake = plan30dPriceFake;
    this.plan30dPriceMain = plan30dPriceMain;
    this.plan30dPromotext = plan30dPromotext;
    this.plan6mBox = plan6mBox;
    this.plan6mDetails = plan6mDetails;
    this.plan6mDuration = plan6mDuration;
    this.plan6mFeature1Text = plan6mFeature1Text;
    this.plan6mPriceFake = plan6mPriceFake;
    this.plan6mPriceMain = plan6mPriceMain;
    this.plan6mPromotext = plan6mPromotext;
    this.sixMonthsLayout = sixMonthsLayout;
    this.sixMonthsSubCost = sixMonthsSubCost;
    this.subscribeBtn = subscribeBtn;
    this.termsAndConditionsBtn = termsAndConditionsBtn;
    this.twelveMonthsLayout = twelveMonthsLayout;
  }

  /**
   * Returns the same RelativeLayout on every call; it is the object bind received, not a copy or a
   * new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build parent-specific LayoutParams from, and the
   * root is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so parent only supplies LayoutParams for
    // the root's layout attributes. With true the inflater would return parent instead of the
    // layout's own root, and bind would then search from the wrong view; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_get_premium, parent, false);
    // attachToParent may only be true together with a non-null parent, because parent.addView is
    // called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception comes from bind while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, not only one from inflate. Every lookup
   * below must succeed, in the listed order, before an instance is built.
   */
  @NonNull
  public static ActivityGetPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each search, not after it, so a break leaves id holding exactly the id
    // of the failed lookup, and the searches after it never run.
    missingId: {
      id = R.id.already_subscribed_btn;
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // type comes from the assignment target, so a view with this id but of another class would
      // raise ClassCastException here rather than give null.
      TextView alreadySubscribedBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubscribedBtn == null) {
        break missingId;
      }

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

      // Example: if the layout has no view with R.id.flag, the four lookups above succeed and this
      // one returns null. id stays R.id.flag, and the thrown message ends with the entry name
      // flag.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.linea_ads;
      LinearLayout lineaAds = ViewBindings.findChildViewById(rootView, id);
      if (lineaAds == null) {
        break missingId;
      }

      id = R.id.one_month_layout;
      LinearLayout oneMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthLayout == null) {
        break missingId;
      }

      id = R.id.one_year_sub_cost;
      TextView oneYearSubCost = ViewBindings.findChildViewById(rootView, id);
      if (oneYearSubCost == null) {
        break missingId;
      }

      id = R.id.plan1y_box;
      LinearLayout plan1yBox = ViewBindings.findChildViewById(rootView, id);
      if (plan1yBox == null) {
        break missingId;
      }

      id = R.id.plan1y_details;
      LinearLayout plan1yDetails = ViewBindings.findChildViewById(rootView, id);
      if (plan1yDetails == null) {
        break missingId;
      }

      id = R.id.plan1y_duration;
      TextView plan1yDuration = ViewBindings.findChildViewById(rootView, id);
      if (plan1yDuration == null) {
        break missingId;
      }

      id = R.id.plan1y_feature1_text;
      TextView plan1yFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (plan1yFeature1Text == null) {
        break missingId;
      }

      id = R.id.plan1y_price_fake;
      TextView plan1yPriceFake = ViewBindings.findChildViewById(rootView, id);
      if (plan1yPriceFake == null) {
        break missingId;
      }

      id = R.id.plan1y_price_main;
      TextView plan1yPriceMain = ViewBindings.findChildViewById(rootView, id);
      if (plan1yPriceMain == null) {
        break missingId;
      }

      id = R.id.plan1y_promotext;
      TextView plan1yPromotext = ViewBindings.findChildViewById(rootView, id);
      if (plan1yPromotext == null) {
        break missingId;
      }

      id = R.id.plan30d_box;
      LinearLayout plan30dBox = ViewBindings.findChildViewById(rootView, id);
      if (plan30dBox == null) {
        break missingId;
      }

      id = R.id.plan30d_details;
      LinearLayout plan30dDetails = ViewBindings.findChildViewById(rootView, id);
      if (plan30dDetails == null) {
        break missingId;
      }

      id = R.id.plan30d_duration;
      TextView plan30dDuration = ViewBindings.findChildViewById(rootView, id);
      if (plan30dDuration == null) {
        break missingId;
      }

      id = R.id.plan30d_price_fake;
      TextView plan30dPriceFake = ViewBindings.findChildViewById(rootView, id);
      if (plan30dPriceFake == null) {
        break missingId;
      }

      id = R.id.plan30d_price_main;
      TextView plan30dPriceMain = ViewBindings.findChildViewById(rootView, id);
      if (plan30dPriceMain == null) {
        break missingId;
      }

      id = R.id.plan30d_promotext;
      TextView plan30dPromotext = ViewBindings.findChildViewById(rootView, id);
      if (plan30dPromotext == null) {
        break missingId;
      }

      id = R.id.plan6m_box;
      LinearLayout plan6mBox = ViewBindings.findChildViewById(rootView, id);
      if (plan6mBox == null) {
        break missingId;
      }

      id = R.id.plan6m_details;
      LinearLayout plan6mDetails = ViewBindings.findChildViewById(rootView, id);
      if (plan6mDetails == null) {
        break missingId;
      }

      id = R.id.plan6m_duration;
      TextView plan6mDuration = ViewBindings.findChildViewById(rootView, id);
      if (plan6mDuration == null) {
        break missingId;
      }

      id = R.id.plan6m_feature1_text;
      TextView plan6mFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (plan6mFeature1Text == null) {
        break missingId;
      }

      id = R.id.plan6m_price_fake;
      TextView plan6mPriceFake = ViewBindings.findChildViewById(rootView, id);
      if (plan6mPriceFake == null) {
        break missingId;
      }

      id = R.id.plan6m_price_main;
      TextView plan6mPriceMain = ViewBindings.findChildViewById(rootView, id);
      if (plan6mPriceMain == null) {
        break missingId;
      }

      id = R.id.plan6m_promotext;
      TextView plan6mPromotext = ViewBindings.findChildViewById(rootView, id);
      if (plan6mPromotext == null) {
        break missingId;
      }

      id = R.id.six_months_layout;
      LinearLayout sixMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsLayout == null) {
        break missingId;
      }

      id = R.id.six_months_sub_cost;
      TextView sixMonthsSubCost = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthsSubCost == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_btn;
      TextView termsAndConditionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsBtn == null) {
        break missingId;
      }

      id = R.id.twelve_months_layout;
      LinearLayout twelveMonthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthsLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException even after all thirty-three child lookups succeeded.
      return new ActivityGetPremiumBinding((RelativeLayout) rootView, alreadySubscribedBtn,
          appNameBox, appNameTitle, backBtn, flag, lineaAds, oneMonthLayout, oneYearSubCost,
          plan1yBox, plan1yDetails, plan1yDuration, plan1yFeature1Text, plan1yPriceFake,
          plan1yPriceMain, plan1yPromotext, plan30dBox, plan30dDetails, plan30dDuration,
          plan30dPriceFake, plan30dPriceMain, plan30dPromotext, plan6mBox, plan6mDetails,
          plan6mDuration, plan6mFeature1Text, plan6mPriceFake, plan6mPriceMain, plan6mPromotext,
          sixMonthsLayout, sixMonthsSubCost, subscribeBtn, termsAndConditionsBtn,
          twelveMonthsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/flag, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result; callers never receive
    // a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
