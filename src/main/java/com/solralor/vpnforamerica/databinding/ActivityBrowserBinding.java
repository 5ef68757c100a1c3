/*
 * Holds typed references to the 29 child views of the activity_browser layout. Among them are a
 * WebView, a RecyclerView, a SwipeRefreshLayout, an EditText, a ProgressBar and a
 * LottieAnimationView. Both inflate overloads funnel into bind, which looks each child up by
 * resource id in a fixed order before calling the private constructor. As a result, no instance
 * exists with a view left out. The root view must be a ConstraintLayout. The children are public
 * final fields, so callers use them directly instead of searching the tree.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solralor.vpnforamerica.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookMark;

  @NonNull
  public final LinearLayout bottomBarBox;

  @NonNull
  public final LinearLayout bottomBrowserBar;

  @NonNull
  public final ImageView btnBackBookmarks;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ImageView clearTextBtn;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final ImageView ivSwitcher;

  @NonNull
  public final LinearLayout llBookmarks;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final RelativeLayout mainBox;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final RecyclerView rvBookmarks;

  @NonNull
  public final EditText searchBarLink;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Its type comes from the Lottie library, so the element under starter_animation in the layout
   * must be a LottieAnimationView. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView starterAnimation;

  @NonNull
  public final RelativeLayout starterScreen;

  @NonNull
  public final TextView starterScreenText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTabCount;

  @NonNull
  public final ImageView vpnStatus;

  /**
   * The lookup result is assigned without a type check, so the id webview must resolve to a
   * WebView. A different view class throws ClassCastException inside bind rather than reaching the
   * missing-view message.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has
   * actually found.
   */
  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookMark,
      @NonNull LinearLayout bottomBarBox, @NonNull LinearLayout bottomBrowserBar,
      @NonNull ImageView btnBackBookmarks, @NonNull ImageView btnMic,
      @NonNull ConstraintLayout clOptions, @NonNull ImageView clearTextBtn,
      @NonNull ImageView favicon, @NonNull ImageView homeBtn, @NonNull ImageView ivSwitcher,
      @NonNull LinearLayout llBookmarks, @NonNull LinearLayout llTabView,
      @NonNull RelativeLayout mainBox, @NonNull ImageView menuBtn, @NonNull ImageView nextBtn,
      @NonNull ImageView prevBtn, @NonNull ProgressBar progressBar, @NonNull ImageView refreshBtn,
      @NonNull RecyclerView rvBookmarks, @NonNull EditText searchBarLink,
      @NonNull RelativeLayout searchContainer, @NonNull LottieAnimationView starterAnimation,
      @NonNull RelativeLayout starterScreen, @NonNull TextView starterScreenText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvTabCount, @NonNull ImageView vpnStatus, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bookMark = bookMark;
    this.bottomBarBox = bottomBarBox;
    this.bottomBrowserBar = bottomBrowserBar;
    this.btnBackBookmarks = btnBackBookmarks;
    this.btnMic = btnMic;
    this.clOptions = clOptions;
    this.clearTextBtn = clearTextBtn;
    this.favicon = favicon;
    this.homeBtn = homeBtn;
    this.ivSwitcher = ivSwitcher;
    this.llBookmarks = llBookmarks;
    this.llTabView = llTabView;
    this.mainBox = mainBox;
    this.menuBtn = menuBtn;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.rvBookmarks = rvBookmarks;
    this.searchBarLink = searchBarLink;
    this.searchContainer = searchContainer;
    this.starterAnimation = starterAnimation;
    this.starterScreen = starterScreen;
    this.starterScreenText = starterScreenText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
    this.tvTabCount = tvTabCount;
    this.vpnStatus = vpnStatus;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false in every case, because true would make inflate return the parent and
    // not the layout root that bind must receive. The parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    // Attaching is done by hand after inflation. This path needs a non-null parent, since addView
    // is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflation paths and any caller holding an existing root arrive here, so every lookup
    // rule below applies to each of them.
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which view is reported when several are missing. For
      // example, with both favicon and webview absent, the loop stops at favicon and only favicon
      // is named.
      id = R.id.bookMark;
      ImageView bookMark = ViewBindings.findChildViewById(rootView, id);
      if (bookMark == null) {
        break missingId;
      }

      id = R.id.bottomBarBox;
      LinearLayout bottomBarBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBox == null) {
        break missingId;
      }

      id = R.id.bottomBrowserBar;
      LinearLayout bottomBrowserBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBrowserBar == null) {
        break missingId;
      }

      id = R.id.btnBackBookmarks;
      ImageView btnBackBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBookmarks == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.clearTextBtn;
      ImageView clearTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearTextBtn == null) {
        break missingId;
      }

      id = R.id.favicon;
      ImageView favicon = ViewBindings.findChildViewById(rootView, id);
      if (favicon == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.ivSwitcher;
      ImageView ivSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcher == null) {
        break missingId;
      }

      id = R.id.llBookmarks;
      LinearLayout llBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (llBookmarks == null) {
        break missingId;
      }

      id = R.id.llTabView;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.mainBox;
      RelativeLayout mainBox = ViewBindings.findChildViewById(rootView, id);
      if (mainBox == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.rvBookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }

      id = R.id.searchBarLink;
      EditText searchBarLink = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLink == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Ids containing underscores map to camelCase locals and fields, so starter_animation
      // becomes starterAnimation; the layout id itself keeps its underscores.
      id = R.id.starter_animation;
      LottieAnimationView starterAnimation = ViewBindings.findChildViewById(rootView, id);
      if (starterAnimation == null) {
        break missingId;
      }

      id = R.id.starter_screen;
      RelativeLayout starterScreen = ViewBindings.findChildViewById(rootView, id);
      if (starterScreen == null) {
        break missingId;
      }

      id = R.id.starter_screen_text;
      TextView starterScreenText = ViewBindings.findChildViewById(rootView, id);
      if (starterScreenText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTabCount;
      TextView tvTabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount == null) {
        break missingId;
      }

      id = R.id.vpnStatus;
      ImageView vpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatus == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, bookMark, bottomBarBox,
          bottomBrowserBar, btnBackBookmarks, btnMic, clOptions, clearTextBtn, favicon, homeBtn,
          ivSwitcher, llBookmarks, llTabView, mainBox, menuBtn, nextBtn, prevBtn, progressBar,
          refreshBtn, rvBookmarks, searchBarLink, searchContainer, starterAnimation, starterScreen,
          starterScreenText, swipeRefreshLayout, topBar, tvTabCount, vpnStatus, webview);
    }
    // Only a break leads here, so id is the one lookup that returned null. Its full resource name,
    // such as package:id/webview, is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
