/*
 * Exposes the views of the pp_versionupdate layout: a LinearLayout root and the three TextViews
 * ppVersionupdateCancle, ppVersionupdateContent and ppVersionupdateSure. Control reaches bind
 * either from an inflate overload or directly from a caller that already holds a view. bind checks
 * each child in turn before it builds the object.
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

public final class PpVersionupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppVersionupdateCancle;

  @NonNull
  public final TextView ppVersionupdateContent;

  @NonNull
  public final TextView ppVersionupdateSure;

  private PpVersionupdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppVersionupdateCancle, @NonNull TextView ppVersionupdateContent,
      @NonNull TextView ppVersionupdateSure) {
    this.rootView = rootView;
    this.ppVersionupdateCancle = ppVersionupdateCancle;
    this.ppVersionupdateContent = ppVersionupdateContent;
    this.ppVersionupdateSure = ppVersionupdateSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Unless inflate attached it, callers must place this root into a container themselves.
    return rootView;
  }

  @NonNull
  public static PpVersionupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpVersionupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, while attaching
    // waits for the explicit addView below.
    View root = inflater.inflate(R.layout.pp_versionupdate, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but must be non-null on this branch, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpVersionupdateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pp_versionupdate_cancle;
      TextView ppVersionupdateCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppVersionupdateCancle == null) {
        break missingId;
      }

      id = R.id.pp_versionupdate_content;
      TextView ppVersionupdateContent = ViewBindings.findChildViewById(rootView, id);
      if (ppVersionupdateContent == null) {
        break missingId;
      }

      id = R.id.pp_versionupdate_sure;
      TextView ppVersionupdateSure = ViewBindings.findChildViewById(rootView, id);
      if (ppVersionupdateSure == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast to LinearLayout throws a ClassCastException if the
      // pp_versionupdate root is some other view type.
      return new PpVersionupdateBinding((LinearLayout) rootView, ppVersionupdateCancle,
          ppVersionupdateContent, ppVersionupdateSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
