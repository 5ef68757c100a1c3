/*
 * Binds the custom_bookmark_dialog layout, whose root is a CardView, to two TextViews and two
 * ImageViews beneath it. The inflate overloads produce the view tree and hand it to bind. bind
 * requires all four ids to resolve under the root, text views first and then images, before the
 * private constructor stores them.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class CustomBookmarkDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDeleteBookmark;

  @NonNull
  public final TextView btnMoveUpBookmark;

  @NonNull
  public final ImageView icDeleteBookmark;

  @NonNull
  public final ImageView icMoveUpBookmark;

  private CustomBookmarkDialogBinding(@NonNull CardView rootView,
      @NonNull TextView btnDeleteBookmark, @NonNull TextView btnMoveUpBookmark,
      @NonNull ImageView icDeleteBookmark, @NonNull ImageView icMoveUpBookmark) {
    this.rootView = rootView;
    this.btnDeleteBookmark = btnDeleteBookmark;
    this.btnMoveUpBookmark = btnMoveUpBookmark;
    this.icDeleteBookmark = icDeleteBookmark;
    this.icMoveUpBookmark = icMoveUpBookmark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a supplied parent only influences layout parameters;
    // addView below performs the attachment, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_bookmark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookmarkDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // The return inside this block is the only successful exit; the statements after the block run
    // only after a break.
    missingId: {
      id = R.id.btnDeleteBookmark;
      TextView btnDeleteBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBookmark == null) {
        break missingId;
      }

      id = R.id.btnMoveUpBookmark;
      TextView btnMoveUpBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveUpBookmark == null) {
        break missingId;
      }

      id = R.id.icDeleteBookmark;
      ImageView icDeleteBookmark = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteBookmark == null) {
        break missingId;
      }

      id = R.id.icMoveUpBookmark;
      ImageView icMoveUpBookmark = ViewBindings.findChildViewById(rootView, id);
      if (icMoveUpBookmark == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException even with
      // all four children present.
      return new CustomBookmarkDialogBinding((CardView) rootView, btnDeleteBookmark,
          btnMoveUpBookmark, icDeleteBookmark, icMoveUpBookmark);
    }
    // getResourceName yields the package:type/name form, so a missing icMoveUpBookmark produces a
    // message ending in id/icMoveUpBookmark after the other three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
