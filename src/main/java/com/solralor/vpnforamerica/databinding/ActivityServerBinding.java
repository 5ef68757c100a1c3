/*
 * Wraps the inflated activity_server layout, whose root is a RelativeLayout, exposing three child
 * views plus a nested AppToolbarBinding for one sub-tree. bind finds each required id in order and
 * throws a NullPointerException naming the first one missing. The toolbar's top view is found as a
 * plain View and then bound separately through AppToolbarBinding.bind.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout getProBtn;

  @NonNull
  public final ProgressBar regionsProgress;

  @NonNull
  public final RecyclerView regionsRecyclerView;

  /**
   * Holds a binding object, not a view; the toolbar's views are reached through its fields.
   */
  @NonNull
  public final AppToolbarBinding toolBarFaq;

  private ActivityServerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout getProBtn,
      @NonNull ProgressBar regionsProgress, @NonNull RecyclerView regionsRecyclerView,
      @NonNull AppToolbarBinding toolBarFaq) {
    this.rootView = rootView;
    this.getProBtn = getProBtn;
    this.regionsProgress = regionsProgress;
    this.regionsRecyclerView = regionsRecyclerView;
    this.toolBarFaq = toolBarFaq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.get_pro_btn;
      LinearLayout getProBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProBtn == null) {
        break missingId;
      }

      id = R.id.regions_progress;
      ProgressBar regionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (regionsProgress == null) {
        break missingId;
      }

      id = R.id.regions_recycler_view;
      RecyclerView regionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar_faq;
      // Found as a plain View because this id marks the top of a sub-tree that gets its own
      // binding object rather than a single typed field.
      View toolBarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFaq == null) {
        break missingId;
      }
      // Runs only after the sub-tree's top view was found; the resulting binding is what the
      // toolBarFaq field stores.
      AppToolbarBinding binding_toolBarFaq = AppToolbarBinding.bind(toolBarFaq);

      return new ActivityServerBinding((RelativeLayout) rootView, getProBtn, regionsProgress,
          regionsRecyclerView, binding_toolBarFaq);
    }
    // Reached only by a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
