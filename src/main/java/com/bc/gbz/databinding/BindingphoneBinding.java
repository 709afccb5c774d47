/*
 * Binds bindingphone, a ConstraintLayout root with five TextViews and one EditText for phone
 * entry, so each is available as a typed field. inflate builds the tree from that layout and
 * passes it to bind. bind looks up six ids in a fixed order, stops at the first one it cannot
 * find, and throws with that id's resource name. Otherwise it returns a complete instance.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class BindingphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView login86;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginDiv;

  @NonNull
  public final TextView loginGetcode;

  @NonNull
  public final TextView loginTx;

  /**
   * The only editable view in the binding. All the other login fields are TextViews, including
   * loginBt and loginGetcode.
   */
  @NonNull
  public final EditText loginphone;

  private BindingphoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView login86,
      @NonNull TextView loginBt, @NonNull TextView loginDiv, @NonNull TextView loginGetcode,
      @NonNull TextView loginTx, @NonNull EditText loginphone) {
    this.rootView = rootView;
    this.login86 = login86;
    this.loginBt = loginBt;
    this.loginDiv = loginDiv;
    this.loginGetcode = loginGetcode;
    this.loginTx = loginTx;
    this.loginphone = loginphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container for its layout
    // params to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the only attaching is the addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bindingphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingphoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order is login86, login_bt, login_div, login_getcode, login_tx, loginphone. If
      // the first four are found but login_tx is missing, id holds R.id.login_tx at the break, and
      // loginphone is never looked up.
      id = R.id.login86;
      TextView login86 = ViewBindings.findChildViewById(rootView, id);
      if (login86 == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_div;
      TextView loginDiv = ViewBindings.findChildViewById(rootView, id);
      if (loginDiv == null) {
        break missingId;
      }

      id = R.id.login_getcode;
      TextView loginGetcode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetcode == null) {
        break missingId;
      }

      id = R.id.login_tx;
      TextView loginTx = ViewBindings.findChildViewById(rootView, id);
      if (loginTx == null) {
        break missingId;
      }

      id = R.id.loginphone;
      // The assignment throws ClassCastException if the view with the loginphone id is not an
      // EditText.
      EditText loginphone = ViewBindings.findChildViewById(rootView, id);
      if (loginphone == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BindingphoneBinding((ConstraintLayout) rootView, login86, loginBt, loginDiv,
          loginGetcode, loginTx, loginphone);
    }
    // Only a break leads here, so id names the first view that was not found, as a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
