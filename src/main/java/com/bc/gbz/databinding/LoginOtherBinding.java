/*
 * Binds the login_other layout. inflate builds it, and bind collects seventeen views by id plus
 * the root itself, then passes them to the private constructor. The root is held twice: as the
 * private rootView returned by getRoot, and as the public loginCl, which bind takes by casting the
 * root rather than by a lookup. Besides TextViews, the binding holds three ImageViews, two
 * LinearLayouts and the app's HookCheckBox. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.HookCheckBox;

public final class LoginOtherBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as loginCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dv1;

  @NonNull
  public final TextView login86;

  /**
   * Not looked up by id: bind sets it to the root view itself. Callers can reach the root through
   * this field or through getRoot.
   */
  @NonNull
  public final ConstraintLayout loginCl;

  @NonNull
  public final ImageView loginOtherQQ;

  /**
   * Typed as the app's HookCheckBox, so the view under login_otheragree_cb must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final HookCheckBox loginOtheragreeCb;

  @NonNull
  public final TextView loginOtheragreeTv;

  @NonNull
  public final TextView loginOtherbt;

  @NonNull
  public final TextView loginOtherdiv;

  /**
   * Typed as TextView, so the view with id login_otherll must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView loginOtherll;

  @NonNull
  public final TextView loginOtherloninandagreeTest;

  @NonNull
  public final TextView loginOtherloninandagreeTv;

  @NonNull
  public final LinearLayout loginOtherother;

  @NonNull
  public final LinearLayout loginOtherotherDiv;

  @NonNull
  public final TextView loginOtherothertv;

  @NonNull
  public final TextView loginOthertx;

  @NonNull
  public final ImageView loginOtherwebo;

  @NonNull
  public final ImageView loginOtherwechat;

  @NonNull
  public final TextView loginphone;

  /**
   * Takes nineteen references, the root plus eighteen fields. It is private so they arrive only
   * from bind, already non-null and in this order.
   */
  private LoginOtherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dv1,
      @NonNull TextView login86, @NonNull ConstraintLayout loginCl, @NonNull ImageView loginOtherQQ,
      @NonNull HookCheckBox loginOtheragreeCb, @NonNull TextView loginOtheragreeTv,
      @NonNull TextView loginOtherbt, @NonNull TextView loginOtherdiv, @NonNull TextView loginOtherll,
      @NonNull TextView loginOtherloninandagreeTest, @NonNull TextView loginOtherloninandagreeTv,
      @NonNull LinearLayout loginOtherother, @NonNull LinearLayout loginOtherotherDiv,
      @NonNull TextView loginOtherothertv, @NonNull TextView loginOthertx,
      @NonNull ImageView loginOtherwebo, @NonNull ImageView loginOtherwechat,
      @NonNull TextView loginphone) {
    this.rootView = rootView;
    this.dv1 = dv1;
    this.login86 = login86;
    this.loginCl = loginCl;
    this.loginOtherQQ = loginOtherQQ;
    this.loginOtheragreeCb = loginOtheragreeCb;
    this.loginOtheragreeTv = loginOtheragreeTv;
    this.loginOtherbt = loginOtherbt;
    this.loginOtherdiv = loginOtherdiv;
    this.loginOtherll = loginOtherll;
    this.loginOtherloninandagreeTest = loginOtherloninandagreeTest;
    this.loginOtherloninandagreeTv = loginOtherloninandagreeTv;
    this.loginOtherother = loginOtherother;
    this.loginOtherotherDiv = loginOtherotherDiv;
    this.loginOtherothertv = loginOtherothertv;
    this.loginOthertx = loginOthertx;
    this.loginOtherwebo = loginOtherwebo;
    this.loginOtherwechat = loginOtherwechat;
    this.loginphone = loginphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the same object as the loginCl field.
    return rootView;
  }

  @NonNull
  public static LoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. No container LayoutParams are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root, not parent. That root is
    // what bind casts and stores.
    View root = inflater.inflate(R.layout.login_other, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Seventeen lookups, each setting id before it runs. The first null breaks out to the throw
    // below, and the return inside the block is reached only if all are found.
    missingId: {
      id = R.id.dv1;
      // findChildViewById returns null when no view beneath the root has the id. That null is what
      // triggers the break.
      TextView dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.login86;
      TextView login86 = ViewBindings.findChildViewById(rootView, id);
      if (login86 == null) {
        break missingId;
      }

      // No lookup and no null check, because loginCl is the root cast to ConstraintLayout and so
      // cannot be missing. A root of another type throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout loginCl = (ConstraintLayout) rootView;

      id = R.id.login_otherQQ;
      ImageView loginOtherQQ = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherQQ == null) {
        break missingId;
      }

      id = R.id.login_otheragree_cb;
      // A view with this id that is not a HookCheckBox fails here with ClassCastException, not
      // with the missing-view exception.
      HookCheckBox loginOtheragreeCb = ViewBindings.findChildViewById(rootView, id);
      if (loginOtheragreeCb == null) {
        break missingId;
      }

      id = R.id.login_otheragree_tv;
      TextView loginOtheragreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtheragreeTv == null) {
        break missingId;
      }

      id = R.id.login_otherbt;
      TextView loginOtherbt = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherbt == null) {
        break missingId;
      }

      id = R.id.login_otherdiv;
      TextView loginOtherdiv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherdiv == null) {
        break missingId;
      }

      id = R.id.login_otherll;
      TextView loginOtherll = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherll == null) {
        break missingId;
      }

      id = R.id.login_otherloninandagree_test;
      TextView loginOtherloninandagreeTest = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherloninandagreeTest == null) {
        break missingId;
      }

      id = R.id.login_otherloninandagree_tv;
      TextView loginOtherloninandagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherloninandagreeTv == null) {
        break missingId;
      }

      id = R.id.login_otherother;
      LinearLayout loginOtherother = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherother == null) {
        break missingId;
      }

      id = R.id.login_otherother_div;
      LinearLayout loginOtherotherDiv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherotherDiv == null) {
        break missingId;
      }

      id = R.id.login_otherothertv;
      TextView loginOtherothertv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherothertv == null) {
        break missingId;
      }

      id = R.id.login_othertx;
      TextView loginOthertx = ViewBindings.findChildViewById(rootView, id);
      if (loginOthertx == null) {
        break missingId;
      }

      id = R.id.login_otherwebo;
      ImageView loginOtherwebo = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherwebo == null) {
        break missingId;
      }

      id = R.id.login_otherwechat;
      ImageView loginOtherwechat = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherwechat == null) {
        break missingId;
      }

      id = R.id.loginphone;
      TextView loginphone = ViewBindings.findChildViewById(rootView, id);
      if (loginphone == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the constructor receives one object for
      // both rootView and loginCl.
      return new LoginOtherBinding((ConstraintLayout) rootView, dv1, login86, loginCl, loginOtherQQ,
          loginOtheragreeCb, loginOtheragreeTv, loginOtherbt, loginOtherdiv, loginOtherll,
          loginOtherloninandagreeTest, loginOtherloninandagreeTv, loginOtherother,
          loginOtherotherDiv, loginOtherothertv, loginOthertx, loginOtherwebo, loginOtherwechat,
          loginphone);
    }
    // Converts the failing int id into its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
