/*
 * Gives typed access to the four children of the bookmark_view layout, a ConstraintLayout root
 * with three ImageViews and one TextView. The private constructor only stores what bind found, and
 * bind is the sole caller of that constructor, reached directly or after inflate. A missing child
 * aborts construction with a NullPointerException instead of producing a partly filled binding.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class BookmarkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBookmarkImage;

  @NonNull
  public final ImageView bookMarkImage;

  @NonNull
  public final TextView bookMarkName;

  @NonNull
  public final ImageView btnDots;

  private BookmarkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBookmarkImage, @NonNull ImageView bookMarkImage,
      @NonNull TextView bookMarkName, @NonNull ImageView btnDots) {
    this.rootView = rootView;
    this.bgBookmarkImage = bgBookmarkImage;
    this.bookMarkImage = bookMarkImage;
    this.bookMarkName = bookMarkName;
    this.btnDots = btnDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Each of the four lookups first reassigns id, so when a break happens id holds the id that
    // was just searched for and not found.
    missingId: {
      id = R.id.bgBookmarkImage;
      ImageView bgBookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bgBookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookMarkImage;
      ImageView bookMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkImage == null) {
        break missingId;
      }

      id = R.id.bookMarkName;
      TextView bookMarkName = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkName == null) {
        break missingId;
      }

      id = R.id.btnDots;
      ImageView btnDots = ViewBindings.findChildViewById(rootView, id);
      if (btnDots == null) {
        break missingId;
      }

      return new BookmarkViewBinding((ConstraintLayout) rootView, bgBookmarkImage, bookMarkImage,
          bookMarkName, btnDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract of the fields: no caller receives a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
