/*
 * Wraps the inflated activity_tab_switcher layout, whose root is a RelativeLayout, and exposes
 * that root as mainBox plus one TabSwitcher child. bind casts the root, looks up the single
 * required id and throws a NullPointerException naming it when absent.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

import de.mrapp.android.tabswitcher.TabSwitcher;

public final class ActivityTabSwitcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainBox;

  @NonNull
  public final TabSwitcher tabSwitcher;

  private ActivityTabSwitcherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainBox, @NonNull TabSwitcher tabSwitcher) {
    this.rootView = rootView;
    this.mainBox = mainBox;
    this.tabSwitcher = tabSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabSwitcherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before tab_switcher is checked; id is first assigned below, which
      // compiles because the only break follows that assignment.
      RelativeLayout mainBox = (RelativeLayout) rootView;

      id = R.id.tab_switcher;
      TabSwitcher tabSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitcher == null) {
        break missingId;
      }

      return new ActivityTabSwitcherBinding((RelativeLayout) rootView, mainBox, tabSwitcher);
    }
    // Reached only when tab_switcher was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
