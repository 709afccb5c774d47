/*
 * Binds the agreement_item_foot layout, a LinearLayout root holding two TextViews. inflate builds
 * the tree and calls bind, which looks both TextViews up by ID and passes them, with the root, to
 * the private constructor. The first absent ID ends the lookups and is named in the thrown
 * NullPointerException.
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

public final class AgreementItemFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout loginAgreeContentBt;

  @NonNull
  public final TextView ppAgreementContentSure;

  @NonNull
  public final TextView ppAgreementcontentCancle;

  private AgreementItemFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginAgreeContentBt, @NonNull TextView ppAgreementContentSure,
      @NonNull TextView ppAgreementcontentCancle) {
    this.rootView = rootView;
    this.loginAgreeContentBt = loginAgreeContentBt;
    this.ppAgreementContentSure = ppAgreementContentSure;
    this.ppAgreementcontentCancle = ppAgreementcontentCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementItemFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementItemFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreement_item_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementItemFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of another type throws ClassCastException
      // before any ID is checked.
      LinearLayout loginAgreeContentBt = (LinearLayout) rootView;

      id = R.id.pp_agreementContent_sure;
      TextView ppAgreementContentSure = ViewBindings.findChildViewById(rootView, id);
      if (ppAgreementContentSure == null) {
        break missingId;
      }

      id = R.id.pp_agreementcontent_cancle;
      // Reached only if pp_agreementContent_sure was found, since the block breaks at the first
      // null.
      TextView ppAgreementcontentCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppAgreementcontentCancle == null) {
        break missingId;
      }

      return new AgreementItemFootBinding((LinearLayout) rootView, loginAgreeContentBt,
          ppAgreementContentSure, ppAgreementcontentCancle);
    }
    // id still holds the ID whose lookup failed, because it is set immediately before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
