/*
 * Binds the faq layout, a ScrollView root containing a WebView with the id faq_text. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and then
 * call bind. If the WebView is not under the root, bind throws a NullPointerException naming
 * faq_text.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView faqText;

  private FaqBinding(@NonNull ScrollView rootView, @NonNull WebView faqText) {
    this.rootView = rootView;
    this.faqText = faqText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; any parent only supplies layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // id is assigned before the search so that the error path after the block can name it.
    missingId: {
      id = R.id.faq_text;
      WebView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; a root of another type throws ClassCastException.
      return new FaqBinding((ScrollView) rootView, faqText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
