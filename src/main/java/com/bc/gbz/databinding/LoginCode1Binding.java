/*
 * Binds the login_code1 layout to typed fields. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up twelve views beneath the root by id and passes them, with
 * the root, to the private constructor. Every field is final and set only there, so a caller
 * either gets a binding holding every view or gets no binding at all. A missing id ends bind with
 * a NullPointerException that names it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class LoginCode1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to ConstraintLayout, so a layout with another root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginCodeEt1;

  @NonNull
  public final TextView loginCodeEt2;

  @NonNull
  public final TextView loginCodeEt3;

  @NonNull
  public final TextView loginCodeEt4;

  @NonNull
  public final TextView loginCodeEt5;

  @NonNull
  public final TextView loginCodeEt6;

  @NonNull
  public final TextView loginCodeGetcode;

  /**
   * Found by its own id like the TextViews. The six loginCodeEt lookups search the whole tree
   * under the root, not inside this container.
   */
  @NonNull
  public final LinearLayout loginCodeLl;

  @NonNull
  public final TextView loginGetcodeTx;

  @NonNull
  public final TextView loginOthe;

  @NonNull
  public final TextView tipPhone;

  @NonNull
  public final TextView tipSecond;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private LoginCode1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView loginCodeEt1,
      @NonNull TextView loginCodeEt2, @NonNull TextView loginCodeEt3,
      @NonNull TextView loginCodeEt4, @NonNull TextView loginCodeEt5,
      @NonNull TextView loginCodeEt6, @NonNull TextView loginCodeGetcode,
      @NonNull LinearLayout loginCodeLl, @NonNull TextView loginGetcodeTx,
      @NonNull TextView loginOthe, @NonNull TextView tipPhone, @NonNull TextView tipSecond) {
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
    this.tipPhone = tipPhone;
    this.tipSecond = tipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. Passing parent still lets it generate LayoutParams for that root. Attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.login_code1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCode1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each passing check falls through to the return at the end of the block, and a break jumps to
    // the throw after it. Example: if login_code_et3 is absent, the first two lookups pass, id is
    // set to R.id.login_code_et3, and the check breaks, so the message names that id.
    missingId: {
      id = R.id.login_code_et1;
      // findChildViewById yields null when no view beneath rootView has the id. A view with the id
      // but of a type other than TextView fails at this assignment with ClassCastException.
      TextView loginCodeEt1 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt1 == null) {
        break missingId;
      }

      id = R.id.login_code_et2;
      TextView loginCodeEt2 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt2 == null) {
        break missingId;
      }

      id = R.id.login_code_et3;
      TextView loginCodeEt3 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt3 == null) {
        break missingId;
      }

      id = R.id.login_code_et4;
      TextView loginCodeEt4 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt4 == null) {
        break missingId;
      }

      id = R.id.login_code_et5;
      TextView loginCodeEt5 = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEt5 == null) {
        break missingId;
      }

      id = R.id.login_code_et6;
      TextView loginCodeEt6 = ViewBindings.findChildViewById(rootView, id);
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

      // The arguments must follow the constructor's parameter order, because several share the
      // TextView type and a swap would still compile.
      return new LoginCode1Binding((ConstraintLayout) rootView, loginCodeEt1, loginCodeEt2,
          loginCodeEt3, loginCodeEt4, loginCodeEt5, loginCodeEt6, loginCodeGetcode, loginCodeLl,
          loginGetcodeTx, loginOthe, tipPhone, tipSecond);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
