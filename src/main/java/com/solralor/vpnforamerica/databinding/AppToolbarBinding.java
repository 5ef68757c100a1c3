/*
 * Binds the app_toolbar layout, whose root is an AppCompat Toolbar, to fields for a TextView and
 * an ImageView beneath it. Callers either use one of the two inflate overloads or pass an already
 * inflated view to bind. Both routes run the same id checks, so the fields are non-null in any
 * instance.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final ImageView finishActivity;

  private AppToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView activityName,
      @NonNull ImageView finishActivity) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.finishActivity = finishActivity;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only shapes the layout
    // parameters, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run activity_name first, then finish_activity, which fixes which id the exception
      // names when both are absent.
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.finish_activity;
      ImageView finishActivity = ViewBindings.findChildViewById(rootView, id);
      if (finishActivity == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only the children
      // of rootView and never matches rootView itself.
      return new AppToolbarBinding((Toolbar) rootView, activityName, finishActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
