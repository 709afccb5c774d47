/*
 * Wraps the pp_selecttip layout, a LinearLayout holding the TextViews ppCleanCancle and
 * ppCleanSure, in a binding object. Inflating and binding both end in bind. It finds each child by
 * id, throws on the first one that is absent, and otherwise passes all views to the private
 * constructor.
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

/**
 * Every field is final and set once from the views that bind found.
 */
public final class PpSelecttipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppCleanCancle;

  @NonNull
  public final TextView ppCleanSure;

  private PpSelecttipBinding(@NonNull LinearLayout rootView, @NonNull TextView ppCleanCancle,
      @NonNull TextView ppCleanSure) {
    this.rootView = rootView;
    this.ppCleanCancle = ppCleanCancle;
    this.ppCleanSure = ppCleanSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpSelecttipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpSelecttipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.pp_selecttip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpSelecttipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pp_clean_cancle;
      TextView ppCleanCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppCleanCancle == null) {
        break missingId;
      }

      id = R.id.pp_clean_sure;
      TextView ppCleanSure = ViewBindings.findChildViewById(rootView, id);
      if (ppCleanSure == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither TextView argument is null.
      return new PpSelecttipBinding((LinearLayout) rootView, ppCleanCancle, ppCleanSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
