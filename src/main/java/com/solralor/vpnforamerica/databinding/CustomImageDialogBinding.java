/*
 * Binds the custom_image_dialog layout, a CardView root with twelve required children: five
 * TextViews, six ImageViews and one plain View. All twelve must be present for bind to return. The
 * lookup runs in field order and stops at the first absent id, whose resource name goes into the
 * thrown exception. The two inflate overloads only build the tree and optionally attach it before
 * delegating to bind, and the resulting object holds the found views with no further state.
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

public final class CustomImageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bgBookMarkUrl;

  @NonNull
  public final ImageView bgImgBookmarkImage;

  @NonNull
  public final ImageView bookMarkImageDialog;

  @NonNull
  public final TextView btnCopyImageLink;

  @NonNull
  public final TextView btnDownloadImage;

  @NonNull
  public final TextView btnShareImage;

  @NonNull
  public final TextView btnViewImage;

  @NonNull
  public final ImageView icCopyImageLink;

  @NonNull
  public final ImageView icDownloadImage;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView icShareImage;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup; no narrower
   * cast is applied.
   */
  @NonNull
  public final View lineView;

  private CustomImageDialogBinding(@NonNull CardView rootView, @NonNull TextView bgBookMarkUrl,
      @NonNull ImageView bgImgBookmarkImage, @NonNull ImageView bookMarkImageDialog,
      @NonNull TextView btnCopyImageLink, @NonNull TextView btnDownloadImage,
      @NonNull TextView btnShareImage, @NonNull TextView btnViewImage,
      @NonNull ImageView icCopyImageLink, @NonNull ImageView icDownloadImage,
      @NonNull ImageView icImage, @NonNull ImageView icShareImage, @NonNull View lineView) {
    this.rootView = rootView;
    this.bgBookMarkUrl = bgBookMarkUrl;
    this.bgImgBookmarkImage = bgImgBookmarkImage;
    this.bookMarkImageDialog = bookMarkImageDialog;
    this.btnCopyImageLink = btnCopyImageLink;
    this.btnDownloadImage = btnDownloadImage;
    this.btnShareImage = btnShareImage;
    this.btnViewImage = btnViewImage;
    this.icCopyImageLink = icCopyImageLink;
    this.icDownloadImage = icDownloadImage;
    this.icImage = icImage;
    this.icShareImage = icShareImage;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only provides layout parameters, and
    // the view is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Twelve lookups follow, each setting id first so a break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.bgBookMarkUrl;
      TextView bgBookMarkUrl = ViewBindings.findChildViewById(rootView, id);
      if (bgBookMarkUrl == null) {
        break missingId;
      }

      id = R.id.bgImgBookmarkImage;
      ImageView bgImgBookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImgBookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookMarkImageDialog;
      ImageView bookMarkImageDialog = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkImageDialog == null) {
        break missingId;
      }

      id = R.id.btnCopyImageLink;
      TextView btnCopyImageLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyImageLink == null) {
        break missingId;
      }

      id = R.id.btnDownloadImage;
      TextView btnDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImage == null) {
        break missingId;
      }

      id = R.id.btnShareImage;
      TextView btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.btnViewImage;
      TextView btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.icCopyImageLink;
      ImageView icCopyImageLink = ViewBindings.findChildViewById(rootView, id);
      if (icCopyImageLink == null) {
        break missingId;
      }

      id = R.id.icDownloadImage;
      ImageView icDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (icDownloadImage == null) {
        break missingId;
      }

      id = R.id.icImage;
      ImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.icShareImage;
      ImageView icShareImage = ViewBindings.findChildViewById(rootView, id);
      if (icShareImage == null) {
        break missingId;
      }

      // Final lookup; getting past it means all twelve ids resolved and the constructor is
      // reached.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException after
      // every lookup succeeded.
      return new CustomImageDialogBinding((CardView) rootView, bgBookMarkUrl, bgImgBookmarkImage,
          bookMarkImageDialog, btnCopyImageLink, btnDownloadImage, btnShareImage, btnViewImage,
          icCopyImageLink, icDownloadImage, icImage, icShareImage, lineView);
    }
    // Example: if only lineView is absent, the eleven views already found are discarded and the
    // message ends in id/lineView; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
