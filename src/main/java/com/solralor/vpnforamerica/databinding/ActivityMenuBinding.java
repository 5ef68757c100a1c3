/*
 * Wraps the inflated activity_menu layout, whose root is a LinearLayout, and exposes six of its
 * child views as typed final fields. inflate builds the tree and hands it to bind, which looks up
 * the ids in a fixed order and throws a NullPointerException naming the first one absent. A built
 * binding therefore never holds a missing view.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgabout;

  @NonNull
  public final ImageView imgfaq;

  @NonNull
  public final ImageView imgprivacy;

  @NonNull
  public final ImageView imgshare;

  /**
   * main and menus are both found by id under the root; neither is the root itself, which stays
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout menus;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgabout,
      @NonNull ImageView imgfaq, @NonNull ImageView imgprivacy, @NonNull ImageView imgshare,
      @NonNull RelativeLayout main, @NonNull RelativeLayout menus) {
    this.rootView = rootView;
    this.imgabout = imgabout;
    this.imgfaq = imgfaq;
    this.imgprivacy = imgprivacy;
    this.imgshare = imgshare;
    this.main = main;
    this.menus = menus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but the cast runs only after all six lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the first id not found; with
      // imgfaq and main both absent, only imgfaq is named.
      id = R.id.imgabout;
      ImageView imgabout = ViewBindings.findChildViewById(rootView, id);
      if (imgabout == null) {
        break missingId;
      }

      id = R.id.imgfaq;
      ImageView imgfaq = ViewBindings.findChildViewById(rootView, id);
      if (imgfaq == null) {
        break missingId;
      }

      id = R.id.imgprivacy;
      ImageView imgprivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgprivacy == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.menus;
      RelativeLayout menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      return new ActivityMenuBinding((LinearLayout) rootView, imgabout, imgfaq, imgprivacy,
          imgshare, main, menus);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
