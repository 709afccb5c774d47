/*
 * Binds the agrement_item_head layout, a LinearLayout root that holds a single TextView. inflate
 * inflates the layout and delegates to bind, which locates that TextView by ID and wraps it with
 * the root in a new instance.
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

public final class AgrementItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppAgreementcontentHead;

  private AgrementItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppAgreementcontentHead) {
    this.rootView = rootView;
    this.ppAgreementcontentHead = ppAgreementcontentHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgrementItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgrementItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agrement_item_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgrementItemHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pp_agreementcontent_head;
      TextView ppAgreementcontentHead = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, the error path always names pp_agreementcontent_head.
      if (ppAgreementcontentHead == null) {
        break missingId;
      }

      // Reached only once the TextView is found; a root that is not a LinearLayout fails this
      // cast.
      return new AgrementItemHeadBinding((LinearLayout) rootView, ppAgreementcontentHead);
    }
    // getResourceName gives the full package, type and entry name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
