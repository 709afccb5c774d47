/*
 * Inflates or wraps R.layout.pp_agreemnet and keeps its LinearLayout root and two TextViews as
 * public final fields. inflate builds the tree, then bind looks up the two text views in order. It
 * creates the binding only when both exist; otherwise it throws, naming the first missing ID.
 * getRoot hands the tree to whatever code displays it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class PpAgreemnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppAgreementCancle;

  @NonNull
  public final TextView ppAgreementSure;

  /**
   * Called only from bind, so every field is non-null once an instance exists.
   */
  private PpAgreemnetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppAgreementCancle, @NonNull TextView ppAgreementSure) {
    this.rootView = rootView;
    this.ppAgreementCancle = ppAgreementCancle;
    this.ppAgreementSure = ppAgreementSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpAgreemnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAgreemnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout parameters here. When attachToParent is true, the
    // addView call needs it to be non-null.
    View root = inflater.inflate(R.layout.pp_agreemnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpAgreemnetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_agreement_cancle;
      TextView ppAgreementCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppAgreementCancle == null) {
        break missingId;
      }

      id = R.id.pp_agreement_sure;
      TextView ppAgreementSure = ViewBindings.findChildViewById(rootView, id);
      if (ppAgreementSure == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException.
      return new PpAgreemnetBinding((LinearLayout) rootView, ppAgreementCancle, ppAgreementSure);
    }
    // If pp_agreement_cancle is found but pp_agreement_sure is not, id holds
    // R.id.pp_agreement_sure and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
