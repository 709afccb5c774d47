/*
 * Binds the login_code2 layout. inflate builds it, and bind looks up six views under the root by
 * id, then stores them with the root in a new instance. Unlike the other code bindings, the entry
 * area loginCodeLl is a single VerificationCodeView, and there are no separate per-box fields. A
 * missing id stops bind with a NullPointerException naming it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.VerificationCodeView;

public final class LoginCode2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginCodeGetcode;

  @NonNull
  public final VerificationCodeView loginCodeLl;

  @NonNull
  public final TextView loginGetcodeTx;

  @NonNull
  public final TextView loginOthe;

  @NonNull
  public final TextView tipPhone;

  @NonNull
  public final TextView tipSecond;

  /**
   * Private, so only bind creates instances, and only once all six lookups are non-null.
   */
  private LoginCode2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginCodeGetcode, @NonNull VerificationCodeView loginCodeLl,
      @NonNull TextView loginGetcodeTx, @NonNull TextView loginOthe, @NonNull TextView tipPhone,
      @NonNull TextView tipSecond) {
    this.rootView = rootView;
    this.loginCodeGetcode = loginCodeGetcode;
    this.loginCodeLl = loginCodeLl;
    this.loginGetcodeTx = loginGetcodeTx;
    this.loginOthe = loginOthe;
    this.tipPhone = tipPhone;
    this.tipSecond = tipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root. parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.login_code2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCode2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. The first null breaks out to the throw, and reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.login_code_getcode;
      TextView loginCodeGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeGetcode == null) {
        break missingId;
      }

      id = R.id.login_code_ll;
      // The view with id login_code_ll must be a VerificationCodeView, or this assignment throws
      // ClassCastException.
      VerificationCodeView loginCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeLl == null) {
        break missingId;
      }

      id = R.id.login_getcode_tx;
      TextView loginGetcodeTx = ViewBindings.findChildViewById(rootView, id);
      if (loginGetcodeTx == null) {
        break missingId;
      }

      id = R.id.login_othe;
      TextView loginOthe = ViewBindings.findChildViewById(rootView, id);
      if (loginOthe == null) {
        break missingId;
      }

      id = R.id.tip_phone;
      TextView tipPhone = ViewBindings.findChildViewById(rootView, id);
      if (tipPhone == null) {
        break missingId;
      }

      id = R.id.tip_second;
      TextView tipSecond = ViewBindings.findChildViewById(rootView, id);
      if (tipSecond == null) {
        break missingId;
      }

      // This cast requires login_code2 to have a ConstraintLayout at its top. Another root type
      // throws ClassCastException rather than the missing-view exception.
      return new LoginCode2Binding((ConstraintLayout) rootView, loginCodeGetcode, loginCodeLl,
          loginGetcodeTx, loginOthe, tipPhone, tipSecond);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
