/*
 * Gives typed access to the pp_savetip layout: its LinearLayout root and the two TextViews ppSave
 * and ppSaveSure. Instances are built only through bind, called directly or after inflate, and
 * bind checks both children before any instance exists.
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

public final class PpSavetipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppSave;

  @NonNull
  public final TextView ppSaveSure;

  private PpSavetipBinding(@NonNull LinearLayout rootView, @NonNull TextView ppSave,
      @NonNull TextView ppSaveSure) {
    this.rootView = rootView;
    this.ppSave = ppSave;
    this.ppSaveSure = ppSaveSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static PpSavetipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpSavetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_savetip, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing and bind throws, root is
      // already in parent. Lookups start from root, so attaching does not change what bind finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpSavetipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pp_save;
      TextView ppSave = ViewBindings.findChildViewById(rootView, id);
      if (ppSave == null) {
        break missingId;
      }

      id = R.id.pp_save_sure;
      TextView ppSaveSure = ViewBindings.findChildViewById(rootView, id);
      if (ppSaveSure == null) {
        break missingId;
      }

      return new PpSavetipBinding((LinearLayout) rootView, ppSave, ppSaveSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
