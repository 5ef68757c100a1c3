/*
 * Binds the activity_disconnect_report layout into typed fields: sixteen plain views, including a
 * LottieAnimationView and five ImageViews star1 to star5, plus one included toolbar. The toolbar
 * is held as its own AppToolbarBinding. Both inflate overloads end in bind, which resolves each id
 * in order and hands the tool_bar_faq view to AppToolbarBinding.bind before constructing the
 * instance. The root must be a RelativeLayout. A child missing from this layout aborts bind with a
 * NullPointerException that names its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solralor.vpnforamerica.R;

public final class ActivityDisconnectReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView btnConnectVpn;

  @NonNull
  public final RelativeLayout getPremiumBox;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView premiumLogo;

  @NonNull
  public final TextView premiumServerBtn;

  @NonNull
  public final TextView premiumServerText;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView serverDuration;

  @NonNull
  public final ImageView serverFlag;

  @NonNull
  public final TextView serverLocation;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starsBox;

  @NonNull
  public final AppToolbarBinding toolBarFaq;

  /**
   * Private, so the only path to an instance is bind, after every lookup and the nested toolbar
   * bind have succeeded.
   */
  private ActivityDisconnectReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView btnConnectVpn, @NonNull RelativeLayout getPremiumBox,
      @NonNull LinearLayout mainLayout, @NonNull ImageView premiumLogo,
      @NonNull TextView premiumServerBtn, @NonNull TextView premiumServerText,
      @NonNull ImageView rateIcon, @NonNull TextView serverDuration, @NonNull ImageView serverFlag,
      @NonNull TextView serverLocation, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starsBox, @NonNull AppToolbarBinding toolBarFaq) {
    this.rootView = rootView;
    this.btnConnectVpn = btnConnectVpn;
    this.getPremiumBox = getPremiumBox;
    this.mainLayout = mainLayout;
    this.premiumLogo = premiumLogo;
    this.premiumServerBtn = premiumServerBtn;
    this.premiumServerText = premiumServerText;
    this.rateIcon = rateIcon;
    this.serverDuration = serverDuration;
    this.serverFlag = serverFlag;
    this.serverLocation = serverLocation;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsBox = starsBox;
    this.toolBarFaq = toolBarFaq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisconnectReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisconnectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root for bind. With true it
    // would return the parent, which is the wrong view to bind.
    View root = inflater.inflate(R.layout.activity_disconnect_report, parent, false);
    // Attaching happens by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisconnectReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Only the earliest missing id
      // is ever reported.
      id = R.id.btn_connect_vpn;
      LottieAnimationView btnConnectVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectVpn == null) {
        break missingId;
      }

      id = R.id.get_premium_box;
      RelativeLayout getPremiumBox = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumBox == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.premium_logo;
      ImageView premiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumLogo == null) {
        break missingId;
      }

      id = R.id.premium_server_btn;
      TextView premiumServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerBtn == null) {
        break missingId;
      }

      id = R.id.premium_server_text;
      TextView premiumServerText = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerText == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.server_duration;
      TextView serverDuration = ViewBindings.findChildViewById(rootView, id);
      if (serverDuration == null) {
        break missingId;
      }

      id = R.id.server_flag;
      ImageView serverFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverFlag == null) {
        break missingId;
      }

      id = R.id.server_location;
      TextView serverLocation = ViewBindings.findChildViewById(rootView, id);
      if (serverLocation == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.starsBox;
      LinearLayout starsBox = ViewBindings.findChildViewById(rootView, id);
      if (starsBox == null) {
        break missingId;
      }

      id = R.id.tool_bar_faq;
      // Looked up as a plain View, because only its presence is checked here. Its own children are
      // resolved by AppToolbarBinding.bind on the next step.
      View toolBarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFaq == null) {
        break missingId;
      }
      // Runs only after tool_bar_faq was found, so the nested bind never receives null. Any
      // exception it throws propagates straight out of this method and skips the handler below, so
      // its message is not built from this id.
      AppToolbarBinding binding_toolBarFaq = AppToolbarBinding.bind(toolBarFaq);

      // The cast requires the inflated root to be a RelativeLayout and throws ClassCastException
      // if the layout's top element is another type.
      return new ActivityDisconnectReportBinding((RelativeLayout) rootView, btnConnectVpn,
          getPremiumBox, mainLayout, premiumLogo, premiumServerBtn, premiumServerText, rateIcon,
          serverDuration, serverFlag, serverLocation, star1, star2, star3, star4, star5, starsBox,
          binding_toolBarFaq);
    }
    // id still holds the failed lookup. For example, if star1 to star3 exist but star4 does not,
    // id is R.id.star4 and the message ends in id/star4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
