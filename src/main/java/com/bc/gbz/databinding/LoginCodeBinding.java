/*
 * Binds the login_code layout. inflate builds it, and bind fetches thirteen views beneath the root
 * in a fixed order and hands them, with the root, to the private constructor. The six code fields
 * are typed as the app's MyEditText, text211 is a plain EditText, and the rest are TextViews and
 * one LinearLayout. The first missing id stops bind with a NullPointerException naming it, and no
 * partial binding is returned.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.MyEditText;

public final class LoginCodeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MyEditText, so the view under id login_code_et1 must be that class. Otherwise bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MyEditText loginCodeEt1;

  @NonNull
  public final MyEditText loginCodeEt2;

  @NonNull
  public final MyEditText loginCodeEt3;

  @NonNull
  public final MyEditText loginCodeEt4;

  @NonNull
  public final MyEditText loginCodeEt5;

  @NonNull
  public final MyEditText loginCodeEt6;

  @NonNull
  public final TextView loginCodeGetcode;

  @NonNull
  public final LinearLayout loginCodeLl;

  @NonNull
  public final TextView loginGetcodeTx;

  @NonNull
  public final TextView loginOthe;

  /**
   * A plain EditText looked up by the id text211, separate from the six MyEditText fields.
   */
  @NonNull
  public final EditText text211;

  @NonNull
  public final TextView tipPhone;

  @NonNull
  public final TextView tipSecond;

  /**
   * Private and fed only by bind. The fourteen arguments must line up with the fields, since
   * several share a type and a swap would still compile.
   */
  private LoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText loginCodeEt1,
      @NonNull MyEditText loginCodeEt2, @NonNull MyEditText loginCodeEt3,
      @NonNull MyEditText loginCodeEt4, @NonNull MyEditText loginCodeEt5,
      @NonNull MyEditText loginCodeEt6, @NonNull TextView loginCodeGetcode,
      @NonNull LinearLayout loginCodeLl, @NonNull TextView loginGetcodeTx,
      @NonNull TextView loginOthe, @NonNull EditText text211, @NonNull TextView tipPhone,
      @NonNull TextView tipSecond) {
    this.rootView = rootView;
    this.loginCodeEt1 = loginCodeEt1;
    this.loginCodeEt2 = loginCodeEt2;
    this.loginCodeEt3 = loginCodeEt3;
    this.loginCodeEt4 = loginCodeEt4;
    this.loginCodeEt5 = loginCodeEt5;
    this.loginCodeEt6 = loginCodeEt6;
    this.loginCodeGetcode = loginCodeGetcode;
    this.loginCodeLl = loginCodeLl;
    this.loginGetcodeTx = loginGetcodeTx;
    this.loginOthe = loginOthe;
    this.text211 = text211;
    this.tipPhone = tipPhone;
    this.tipSecond = tipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root, which bind needs to cast.
    // Adding the root to parent, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.login_code, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup break straight to the throw with id still set.
    // Reaching the return inside means all thirteen views were found.
    missingId: {
      id = R.id.login_code_et1;
      // findChildViewById gives null when no descendant has this id. That null is what triggers
      // the break below.
      MyEditText loginCodeEt1 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt1 == null) {
        break missingId;
      }

      id = R.id.login_code_et2;
      MyEditText loginCodeEt2 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt2 == null) {
        break missingId;
      }

      id = R.id.login_code_et3;
      MyEditText loginCodeEt3 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt3 == null) {
        break missingId;
      }

      id = R.id.login_code_et4;
      MyEditText loginCodeEt4 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt4 == null) {
        break missingId;
      }

      id = R.id.login_code_et5;
      MyEditText loginCodeEt5 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt5 == null) {
        break missingId;
      }

      id = R.id.login_code_et6;
      MyEditText loginCodeEt6 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt6 == null) {
        break missingId;
      }

      id = R.id.login_code_getcode;
      TextView loginCodeGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeGetcode == null) {
        break missingId;
      }

      id = R.id.login_code_ll;
      LinearLayout loginCodeLl = ViewBindings.findChildViewById(rootView, id);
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

      // Checked after login_othe and before tip_phone. If several ids are absent, only the first
      // in this order appears in the exception.
      id = R.id.text211;
      EditText text211 = ViewBindings.findChildViewById(rootView, id);
      if (text211 == null) {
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

      // Casting here requires the layout's root to be a ConstraintLayout.
      return new LoginCodeBinding((ConstraintLayout) rootView, loginCodeEt1, loginCodeEt2,
          loginCodeEt3, loginCodeEt4, loginCodeEt5, loginCodeEt6, loginCodeGetcode, loginCodeLl,
          loginGetcodeTx, loginOthe, text211, tipPhone, tipSecond);
    }
    // Reached only by a break. id then holds the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
