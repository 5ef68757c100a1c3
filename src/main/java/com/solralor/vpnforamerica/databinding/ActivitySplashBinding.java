/*
 * Wraps the inflated activity_splash layout, whose root is a RelativeLayout, and exposes four of
 * its child views as typed final fields. inflate builds the tree and hands it to bind, which looks
 * up each id in order and throws a NullPointerException naming the first one absent, so a built
 * binding holds only views that were found.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Version; the field keeps the id's capital letter.
   */
  @NonNull
  public final TextView Version;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final TextView subtext;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView Version,
      @NonNull TextView appName, @NonNull ImageView splashIcon, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.Version = Version;
    this.appName = appName;
    this.splashIcon = splashIcon;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; its cast runs only after all four lookups succeed, so a
   * missing child is reported first.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the first id not found; with
      // appName and subtext both absent, only appName is named.
      id = R.id.Version;
      TextView Version = ViewBindings.findChildViewById(rootView, id);
      if (Version == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, Version, appName, splashIcon,
          subtext);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
