/*
 * Binds the dialog_login layout: a LinearLayout root holding two EditText fields and a TextView
 * used as the login control. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the three children in a fixed order and builds the binding only when all are
 * present; otherwise it throws an exception naming the first id it could not find.
 */
package com.solralor.vpnforamerica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solralor.vpnforamerica.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carrierIdEd;

  @NonNull
  public final EditText hostUrlEd;

  @NonNull
  public final TextView loginBtn;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText carrierIdEd,
      @NonNull EditText hostUrlEd, @NonNull TextView loginBtn) {
    this.rootView = rootView;
    this.carrierIdEd = carrierIdEd;
    this.hostUrlEd = hostUrlEd;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root. When attaching is
    // requested, it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // Lookups run carrier_id_ed, then host_url_ed, then login_btn. If host_url_ed is missing, the
    // block stops there and the exception names it, even when login_btn is missing too.
    missingId: {
      id = R.id.carrier_id_ed;
      EditText carrierIdEd = ViewBindings.findChildViewById(rootView, id);
      if (carrierIdEd == null) {
        break missingId;
      }

      id = R.id.host_url_ed;
      EditText hostUrlEd = ViewBindings.findChildViewById(rootView, id);
      if (hostUrlEd == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be of that type, or it throws
      // ClassCastException.
      return new DialogLoginBinding((LinearLayout) rootView, carrierIdEd, hostUrlEd, loginBtn);
    }
    // Only a break reaches this point, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
