/*
 * Holds typed references to the views of the custom_link_dialog layout, which has a CardView root,
 * several text rows, icons and a divider view. Callers get an instance from either inflate
 * overload or from bind on a view that is already inflated. Both inflate paths end in bind, which
 * finds each child once and passes them all to the private constructor. The fields are final, so
 * the binding is a fixed snapshot of one view tree and does not follow later changes to that tree.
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

/**
 * Implements ViewBinding so generic code can call getRoot. Each public field is non-null because
 * bind refuses to build an instance while any view is missing.
 */
public final class CustomLinkDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bgBookMarkLink;

  @NonNull
  public final ImageView bgLinkBookmarkImage;

  @NonNull
  public final ImageView bookMarkLinkDialog;

  @NonNull
  public final TextView btnBackgroundTab;

  @NonNull
  public final TextView btnBookmark;

  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView btnNewTab;

  @NonNull
  public final TextView btnShareLink;

  @NonNull
  public final ImageView icBookMarks;

  @NonNull
  public final ImageView icCopyLink;

  @NonNull
  public final ImageView icNewTab;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final View lineView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * arrives null.
   */
  private CustomLinkDialogBinding(@NonNull CardView rootView, @NonNull TextView bgBookMarkLink,
      @NonNull ImageView bgLinkBookmarkImage, @NonNull ImageView bookMarkLinkDialog,
      @NonNull TextView btnBackgroundTab, @NonNull TextView btnBookmark,
      @NonNull TextView btnCopyLink, @NonNull TextView btnNewTab, @NonNull TextView btnShareLink,
      @NonNull ImageView icBookMarks, @NonNull ImageView icCopyLink, @NonNull ImageView icNewTab,
      @NonNull ImageView icPlus, @NonNull ImageView icShare, @NonNull View lineView) {
    this.rootView = rootView;
    this.bgBookMarkLink = bgBookMarkLink;
    this.bgLinkBookmarkImage = bgLinkBookmarkImage;
    this.bookMarkLinkDialog = bookMarkLinkDialog;
    this.btnBackgroundTab = btnBackgroundTab;
    this.btnBookmark = btnBookmark;
    this.btnCopyLink = btnCopyLink;
    this.btnNewTab = btnNewTab;
    this.btnShareLink = btnShareLink;
    this.icBookMarks = icBookMarks;
    this.icCopyLink = icCopyLink;
    this.icNewTab = icNewTab;
    this.icPlus = icPlus;
    this.icShare = icShare;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns this layout's own root rather
    // than the parent; the parent only supplies layout parameters here. Attaching is done by hand
    // below, and if attachToParent is true while parent is null, addView is called on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every creation path goes through bind, so inflating and binding an existing view apply the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static CustomLinkDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names exactly the
    // view that was not found. For example, if btnNewTab is absent, the six earlier lookups
    // succeed, id holds R.id.btnNewTab, and the message names that resource.
    missingId: {
      id = R.id.bgBookMarkLink;
      TextView bgBookMarkLink = ViewBindings.findChildViewById(rootView, id);
      if (bgBookMarkLink == null) {
        break missingId;
      }

      id = R.id.bgLinkBookmarkImage;
      ImageView bgLinkBookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bgLinkBookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookMarkLinkDialog;
      ImageView bookMarkLinkDialog = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkLinkDialog == null) {
        break missingId;
      }

      id = R.id.btnBackgroundTab;
      TextView btnBackgroundTab = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundTab == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      TextView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      TextView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnNewTab;
      TextView btnNewTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTab == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      TextView btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.icBookMarks;
      ImageView icBookMarks = ViewBindings.findChildViewById(rootView, id);
      if (icBookMarks == null) {
        break missingId;
      }

      id = R.id.icCopyLink;
      ImageView icCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (icCopyLink == null) {
        break missingId;
      }

      id = R.id.icNewTab;
      ImageView icNewTab = ViewBindings.findChildViewById(rootView, id);
      if (icNewTab == null) {
        break missingId;
      }

      id = R.id.icPlus;
      ImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of any other type fails here with
      // ClassCastException.
      return new CustomLinkDialogBinding((CardView) rootView, bgBookMarkLink, bgLinkBookmarkImage,
          bookMarkLinkDialog, btnBackgroundTab, btnBookmark, btnCopyLink, btnNewTab, btnShareLink,
          icBookMarks, icCopyLink, icNewTab, icPlus, icShare, lineView);
    }
    // Reached only through a break, this turns the numeric id into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
