/*
 * Binds the feedback layout: a LinearLayout root with three Button children, i_love_it,
 * maybe_later and needs_work. Callers get an instance from an inflate overload or from bind on an
 * existing view. The binding then gives direct, non-null access to the three buttons and to the
 * root.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iLoveIt;

  @NonNull
  public final Button maybeLater;

  @NonNull
  public final Button needsWork;

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button iLoveIt,
      @NonNull Button maybeLater, @NonNull Button needsWork) {
    this.rootView = rootView;
    this.iLoveIt = iLoveIt;
    this.maybeLater = maybeLater;
    this.needsWork = needsWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // The lookup order decides which id is reported: if maybe_later and needs_work are both
    // absent, the break happens at maybe_later and only that name appears in the message.
    missingId: {
      id = R.id.i_love_it;
      Button iLoveIt = ViewBindings.findChildViewById(rootView, id);
      if (iLoveIt == null) {
        break missingId;
      }

      id = R.id.maybe_later;
      Button maybeLater = ViewBindings.findChildViewById(rootView, id);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.needs_work;
      Button needsWork = ViewBindings.findChildViewById(rootView, id);
      if (needsWork == null) {
        break missingId;
      }

      return new FeedbackBinding((LinearLayout) rootView, iLoveIt, maybeLater, needsWork);
    }
    // Only a break reaches this point, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
