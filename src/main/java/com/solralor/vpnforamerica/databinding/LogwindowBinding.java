/*
 * Binds the logwindow layout: inflate creates the tree, and bind resolves a ListView and then a
 * TextView from it before building the holder. The list uses the platform id android.R.id.list,
 * not an app id, so the layout must declare the view with that framework id.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class LogwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView speed;

  private LogwindowBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.list = list;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogwindowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      // Example: if the layout lacks this view, getResourceName reports it as android:id/list, so
      // the message reads Missing required view with ID: android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after the list was found; if speed is missing, id now holds R.id.speed, and
      // that is the name the message gives.
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new LogwindowBinding((LinearLayout) rootView, list, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
