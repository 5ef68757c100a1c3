/*
 * Binds the file_select layout: a RelativeLayout root with a Button and three TextViews,
 * file_title, file_selected_item and file_selected_description. Both inflate overloads inflate
 * without attaching, add the root to the parent when asked, and finish in bind. bind finds the
 * four children in a fixed order and builds the binding only when all are present, so every public
 * field is non-null. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class FileSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fileSelectButton;

  @NonNull
  public final TextView fileSelectedDescription;

  @NonNull
  public final TextView fileSelectedItem;

  @NonNull
  public final TextView fileTitle;

  private FileSelectBinding(@NonNull RelativeLayout rootView, @NonNull Button fileSelectButton,
      @NonNull TextView fileSelectedDescription, @NonNull TextView fileSelectedItem,
      @NonNull TextView fileTitle) {
    this.rootView = rootView;
    this.fileSelectButton = fileSelectButton;
    this.fileSelectedDescription = fileSelectedDescription;
    this.fileSelectedItem = fileSelectedItem;
    this.fileTitle = fileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the addView below controls attaching; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // The order is button, description, item, title. For example, if only file_title is absent,
    // the first three lookups pass and id ends as R.id.file_title.
    missingId: {
      id = R.id.file_select_button;
      Button fileSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectButton == null) {
        break missingId;
      }

      id = R.id.file_selected_description;
      TextView fileSelectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectedDescription == null) {
        break missingId;
      }

      id = R.id.file_selected_item;
      TextView fileSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectedItem == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a root of another type throws ClassCastException.
      return new FileSelectBinding((RelativeLayout) rootView, fileSelectButton,
          fileSelectedDescription, fileSelectedItem, fileTitle);
    }
    // Reached only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
