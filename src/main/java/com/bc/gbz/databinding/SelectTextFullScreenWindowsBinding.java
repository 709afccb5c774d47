/*
 * Wraps the root of the select_text_full_screen_windows layout, which bind casts to
 * ConstraintLayout. It holds no child views, so bind does no id lookups and only checks for a null
 * root. Instances come from inflate, which builds the layout and passes it to bind, or from bind
 * on an existing view.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.gbz.R;

public final class SelectTextFullScreenWindowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelectTextFullScreenWindowsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_text_full_screen_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView; the only other failure is
    // a ClassCastException from the cast below when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectTextFullScreenWindowsBinding((ConstraintLayout) rootView);
  }
}
