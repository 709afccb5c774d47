/*
 * Inflates or wraps R.layout.pp_cleantip and holds its LinearLayout root and two TextViews.
 * inflate and bind share one path: the tree is created, then each child is found by ID in a fixed
 * order. The binding exists only if both were found. The fields are final and set once in the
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

public final class PpCleantipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppCleanCancle;

  @NonNull
  public final TextView ppCleanSure;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private PpCleantipBinding(@NonNull LinearLayout rootView, @NonNull TextView ppCleanCancle,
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
  public static PpCleantipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpCleantipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the root unattached here; when attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pp_cleantip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpCleantipBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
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

      // The root must be a LinearLayout for this cast.
      return new PpCleantipBinding((LinearLayout) rootView, ppCleanCancle, ppCleanSure);
    }
    // If both views are absent, only pp_clean_cancle is reported, because the block exits at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
