/*
 * Wraps a view tree inflated from R.layout.index, holding its ConstraintLayout root and sixteen
 * typed child views as public final fields. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child id in a fixed order and builds the object only once every lookup has
 * succeeded, so no field is null on a constructed instance. A missing id raises an exception
 * naming that id instead.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class IndexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dv1;

  @NonNull
  public final TextView login86;

  @NonNull
  public final TextView login86v;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginDiv;

  @NonNull
  public final TextView loginGetcode;

  @NonNull
  public final TextView loginLoninandagree;

  @NonNull
  public final TextView loginLoninandagreeBt;

  @NonNull
  public final TextView loginLoninandagreeTest;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final TextView loginOthertv;

  @NonNull
  public final ImageView loginQQ;

  @NonNull
  public final TextView loginTx;

  @NonNull
  public final ImageView loginWebo;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final EditText loginphone;

  /**
   * Private, so bind is the only route to an instance here; it stores each view exactly as passed
   * and checks nothing, relying on bind to have rejected nulls.
   */
  private IndexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dv1,
      @NonNull TextView login86, @NonNull TextView login86v, @NonNull TextView loginBt,
      @NonNull TextView loginDiv, @NonNull TextView loginGetcode,
      @NonNull TextView loginLoninandagree, @NonNull TextView loginLoninandagreeBt,
      @NonNull TextView loginLoninandagreeTest, @NonNull LinearLayout loginOther,
      @NonNull TextView loginOthertv, @NonNull ImageView loginQQ, @NonNull TextView loginTx,
      @NonNull ImageView loginWebo, @NonNull ImageView loginWechat, @NonNull EditText loginphone) {
    this.rootView = rootView;
    this.dv1 = dv1;
    this.login86 = login86;
    this.login86v = login86v;
    this.loginBt = loginBt;
    this.loginDiv = loginDiv;
    this.loginGetcode = loginGetcode;
    this.loginLoninandagree = loginLoninandagree;
    this.loginLoninandagreeBt = loginLoninandagreeBt;
    this.loginLoninandagreeTest = loginLoninandagreeTest;
    this.loginOther = loginOther;
    this.loginOthertv = loginOthertv;
    this.loginQQ = loginQQ;
    this.loginTx = loginTx;
    this.loginWebo = loginWebo;
    this.loginWechat = loginWechat;
    this.loginphone = loginphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a container and stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, though the parent
    // still supplies the root's layout params. Attaching happens separately below so that bind
    // receives the layout root and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.index, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes the id into id before searching, so when a lookup returns null and breaks
    // out of this block, id still holds the missing resource id. For example, if login_bt is
    // absent, the first three lookups succeed, id is set to R.id.login_bt, the search returns null
    // and control jumps to the message code below with that id.
    missingId: {
      id = R.id.dv1;
      TextView dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.login86;
      TextView login86 = ViewBindings.findChildViewById(rootView, id);
      if (login86 == null) {
        break missingId;
      }

      id = R.id.login86v;
      TextView login86v = ViewBindings.findChildViewById(rootView, id);
      if (login86v == null) {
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

      id = R.id.login_loninandagree;
      TextView loginLoninandagree = ViewBindings.findChildViewById(rootView, id);
      if (loginLoninandagree == null) {
        break missingId;
      }

      id = R.id.login_loninandagree_bt;
      TextView loginLoninandagreeBt = ViewBindings.findChildViewById(rootView, id);
      if (loginLoninandagreeBt == null) {
        break missingId;
      }

      id = R.id.login_loninandagree_test;
      TextView loginLoninandagreeTest = ViewBindings.findChildViewById(rootView, id);
      if (loginLoninandagreeTest == null) {
        break missingId;
      }

      id = R.id.login_other;
      LinearLayout loginOther = ViewBindings.findChildViewById(rootView, id);
      if (loginOther == null) {
        break missingId;
      }

      id = R.id.login_othertv;
      TextView loginOthertv = ViewBindings.findChildViewById(rootView, id);
      if (loginOthertv == null) {
        break missingId;
      }

      id = R.id.login_QQ;
      ImageView loginQQ = ViewBindings.findChildViewById(rootView, id);
      if (loginQQ == null) {
        break missingId;
      }

      id = R.id.login_tx;
      TextView loginTx = ViewBindings.findChildViewById(rootView, id);
      if (loginTx == null) {
        break missingId;
      }

      id = R.id.login_webo;
      ImageView loginWebo = ViewBindings.findChildViewById(rootView, id);
      if (loginWebo == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.loginphone;
      EditText loginphone = ViewBindings.findChildViewById(rootView, id);
      if (loginphone == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups are non-null; the cast throws ClassCastException if
      // the passed root is not a ConstraintLayout, and that case does not produce the missing-view
      // message.
      return new IndexBinding((ConstraintLayout) rootView, dv1, login86, login86v, loginBt,
          loginDiv, loginGetcode, loginLoninandagree, loginLoninandagreeBt, loginLoninandagreeTest,
          loginOther, loginOthertv, loginQQ, loginTx, loginWebo, loginWechat, loginphone);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
