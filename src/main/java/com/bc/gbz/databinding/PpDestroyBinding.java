/*
 * Inflates or wraps R.layout.pp_destroy, keeping its LinearLayout root and two TextViews in public
 * final fields. Construction goes through bind, which looks up pp_destroy_cancle and then
 * pp_destroy_sure. It throws a NullPointerException naming the first missing one, so a returned
 * binding has both views.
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

public final class PpDestroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppDestroyCancle;

  @NonNull
  public final TextView ppDestroySure;

  /**
   * Private, with bind as its one caller.
   */
  private PpDestroyBinding(@NonNull LinearLayout rootView, @NonNull TextView ppDestroyCancle,
      @NonNull TextView ppDestroySure) {
    this.rootView = rootView;
    this.ppDestroyCancle = ppDestroyCancle;
    this.ppDestroySure = ppDestroySure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs the root's layout parameters. Attaching is the
    // addView step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pp_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpDestroyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_destroy_cancle;
      TextView ppDestroyCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppDestroyCancle == null) {
        break missingId;
      }

      id = R.id.pp_destroy_sure;
      TextView ppDestroySure = ViewBindings.findChildViewById(rootView, id);
      if (ppDestroySure == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new PpDestroyBinding((LinearLayout) rootView, ppDestroyCancle, ppDestroySure);
    }
    // If pp_destroy_sure is absent, id was last set to R.id.pp_destroy_sure, and getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
