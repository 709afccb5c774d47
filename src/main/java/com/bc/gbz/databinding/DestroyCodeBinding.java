/*
 * Binds the destroy_code layout: a ConstraintLayout root with an ImageView, a VerificationCodeView
 * and five TextViews, each held in a final field. inflate inflates R.layout.destroy_code and
 * passes the root to bind. bind resolves the seven children in a fixed order and constructs the
 * binding only when all are present; otherwise it throws, naming the first absent ID.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.VerificationCodeView;

/**
 * An immutable type that holds a reference to an inflated layout with appropriate bindings.
 */
public final class DestroyCodeBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view object bind was given, not a copy or a
   * fresh lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView destroyBack;

  @NonNull
  public final TextView destroyCodeGetcode;

  /**
   * This field is typed as VerificationCodeView, so the view found under destroy_code_ll must be
   * that class or a subclass. Any other type makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final VerificationCodeView destroyCodeLl;

  @NonNull
  public final TextView destroyGetcodeTx;

  @NonNull
  public final TextView destroyTitle;

  @NonNull
  public final TextView tipPhone;

  @NonNull
  public final TextView tipSecond;

  private DestroyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView destroyBack,
      @NonNull TextView destroyCodeGetcode, @NonNull VerificationCodeView destroyCodeLl,
      @NonNull TextView destroyGetcodeTx, @NonNull TextView destroyTitle,
      @NonNull TextView tipPhone, @NonNull TextView tipSecond) {
    this.rootView = rootView;
    this.destroyBack = destroyBack;
    this.destroyCodeGetcode = destroyCodeGetcode;
    this.destroyCodeLl = destroyCodeLl;
    this.destroyGetcodeTx = destroyGetcodeTx;
    this.destroyTitle = destroyTitle;
    this.tipPhone = tipPhone;
    this.tipSecond = tipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestroyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached and without parent-derived layout parameters, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestroyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning the layout's own root. addView below attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.destroy_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestroyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookups run from destroy_back through tip_second, and each failure breaks out at once
    // with id still set to the failing ID. So a missing tip_second is reported only after the six
    // views before it have been found.
    missingId: {
      id = R.id.destroy_back;
      ImageView destroyBack = ViewBindings.findChildViewById(rootView, id);
      if (destroyBack == null) {
        break missingId;
      }

      id = R.id.destroy_code_getcode;
      TextView destroyCodeGetcode = ViewBindings.findChildViewById(rootView, id);
      if (destroyCodeGetcode == null) {
        break missingId;
      }

      id = R.id.destroy_code_ll;
      VerificationCodeView destroyCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (destroyCodeLl == null) {
        break missingId;
      }

      id = R.id.destroy_getcode_tx;
      TextView destroyGetcodeTx = ViewBindings.findChildViewById(rootView, id);
      if (destroyGetcodeTx == null) {
        break missingId;
      }

      id = R.id.destroy_title;
      TextView destroyTitle = ViewBindings.findChildViewById(rootView, id);
      if (destroyTitle == null) {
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

      return new DestroyCodeBinding((ConstraintLayout) rootView, destroyBack, destroyCodeGetcode,
          destroyCodeLl, destroyGetcodeTx, destroyTitle, tipPhone, tipSecond);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message says which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
