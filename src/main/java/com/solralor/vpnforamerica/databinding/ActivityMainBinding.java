/*
 * Wraps the inflated activity_main layout, whose root is a DrawerLayout, and exposes thirty-four
 * of its views as typed final fields so callers need no id lookups of their own. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Instances come only
 * from bind, so every field of a built binding refers to a view that was present in the tree.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.solralor.vpnforamerica.R;

/**
 * Holds direct references into one inflated view tree; all fields are final, so they stay fixed to
 * that tree for the life of the binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The tree's top view, exposed through getRoot; in this layout it is the same object as the
   * public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final LinearLayout alreadyPremiumBox;

  @NonNull
  public final LinearLayout appNameBox;

  @NonNull
  public final TextView appNameTitle;

  @NonNull
  public final LottieAnimationView btnConnectVpn;

  @NonNull
  public final LottieAnimationView btnDisconnectVpn;

  @NonNull
  public final RelativeLayout conn;

  @NonNull
  public final TextView connectedIc;

  @NonNull
  public final TextView connectedTime;

  @NonNull
  public final TextView connectingIc;

  @NonNull
  public final RelativeLayout connectionLayout;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView disconnectedIc;

  @NonNull
  public final TextView downloadingSpeed;

  /**
   * Not looked up by id: bind casts the root view itself to DrawerLayout and stores it here, so
   * this field and getRoot return the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout firstlayout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout getPremiumBox;

  @NonNull
  public final ImageView imgmenu;

  @NonNull
  public final ImageView imgrate;

  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final RelativeLayout menus;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ImageView noAdsBtn;

  @NonNull
  public final RelativeLayout optimalServerBtn;

  @NonNull
  public final ImageView premiumLogo;

  @NonNull
  public final TextView premiumServerBtn;

  @NonNull
  public final TextView premiumServerText;

  @NonNull
  public final TextView selectedServer;

  @NonNull
  public final RelativeLayout serverBtn;

  @NonNull
  public final TextView serverDetails;

  @NonNull
  public final LinearLayout speedCounterBox;

  @NonNull
  public final TextView uploadingSpeed;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored unchanged, and the
   * long positional list must keep matching the call in bind, where neighbouring arguments of the
   * same type can be swapped without a compile error.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout adView,
      @NonNull LinearLayout alreadyPremiumBox, @NonNull LinearLayout appNameBox,
      @NonNull TextView appNameTitle, @NonNull LottieAnimationView btnConnectVpn,
      @NonNull LottieAnimationView btnDisconnectVpn, @NonNull RelativeLayout conn,
      @NonNull TextView connectedIc, @NonNull TextView connectedTime,
      @NonNull TextView connectingIc, @NonNull RelativeLayout connectionLayout,
      @NonNull ImageView countryFlag, @NonNull TextView disconnectedIc,
      @NonNull TextView downloadingSpeed, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout firstlayout, @NonNull ImageView flag,
      @NonNull RelativeLayout getPremiumBox, @NonNull ImageView imgmenu, @NonNull ImageView imgrate,
      @NonNull LinearLayout mainRootLayout, @NonNull ImageView menuBtn,
      @NonNull RelativeLayout menus, @NonNull NavigationView navigationView,
      @NonNull ImageView noAdsBtn, @NonNull RelativeLayout optimalServerBtn,
      @NonNull ImageView premiumLogo, @NonNull TextView premiumServerBtn,
      @NonNull TextView premiumServerText, @NonNull TextView selectedServer,
      @NonNull RelativeLayout serverBtn, @NonNull TextView serverDetails,
      @NonNull LinearLayout speedCounterBox, @NonNull TextView uploadingSpeed) {
    this.rootView = rootView;
    this.adView = adView;
    this.alreadyPremiumBox = alreadyPremiumBox;
    this.appNameBox = appNameBox;
    this.appNameTitle = appNameTitle;
    this.btnConnectVpn = btnConnectVpn;
    this.btnDisconnectVpn = btnDisconnectVpn;
    this.conn = conn;
    this.connectedIc = connectedIc;
    this.connectedTime = connectedTime;
    this.connectingIc = connectingIc;
    this.connectionLayout = connectionLayout;
    this.countryFlag = countryFlag;
    this.disconnectedIc = disconnectedIc;
    this.downloadingSpeed = downloadingSpeed;
    this.drawerLayout = drawerLayout;
    this.firstlayout = firstlayout;
    this.flag = flag;
    this.getPremiumBox = getPremiumBox;
    this.imgmenu = imgmenu;
    this.imgrate = imgrate;
    this.mainRootLayout = mainRootLayout;
    this.menuBtn = menuBtn;
    this.menus = menus;
    this.navigationView = navigationView;
    this.noAdsBtn = noAdsBtn;
    this.optimalServerBtn = optimalServerBtn;
    this.premiumLogo = premiumLogo;
    this.premiumServerBtn = premiumServerBtn;
    this.premiumServerText = premiumServerText;
    this.selectedServer = selectedServer;
    this.serverBtn = serverBtn;
    this.serverDetails = serverDetails;
    this.speedCounterBox = speedCounterBox;
    this.uploadingSpeed = uploadingSpeed;
  }

  /**
   * Returns the DrawerLayout at the top of the layout, the same object bind received.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's own layout
   * parameters from the XML are not applied by any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation; attachToParent decides
   * whether the new root is then added to it, so passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs in order to cast it to DrawerLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here by hand after inflation, so root still points at the layout root when
    // it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument may be a tree inflated elsewhere, but its root must be a DrawerLayout or a cast
   * below throws ClassCastException; children are found with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id that was not found;
      // only the first missing view is reported, for example only adView when both adView and conn
      // are absent.
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.already_premium_box;
      LinearLayout alreadyPremiumBox = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPremiumBox == null) {
        break missingId;
      }

      id = R.id.appNameBox;
      LinearLayout appNameBox = ViewBindings.findChildViewById(rootView, id);
      if (appNameBox == null) {
        break missingId;
      }

      id = R.id.appNameTitle;
      TextView appNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (appNameTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect_vpn;
      LottieAnimationView btnConnectVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectVpn == null) {
        break missingId;
      }

      id = R.id.btn_disconnect_vpn;
      LottieAnimationView btnDisconnectVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnectVpn == null) {
        break missingId;
      }

      id = R.id.conn;
      RelativeLayout conn = ViewBindings.findChildViewById(rootView, id);
      if (conn == null) {
        break missingId;
      }

      id = R.id.connected_ic;
      TextView connectedIc = ViewBindings.findChildViewById(rootView, id);
      if (connectedIc == null) {
        break missingId;
      }

      id = R.id.connected_time;
      TextView connectedTime = ViewBindings.findChildViewById(rootView, id);
      if (connectedTime == null) {
        break missingId;
      }

      id = R.id.connecting_ic;
      TextView connectingIc = ViewBindings.findChildViewById(rootView, id);
      if (connectingIc == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      RelativeLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.disconnected_ic;
      TextView disconnectedIc = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedIc == null) {
        break missingId;
      }

      id = R.id.downloading_speed;
      TextView downloadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSpeed == null) {
        break missingId;
      }

      // The root is cast here, partway through, so a root that is not a DrawerLayout throws
      // ClassCastException only after the fourteen earlier lookups succeed; a missing earlier view
      // is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.firstlayout;
      RelativeLayout firstlayout = ViewBindings.findChildViewById(rootView, id);
      if (firstlayout == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.get_premium_box;
      RelativeLayout getPremiumBox = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumBox == null) {
        break missingId;
      }

      id = R.id.imgmenu;
      ImageView imgmenu = ViewBindings.findChildViewById(rootView, id);
      if (imgmenu == null) {
        break missingId;
      }

      id = R.id.imgrate;
      ImageView imgrate = ViewBindings.findChildViewById(rootView, id);
      if (imgrate == null) {
        break missingId;
      }

      id = R.id.main_root_layout;
      LinearLayout mainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRootLayout == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.menus;
      RelativeLayout menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.noAdsBtn;
      ImageView noAdsBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAdsBtn == null) {
        break missingId;
      }

      id = R.id.optimal_server_btn;
      RelativeLayout optimalServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (optimalServerBtn == null) {
        break missingId;
      }

      id = R.id.premium_logo;
      ImageView premiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumLogo == null) {
        break missingId;
      }

      id = R.id.premium_server_btn;
      TextView premiumServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerBtn == null) {
        break missingId;
      }

      id = R.id.premium_server_text;
      TextView premiumServerText = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerText == null) {
        break missingId;
      }

      id = R.id.selected_server;
      TextView selectedServer = ViewBindings.findChildViewById(rootView, id);
      if (selectedServer == null) {
        break missingId;
      }

      id = R.id.serverBtn;
      RelativeLayout serverBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverBtn == null) {
        break missingId;
      }

      id = R.id.server_details;
      TextView serverDetails = ViewBindings.findChildViewById(rootView, id);
      if (serverDetails == null) {
        break missingId;
      }

      id = R.id.speedCounterBox;
      LinearLayout speedCounterBox = ViewBindings.findChildViewById(rootView, id);
      if (speedCounterBox == null) {
        break missingId;
      }

      id = R.id.uploading_speed;
      TextView uploadingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadingSpeed == null) {
        break missingId;
      }

      // Reached only when all thirty-three id lookups returned non-null; rootView is cast again
      // for the root argument, and drawerLayout passes that same object a second time.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, alreadyPremiumBox, appNameBox,
          appNameTitle, btnConnectVpn, btnDisconnectVpn, conn, connectedIc, connectedTime,
          connectingIc, connectionLayout, countryFlag, disconnectedIc, downloadingSpeed,
          drawerLayout, firstlayout, flag, getPremiumBox, imgmenu, imgrate, mainRootLayout, menuBtn,
          menus, navigationView, noAdsBtn, optimalServerBtn, premiumLogo, premiumServerBtn,
          premiumServerText, selectedServer, serverBtn, serverDetails, speedCounterBox,
          uploadingSpeed);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // this runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception at bind time rather than as a null
    // field discovered later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
