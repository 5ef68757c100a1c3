/*
 * Binds the server_list_free layout, a LinearLayout root with six children of mixed types: two
 * layouts, an ImageView and three TextViews. bind resolves them in a fixed order, btn_holder
 * through selectBtn, and the declared type of each local decides what the view with that id must
 * be. Any missing id stops the lookups and throws with that id's resource name. Nothing else is
 * computed; the holder keeps the root and the six views for callers.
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

public final class ServerListFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView premiumServerBtn;

  @NonNull
  public final TextView regionSubtitle;

  @NonNull
  public final TextView regionTitle;

  /**
   * Typed as a RelativeLayout, so the layout must declare a RelativeLayout with this id.
   */
  @NonNull
  public final RelativeLayout selectBtn;

  /**
   * Private; bind is the only caller and passes the views in this order.
   */
  private ServerListFreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnHolder,
      @NonNull ImageView countryFlag, @NonNull TextView premiumServerBtn,
      @NonNull TextView regionSubtitle, @NonNull TextView regionTitle,
      @NonNull RelativeLayout selectBtn) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.countryFlag = countryFlag;
    this.premiumServerBtn = premiumServerBtn;
    this.regionSubtitle = regionSubtitle;
    this.regionTitle = regionTitle;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.server_list_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListFreeBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.premium_server_btn;
      TextView premiumServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerBtn == null) {
        break missingId;
      }

      id = R.id.region_subtitle;
      TextView regionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSubtitle == null) {
        break missingId;
      }

      // RegionListItemBinding binds the same region_title id, but each binding searches only its
      // own root, so the two do not collide.
      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      RelativeLayout selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      return new ServerListFreeBinding((LinearLayout) rootView, btnHolder, countryFlag,
          premiumServerBtn, regionSubtitle, regionTitle, selectBtn);
    }
    // Example: a row lacking country_flag breaks out with id set to R.id.country_flag, and the
    // message ends with its package:id/country_flag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
