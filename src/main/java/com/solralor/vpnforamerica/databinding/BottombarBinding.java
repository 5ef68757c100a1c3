/*
 * Maps the bottombar layout to fields for three parallel groups, browse, home and pro, each made
 * of a LinearLayout container, two ImageViews and a TextView. bind resolves the twelve child ids
 * one after another, stopping at the first one absent, and then reuses the root itself as the
 * bottombar field. The inflate methods add nothing beyond inflating the layout and optionally
 * attaching it before delegating to bind.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class BottombarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bnBrowseImg;

  @NonNull
  public final ImageView bnBrowseSelected;

  @NonNull
  public final TextView bnBrowseText;

  /**
   * Typed as LinearLayout; because findChildViewById returns a generic View subtype, a view of
   * another class under bn_browser would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout bnBrowser;

  @NonNull
  public final LinearLayout bnHome;

  @NonNull
  public final ImageView bnHomeImg;

  @NonNull
  public final ImageView bnHomeSelected;

  @NonNull
  public final TextView bnHomeText;

  @NonNull
  public final LinearLayout bnPro;

  @NonNull
  public final ImageView bnProImg;

  @NonNull
  public final ImageView bnProSelected;

  @NonNull
  public final TextView bnProText;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than from a lookup, so it
   * is the outer LinearLayout, not a child.
   */
  @NonNull
  public final LinearLayout bottombar;

  private BottombarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bnBrowseImg,
      @NonNull ImageView bnBrowseSelected, @NonNull TextView bnBrowseText,
      @NonNull LinearLayout bnBrowser, @NonNull LinearLayout bnHome, @NonNull ImageView bnHomeImg,
      @NonNull ImageView bnHomeSelected, @NonNull TextView bnHomeText, @NonNull LinearLayout bnPro,
      @NonNull ImageView bnProImg, @NonNull ImageView bnProSelected, @NonNull TextView bnProText,
      @NonNull LinearLayout bottombar) {
    this.rootView = rootView;
    this.bnBrowseImg = bnBrowseImg;
    this.bnBrowseSelected = bnBrowseSelected;
    this.bnBrowseText = bnBrowseText;
    this.bnBrowser = bnBrowser;
    this.bnHome = bnHome;
    this.bnHomeImg = bnHomeImg;
    this.bnHomeSelected = bnHomeSelected;
    this.bnHomeText = bnHomeText;
    this.bnPro = bnPro;
    this.bnProImg = bnProImg;
    this.bnProSelected = bnProSelected;
    this.bnProText = bnProText;
    this.bottombar = bottombar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent false lets a parent provide layout parameters without adding
    // the view; the explicit addView below attaches it only on request and requires a non-null
    // parent then.
    View root = inflater.inflate(R.layout.bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so if several ids are absent, bn_browse_img is reported
      // before any home or pro id.
      id = R.id.bn_browse_img;
      ImageView bnBrowseImg = ViewBindings.findChildViewById(rootView, id);
      if (bnBrowseImg == null) {
        break missingId;
      }

      id = R.id.bn_browse_selected;
      ImageView bnBrowseSelected = ViewBindings.findChildViewById(rootView, id);
      if (bnBrowseSelected == null) {
        break missingId;
      }

      id = R.id.bn_browse_text;
      TextView bnBrowseText = ViewBindings.findChildViewById(rootView, id);
      if (bnBrowseText == null) {
        break missingId;
      }

      id = R.id.bn_browser;
      LinearLayout bnBrowser = ViewBindings.findChildViewById(rootView, id);
      if (bnBrowser == null) {
        break missingId;
      }

      id = R.id.bn_home;
      LinearLayout bnHome = ViewBindings.findChildViewById(rootView, id);
      if (bnHome == null) {
        break missingId;
      }

      id = R.id.bn_home_img;
      ImageView bnHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (bnHomeImg == null) {
        break missingId;
      }

      id = R.id.bn_home_selected;
      ImageView bnHomeSelected = ViewBindings.findChildViewById(rootView, id);
      if (bnHomeSelected == null) {
        break missingId;
      }

      id = R.id.bn_home_text;
      TextView bnHomeText = ViewBindings.findChildViewById(rootView, id);
      if (bnHomeText == null) {
        break missingId;
      }

      id = R.id.bn_pro;
      LinearLayout bnPro = ViewBindings.findChildViewById(rootView, id);
      if (bnPro == null) {
        break missingId;
      }

      id = R.id.bn_pro_img;
      ImageView bnProImg = ViewBindings.findChildViewById(rootView, id);
      if (bnProImg == null) {
        break missingId;
      }

      id = R.id.bn_pro_selected;
      ImageView bnProSelected = ViewBindings.findChildViewById(rootView, id);
      if (bnProSelected == null) {
        break missingId;
      }

      id = R.id.bn_pro_text;
      TextView bnProText = ViewBindings.findChildViewById(rootView, id);
      if (bnProText == null) {
        break missingId;
      }

      // Not searched for, since findChildViewById only looks below rootView and would never return
      // the root itself.
      LinearLayout bottombar = (LinearLayout) rootView;

      // The root appears twice in this call, as rootView and as bottombar; both arguments are the
      // same LinearLayout.
      return new BottombarBinding((LinearLayout) rootView, bnBrowseImg, bnBrowseSelected,
          bnBrowseText, bnBrowser, bnHome, bnHomeImg, bnHomeSelected, bnHomeText, bnPro, bnProImg,
          bnProSelected, bnProText, bottombar);
    }
    // Names only the first absent id in lookup order; ids after it are never checked, so fixing
    // one may reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
