/*
 * Inflates or wraps R.layout.pp_edit and binds its LinearLayout root to three TextViews. inflate
 * creates the tree and calls bind, which checks pp_edit_cancel, pp_edit_fm and pp_edit_zm in that
 * order. It constructs the binding only after all three are found. The fields are final, so a
 * binding keeps the same views for its lifetime.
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

public final class PpEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppEditCancel;

  @NonNull
  public final TextView ppEditFm;

  @NonNull
  public final TextView ppEditZm;

  /**
   * Only bind reaches this constructor, and it passes three non-null views.
   */
  private PpEditBinding(@NonNull LinearLayout rootView, @NonNull TextView ppEditCancel,
      @NonNull TextView ppEditFm, @NonNull TextView ppEditZm) {
    this.rootView = rootView;
    this.ppEditCancel = ppEditCancel;
    this.ppEditFm = ppEditFm;
    this.ppEditZm = ppEditZm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, and parent only supplies layout parameters. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpEditBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_edit_cancel;
      TextView ppEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (ppEditCancel == null) {
        break missingId;
      }

      id = R.id.pp_edit_fm;
      TextView ppEditFm = ViewBindings.findChildViewById(rootView, id);
      if (ppEditFm == null) {
        break missingId;
      }

      id = R.id.pp_edit_zm;
      TextView ppEditZm = ViewBindings.findChildViewById(rootView, id);
      if (ppEditZm == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new PpEditBinding((LinearLayout) rootView, ppEditCancel, ppEditFm, ppEditZm);
    }
    // If pp_edit_cancel and pp_edit_fm are found but pp_edit_zm is missing, id is R.id.pp_edit_zm
    // and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
