/*
 * Binds the sidebar_header layout to six views under a LinearLayout root: one LinearLayout, two
 * RelativeLayouts, two ImageViews and a TextView. Both inflate overloads converge on bind, which
 * resolves the ids in the order the fields are declared. It either returns a complete holder or
 * throws for the first absent id. The ids are spelled in mixed styles, such as appName_dw and
 * get_premium_box_dw, so each lookup must use the exact R.id name shown here.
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

public final class SidebarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appNameDw;

  @NonNull
  public final ImageView flagIconDw;

  /**
   * getPremiumBoxDw is a field, not a getter, despite its get prefix; it holds the RelativeLayout
   * found under get_premium_box_dw.
   */
  @NonNull
  public final RelativeLayout getPremiumBoxDw;

  @NonNull
  public final RelativeLayout goProSelectBtnDw;

  @NonNull
  public final ImageView premiumLogoDw;

  @NonNull
  public final TextView premiumServerTextDw;

  private SidebarHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appNameDw,
      @NonNull ImageView flagIconDw, @NonNull RelativeLayout getPremiumBoxDw,
      @NonNull RelativeLayout goProSelectBtnDw, @NonNull ImageView premiumLogoDw,
      @NonNull TextView premiumServerTextDw) {
    this.rootView = rootView;
    this.appNameDw = appNameDw;
    this.flagIconDw = flagIconDw;
    this.getPremiumBoxDw = getPremiumBoxDw;
    this.goProSelectBtnDw = goProSelectBtnDw;
    this.premiumLogoDw = premiumLogoDw;
    this.premiumServerTextDw = premiumServerTextDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout parameters that suit
    // parent; parent.addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.sidebar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.appName_dw;
      LinearLayout appNameDw = ViewBindings.findChildViewById(rootView, id);
      if (appNameDw == null) {
        break missingId;
      }

      id = R.id.flagIcon_dw;
      ImageView flagIconDw = ViewBindings.findChildViewById(rootView, id);
      if (flagIconDw == null) {
        break missingId;
      }

      // This lookup and the next both expect a RelativeLayout; a view of another type with either
      // id ends in ClassCastException at the assignment instead of the missing-view message.
      id = R.id.get_premium_box_dw;
      RelativeLayout getPremiumBoxDw = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumBoxDw == null) {
        break missingId;
      }

      id = R.id.goProSelectBtn_dw;
      RelativeLayout goProSelectBtnDw = ViewBindings.findChildViewById(rootView, id);
      if (goProSelectBtnDw == null) {
        break missingId;
      }

      id = R.id.premium_logo_dw;
      ImageView premiumLogoDw = ViewBindings.findChildViewById(rootView, id);
      if (premiumLogoDw == null) {
        break missingId;
      }

      id = R.id.premium_server_text_dw;
      TextView premiumServerTextDw = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerTextDw == null) {
        break missingId;
      }

      return new SidebarHeaderBinding((LinearLayout) rootView, appNameDw, flagIconDw,
          getPremiumBoxDw, goProSelectBtnDw, premiumLogoDw, premiumServerTextDw);
    }
    // If only premium_server_text_dw is absent, the five earlier views are found and then dropped,
    // and the message names premium_server_text_dw in its package:id/ form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
