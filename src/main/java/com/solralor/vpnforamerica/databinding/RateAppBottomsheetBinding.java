/*
 * Binds the rate_app_bottomsheet layout, under a LinearLayout root, to nine views: three TextViews
 * named as buttons (cancel, rate, remind later), a rate icon and five star images. inflate builds
 * the tree and hands it to bind, which resolves each id in turn. It either returns a holder with
 * every field set or throws, naming the first id it could not find. The fields are public and
 * final, so callers read the views straight off the holder and cannot replace them after bind.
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

public final class RateAppBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView rateAppBtn;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView remindLaterBtn;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * bind passes its views positionally in the same order as these parameters, so reordering either
   * side would assign views of the same type to the wrong field, for instance star2 into star3,
   * with no error.
   */
  private RateAppBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView rateAppBtn, @NonNull ImageView rateIcon, @NonNull TextView remindLaterBtn,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rateAppBtn = rateAppBtn;
    this.rateIcon = rateIcon;
    this.remindLaterBtn = remindLaterBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_app_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppBottomsheetBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rate_app_btn;
      TextView rateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAppBtn == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      TextView remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      // The five stars are looked up one by one from star1 to star5. If star3 is absent, star1 and
      // star2 were already found but are discarded, and the exception names the star3 id.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      return new RateAppBottomsheetBinding((LinearLayout) rootView, cancelBtn, rateAppBtn,
          rateIcon, remindLaterBtn, star1, star2, star3, star4, star5);
    }
    // Reached only through a break, and every break follows an assignment to id, which is what
    // lets Java's definite-assignment rules accept this read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
