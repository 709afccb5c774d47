/*
 * Wraps a view tree inflated from R.layout.login: a ConstraintLayout root and twenty-three
 * required child views, exposed as public final fields. Several ids are the same R.id constants
 * used by IndexBinding (dv1, login86, login_bt, login_getcode, loginphone and others), so
 * same-named fields in the two bindings point into different layouts. Instances come only from
 * bind, either called directly or through inflate. bind builds one only after every id has been
 * found beneath the root, and otherwise throws with the first missing id's resource name.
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dv1;

  @NonNull
  public final TextView login86;

  /**
   * Bound as an ImageView; bind casts to that type, so changing this view's class in the layout
   * means changing both this field and its lookup in bind.
   */
  @NonNull
  public final ImageView loginAgreeCb;

  @NonNull
  public final TextView loginAgreeContent;

  /**
   * One of the four LinearLayout fields; bind fails with ClassCastException if any of these ids
   * belongs to a view of another type.
   */
  @NonNull
  public final LinearLayout loginAgreeContentBt;

  @NonNull
  public final TextView loginAgreeReadcancle;

  @NonNull
  public final TextView loginAgreeReadcomplete;

  @NonNull
  public final TextView loginAgreeTv;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginDiv;

  @NonNull
  public final TextView loginGetcode;

  @NonNull
  public final TextView loginLoninandagreeTest;

  @NonNull
  public final TextView loginLoninandagreeTv;

  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final LinearLayout loginOtherDiv;

  @NonNull
  public final TextView loginOthertv;

  @NonNull
  public final TextView loginPrivation;

  @NonNull
  public final ImageView loginQQ;

  @NonNull
  public final TextView loginTx;

  @NonNull
  public final LinearLayout loginUseragreementLl;

  @NonNull
  public final ImageView loginWebo;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final EditText loginphone;

  /**
   * Takes the root and the twenty-three views in the same order bind passes them. Since they share
   * only four types, swapping two arguments of the same type would still compile and mix up
   * fields, so the order here and in bind must be kept matched.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dv1,
      @NonNull TextView login86, @NonNull ImageView loginAgreeCb,
      @NonNull TextView loginAgreeContent, @NonNull LinearLayout loginAgreeContentBt,
      @NonNull TextView loginAgreeReadcancle, @NonNull TextView loginAgreeReadcomplete,
      @NonNull TextView loginAgreeTv, @NonNull TextView loginBt, @NonNull TextView loginDiv,
      @NonNull TextView loginGetcode, @NonNull TextView loginLoninandagreeTest,
      @NonNull TextView loginLoninandagreeTv, @NonNull LinearLayout loginOther,
      @NonNull LinearLayout loginOtherDiv, @NonNull TextView loginOthertv,
      @NonNull TextView loginPrivation, @NonNull ImageView loginQQ, @NonNull TextView loginTx,
      @NonNull LinearLayout loginUseragreementLl, @NonNull ImageView loginWebo,
      @NonNull ImageView loginWechat, @NonNull EditText loginphone) {
    this.rootView = rootView;
    this.dv1 = dv1;
    this.login86 = login86;
    this.loginAgreeCb = loginAgreeCb;
    this.loginAgreeContent = loginAgreeContent;
    this.loginAgreeContentBt = loginAgreeContentBt;
    this.loginAgreeReadcancle = loginAgreeReadcancle;
    this.loginAgreeReadcomplete = loginAgreeReadcomplete;
    this.loginAgreeTv = loginAgreeTv;
    this.loginBt = loginBt;
    this.loginDiv = loginDiv;
    this.loginGetcode = loginGetcode;
    this.loginLoninandagreeTest = loginLoninandagreeTest;
    this.loginLoninandagreeTv = loginLoninandagreeTv;
    this.loginOther = loginOther;
    this.loginOtherDiv = loginOtherDiv;
    this.loginOthertv = loginOthertv;
    this.loginPrivation = loginPrivation;
    this.loginQQ = loginQQ;
    this.loginTx = loginTx;
    this.loginUseragreementLl = loginUseragreementLl;
    this.loginWebo = loginWebo;
    this.loginWechat = loginWechat;
    this.loginphone = loginphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from any container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false. Attaching is done by addView below so that bind receives the
    // login root itself, while the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The 23 lookups follow the field order. Suppose the layout lacks both login_agree_tv and
    // login_privation: the first seven lookups succeed, id becomes R.id.login_agree_tv on the
    // eighth and that lookup returns null. The block is then left before login_privation is ever
    // checked, so only login_agree_tv is reported.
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

      // A view with this id that is not an ImageView throws ClassCastException on this assignment
      // rather than being reported as missing, because the generic lookup result is cast to the
      // declared type.
      id = R.id.login_agree_cb;
      ImageView loginAgreeCb = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeCb == null) {
        break missingId;
      }

      id = R.id.login_agree_content;
      TextView loginAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeContent == null) {
        break missingId;
      }

      id = R.id.login_agree_content_bt;
      LinearLayout loginAgreeContentBt = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeContentBt == null) {
        break missingId;
      }

      id = R.id.login_agree_readcancle;
      TextView loginAgreeReadcancle = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeReadcancle == null) {
        break missingId;
      }

      id = R.id.login_agree_readcomplete;
      TextView loginAgreeReadcomplete = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeReadcomplete == null) {
        break missingId;
      }

      id = R.id.login_agree_tv;
      TextView loginAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeTv == null) {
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

      id = R.id.login_loninandagree_test;
      TextView loginLoninandagreeTest = ViewBindings.findChildViewById(rootView, id);
      if (loginLoninandagreeTest == null) {
        break missingId;
      }

      id = R.id.login_loninandagree_tv;
      TextView loginLoninandagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginLoninandagreeTv == null) {
        break missingId;
      }

      id = R.id.login_other;
      LinearLayout loginOther = ViewBindings.findChildViewById(rootView, id);
      if (loginOther == null) {
        break missingId;
      }

      id = R.id.login_other_div;
      LinearLayout loginOtherDiv = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherDiv == null) {
        break missingId;
      }

      id = R.id.login_othertv;
      TextView loginOthertv = ViewBindings.findChildViewById(rootView, id);
      if (loginOthertv == null) {
        break missingId;
      }

      id = R.id.login_privation;
      TextView loginPrivation = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivation == null) {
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

      id = R.id.login_useragreement_ll;
      LinearLayout loginUseragreementLl = ViewBindings.findChildViewById(rootView, id);
      if (loginUseragreementLl == null) {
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

      // All checks passed; the root cast throws ClassCastException if the given view is not a
      // ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, dv1, login86, loginAgreeCb,
          loginAgreeContent, loginAgreeContentBt, loginAgreeReadcancle, loginAgreeReadcomplete,
          loginAgreeTv, loginBt, loginDiv, loginGetcode, loginLoninandagreeTest, loginLoninandagreeTv,
          loginOther, loginOtherDiv, loginOthertv, loginPrivation, loginQQ, loginTx,
          loginUseragreementLl, loginWebo, loginWechat, loginphone);
    }
    // id still holds the value from the failed step; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
