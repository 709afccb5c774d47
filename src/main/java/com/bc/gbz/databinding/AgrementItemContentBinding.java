/*
 * Binds the agrement_item_content layout, a LinearLayout root with one TextView. inflate builds
 * the tree and calls bind, which finds the TextView by ID or throws NullPointerException naming
 * it.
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

public final class AgrementItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppAgreementcontentContent;

  private AgrementItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppAgreementcontentContent) {
    this.rootView = rootView;
    this.ppAgreementcontentContent = ppAgreementcontentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgrementItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgrementItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; with a parent given, its
    // layout params still apply.
    View root = inflater.inflate(R.layout.agrement_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgrementItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pp_agreementcontent_content;
      // Returns null if no view under the root has this ID; a view of another type instead fails
      // the cast with ClassCastException.
      TextView ppAgreementcontentContent = ViewBindings.findChildViewById(rootView, id);
      if (ppAgreementcontentContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new AgrementItemContentBinding((LinearLayout) rootView, ppAgreementcontentContent);
    }
    // Example: if the TextView is absent, id is R.id.pp_agreementcontent_content and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
