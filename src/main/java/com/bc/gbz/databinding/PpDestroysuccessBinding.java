/*
 * Inflates or wraps R.layout.pp_destroysuccess and holds its LinearLayout root and two TextViews.
 * The two inflate overloads create the tree and pass it to bind. bind resolves the quit view and
 * then the register view by ID, and builds the binding once both are present. Otherwise it throws
 * with the missing ID's resource name.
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

public final class PpDestroysuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppDestroyQuit;

  @NonNull
  public final TextView ppDestroyRegister;

  /**
   * Private, so an instance is obtained only through bind or inflate.
   */
  private PpDestroysuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppDestroyQuit, @NonNull TextView ppDestroyRegister) {
    this.rootView = rootView;
    this.ppDestroyQuit = ppDestroyQuit;
    this.ppDestroyRegister = ppDestroyRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpDestroysuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpDestroysuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater; true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.pp_destroysuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpDestroysuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_destroy_quit;
      TextView ppDestroyQuit = ViewBindings.findChildViewById(rootView, id);
      if (ppDestroyQuit == null) {
        break missingId;
      }

      id = R.id.pp_destroy_register;
      TextView ppDestroyRegister = ViewBindings.findChildViewById(rootView, id);
      if (ppDestroyRegister == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a LinearLayout.
      return new PpDestroysuccessBinding((LinearLayout) rootView, ppDestroyQuit,
          ppDestroyRegister);
    }
    // id is the last ID assigned before leaving the block, so it names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
